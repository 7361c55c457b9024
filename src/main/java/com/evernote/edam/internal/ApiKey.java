/*
 * Holds the data of one API key (consumer key and secret, callback and notification strings, a
 * permissions integer, session and request limits, contact details and a creation time) and moves
 * it to and from a Thrift protocol stream. Each field has a getter, setter, unset and isSet
 * method. String fields count as present when non-null, while the four primitive fields record
 * presence in a shared boolean vector that the setters, read and the copy constructor update. read
 * fills fields by id and then calls validate; write calls validate first and then emits the
 * present fields in id order. consumerKey, permissions and created are required, so both
 * directions throw TProtocolException when any of them is missing.
 */
package com.evernote.edam.internal;

import java.io.Serializable;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TFieldRequirementType;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

/**
 * Implements TBase so generic Thrift code can read, write, compare and copy it. The _Fields enum
 * is the key type for the field-by-id and field-by-name access used by setFieldValue,
 * getFieldValue and isSet.
 */
public class ApiKey implements TBase<ApiKey, ApiKey._Fields>, Serializable, Cloneable {
  /**
   * Struct descriptor passed to writeStructBegin; read does not check it against the incoming
   * name.
   */
  private static final TStruct STRUCT_DESC = new TStruct("ApiKey");
  /**
   * Each descriptor pairs a field name with its wire type and id. write emits these ids, and
   * read's switch must use the same ids and types, or values are skipped as unknown.
   */
  private static final TField CONSUMER_KEY_FIELD_DESC = new TField("consumerKey", TType.STRING, (short) 1);
  private static final TField CONSUMER_SECRET_FIELD_DESC = new TField("consumerSecret", TType.STRING, (short) 2);
  private static final TField CALLBACK_URL_BASE_FIELD_DESC = new TField("callbackUrlBase", TType.STRING, (short) 3);
  private static final TField PERMISSIONS_FIELD_DESC = new TField("permissions", TType.I32, (short) 4);
  private static final TField MAX_SESSION_DURATION_FIELD_DESC = new TField("maxSessionDuration", TType.I64, (short) 5);
  private static final TField MAX_REQUESTS_PER_MINUTE_FIELD_DESC = new TField("maxRequestsPerMinute", TType.I32, (short) 6);
  private static final TField ORGANIZATION_FIELD_DESC = new TField("organization", TType.STRING, (short) 7);
  private static final TField CONTACT_NAME_FIELD_DESC = new TField("contactName", TType.STRING, (short) 8);
  private static final TField CONTACT_EMAIL_FIELD_DESC = new TField("contactEmail", TType.STRING, (short) 9);
  private static final TField CREATED_FIELD_DESC = new TField("created", TType.I64, (short) 10);
  private static final TField NOTIFICATION_URL_FIELD_DESC = new TField("notificationUrl", TType.STRING, (short) 11);
  private static final TField NOTIFICATION_FILTER_FIELD_DESC = new TField("notificationFilter", TType.STRING, (short) 12);

  /**
   * Backing values. For the String fields, null means unset. For permissions, maxSessionDuration,
   * maxRequestsPerMinute and created, presence lives in __isset_vector, because a primitive cannot
   * be null.
   */
  private String consumerKey;
  private String consumerSecret;
  private String callbackUrlBase;
  private int permissions;
  private long maxSessionDuration;
  private int maxRequestsPerMinute;
  private String organization;
  private String contactName;
  private String contactEmail;
  private long created;
  private String notificationUrl;
  private String notificationFilter;

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    /**
     * Constant ids 1 to 12 must match the TField descriptors above and the cases in read and
     * findByThriftId.
     */
    CONSUMER_KEY((short) 1, "consumerKey"),
    CONSUMER_SECRET((short) 2, "consumerSecret"),
    CALLBACK_URL_BASE((short) 3, "callbackUrlBase"),
    PERMISSIONS((short) 4, "permissions"),
    MAX_SESSION_DURATION((short) 5, "maxSessionDuration"),
    MAX_REQUESTS_PER_MINUTE((short) 6, "maxRequestsPerMinute"),
    ORGANIZATION((short) 7, "organization"),
    CONTACT_NAME((short) 8, "contactName"),
    CONTACT_EMAIL((short) 9, "contactEmail"),
    CREATED((short) 10, "created"),
    NOTIFICATION_URL((short) 11, "notificationUrl"),
    NOTIFICATION_FILTER((short) 12, "notificationFilter");

    /**
     * Name-to-constant index used by findByName, filled once when the enum class loads.
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      // Registers each constant under its wire name, so findByName("permissions") returns
      // PERMISSIONS. Two constants with the same name would leave only the later one reachable.
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static _Fields findByThriftId(int fieldId) {
      // A switch on the numeric id rather than a map lookup. Ids outside 1 to 12 fall to the
      // default branch.
      switch (fieldId) {
        case 1: // CONSUMER_KEY
          return CONSUMER_KEY;
        case 2: // CONSUMER_SECRET
          return CONSUMER_SECRET;
        case 3: // CALLBACK_URL_BASE
          return CALLBACK_URL_BASE;
        case 4: // PERMISSIONS
          return PERMISSIONS;
        case 5: // MAX_SESSION_DURATION
          return MAX_SESSION_DURATION;
        case 6: // MAX_REQUESTS_PER_MINUTE
          return MAX_REQUESTS_PER_MINUTE;
        case 7: // ORGANIZATION
          return ORGANIZATION;
        case 8: // CONTACT_NAME
          return CONTACT_NAME;
        case 9: // CONTACT_EMAIL
          return CONTACT_EMAIL;
        case 10: // CREATED
          return CREATED;
        case 11: // NOTIFICATION_URL
          return NOTIFICATION_URL;
        case 12: // NOTIFICATION_FILTER
          return NOTIFICATION_FILTER;
        // An unknown id yields null rather than an exception; read handles such ids on its own by
        // skipping them.
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // Wraps the lenient lookup. For example, fieldId 13 gives null from findByThriftId and then
      // IllegalArgumentException "Field 13 doesn't exist!".
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(String name) {
      // Exact, case-sensitive match on the wire name; an unknown name or null returns null, as
      // HashMap.get does.
      return byName.get(name);
    }

    /**
     * The numeric id and name stored per constant, returned unchanged by the two getters below.
     */
    private final short _thriftId;
    private final String _fieldName;

    _Fields(short thriftId, String fieldName) {
      _thriftId = thriftId;
      _fieldName = fieldName;
    }

    public short getThriftFieldId() {
      return _thriftId;
    }

    public String getFieldName() {
      return _fieldName;
    }
  }

  // isset id assignments
  private static final int __PERMISSIONS_ISSET_ID = 0;
  private static final int __MAXSESSIONDURATION_ISSET_ID = 1;
  private static final int __MAXREQUESTSPERMINUTE_ISSET_ID = 2;
  private static final int __CREATED_ISSET_ID = 3;
  /**
   * One slot per primitive field, indexed by the four ISSET_ID constants 0 to 3. Setters and read
   * set a slot to true; unset and clear set it to false. Adding another primitive field needs a
   * new id and a larger array.
   */
  private boolean[] __isset_vector = new boolean[4];

  /**
   * Per-field metadata (name, requirement, wire type) keyed by _Fields, made read-only before it
   * is published.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // EnumMap keeps entries in the enum's declaration order, so iteration follows field ids 1 to
    // 12.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.CONSUMER_KEY, new FieldMetaData("consumerKey", TFieldRequirementType.REQUIRED, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.CONSUMER_SECRET, new FieldMetaData("consumerSecret", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.CALLBACK_URL_BASE, new FieldMetaData("callbackUrlBase", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.PERMISSIONS, new FieldMetaData("permissions", TFieldRequirementType.REQUIRED, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.MAX_SESSION_DURATION, new FieldMetaData("maxSessionDuration", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.I64)));
    tmpMap.put(_Fields.MAX_REQUESTS_PER_MINUTE, new FieldMetaData("maxRequestsPerMinute", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.ORGANIZATION, new FieldMetaData("organization", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.CONTACT_NAME, new FieldMetaData("contactName", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.CONTACT_EMAIL, new FieldMetaData("contactEmail", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.STRING)));
    // created is marked REQUIRED and its value metadata carries the type name "Timestamp"
    // alongside I64; the other two REQUIRED entries are consumerKey and permissions, matching the
    // checks in validate.
    tmpMap.put(_Fields.CREATED, new FieldMetaData("created", TFieldRequirementType.REQUIRED, 
        new FieldValueMetaData(TType.I64, "Timestamp")));
    tmpMap.put(_Fields.NOTIFICATION_URL, new FieldMetaData("notificationUrl", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.NOTIFICATION_FILTER, new FieldMetaData("notificationFilter", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.STRING)));
    // Wrapped unmodifiable so callers cannot alter the shared static metadata.
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the map with Thrift's global registry under ApiKey.class, so library code can look
    // up this struct's field metadata by class.
    FieldMetaData.addStructMetaDataMap(ApiKey.class, metaDataMap);
  }

  /**
   * Leaves every String null and every isset flag false, so validate fails until consumerKey,
   * permissions and created are all set.
   */
  public ApiKey() {
  }

  /**
   * Takes exactly the three required fields. consumerKey is stored as given; a null here is not
   * rejected until validate runs on read or write.
   */
  public ApiKey(
    String consumerKey,
    int permissions,
    long created)
  {
    this();
    this.consumerKey = consumerKey;
    this.permissions = permissions;
    // Primitives need their flags raised explicitly; without these two calls, validate would
    // reject the object even though values were assigned.
    setPermissionsIsSet(true);
    this.created = created;
    setCreatedIsSet(true);
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public ApiKey(ApiKey other) {
    // Copies the presence flags first, so the unconditional primitive copies below keep the same
    // set or unset status as the source.
    System.arraycopy(other.__isset_vector, 0, __isset_vector, 0, other.__isset_vector.length);
    if (other.isSetConsumerKey()) {
      // Strings are immutable in Java, so sharing the reference gives the same result as a deep
      // copy.
      this.consumerKey = other.consumerKey;
    }
    if (other.isSetConsumerSecret()) {
      this.consumerSecret = other.consumerSecret;
    }
    if (other.isSetCallbackUrlBase()) {
      this.callbackUrlBase = other.callbackUrlBase;
    }
    // Primitive values are copied whether or not they are set; an unset field therefore carries
    // its leftover value, but with a false flag.
    this.permissions = other.permissions;
    this.maxSessionDuration = other.maxSessionDuration;
    this.maxRequestsPerMinute = other.maxRequestsPerMinute;
    if (other.isSetOrganization()) {
      this.organization = other.organization;
    }
    if (other.isSetContactName()) {
      this.contactName = other.contactName;
    }
    if (other.isSetContactEmail()) {
      this.contactEmail = other.contactEmail;
    }
    this.created = other.created;
    if (other.isSetNotificationUrl()) {
      this.notificationUrl = other.notificationUrl;
    }
    if (other.isSetNotificationFilter()) {
      this.notificationFilter = other.notificationFilter;
    }
  }

  /**
   * Same as the copy constructor; the result has its own isset array, so later unset calls on
   * either object do not affect the other.
   */
  public ApiKey deepCopy() {
    return new ApiKey(this);
  }

  @Override
  public void clear() {
    // Strings become null, which is their unset state. Each primitive has its flag cleared and its
    // value reset to 0, so after clear the object fails validate on consumerKey.
    this.consumerKey = null;
    this.consumerSecret = null;
    this.callbackUrlBase = null;
    setPermissionsIsSet(false);
    this.permissions = 0;
    setMaxSessionDurationIsSet(false);
    this.maxSessionDuration = 0;
    setMaxRequestsPerMinuteIsSet(false);
    this.maxRequestsPerMinute = 0;
    this.organization = null;
    this.contactName = null;
    this.contactEmail = null;
    setCreatedIsSet(false);
    this.created = 0;
    this.notificationUrl = null;
    this.notificationFilter = null;
  }

  public String getConsumerKey() {
    return this.consumerKey;
  }

  /**
   * Passing null here is the same as unsetConsumerKey, because presence is judged by nullness
   * alone.
   */
  public void setConsumerKey(String consumerKey) {
    this.consumerKey = consumerKey;
  }

  public void unsetConsumerKey() {
    this.consumerKey = null;
  }

  /** Returns true if field consumerKey is set (has been assigned a value) and false otherwise */
  public boolean isSetConsumerKey() {
    // Presence of a String field is just a non-null test; there is no separate flag.
    return this.consumerKey != null;
  }

  /**
   * Only false has an effect (it nulls the value). Passing true cannot mark a String present; a
   * value must be assigned via the setter.
   */
  public void setConsumerKeyIsSet(boolean value) {
    if (!value) {
      this.consumerKey = null;
    }
  }

  public String getConsumerSecret() {
    return this.consumerSecret;
  }

  public void setConsumerSecret(String consumerSecret) {
    this.consumerSecret = consumerSecret;
  }

  public void unsetConsumerSecret() {
    this.consumerSecret = null;
  }

  /** Returns true if field consumerSecret is set (has been assigned a value) and false otherwise */
  public boolean isSetConsumerSecret() {
    return this.consumerSecret != null;
  }

  public void setConsumerSecretIsSet(boolean value) {
    if (!value) {
      this.consumerSecret = null;
    }
  }

  public String getCallbackUrlBase() {
    return this.callbackUrlBase;
  }

  public void setCallbackUrlBase(String callbackUrlBase) {
    this.callbackUrlBase = callbackUrlBase;
  }

  public void unsetCallbackUrlBase() {
    this.callbackUrlBase = null;
  }

  /** Returns true if field callbackUrlBase is set (has been assigned a value) and false otherwise */
  public boolean isSetCallbackUrlBase() {
    return this.callbackUrlBase != null;
  }

  public void setCallbackUrlBaseIsSet(boolean value) {
    if (!value) {
      this.callbackUrlBase = null;
    }
  }

  public int getPermissions() {
    return this.permissions;
  }

  /**
   * The value and the flag are set together; assigning the field directly would leave
   * isSetPermissions false and make validate throw.
   */
  public void setPermissions(int permissions) {
    this.permissions = permissions;
    setPermissionsIsSet(true);
  }

  public void unsetPermissions() {
    // Clears only the flag; getPermissions still returns the last value, and equals still compares
    // it.
    __isset_vector[__PERMISSIONS_ISSET_ID] = false;
  }

  /** Returns true if field permissions is set (has been assigned a value) and false otherwise */
  public boolean isSetPermissions() {
    return __isset_vector[__PERMISSIONS_ISSET_ID];
  }

  /**
   * Writes the flag directly without touching the value. read and the constructors use this after
   * assigning the field.
   */
  public void setPermissionsIsSet(boolean value) {
    __isset_vector[__PERMISSIONS_ISSET_ID] = value;
  }

  public long getMaxSessionDuration() {
    return this.maxSessionDuration;
  }

  public void setMaxSessionDuration(long maxSessionDuration) {
    this.maxSessionDuration = maxSessionDuration;
    setMaxSessionDurationIsSet(true);
  }

  public void unsetMaxSessionDuration() {
    __isset_vector[__MAXSESSIONDURATION_ISSET_ID] = false;
  }

  /** Returns true if field maxSessionDuration is set (has been assigned a value) and false otherwise */
  public boolean isSetMaxSessionDuration() {
    return __isset_vector[__MAXSESSIONDURATION_ISSET_ID];
  }

  public void setMaxSessionDurationIsSet(boolean value) {
    __isset_vector[__MAXSESSIONDURATION_ISSET_ID] = value;
  }

  public int getMaxRequestsPerMinute() {
    return this.maxRequestsPerMinute;
  }

  public void setMaxRequestsPerMinute(int maxRequestsPerMinute) {
    this.maxRequestsPerMinute = maxRequestsPerMinute;
    setMaxRequestsPerMinuteIsSet(true);
  }

  public void unsetMaxRequestsPerMinute() {
    __isset_vector[__MAXREQUESTSPERMINUTE_ISSET_ID] = false;
  }

  /** Returns true if field maxRequestsPerMinute is set (has been assigned a value) and false otherwise */
  public boolean isSetMaxRequestsPerMinute() {
    return __isset_vector[__MAXREQUESTSPERMINUTE_ISSET_ID];
  }

  public void setMaxRequestsPerMinuteIsSet(boolean value) {
    __isset_vector[__MAXREQUESTSPERMINUTE_ISSET_ID] = value;
  }

  public String getOrganization() {
    return this.organization;
  }

  public void setOrganization(String organization) {
    this.organization = organization;
  }

  public void unsetOrganization() {
    this.organization = null;
  }

  /** Returns true if field organization is set (has been assigned a value) and false otherwise */
  public boolean isSetOrganization() {
    return this.organization != null;
  }

  public void setOrganizationIsSet(boolean value) {
    if (!value) {
      this.organization = null;
    }
  }

  public String getContactName() {
    return this.contactName;
  }

  public void setContactName(String contactName) {
    this.contactName = contactName;
  }

  public void unsetContactName() {
    this.contactName = null;
  }

  /** Returns true if field contactName is set (has been assigned a value) and false otherwise */
  public boolean isSetContactName() {
    return this.contactName != null;
  }

  public void setContactNameIsSet(boolean value) {
    if (!value) {
      this.contactName = null;
    }
  }

  public String getContactEmail() {
    return this.contactEmail;
  }

  public void setContactEmail(String contactEmail) {
    this.contactEmail = contactEmail;
  }

  public void unsetContactEmail() {
    this.contactEmail = null;
  }

  /** Returns true if field contactEmail is set (has been assigned a value) and false otherwise */
  public boolean isSetContactEmail() {
    return this.contactEmail != null;
  }

  public void setContactEmailIsSet(boolean value) {
    if (!value) {
      this.contactEmail = null;
    }
  }

  public long getCreated() {
    return this.created;
  }

  public void setCreated(long created) {
    this.created = created;
    setCreatedIsSet(true);
  }

  public void unsetCreated() {
    __isset_vector[__CREATED_ISSET_ID] = false;
  }

  /** Returns true if field created is set (has been assigned a value) and false otherwise */
  public boolean isSetCreated() {
    return __isset_vector[__CREATED_ISSET_ID];
  }

  public void setCreatedIsSet(boolean value) {
    __isset_vector[__CREATED_ISSET_ID] = value;
  }

  public String getNotificationUrl() {
    return this.notificationUrl;
  }

  public void setNotificationUrl(String notificationUrl) {
    this.notificationUrl = notificationUrl;
  }

  public void unsetNotificationUrl() {
    this.notificationUrl = null;
  }

  /** Returns true if field notificationUrl is set (has been assigned a value) and false otherwise */
  public boolean isSetNotificationUrl() {
    return this.notificationUrl != null;
  }

  public void setNotificationUrlIsSet(boolean value) {
    if (!value) {
      this.notificationUrl = null;
    }
  }

  public String getNotificationFilter() {
    return this.notificationFilter;
  }

  public void setNotificationFilter(String notificationFilter) {
    this.notificationFilter = notificationFilter;
  }

  public void unsetNotificationFilter() {
    this.notificationFilter = null;
  }

  /** Returns true if field notificationFilter is set (has been assigned a value) and false otherwise */
  public boolean isSetNotificationFilter() {
    return this.notificationFilter != null;
  }

  public void setNotificationFilterIsSet(boolean value) {
    if (!value) {
      this.notificationFilter = null;
    }
  }

  /**
   * Generic setter driven by a _Fields constant. Null means unset; otherwise the Object is cast to
   * the field's boxed type, so a wrong type raises ClassCastException, for example an Integer
   * passed for CREATED, which expects Long.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case CONSUMER_KEY:
      // For String fields, unset and set(null) give the same result; the null check matters mostly
      // for the primitive cases below, where unboxing null would throw.
      if (value == null) {
        unsetConsumerKey();
      } else {
        setConsumerKey((String)value);
      }
      break;

    case CONSUMER_SECRET:
      if (value == null) {
        unsetConsumerSecret();
      } else {
        setConsumerSecret((String)value);
      }
      break;

    case CALLBACK_URL_BASE:
      if (value == null) {
        unsetCallbackUrlBase();
      } else {
        setCallbackUrlBase((String)value);
      }
      break;

    case PERMISSIONS:
      if (value == null) {
        unsetPermissions();
      } else {
        // The cast to Integer auto-unboxes into setPermissions, which also raises the isset flag.
        setPermissions((Integer)value);
      }
      break;

    case MAX_SESSION_DURATION:
      if (value == null) {
        unsetMaxSessionDuration();
      } else {
        setMaxSessionDuration((Long)value);
      }
      break;

    case MAX_REQUESTS_PER_MINUTE:
      if (value == null) {
        unsetMaxRequestsPerMinute();
      } else {
        setMaxRequestsPerMinute((Integer)value);
      }
      break;

    case ORGANIZATION:
      if (value == null) {
        unsetOrganization();
      } else {
        setOrganization((String)value);
      }
      break;

    case CONTACT_NAME:
      if (value == null) {
        unsetContactName();
      } else {
        setContactName((String)value);
      }
      break;

    case CONTACT_EMAIL:
      if (value == null) {
        unsetContactEmail();
      } else {
        setContactEmail((String)value);
      }
      break;

    case CREATED:
      if (value == null) {
        unsetCreated();
      } else {
        setCreated((Long)value);
      }
      break;

    case NOTIFICATION_URL:
      if (value == null) {
        unsetNotificationUrl();
      } else {
        setNotificationUrl((String)value);
      }
      break;

    case NOTIFICATION_FILTER:
      if (value == null) {
        unsetNotificationFilter();
      } else {
        setNotificationFilter((String)value);
      }
      break;

    }
  }

  /**
   * Generic getter. Primitive fields are boxed and returned even when unset, so an unset
   * permissions yields 0 or its leftover value; call isSet to tell these cases apart.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case CONSUMER_KEY:
      return getConsumerKey();

    case CONSUMER_SECRET:
      return getConsumerSecret();

    case CALLBACK_URL_BASE:
      return getCallbackUrlBase();

    case PERMISSIONS:
      // Boxing via the constructor gives a new Integer object on each call.
      return new Integer(getPermissions());

    case MAX_SESSION_DURATION:
      return new Long(getMaxSessionDuration());

    case MAX_REQUESTS_PER_MINUTE:
      return new Integer(getMaxRequestsPerMinute());

    case ORGANIZATION:
      return getOrganization();

    case CONTACT_NAME:
      return getContactName();

    case CONTACT_EMAIL:
      return getContactEmail();

    case CREATED:
      return new Long(getCreated());

    case NOTIFICATION_URL:
      return getNotificationUrl();

    case NOTIFICATION_FILTER:
      return getNotificationFilter();

    }
    // Reached only by a constant that has no case above. A null field fails earlier, because
    // switching on a null enum throws NullPointerException.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // A null argument is rejected explicitly, instead of letting the enum switch throw
    // NullPointerException.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case CONSUMER_KEY:
      return isSetConsumerKey();
    case CONSUMER_SECRET:
      return isSetConsumerSecret();
    case CALLBACK_URL_BASE:
      return isSetCallbackUrlBase();
    case PERMISSIONS:
      return isSetPermissions();
    case MAX_SESSION_DURATION:
      return isSetMaxSessionDuration();
    case MAX_REQUESTS_PER_MINUTE:
      return isSetMaxRequestsPerMinute();
    case ORGANIZATION:
      return isSetOrganization();
    case CONTACT_NAME:
      return isSetContactName();
    case CONTACT_EMAIL:
      return isSetContactEmail();
    case CREATED:
      return isSetCreated();
    case NOTIFICATION_URL:
      return isSetNotificationUrl();
    case NOTIFICATION_FILTER:
      return isSetNotificationFilter();
    }
    // Like getFieldValue, reached only if a constant lacks a case in the switch above.
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    // Any non-ApiKey argument, including a subclass-unrelated type, is unequal; ApiKey arguments
    // go to the typed overload below.
    if (that == null)
      return false;
    if (that instanceof ApiKey)
      return this.equals((ApiKey)that);
    return false;
  }

  /**
   * Compares field by field in id order. Where exactly one side has a field present, the result is
   * false; where both have it, the values must match; where neither has it, the field is skipped.
   * For example, a consumerSecret of "x" on one side and unset on the other returns false at the
   * presence check.
   */
  public boolean equals(ApiKey that) {
    if (that == null)
      return false;

    boolean this_present_consumerKey = true && this.isSetConsumerKey();
    boolean that_present_consumerKey = true && that.isSetConsumerKey();
    if (this_present_consumerKey || that_present_consumerKey) {
      if (!(this_present_consumerKey && that_present_consumerKey))
        return false;
      // Safe from NullPointerException because both presence flags were just confirmed, and for
      // Strings presence means non-null.
      if (!this.consumerKey.equals(that.consumerKey))
        return false;
    }

    boolean this_present_consumerSecret = true && this.isSetConsumerSecret();
    boolean that_present_consumerSecret = true && that.isSetConsumerSecret();
    if (this_present_consumerSecret || that_present_consumerSecret) {
      if (!(this_present_consumerSecret && that_present_consumerSecret))
        return false;
      if (!this.consumerSecret.equals(that.consumerSecret))
        return false;
    }

    boolean this_present_callbackUrlBase = true && this.isSetCallbackUrlBase();
    boolean that_present_callbackUrlBase = true && that.isSetCallbackUrlBase();
    if (this_present_callbackUrlBase || that_present_callbackUrlBase) {
      if (!(this_present_callbackUrlBase && that_present_callbackUrlBase))
        return false;
      if (!this.callbackUrlBase.equals(that.callbackUrlBase))
        return false;
    }

    // The presence of permissions is fixed at true for both sides, so its value is always compared
    // and its isset flag is not consulted; created below is handled the same way.
    boolean this_present_permissions = true;
    boolean that_present_permissions = true;
    if (this_present_permissions || that_present_permissions) {
      if (!(this_present_permissions && that_present_permissions))
        return false;
      if (this.permissions != that.permissions)
        return false;
    }

    boolean this_present_maxSessionDuration = true && this.isSetMaxSessionDuration();
    boolean that_present_maxSessionDuration = true && that.isSetMaxSessionDuration();
    if (this_present_maxSessionDuration || that_present_maxSessionDuration) {
      if (!(this_present_maxSessionDuration && that_present_maxSessionDuration))
        return false;
      if (this.maxSessionDuration != that.maxSessionDuration)
        return false;
    }

    boolean this_present_maxRequestsPerMinute = true && this.isSetMaxRequestsPerMinute();
    boolean that_present_maxRequestsPerMinute = true && that.isSetMaxRequestsPerMinute();
    if (this_present_maxRequestsPerMinute || that_present_maxRequestsPerMinute) {
      if (!(this_present_maxRequestsPerMinute && that_present_maxRequestsPerMinute))
        return false;
      if (this.maxRequestsPerMinute != that.maxRequestsPerMinute)
        return false;
    }

    boolean this_present_organization = true && this.isSetOrganization();
    boolean that_present_organization = true && that.isSetOrganization();
    if (this_present_organization || that_present_organization) {
      if (!(this_present_organization && that_present_organization))
        return false;
      if (!this.organization.equals(that.organization))
        return false;
    }

    boolean this_present_contactName = true && this.isSetContactName();
    boolean that_present_contactName = true && that.isSetContactName();
    if (this_present_contactName || that_present_contactName) {
      if (!(this_present_contactName && that_present_contactName))
        return false;
      if (!this.contactName.equals(that.contactName))
        return false;
    }

    boolean this_present_contactEmail = true && this.isSetContactEmail();
    boolean that_present_contactEmail = true && that.isSetContactEmail();
    if (this_present_contactEmail || that_present_contactEmail) {
      if (!(this_present_contactEmail && that_present_contactEmail))
        return false;
      if (!this.contactEmail.equals(that.contactEmail))
        return false;
    }

    // As with permissions, created values are compared even when either side has the flag cleared.
    boolean this_present_created = true;
    boolean that_present_created = true;
    if (this_present_created || that_present_created) {
      if (!(this_present_created && that_present_created))
        return false;
      if (this.created != that.created)
        return false;
    }

    boolean this_present_notificationUrl = true && this.isSetNotificationUrl();
    boolean that_present_notificationUrl = true && that.isSetNotificationUrl();
    if (this_present_notificationUrl || that_present_notificationUrl) {
      if (!(this_present_notificationUrl && that_present_notificationUrl))
        return false;
      if (!this.notificationUrl.equals(that.notificationUrl))
        return false;
    }

    boolean this_present_notificationFilter = true && this.isSetNotificationFilter();
    boolean that_present_notificationFilter = true && that.isSetNotificationFilter();
    if (this_present_notificationFilter || that_present_notificationFilter) {
      if (!(this_present_notificationFilter && that_present_notificationFilter))
        return false;
      if (!this.notificationFilter.equals(that.notificationFilter))
        return false;
    }

    return true;
  }

  /**
   * Returns the same constant for every instance, so objects that equals treats as equal always
   * share a hash code.
   */
  @Override
  public int hashCode() {
    return 0;
  }

  public int compareTo(ApiKey other) {
    // Objects of different runtime classes are ordered by class name. A null other throws
    // NullPointerException at other.getClass().
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;
    ApiKey typedOther = (ApiKey)other;

    // Each field first orders by presence: Boolean false sorts before true, so an object with the
    // field unset comes first. For example, unset consumerKey against a set one gives -1.
    lastComparison = Boolean.valueOf(isSetConsumerKey()).compareTo(typedOther.isSetConsumerKey());
    if (lastComparison != 0) {
      return lastComparison;
    }
    // Values are compared only when both sides have the field, because the presence comparison
    // just returned 0; the first field that differs decides the result.
    if (isSetConsumerKey()) {
      lastComparison = TBaseHelper.compareTo(this.consumerKey, typedOther.consumerKey);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetConsumerSecret()).compareTo(typedOther.isSetConsumerSecret());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetConsumerSecret()) {
      lastComparison = TBaseHelper.compareTo(this.consumerSecret, typedOther.consumerSecret);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetCallbackUrlBase()).compareTo(typedOther.isSetCallbackUrlBase());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCallbackUrlBase()) {
      lastComparison = TBaseHelper.compareTo(this.callbackUrlBase, typedOther.callbackUrlBase);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPermissions()).compareTo(typedOther.isSetPermissions());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPermissions()) {
      // Unlike equals, ordering uses the isset flags of permissions and created, and compares
      // their values only when both are set.
      lastComparison = TBaseHelper.compareTo(this.permissions, typedOther.permissions);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetMaxSessionDuration()).compareTo(typedOther.isSetMaxSessionDuration());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetMaxSessionDuration()) {
      lastComparison = TBaseHelper.compareTo(this.maxSessionDuration, typedOther.maxSessionDuration);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetMaxRequestsPerMinute()).compareTo(typedOther.isSetMaxRequestsPerMinute());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetMaxRequestsPerMinute()) {
      lastComparison = TBaseHelper.compareTo(this.maxRequestsPerMinute, typedOther.maxRequestsPerMinute);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetOrganization()).compareTo(typedOther.isSetOrganization());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetOrganization()) {
      lastComparison = TBaseHelper.compareTo(this.organization, typedOther.organization);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetContactName()).compareTo(typedOther.isSetContactName());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetContactName()) {
      lastComparison = TBaseHelper.compareTo(this.contactName, typedOther.contactName);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetContactEmail()).compareTo(typedOther.isSetContactEmail());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetContactEmail()) {
      lastComparison = TBaseHelper.compareTo(this.contactEmail, typedOther.contactEmail);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetCreated()).compareTo(typedOther.isSetCreated());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCreated()) {
      lastComparison = TBaseHelper.compareTo(this.created, typedOther.created);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetNotificationUrl()).compareTo(typedOther.isSetNotificationUrl());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetNotificationUrl()) {
      lastComparison = TBaseHelper.compareTo(this.notificationUrl, typedOther.notificationUrl);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetNotificationFilter()).compareTo(typedOther.isSetNotificationFilter());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetNotificationFilter()) {
      lastComparison = TBaseHelper.compareTo(this.notificationFilter, typedOther.notificationFilter);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // Every field matched in both presence and value.
    return 0;
  }

  /**
   * Delegates to the lenient lookup, so unknown ids give null.
   */
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  /**
   * Reads fields until STOP in any order, assigning each by id. Fields absent from the stream keep
   * whatever values this object already had, because nothing is reset first.
   */
  public void read(TProtocol iprot) throws TException {
    TField field;
    iprot.readStructBegin();
    while (true)
    {
      // A STOP type marks the end of the struct's fields; the id on that marker is not used.
      field = iprot.readFieldBegin();
      if (field.type == TType.STOP) { 
        break;
      }
      // Dispatch uses the numeric id; the wire name is not checked.
      switch (field.id) {
        case 1: // CONSUMER_KEY
          if (field.type == TType.STRING) {
            this.consumerKey = iprot.readString();
          } else { 
            // A known id arriving with an unexpected type is skipped, not treated as an error. For
            // example, id 4 sent as STRING leaves permissions unset, and validate then throws
            // unless the flag was already true.
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 2: // CONSUMER_SECRET
          if (field.type == TType.STRING) {
            this.consumerSecret = iprot.readString();
          } else { 
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 3: // CALLBACK_URL_BASE
          if (field.type == TType.STRING) {
            this.callbackUrlBase = iprot.readString();
          } else { 
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 4: // PERMISSIONS
          if (field.type == TType.I32) {
            this.permissions = iprot.readI32();
            // The flag must be raised here, since the int value alone cannot show that the field
            // arrived.
            setPermissionsIsSet(true);
          } else { 
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 5: // MAX_SESSION_DURATION
          if (field.type == TType.I64) {
            this.maxSessionDuration = iprot.readI64();
            setMaxSessionDurationIsSet(true);
          } else { 
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 6: // MAX_REQUESTS_PER_MINUTE
          if (field.type == TType.I32) {
            this.maxRequestsPerMinute = iprot.readI32();
            setMaxRequestsPerMinuteIsSet(true);
          } else { 
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 7: // ORGANIZATION
          if (field.type == TType.STRING) {
            this.organization = iprot.readString();
          } else { 
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 8: // CONTACT_NAME
          if (field.type == TType.STRING) {
            this.contactName = iprot.readString();
          } else { 
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 9: // CONTACT_EMAIL
          if (field.type == TType.STRING) {
            this.contactEmail = iprot.readString();
          } else { 
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 10: // CREATED
          if (field.type == TType.I64) {
            this.created = iprot.readI64();
            setCreatedIsSet(true);
          } else { 
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 11: // NOTIFICATION_URL
          if (field.type == TType.STRING) {
            this.notificationUrl = iprot.readString();
          } else { 
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 12: // NOTIFICATION_FILTER
          if (field.type == TType.STRING) {
            this.notificationFilter = iprot.readString();
          } else { 
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        // Unknown ids are consumed and discarded, so the stream stays aligned on the next field
        // header.
        default:
          TProtocolUtil.skip(iprot, field.type);
      }
      iprot.readFieldEnd();
    }
    iprot.readStructEnd();

    // Checked only after the whole struct is consumed, so a missing required field still leaves
    // the stream positioned past the struct when the exception is thrown.
    validate();
  }

  public void write(TProtocol oprot) throws TException {
    // Runs before any bytes are written, so an incomplete object throws without emitting a partial
    // struct.
    validate();

    oprot.writeStructBegin(STRUCT_DESC);
    // consumerKey is guaranteed non-null by validate, so in practice it is always written.
    if (this.consumerKey != null) {
      oprot.writeFieldBegin(CONSUMER_KEY_FIELD_DESC);
      oprot.writeString(this.consumerKey);
      oprot.writeFieldEnd();
    }
    if (this.consumerSecret != null) {
      // Optional strings are written only when non-null, keeping unset fields off the wire
      // entirely.
      if (isSetConsumerSecret()) {
        oprot.writeFieldBegin(CONSUMER_SECRET_FIELD_DESC);
        oprot.writeString(this.consumerSecret);
        oprot.writeFieldEnd();
      }
    }
    if (this.callbackUrlBase != null) {
      if (isSetCallbackUrlBase()) {
        oprot.writeFieldBegin(CALLBACK_URL_BASE_FIELD_DESC);
        oprot.writeString(this.callbackUrlBase);
        oprot.writeFieldEnd();
      }
    }
    // Written unconditionally because validate has already confirmed the flag is set.
    oprot.writeFieldBegin(PERMISSIONS_FIELD_DESC);
    oprot.writeI32(this.permissions);
    oprot.writeFieldEnd();
    // Optional primitives are emitted only when their flag is set; a leftover value from an unset
    // field is never written.
    if (isSetMaxSessionDuration()) {
      oprot.writeFieldBegin(MAX_SESSION_DURATION_FIELD_DESC);
      oprot.writeI64(this.maxSessionDuration);
      oprot.writeFieldEnd();
    }
    if (isSetMaxRequestsPerMinute()) {
      oprot.writeFieldBegin(MAX_REQUESTS_PER_MINUTE_FIELD_DESC);
      oprot.writeI32(this.maxRequestsPerMinute);
      oprot.writeFieldEnd();
    }
    if (this.organization != null) {
      if (isSetOrganization()) {
        oprot.writeFieldBegin(ORGANIZATION_FIELD_DESC);
        oprot.writeString(this.organization);
        oprot.writeFieldEnd();
      }
    }
    if (this.contactName != null) {
      if (isSetContactName()) {
        oprot.writeFieldBegin(CONTACT_NAME_FIELD_DESC);
        oprot.writeString(this.contactName);
        oprot.writeFieldEnd();
      }
    }
    if (this.contactEmail != null) {
      if (isSetContactEmail()) {
        oprot.writeFieldBegin(CONTACT_EMAIL_FIELD_DESC);
        oprot.writeString(this.contactEmail);
        oprot.writeFieldEnd();
      }
    }
    // Required like permissions, and written without a presence check for the same reason.
    oprot.writeFieldBegin(CREATED_FIELD_DESC);
    oprot.writeI64(this.created);
    oprot.writeFieldEnd();
    if (this.notificationUrl != null) {
      if (isSetNotificationUrl()) {
        oprot.writeFieldBegin(NOTIFICATION_URL_FIELD_DESC);
        oprot.writeString(this.notificationUrl);
        oprot.writeFieldEnd();
      }
    }
    if (this.notificationFilter != null) {
      if (isSetNotificationFilter()) {
        oprot.writeFieldBegin(NOTIFICATION_FILTER_FIELD_DESC);
        oprot.writeString(this.notificationFilter);
        oprot.writeFieldEnd();
      }
    }
    // The STOP marker is what ends read's loop on the receiving side.
    oprot.writeFieldStop();
    oprot.writeStructEnd();
  }

  @Override
  public String toString() {
    // Builds a text form with required fields always listed and optional ones only when present.
    // For example, new ApiKey("k", 3, 100) prints "ApiKey(consumerKey:k, permissions:3,
    // created:100)".
    StringBuilder sb = new StringBuilder("ApiKey(");
    boolean first = true;

    // consumerKey is printed even when null, appearing as "consumerKey:null".
    sb.append("consumerKey:");
    if (this.consumerKey == null) {
      sb.append("null");
    } else {
      sb.append(this.consumerKey);
    }
    // Because consumerKey always comes first, every later entry gets the ", " separator.
    first = false;
    if (isSetConsumerSecret()) {
      if (!first) sb.append(", ");
      sb.append("consumerSecret:");
      if (this.consumerSecret == null) {
        sb.append("null");
      } else {
        sb.append(this.consumerSecret);
      }
      first = false;
    }
    if (isSetCallbackUrlBase()) {
      if (!first) sb.append(", ");
      sb.append("callbackUrlBase:");
      if (this.callbackUrlBase == null) {
        sb.append("null");
      } else {
        sb.append(this.callbackUrlBase);
      }
      first = false;
    }
    // permissions is always printed, set or not, so an unset value shows as 0 or its leftover
    // value.
    if (!first) sb.append(", ");
    sb.append("permissions:");
    sb.append(this.permissions);
    first = false;
    if (isSetMaxSessionDuration()) {
      if (!first) sb.append(", ");
      sb.append("maxSessionDuration:");
      sb.append(this.maxSessionDuration);
      first = false;
    }
    if (isSetMaxRequestsPerMinute()) {
      if (!first) sb.append(", ");
      sb.append("maxRequestsPerMinute:");
      sb.append(this.maxRequestsPerMinute);
      first = false;
    }
    if (isSetOrganization()) {
      if (!first) sb.append(", ");
      sb.append("organization:");
      if (this.organization == null) {
        sb.append("null");
      } else {
        sb.append(this.organization);
      }
      first = false;
    }
    if (isSetContactName()) {
      if (!first) sb.append(", ");
      sb.append("contactName:");
      if (this.contactName == null) {
        sb.append("null");
      } else {
        sb.append(this.contactName);
      }
      first = false;
    }
    if (isSetContactEmail()) {
      if (!first) sb.append(", ");
      sb.append("contactEmail:");
      if (this.contactEmail == null) {
        sb.append("null");
      } else {
        sb.append(this.contactEmail);
      }
      first = false;
    }
    // created, like permissions, always appears, whatever its flag.
    if (!first) sb.append(", ");
    sb.append("created:");
    sb.append(this.created);
    first = false;
    if (isSetNotificationUrl()) {
      if (!first) sb.append(", ");
      sb.append("notificationUrl:");
      if (this.notificationUrl == null) {
        sb.append("null");
      } else {
        sb.append(this.notificationUrl);
      }
      first = false;
    }
    if (isSetNotificationFilter()) {
      if (!first) sb.append(", ");
      sb.append("notificationFilter:");
      if (this.notificationFilter == null) {
        sb.append("null");
      } else {
        sb.append(this.notificationFilter);
      }
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Checks only the three required fields, in id order; optional fields are never checked. For
   * Strings, set means non-null, and no content is inspected.
   */
  public void validate() throws TException {
    // check for required fields
    if (!isSetConsumerKey()) {
      // The message embeds toString, so the thrown text includes every field that is present at
      // that moment.
      throw new TProtocolException("Required field 'consumerKey' is unset! Struct:" + toString());
    }

    if (!isSetPermissions()) {
      throw new TProtocolException("Required field 'permissions' is unset! Struct:" + toString());
    }

    // Checked last, so if both permissions and created are missing, only the permissions error is
    // reported.
    if (!isSetCreated()) {
      throw new TProtocolException("Required field 'created' is unset! Struct:" + toString());
    }

  }

}
