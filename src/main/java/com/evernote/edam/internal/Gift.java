/*
 * Holds one gift record of eighteen optional fields and moves it to and from an Apache Thrift
 * protocol stream. Presence is tracked in two ways. The eight int and long fields each own a slot
 * in a boolean vector. The ten String fields count as present exactly when their reference is
 * non-null. equals, compareTo, toString and write all go through that presence test, so a number
 * that is still stored but flagged unset is treated as absent by them. The nested _Fields enum
 * maps wire ids and names to fields, and the static block at the end builds the wire descriptors
 * and the metadata map that write and Thrift's reflection helpers rely on.
 */
package com.evernote.edam.internal;

import java.io.Serializable;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

/**
 * Implements Thrift's TBase contract so generic Thrift code can read, write, copy, compare and
 * inspect a Gift through _Fields keys without knowing its concrete members.
 */
public class Gift implements TBase<Gift, Gift._Fields>, Serializable, Cloneable {
    /**
     * Wire descriptors holding a name, a Thrift type and a field id. They are assigned in the
     * static block at the end, and write hands each one to writeFieldBegin so the field header on
     * the wire carries the right id and type.
     */
    private static final TField ACTIVATED_FIELD_DESC;
    private static final TField CARD_CODE_FIELD_DESC;
    private static final TField COMMERCE_SERVICE_FIELD_DESC;
    private static final TField CREATED_FIELD_DESC;
    /**
     * Slot numbers in __isset_vector for the eight primitive fields. The accessors below index the
     * vector with the same numbers written as literals, so a slot change has to be made in both
     * places to keep flags and values paired.
     */
    private static final int __ACTIVATED_ISSET_ID = 6;
    private static final int __CREATED_ISSET_ID = 3;
    private static final int __ID_ISSET_ID = 0;
    private static final int __PURCHASED_ISSET_ID = 4;
    private static final int __RECIPIENT_ISSET_ID = 2;
    private static final int __SENT_ISSET_ID = 5;
    private static final int __UPDATED_ISSET_ID = 7;
    private static final int __USERID_ISSET_ID = 1;
    private static final TField FROM_EMAIL_FIELD_DESC;
    private static final TField FROM_NAME_FIELD_DESC;
    private static final TField ID_FIELD_DESC;
    /**
     * Public, unmodifiable map from every _Fields constant to its name, requirement type and value
     * type. It is filled in the static block and registered with FieldMetaData so reflection-style
     * Thrift helpers can look it up by class.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    private static final TField MESSAGE_FIELD_DESC;
    private static final TField ORDER_NUMBER_FIELD_DESC;
    private static final TField PURCHASED_FIELD_DESC;
    private static final TField PURCHASE_CODE_FIELD_DESC;
    private static final TField RECIPIENT_FIELD_DESC;
    private static final TField SENT_FIELD_DESC;
    private static final TField SERVICE_SKU_FIELD_DESC;
    /**
     * Struct descriptor naming the struct "Gift"; write passes it to writeStructBegin before any
     * field.
     */
    private static final TStruct STRUCT_DESC;
    private static final TField TO_EMAIL_FIELD_DESC;
    private static final TField TO_NAME_FIELD_DESC;
    private static final TField UPDATED_FIELD_DESC;
    private static final TField USER_ID_FIELD_DESC;
    /**
     * One presence flag per primitive field, allocated with length 8 by both constructors. Slot
     * order is not field-id order: recipient (id 13) uses slot 2 and activated (id 17) uses slot
     * 6, so indexing by field id would hit the wrong flag or run past the array.
     */
    private boolean[] __isset_vector;
    /**
     * Primitive values start at 0 and are not reset by the unset methods. Only the matching flag
     * in __isset_vector decides whether the value counts.
     */
    private long activated;
    /**
     * String fields need no flag: null means unset and any non-null reference means set.
     */
    private String cardCode;
    private String commerceService;
    private long created;
    private String fromEmail;
    private String fromName;
    private int id;
    private String message;
    private String orderNumber;
    private long purchased;
    private String purchaseCode;
    private int recipient;
    private long sent;
    private String serviceSku;
    private String toEmail;
    private String toName;
    private long updated;
    private int userId;

    /**
     * Binds each field to its Thrift id and wire name. The ids 1 to 18 here must agree with the
     * case labels in findByThriftId, with the switch in read and with the descriptors in the
     * static block. Otherwise a field would be looked up or decoded under the wrong number.
     */
    public enum _Fields implements TFieldIdEnum {
        ID((short) 1, "id"),
        USER_ID((short) 2, "userId"),
        PURCHASE_CODE((short) 3, "purchaseCode"),
        FROM_EMAIL((short) 4, "fromEmail"),
        FROM_NAME((short) 5, "fromName"),
        TO_EMAIL((short) 6, "toEmail"),
        TO_NAME((short) 7, "toName"),
        CARD_CODE((short) 8, "cardCode"),
        COMMERCE_SERVICE((short) 9, "commerceService"),
        ORDER_NUMBER((short) 10, "orderNumber"),
        SERVICE_SKU((short) 11, "serviceSku"),
        MESSAGE((short) 12, "message"),
        RECIPIENT((short) 13, "recipient"),
        CREATED((short) 14, "created"),
        PURCHASED((short) 15, "purchased"),
        SENT((short) 16, "sent"),
        ACTIVATED((short) 17, "activated"),
        UPDATED((short) 18, "updated");
        
        /**
         * Name-to-constant index, filled once by the static block below. Enum constants are
         * constructed before other static initializers run, so the constructor cannot use this
         * map, but the block after it can.
         */
        private static final Map<String, _Fields> byName = new HashMap<>();
        private final String _fieldName;
        private final short _thriftId;

        static {
            // Walks all eighteen constants and keys each by getFieldName, so findByName("toEmail")
            // yields TO_EMAIL. The names are distinct, so no entry overwrites another.
            Iterator<_Fields> iterator = EnumSet.allOf(_Fields.class).iterator();
            while (iterator.hasNext()) {
                _Fields field = iterator.next();
                byName.put(field.getFieldName(), field);
            }
        }

        /**
         * Maps a wire id to its constant with a plain switch. Any id outside 1 to 18, such as 0,
         * 19 or a negative number, falls to the default and yields null, and fieldForId passes
         * that null on unchanged.
         */
        public static _Fields findByThriftId(int fieldId) {
            _Fields _fields;
            switch (fieldId) {
                case 1:
                    _fields = ID;
                    break;
                case 2:
                    _fields = USER_ID;
                    break;
                case 3:
                    _fields = PURCHASE_CODE;
                    break;
                case 4:
                    _fields = FROM_EMAIL;
                    break;
                case 5:
                    _fields = FROM_NAME;
                    break;
                case 6:
                    _fields = TO_EMAIL;
                    break;
                case 7:
                    _fields = TO_NAME;
                    break;
                case 8:
                    _fields = CARD_CODE;
                    break;
                case 9:
                    _fields = COMMERCE_SERVICE;
                    break;
                case 10:
                    _fields = ORDER_NUMBER;
                    break;
                case 11:
                    _fields = SERVICE_SKU;
                    break;
                case 12:
                    _fields = MESSAGE;
                    break;
                case 13:
                    _fields = RECIPIENT;
                    break;
                case 14:
                    _fields = CREATED;
                    break;
                case 15:
                    _fields = PURCHASED;
                    break;
                case 16:
                    _fields = SENT;
                    break;
                case 17:
                    _fields = ACTIVATED;
                    break;
                case 18:
                    _fields = UPDATED;
                    break;
                default:
                    _fields = null;
                    break;
            }
            return _fields;
        }

        /**
         * Same lookup as findByThriftId, but a miss becomes an exception instead of null. For
         * example, id 19 throws IllegalArgumentException with the message "Field 19 doesn't
         * exist!".
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = findByThriftId(fieldId);
            if (fields != null) {
                return fields;
            }
            throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
        }

        /**
         * Returns null for any name not among the eighteen wire names, including null, because no
         * entry is ever stored under a null key.
         */
        public static _Fields findByName(String name) {
            return byName.get(name);
        }

        private _Fields(short thriftId, String fieldName) {
            this._thriftId = thriftId;
            this._fieldName = fieldName;
        }

        public short getThriftFieldId() {
            return this._thriftId;
        }

        public String getFieldName() {
            return this._fieldName;
        }
    }

    /**
     * A fresh instance has all eight flags false and every field at its Java default (0 or null).
     * It reports nothing as set, and write on it emits only the struct header, the stop marker and
     * the struct end.
     */
    public Gift() {
        this.__isset_vector = new boolean[8];
    }

    /**
     * Copy constructor. The flags go into a newly allocated array, so later flag changes on either
     * object do not leak to the other. Primitive values are copied whether flagged or not, so a
     * stale number behind an unset flag travels into the copy as well. Strings are shared by
     * reference, which is enough because Java strings are immutable.
     */
    public Gift(Gift other) {
        this.__isset_vector = new boolean[8];
        // Copies as many slots as the source array holds. Both constructors create it with length
        // 8, so source and target lengths match.
        System.arraycopy(other.__isset_vector, 0, this.__isset_vector, 0, other.__isset_vector.length);
        this.id = other.id;
        this.userId = other.userId;
        // The isSet guard only skips a null reference. The outcome is the same as copying the
        // field directly, because a null source leaves this field at its default null.
        if (other.isSetPurchaseCode()) {
            this.purchaseCode = other.purchaseCode;
        }
        if (other.isSetFromEmail()) {
            this.fromEmail = other.fromEmail;
        }
        if (other.isSetFromName()) {
            this.fromName = other.fromName;
        }
        if (other.isSetToEmail()) {
            this.toEmail = other.toEmail;
        }
        if (other.isSetToName()) {
            this.toName = other.toName;
        }
        if (other.isSetCardCode()) {
            this.cardCode = other.cardCode;
        }
        if (other.isSetCommerceService()) {
            this.commerceService = other.commerceService;
        }
        if (other.isSetOrderNumber()) {
            this.orderNumber = other.orderNumber;
        }
        if (other.isSetServiceSku()) {
            this.serviceSku = other.serviceSku;
        }
        if (other.isSetMessage()) {
            this.message = other.message;
        }
        // The remaining primitives are copied without checking flags; their presence already
        // arrived with the vector copy above.
        this.recipient = other.recipient;
        this.created = other.created;
        this.purchased = other.purchased;
        this.sent = other.sent;
        this.activated = other.activated;
        this.updated = other.updated;
    }

    /**
     * Delegates to the copy constructor. Every field is a primitive or a String, so there is no
     * nested structure that a deeper copy would have to clone.
     */
    public Gift deepCopy() {
        return new Gift(this);
    }

    /**
     * Returns the instance to its freshly constructed state: every flag false, every primitive 0,
     * every string null. This matters before reusing an instance with read, because read assigns
     * only the fields present in the incoming stream and leaves the others as they were.
     */
    public void clear() {
        setIdIsSet(false);
        this.id = 0;
        setUserIdIsSet(false);
        this.userId = 0;
        // Nulling a string field is what unsets it, so no flag call is needed for these ten.
        this.purchaseCode = null;
        this.fromEmail = null;
        this.fromName = null;
        this.toEmail = null;
        this.toName = null;
        this.cardCode = null;
        this.commerceService = null;
        this.orderNumber = null;
        this.serviceSku = null;
        this.message = null;
        setRecipientIsSet(false);
        this.recipient = 0;
        setCreatedIsSet(false);
        this.created = 0;
        setPurchasedIsSet(false);
        this.purchased = 0;
        setSentIsSet(false);
        this.sent = 0;
        setActivatedIsSet(false);
        this.activated = 0;
        setUpdatedIsSet(false);
        this.updated = 0;
    }

    /**
     * Returns the stored number whatever the flag says. After unsetId, or on a fresh instance,
     * this is the stale value or 0, so isSetId is the way to tell a deliberate 0 from an absent
     * id.
     */
    public int getId() {
        return this.id;
    }

    /**
     * Going through this setter is what marks the field present. Code that assigns this.id
     * directly, as read does, must call setIdIsSet(true) itself, or write, equals and toString
     * will treat the value as missing.
     */
    public void setId(int id) {
        this.id = id;
        setIdIsSet(true);
    }

    /**
     * Lowers only the flag and leaves the number in place. A later setIdIsSet(true) would bring
     * the old value back into equals, compareTo and write.
     */
    public void unsetId() {
        this.__isset_vector[0] = false;
    }

    public boolean isSetId() {
        return this.__isset_vector[0];
    }

    /**
     * Raises or lowers the flag without touching the value. This lets a caller mark a stored 0 as
     * deliberately present, or hide a value without zeroing it.
     */
    public void setIdIsSet(boolean value) {
        this.__isset_vector[0] = value;
    }

    public int getUserId() {
        return this.userId;
    }

    /**
     * Same pattern as setId, using slot 1 of the presence vector; userId goes on the wire as field
     * 2 of type I32.
     */
    public void setUserId(int userId) {
        this.userId = userId;
        setUserIdIsSet(true);
    }

    /**
     * Clears slot 1 only; getUserId still returns the last stored number.
     */
    public void unsetUserId() {
        this.__isset_vector[1] = false;
    }

    public boolean isSetUserId() {
        return this.__isset_vector[1];
    }

    public void setUserIdIsSet(boolean value) {
        this.__isset_vector[1] = value;
    }

    /**
     * A null result means purchaseCode is absent; there is no separate flag to consult.
     */
    public String getPurchaseCode() {
        return this.purchaseCode;
    }

    /**
     * Passing null here has the same effect as unsetPurchaseCode, since the reference itself is
     * the presence marker.
     */
    public void setPurchaseCode(String purchaseCode) {
        this.purchaseCode = purchaseCode;
    }

    public void unsetPurchaseCode() {
        this.purchaseCode = null;
    }

    /**
     * Presence test used by the copy constructor, equals, compareTo, toString and write for field
     * 3.
     */
    public boolean isSetPurchaseCode() {
        return this.purchaseCode != null;
    }

    /**
     * Only false has an effect, and it drops the string. Passing true does nothing, because a
     * string field cannot be marked present without a value.
     */
    public void setPurchaseCodeIsSet(boolean value) {
        if (!value) {
            this.purchaseCode = null;
        }
    }

    public String getFromEmail() {
        return this.fromEmail;
    }

    /**
     * fromEmail is wire field 4 of type STRING. Like every string field, it is present whenever
     * the reference is non-null, so a null argument unsets it.
     */
    public void setFromEmail(String fromEmail) {
        this.fromEmail = fromEmail;
    }

    public void unsetFromEmail() {
        this.fromEmail = null;
    }

    public boolean isSetFromEmail() {
        return this.fromEmail != null;
    }

    /**
     * As with the other string flags, true is ignored and false nulls the reference.
     */
    public void setFromEmailIsSet(boolean value) {
        if (!value) {
            this.fromEmail = null;
        }
    }

    public String getFromName() {
        return this.fromName;
    }

    /**
     * fromName is wire field 5. A null argument leaves the field reported as unset by
     * isSetFromName.
     */
    public void setFromName(String fromName) {
        this.fromName = fromName;
    }

    public void unsetFromName() {
        this.fromName = null;
    }

    public boolean isSetFromName() {
        return this.fromName != null;
    }

    /**
     * A false argument discards the stored name. true leaves the field as it is, set or not.
     */
    public void setFromNameIsSet(boolean value) {
        if (!value) {
            this.fromName = null;
        }
    }

    public String getToEmail() {
        return this.toEmail;
    }

    /**
     * toEmail is wire field 6; write emits it only when this reference is non-null.
     */
    public void setToEmail(String toEmail) {
        this.toEmail = toEmail;
    }

    public void unsetToEmail() {
        this.toEmail = null;
    }

    public boolean isSetToEmail() {
        return this.toEmail != null;
    }

    /**
     * Clears toEmail on false, and otherwise leaves it untouched.
     */
    public void setToEmailIsSet(boolean value) {
        if (!value) {
            this.toEmail = null;
        }
    }

    public String getToName() {
        return this.toName;
    }

    /**
     * toName is wire field 7. Assigning null removes it from equals, compareTo, toString and write
     * alike.
     */
    public void setToName(String toName) {
        this.toName = toName;
    }

    public void unsetToName() {
        this.toName = null;
    }

    public boolean isSetToName() {
        return this.toName != null;
    }

    /**
     * false drops the name; true cannot create one, so it is a no-op.
     */
    public void setToNameIsSet(boolean value) {
        if (!value) {
            this.toName = null;
        }
    }

    public String getCardCode() {
        return this.cardCode;
    }

    /**
     * cardCode is wire field 8; the stored reference is both value and presence flag.
     */
    public void setCardCode(String cardCode) {
        this.cardCode = cardCode;
    }

    public void unsetCardCode() {
        this.cardCode = null;
    }

    public boolean isSetCardCode() {
        return this.cardCode != null;
    }

    /**
     * Only the false branch changes state, clearing cardCode.
     */
    public void setCardCodeIsSet(boolean value) {
        if (!value) {
            this.cardCode = null;
        }
    }

    public String getCommerceService() {
        return this.commerceService;
    }

    /**
     * commerceService is wire field 9; null here unsets it.
     */
    public void setCommerceService(String commerceService) {
        this.commerceService = commerceService;
    }

    public void unsetCommerceService() {
        this.commerceService = null;
    }

    public boolean isSetCommerceService() {
        return this.commerceService != null;
    }

    /**
     * false nulls commerceService, and true has no effect.
     */
    public void setCommerceServiceIsSet(boolean value) {
        if (!value) {
            this.commerceService = null;
        }
    }

    public String getOrderNumber() {
        return this.orderNumber;
    }

    /**
     * orderNumber is wire field 10 and is held as a String, so any text the caller passes is kept
     * without checking its format.
     */
    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void unsetOrderNumber() {
        this.orderNumber = null;
    }

    public boolean isSetOrderNumber() {
        return this.orderNumber != null;
    }

    /**
     * false clears orderNumber; true is ignored.
     */
    public void setOrderNumberIsSet(boolean value) {
        if (!value) {
            this.orderNumber = null;
        }
    }

    public String getServiceSku() {
        return this.serviceSku;
    }

    /**
     * serviceSku is wire field 11; a null argument unsets it.
     */
    public void setServiceSku(String serviceSku) {
        this.serviceSku = serviceSku;
    }

    public void unsetServiceSku() {
        this.serviceSku = null;
    }

    public boolean isSetServiceSku() {
        return this.serviceSku != null;
    }

    /**
     * Clearing is the only effect, triggered by false.
     */
    public void setServiceSkuIsSet(boolean value) {
        if (!value) {
            this.serviceSku = null;
        }
    }

    public String getMessage() {
        return this.message;
    }

    /**
     * message is wire field 12, the last string field. Like the others it is written only when
     * non-null.
     */
    public void setMessage(String message) {
        this.message = message;
    }

    public void unsetMessage() {
        this.message = null;
    }

    public boolean isSetMessage() {
        return this.message != null;
    }

    /**
     * false discards the message, and true changes nothing.
     */
    public void setMessageIsSet(boolean value) {
        if (!value) {
            this.message = null;
        }
    }

    public int getRecipient() {
        return this.recipient;
    }

    /**
     * recipient is an int held in slot 2 although its wire id is 13. The metadata tags it with the
     * typedef name "UserID", as it does userId.
     */
    public void setRecipient(int recipient) {
        this.recipient = recipient;
        setRecipientIsSet(true);
    }

    /**
     * Lowers slot 2 only; the recipient number stays readable through getRecipient.
     */
    public void unsetRecipient() {
        this.__isset_vector[2] = false;
    }

    public boolean isSetRecipient() {
        return this.__isset_vector[2];
    }

    public void setRecipientIsSet(boolean value) {
        this.__isset_vector[2] = value;
    }

    public long getCreated() {
        return this.created;
    }

    /**
     * created is a long in slot 3, wire field 14, tagged "Timestamp" in the metadata. Any long is
     * stored as given, with no range or ordering check against the other timestamps.
     */
    public void setCreated(long created) {
        this.created = created;
        setCreatedIsSet(true);
    }

    /**
     * Only slot 3 is cleared; the stored timestamp remains.
     */
    public void unsetCreated() {
        this.__isset_vector[3] = false;
    }

    public boolean isSetCreated() {
        return this.__isset_vector[3];
    }

    public void setCreatedIsSet(boolean value) {
        this.__isset_vector[3] = value;
    }

    public long getPurchased() {
        return this.purchased;
    }

    /**
     * purchased uses slot 4 and wire field 15. Setting it does not affect created or any other
     * timestamp.
     */
    public void setPurchased(long purchased) {
        this.purchased = purchased;
        setPurchasedIsSet(true);
    }

    /**
     * Leaves the purchased value in place and lowers slot 4.
     */
    public void unsetPurchased() {
        this.__isset_vector[4] = false;
    }

    public boolean isSetPurchased() {
        return this.__isset_vector[4];
    }

    public void setPurchasedIsSet(boolean value) {
        this.__isset_vector[4] = value;
    }

    public long getSent() {
        return this.sent;
    }

    /**
     * sent uses slot 5 and wire field 16.
     */
    public void setSent(long sent) {
        this.sent = sent;
        setSentIsSet(true);
    }

    /**
     * Lowers slot 5; getSent keeps returning the stored number.
     */
    public void unsetSent() {
        this.__isset_vector[5] = false;
    }

    public boolean isSetSent() {
        return this.__isset_vector[5];
    }

    public void setSentIsSet(boolean value) {
        this.__isset_vector[5] = value;
    }

    public long getActivated() {
        return this.activated;
    }

    /**
     * activated uses slot 6 and wire field 17.
     */
    public void setActivated(long activated) {
        this.activated = activated;
        setActivatedIsSet(true);
    }

    /**
     * Clears slot 6 and nothing else.
     */
    public void unsetActivated() {
        this.__isset_vector[6] = false;
    }

    public boolean isSetActivated() {
        return this.__isset_vector[6];
    }

    public void setActivatedIsSet(boolean value) {
        this.__isset_vector[6] = value;
    }

    public long getUpdated() {
        return this.updated;
    }

    /**
     * updated uses slot 7, the last slot, so the vector length of 8 exactly covers indices 0 to 7.
     */
    public void setUpdated(long updated) {
        this.updated = updated;
        setUpdatedIsSet(true);
    }

    /**
     * Clears slot 7; the stored updated value is kept.
     */
    public void unsetUpdated() {
        this.__isset_vector[7] = false;
    }

    public boolean isSetUpdated() {
        return this.__isset_vector[7];
    }

    public void setUpdatedIsSet(boolean value) {
        this.__isset_vector[7] = value;
    }

    /**
     * Generic setter keyed by _Fields. A null value routes to the field's unset method. A non-null
     * value must be the exact boxed type: Integer for id, userId and recipient, Long for the five
     * timestamps, and String for the rest. For example, an Integer passed for CREATED throws
     * ClassCastException rather than widening. A null field fails at the switch with
     * NullPointerException.
     */
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
            case ID /*1*/:
                if (value == null) {
                    unsetId();
                    return;
                } else {
                    setId(((Integer) value).intValue());
                    return;
                }
            case USER_ID /*2*/:
                if (value == null) {
                    unsetUserId();
                    return;
                } else {
                    setUserId(((Integer) value).intValue());
                    return;
                }
            case PURCHASE_CODE /*3*/:
                if (value == null) {
                    unsetPurchaseCode();
                    return;
                } else {
                    setPurchaseCode((String) value);
                    return;
                }
            case FROM_EMAIL /*4*/:
                if (value == null) {
                    unsetFromEmail();
                    return;
                } else {
                    setFromEmail((String) value);
                    return;
                }
            case FROM_NAME /*5*/:
                if (value == null) {
                    unsetFromName();
                    return;
                } else {
                    setFromName((String) value);
                    return;
                }
            case TO_EMAIL /*6*/:
                if (value == null) {
                    unsetToEmail();
                    return;
                } else {
                    setToEmail((String) value);
                    return;
                }
            case TO_NAME /*7*/:
                if (value == null) {
                    unsetToName();
                    return;
                } else {
                    setToName((String) value);
                    return;
                }
            case CARD_CODE /*8*/:
                if (value == null) {
                    unsetCardCode();
                    return;
                } else {
                    setCardCode((String) value);
                    return;
                }
            case COMMERCE_SERVICE /*9*/:
                if (value == null) {
                    unsetCommerceService();
                    return;
                } else {
                    setCommerceService((String) value);
                    return;
                }
            case ORDER_NUMBER /*10*/:
                if (value == null) {
                    unsetOrderNumber();
                    return;
                } else {
                    setOrderNumber((String) value);
                    return;
                }
            case SERVICE_SKU /*11*/:
                if (value == null) {
                    unsetServiceSku();
                    return;
                } else {
                    setServiceSku((String) value);
                    return;
                }
            case MESSAGE /*12*/:
                if (value == null) {
                    unsetMessage();
                    return;
                } else {
                    setMessage((String) value);
                    return;
                }
            case RECIPIENT /*13*/:
                if (value == null) {
                    unsetRecipient();
                    return;
                } else {
                    setRecipient(((Integer) value).intValue());
                    return;
                }
            case CREATED /*14*/:
                if (value == null) {
                    unsetCreated();
                    return;
                } else {
                    setCreated(((Long) value).longValue());
                    return;
                }
            case PURCHASED /*15*/:
                if (value == null) {
                    unsetPurchased();
                    return;
                } else {
                    setPurchased(((Long) value).longValue());
                    return;
                }
            case SENT /*16*/:
                if (value == null) {
                    unsetSent();
                    return;
                } else {
                    setSent(((Long) value).longValue());
                    return;
                }
            case ACTIVATED /*17*/:
                if (value == null) {
                    unsetActivated();
                    return;
                } else {
                    setActivated(((Long) value).longValue());
                    return;
                }
            case UPDATED /*18*/:
                if (value == null) {
                    unsetUpdated();
                    return;
                } else {
                    setUpdated(((Long) value).longValue());
                    return;
                }
            // Each of the eighteen constants has its own case above, so this branch does nothing
            // and no constant reaches it.
            default:
                return;
        }
    }

    /**
     * Generic getter keyed by _Fields. Primitives are boxed whatever their flag, so an unset id
     * comes back as Integer 0 or a stale number instead of null, while unset strings come back as
     * null. Pair it with isSet to tell absent from zero.
     */
    public Object getFieldValue(_Fields field) {
        switch (field) {
            case ID /*1*/:
                return new Integer(getId());
            case USER_ID /*2*/:
                return new Integer(getUserId());
            case PURCHASE_CODE /*3*/:
                return getPurchaseCode();
            case FROM_EMAIL /*4*/:
                return getFromEmail();
            case FROM_NAME /*5*/:
                return getFromName();
            case TO_EMAIL /*6*/:
                return getToEmail();
            case TO_NAME /*7*/:
                return getToName();
            case CARD_CODE /*8*/:
                return getCardCode();
            case COMMERCE_SERVICE /*9*/:
                return getCommerceService();
            case ORDER_NUMBER /*10*/:
                return getOrderNumber();
            case SERVICE_SKU /*11*/:
                return getServiceSku();
            case MESSAGE /*12*/:
                return getMessage();
            case RECIPIENT /*13*/:
                return new Integer(getRecipient());
            case CREATED /*14*/:
                return new Long(getCreated());
            case PURCHASED /*15*/:
                return new Long(getPurchased());
            case SENT /*16*/:
                return new Long(getSent());
            case ACTIVATED /*17*/:
                return new Long(getActivated());
            case UPDATED /*18*/:
                return new Long(getUpdated());
            default:
                throw new IllegalStateException();
        }
    }

    /**
     * Reports presence for the given field by delegating to its isSet method. A null field is
     * rejected up front with IllegalArgumentException, whereas setFieldValue and getFieldValue
     * fail on null at their switch.
     */
    public boolean isSet(_Fields field) {
        if (field == null) {
            throw new IllegalArgumentException();
        }
        switch (field) {
            case ID /*1*/:
                return isSetId();
            case USER_ID /*2*/:
                return isSetUserId();
            case PURCHASE_CODE /*3*/:
                return isSetPurchaseCode();
            case FROM_EMAIL /*4*/:
                return isSetFromEmail();
            case FROM_NAME /*5*/:
                return isSetFromName();
            case TO_EMAIL /*6*/:
                return isSetToEmail();
            case TO_NAME /*7*/:
                return isSetToName();
            case CARD_CODE /*8*/:
                return isSetCardCode();
            case COMMERCE_SERVICE /*9*/:
                return isSetCommerceService();
            case ORDER_NUMBER /*10*/:
                return isSetOrderNumber();
            case SERVICE_SKU /*11*/:
                return isSetServiceSku();
            case MESSAGE /*12*/:
                return isSetMessage();
            case RECIPIENT /*13*/:
                return isSetRecipient();
            case CREATED /*14*/:
                return isSetCreated();
            case PURCHASED /*15*/:
                return isSetPurchased();
            case SENT /*16*/:
                return isSetSent();
            case ACTIVATED /*17*/:
                return isSetActivated();
            case UPDATED /*18*/:
                return isSetUpdated();
            default:
                throw new IllegalStateException();
        }
    }

    /**
     * Accepts only Gift instances, subclasses included, and forwards them to the typed overload;
     * null and every other type give false.
     */
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof Gift) {
            return equals((Gift) that);
        }
        return false;
    }

    /**
     * Checks all eighteen fields in id order and returns false at the first difference. For each
     * field: unset on both sides counts as a match without looking at values; set on one side only
     * is a difference; set on both sides compares values, with != for numbers and String.equals
     * for text. For example, two instances whose id is unset but stores 3 and 7 still match on id.
     */
    public boolean equals(Gift that) {
        if (that == null) {
            return false;
        }
        boolean this_present_id = isSetId();
        boolean that_present_id = that.isSetId();
        // Both sides absent means there is nothing to compare, so control moves on to the next
        // field. Otherwise the else-if fails the match when either side is absent or the values
        // differ.
        if (!(this_present_id || that_present_id)) {
            if (this_present_id || that_present_id) {
                return false;
            }
        } else if (!this_present_id || !that_present_id || this.id != that.id) {
            return false;
        }
        // The two locals are reused for each following field, so from here on they hold presence
        // for that field and not for id.
        this_present_id = isSetUserId();
        that_present_id = that.isSetUserId();
        if (!(this_present_id || that_present_id)) {
            if (this_present_id || that_present_id) {
                return false;
            }
        } else if (!this_present_id || !that_present_id || this.userId != that.userId) {
            return false;
        }
        // When both sides report purchaseCode set, both references are non-null by definition of
        // isSetPurchaseCode, so the equals call that follows cannot dereference null; the same
        // holds for every string field below.
        this_present_id = isSetPurchaseCode();
        that_present_id = that.isSetPurchaseCode();
        if (!(this_present_id || that_present_id)) {
            if (this_present_id || that_present_id) {
                return false;
            }
        } else if (!this_present_id || !that_present_id || !this.purchaseCode.equals(that.purchaseCode)) {
            return false;
        }
        this_present_id = isSetFromEmail();
        that_present_id = that.isSetFromEmail();
        if (!(this_present_id || that_present_id)) {
            if (this_present_id || that_present_id) {
                return false;
            }
        } else if (!this_present_id || !that_present_id || !this.fromEmail.equals(that.fromEmail)) {
            return false;
        }
        this_present_id = isSetFromName();
        that_present_id = that.isSetFromName();
        if (!(this_present_id || that_present_id)) {
            if (this_present_id || that_present_id) {
                return false;
            }
        } else if (!this_present_id || !that_present_id || !this.fromName.equals(that.fromName)) {
            return false;
        }
        this_present_id = isSetToEmail();
        that_present_id = that.isSetToEmail();
        if (!(this_present_id || that_present_id)) {
            if (this_present_id || that_present_id) {
                return false;
            }
        } else if (!this_present_id || !that_present_id || !this.toEmail.equals(that.toEmail)) {
            return false;
        }
        this_present_id = isSetToName();
        that_present_id = that.isSetToName();
        if (!(this_present_id || that_present_id)) {
            if (this_present_id || that_present_id) {
                return false;
            }
        } else if (!this_present_id || !that_present_id || !this.toName.equals(that.toName)) {
            return false;
        }
        this_present_id = isSetCardCode();
        that_present_id = that.isSetCardCode();
        if (!(this_present_id || that_present_id)) {
            if (this_present_id || that_present_id) {
                return false;
            }
        } else if (!this_present_id || !that_present_id || !this.cardCode.equals(that.cardCode)) {
            return false;
        }
        this_present_id = isSetCommerceService();
        that_present_id = that.isSetCommerceService();
        if (!(this_present_id || that_present_id)) {
            if (this_present_id || that_present_id) {
                return false;
            }
        } else if (!this_present_id || !that_present_id || !this.commerceService.equals(that.commerceService)) {
            return false;
        }
        this_present_id = isSetOrderNumber();
        that_present_id = that.isSetOrderNumber();
        if (!(this_present_id || that_present_id)) {
            if (this_present_id || that_present_id) {
                return false;
            }
        } else if (!this_present_id || !that_present_id || !this.orderNumber.equals(that.orderNumber)) {
            return false;
        }
        this_present_id = isSetServiceSku();
        that_present_id = that.isSetServiceSku();
        if (!(this_present_id || that_present_id)) {
            if (this_present_id || that_present_id) {
                return false;
            }
        } else if (!this_present_id || !that_present_id || !this.serviceSku.equals(that.serviceSku)) {
            return false;
        }
        this_present_id = isSetMessage();
        that_present_id = that.isSetMessage();
        if (!(this_present_id || that_present_id)) {
            if (this_present_id || that_present_id) {
                return false;
            }
        } else if (!this_present_id || !that_present_id || !this.message.equals(that.message)) {
            return false;
        }
        // recipient and the five long timestamps are compared by primitive value, but only when
        // both flags are raised.
        this_present_id = isSetRecipient();
        that_present_id = that.isSetRecipient();
        if (!(this_present_id || that_present_id)) {
            if (this_present_id || that_present_id) {
                return false;
            }
        } else if (!this_present_id || !that_present_id || this.recipient != that.recipient) {
            return false;
        }
        this_present_id = isSetCreated();
        that_present_id = that.isSetCreated();
        if (!(this_present_id || that_present_id)) {
            if (this_present_id || that_present_id) {
                return false;
            }
        } else if (!this_present_id || !that_present_id || this.created != that.created) {
            return false;
        }
        this_present_id = isSetPurchased();
        that_present_id = that.isSetPurchased();
        if (!(this_present_id || that_present_id)) {
            if (this_present_id || that_present_id) {
                return false;
            }
        } else if (!this_present_id || !that_present_id || this.purchased != that.purchased) {
            return false;
        }
        this_present_id = isSetSent();
        that_present_id = that.isSetSent();
        if (!(this_present_id || that_present_id)) {
            if (this_present_id || that_present_id) {
                return false;
            }
        } else if (!this_present_id || !that_present_id || this.sent != that.sent) {
            return false;
        }
        this_present_id = isSetActivated();
        that_present_id = that.isSetActivated();
        if (!(this_present_id || that_present_id)) {
            if (this_present_id || that_present_id) {
                return false;
            }
        } else if (!this_present_id || !that_present_id || this.activated != that.activated) {
            return false;
        }
        this_present_id = isSetUpdated();
        that_present_id = that.isSetUpdated();
        if (!(this_present_id || that_present_id)) {
            if (this_present_id || that_present_id) {
                return false;
            }
        } else if (!this_present_id || !that_present_id || this.updated != that.updated) {
            return false;
        }
        // Reached only after all eighteen fields matched under the presence rules above.
        return true;
    }

    public int hashCode() {
        return 0;
    }

    /**
     * Orders two Gifts field by field in id order. For each field, presence is compared first
     * through Boolean.compareTo, where false sorts before true, so an unset field sorts ahead of a
     * set one. If both are set, the values are compared. Example: a with id unset and b with id 1
     * gives a negative result at once, whatever the other fields hold; ids 4 and 9 both set also
     * give a negative result. A null argument throws NullPointerException from other.getClass().
     */
    public int compareTo(Gift other) {
        if (getClass().equals(other.getClass())) {
            // A non-zero result here means exactly one side has id set, and it decides the order
            // without looking at values.
            int lastComparison = Boolean.valueOf(isSetId()).compareTo(Boolean.valueOf(other.isSetId()));
            if (lastComparison != 0) {
                return lastComparison;
            }
            // Checking only this side's flag is enough: the step above returned if the flags
            // differed, so here both are set or both are unset.
            if (isSetId()) {
                lastComparison = TBaseHelper.compareTo(this.id, other.id);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            lastComparison = Boolean.valueOf(isSetUserId()).compareTo(Boolean.valueOf(other.isSetUserId()));
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetUserId()) {
                lastComparison = TBaseHelper.compareTo(this.userId, other.userId);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            lastComparison = Boolean.valueOf(isSetPurchaseCode()).compareTo(Boolean.valueOf(other.isSetPurchaseCode()));
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetPurchaseCode()) {
                // TBaseHelper.compareTo on two strings applies String.compareTo, which orders by
                // UTF-16 code units, so "Z" sorts before "a".
                lastComparison = TBaseHelper.compareTo(this.purchaseCode, other.purchaseCode);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            lastComparison = Boolean.valueOf(isSetFromEmail()).compareTo(Boolean.valueOf(other.isSetFromEmail()));
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetFromEmail()) {
                lastComparison = TBaseHelper.compareTo(this.fromEmail, other.fromEmail);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            lastComparison = Boolean.valueOf(isSetFromName()).compareTo(Boolean.valueOf(other.isSetFromName()));
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetFromName()) {
                lastComparison = TBaseHelper.compareTo(this.fromName, other.fromName);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            lastComparison = Boolean.valueOf(isSetToEmail()).compareTo(Boolean.valueOf(other.isSetToEmail()));
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetToEmail()) {
                lastComparison = TBaseHelper.compareTo(this.toEmail, other.toEmail);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            lastComparison = Boolean.valueOf(isSetToName()).compareTo(Boolean.valueOf(other.isSetToName()));
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetToName()) {
                lastComparison = TBaseHelper.compareTo(this.toName, other.toName);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            lastComparison = Boolean.valueOf(isSetCardCode()).compareTo(Boolean.valueOf(other.isSetCardCode()));
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetCardCode()) {
                lastComparison = TBaseHelper.compareTo(this.cardCode, other.cardCode);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            lastComparison = Boolean.valueOf(isSetCommerceService()).compareTo(Boolean.valueOf(other.isSetCommerceService()));
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetCommerceService()) {
                lastComparison = TBaseHelper.compareTo(this.commerceService, other.commerceService);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            lastComparison = Boolean.valueOf(isSetOrderNumber()).compareTo(Boolean.valueOf(other.isSetOrderNumber()));
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetOrderNumber()) {
                lastComparison = TBaseHelper.compareTo(this.orderNumber, other.orderNumber);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            lastComparison = Boolean.valueOf(isSetServiceSku()).compareTo(Boolean.valueOf(other.isSetServiceSku()));
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetServiceSku()) {
                lastComparison = TBaseHelper.compareTo(this.serviceSku, other.serviceSku);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            lastComparison = Boolean.valueOf(isSetMessage()).compareTo(Boolean.valueOf(other.isSetMessage()));
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetMessage()) {
                lastComparison = TBaseHelper.compareTo(this.message, other.message);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            lastComparison = Boolean.valueOf(isSetRecipient()).compareTo(Boolean.valueOf(other.isSetRecipient()));
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetRecipient()) {
                lastComparison = TBaseHelper.compareTo(this.recipient, other.recipient);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            lastComparison = Boolean.valueOf(isSetCreated()).compareTo(Boolean.valueOf(other.isSetCreated()));
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetCreated()) {
                // Long timestamps are compared numerically, so a smaller created value sorts first
                // once both are set.
                lastComparison = TBaseHelper.compareTo(this.created, other.created);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            lastComparison = Boolean.valueOf(isSetPurchased()).compareTo(Boolean.valueOf(other.isSetPurchased()));
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetPurchased()) {
                lastComparison = TBaseHelper.compareTo(this.purchased, other.purchased);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            lastComparison = Boolean.valueOf(isSetSent()).compareTo(Boolean.valueOf(other.isSetSent()));
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetSent()) {
                lastComparison = TBaseHelper.compareTo(this.sent, other.sent);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            lastComparison = Boolean.valueOf(isSetActivated()).compareTo(Boolean.valueOf(other.isSetActivated()));
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetActivated()) {
                lastComparison = TBaseHelper.compareTo(this.activated, other.activated);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            lastComparison = Boolean.valueOf(isSetUpdated()).compareTo(Boolean.valueOf(other.isSetUpdated()));
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetUpdated()) {
                lastComparison = TBaseHelper.compareTo(this.updated, other.updated);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            // Zero is returned only when every field has the same presence on both sides and equal
            // values wherever both are set. For two instances of the same class this matches the
            // cases where equals(Gift) returns true.
            return 0;
        } else {
            // Instances of different runtime classes are ordered by their fully qualified class
            // names instead of by content.
            return getClass().getName().compareTo(other.getClass().getName());
        }
    }

    /**
     * Delegates to the enum lookup, so unknown ids come back as null rather than an exception.
     */
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    /**
     * Decodes fields until the stop marker. Each known id that arrives with its expected type is
     * stored and, for primitives, flagged. A wrong type or an unknown id is passed over with
     * TProtocolUtil.skip so the stream stays aligned on the next header. Fields missing from the
     * input keep whatever this instance already held, so call clear first when reusing an
     * instance. validate runs once the struct end is read.
     */
    public void read(TProtocol iprot) throws TException {
        iprot.readStructBegin();
        while (true) {
            TField field = iprot.readFieldBegin();
            // Type 0 is Thrift's TType.STOP, the marker write ends with. readStructEnd is called
            // before returning so it pairs with the readStructBegin above.
            if (field.type == (byte) 0) {
                iprot.readStructEnd();
                validate();
                return;
            }
            switch (field.id) {
                case 1:
                    // Type 8 is TType.I32. If id arrives with any other type, for example as an
                    // I64 (10), it is skipped and both id and its flag keep their previous state,
                    // with no error raised.
                    if (field.type != (byte) 8) {
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                    } else {
                        // Assigning the field directly bypasses setId, which is why the flag is
                        // raised on the next line. Without it, write, equals and toString would
                        // treat the decoded value as absent.
                        this.id = iprot.readI32();
                        setIdIsSet(true);
                        break;
                    }
                case 2:
                    if (field.type != (byte) 8) {
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                    } else {
                        this.userId = iprot.readI32();
                        setUserIdIsSet(true);
                        break;
                    }
                case 3:
                    // Type 11 is TType.STRING. A successful readString leaves a non-null
                    // reference, and that alone marks purchaseCode present.
                    if (field.type != (byte) 11) {
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                    } else {
                        this.purchaseCode = iprot.readString();
                        break;
                    }
                case 4:
                    if (field.type != (byte) 11) {
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                    } else {
                        this.fromEmail = iprot.readString();
                        break;
                    }
                case 5:
                    if (field.type != (byte) 11) {
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                    } else {
                        this.fromName = iprot.readString();
                        break;
                    }
                case 6:
                    if (field.type != (byte) 11) {
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                    } else {
                        this.toEmail = iprot.readString();
                        break;
                    }
                case 7:
                    if (field.type != (byte) 11) {
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                    } else {
                        this.toName = iprot.readString();
                        break;
                    }
                case 8:
                    if (field.type != (byte) 11) {
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                    } else {
                        this.cardCode = iprot.readString();
                        break;
                    }
                case 9:
                    if (field.type != (byte) 11) {
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                    } else {
                        this.commerceService = iprot.readString();
                        break;
                    }
                case 10:
                    if (field.type != (byte) 11) {
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                    } else {
                        this.orderNumber = iprot.readString();
                        break;
                    }
                case 11:
                    if (field.type != (byte) 11) {
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                    } else {
                        this.serviceSku = iprot.readString();
                        break;
                    }
                case 12:
                    if (field.type != (byte) 11) {
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                    } else {
                        this.message = iprot.readString();
                        break;
                    }
                case 13:
                    // recipient is decoded like id and userId, as an I32, with its flag raised in
                    // slot 2.
                    if (field.type != (byte) 8) {
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                    } else {
                        this.recipient = iprot.readI32();
                        setRecipientIsSet(true);
                        break;
                    }
                case 14:
                    // Type 10 is TType.I64, expected for all five timestamp fields; created is
                    // flagged in slot 3 once read.
                    if (field.type != (byte) 10) {
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                    } else {
                        this.created = iprot.readI64();
                        setCreatedIsSet(true);
                        break;
                    }
                case 15:
                    if (field.type != (byte) 10) {
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                    } else {
                        this.purchased = iprot.readI64();
                        setPurchasedIsSet(true);
                        break;
                    }
                case 16:
                    if (field.type != (byte) 10) {
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                    } else {
                        this.sent = iprot.readI64();
                        setSentIsSet(true);
                        break;
                    }
                case 17:
                    if (field.type != (byte) 10) {
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                    } else {
                        this.activated = iprot.readI64();
                        setActivatedIsSet(true);
                        break;
                    }
                case 18:
                    if (field.type != (byte) 10) {
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                    } else {
                        this.updated = iprot.readI64();
                        setUpdatedIsSet(true);
                        break;
                    }
                // Ids outside 1 to 18 are skipped whole, so a stream that carries extra fields
                // still decodes the known ones.
                default:
                    TProtocolUtil.skip(iprot, field.type);
                    break;
            }
            // Called after every field, skipped ones included, to pair with the readFieldBegin at
            // the top of the loop.
            iprot.readFieldEnd();
        }
    }

    /**
     * Runs validate first, then writes the struct header, each present field in id order with its
     * descriptor, the stop marker and the struct end. Unset fields are left out entirely instead
     * of being written as defaults. Example: with only id 5 and message "hi" set, the output is
     * the header, field 1 as I32 5, field 12 as STRING "hi", then the stop marker.
     */
    public void write(TProtocol oprot) throws TException {
        validate();
        oprot.writeStructBegin(STRUCT_DESC);
        // Primitive fields are written only when their flag is up, so a stored but unset number
        // never reaches the wire.
        if (isSetId()) {
            oprot.writeFieldBegin(ID_FIELD_DESC);
            oprot.writeI32(this.id);
            oprot.writeFieldEnd();
        }
        if (isSetUserId()) {
            oprot.writeFieldBegin(USER_ID_FIELD_DESC);
            oprot.writeI32(this.userId);
            oprot.writeFieldEnd();
        }
        // The null test and isSetPurchaseCode check the same condition; either one keeps
        // writeString from receiving null.
        if (this.purchaseCode != null && isSetPurchaseCode()) {
            oprot.writeFieldBegin(PURCHASE_CODE_FIELD_DESC);
            oprot.writeString(this.purchaseCode);
            oprot.writeFieldEnd();
        }
        if (this.fromEmail != null && isSetFromEmail()) {
            oprot.writeFieldBegin(FROM_EMAIL_FIELD_DESC);
            oprot.writeString(this.fromEmail);
            oprot.writeFieldEnd();
        }
        if (this.fromName != null && isSetFromName()) {
            oprot.writeFieldBegin(FROM_NAME_FIELD_DESC);
            oprot.writeString(this.fromName);
            oprot.writeFieldEnd();
        }
        if (this.toEmail != null && isSetToEmail()) {
            oprot.writeFieldBegin(TO_EMAIL_FIELD_DESC);
            oprot.writeString(this.toEmail);
            oprot.writeFieldEnd();
        }
        if (this.toName != null && isSetToName()) {
            oprot.writeFieldBegin(TO_NAME_FIELD_DESC);
            oprot.writeString(this.toName);
            oprot.writeFieldEnd();
        }
        if (this.cardCode != null && isSetCardCode()) {
            oprot.writeFieldBegin(CARD_CODE_FIELD_DESC);
            oprot.writeString(this.cardCode);
            oprot.writeFieldEnd();
        }
        if (this.commerceService != null && isSetCommerceService()) {
            oprot.writeFieldBegin(COMMERCE_SERVICE_FIELD_DESC);
            oprot.writeString(this.commerceService);
            oprot.writeFieldEnd();
        }
        if (this.orderNumber != null && isSetOrderNumber()) {
            oprot.writeFieldBegin(ORDER_NUMBER_FIELD_DESC);
            oprot.writeString(this.orderNumber);
            oprot.writeFieldEnd();
        }
        if (this.serviceSku != null && isSetServiceSku()) {
            oprot.writeFieldBegin(SERVICE_SKU_FIELD_DESC);
            oprot.writeString(this.serviceSku);
            oprot.writeFieldEnd();
        }
        if (this.message != null && isSetMessage()) {
            oprot.writeFieldBegin(MESSAGE_FIELD_DESC);
            oprot.writeString(this.message);
            oprot.writeFieldEnd();
        }
        if (isSetRecipient()) {
            oprot.writeFieldBegin(RECIPIENT_FIELD_DESC);
            oprot.writeI32(this.recipient);
            oprot.writeFieldEnd();
        }
        if (isSetCreated()) {
            oprot.writeFieldBegin(CREATED_FIELD_DESC);
            oprot.writeI64(this.created);
            oprot.writeFieldEnd();
        }
        if (isSetPurchased()) {
            oprot.writeFieldBegin(PURCHASED_FIELD_DESC);
            oprot.writeI64(this.purchased);
            oprot.writeFieldEnd();
        }
        if (isSetSent()) {
            oprot.writeFieldBegin(SENT_FIELD_DESC);
            oprot.writeI64(this.sent);
            oprot.writeFieldEnd();
        }
        if (isSetActivated()) {
            oprot.writeFieldBegin(ACTIVATED_FIELD_DESC);
            oprot.writeI64(this.activated);
            oprot.writeFieldEnd();
        }
        if (isSetUpdated()) {
            oprot.writeFieldBegin(UPDATED_FIELD_DESC);
            oprot.writeI64(this.updated);
            oprot.writeFieldEnd();
        }
        // The stop marker is the type-0 header that ends the loop in read; without it a reader
        // would keep looking for field headers.
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    /**
     * Lists only the set fields, in id order, as name:value pairs separated by ", " inside "Gift("
     * and ")". Example: id 5 and message "hi" give "Gift(id:5, message:hi)". An unset primitive is
     * left out even when it holds a stale nonzero number, and an instance with nothing set prints
     * "Gift()".
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("Gift(");
        // Tracks whether a separator is needed; it turns false after the first printed field, so
        // ", " is placed only between entries.
        boolean first = true;
        if (isSetId()) {
            sb.append("id:");
            sb.append(this.id);
            first = false;
        }
        if (isSetUserId()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("userId:");
            sb.append(this.userId);
            first = false;
        }
        if (isSetPurchaseCode()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("purchaseCode:");
            if (this.purchaseCode == null) {
                sb.append("null");
            } else {
                sb.append(this.purchaseCode);
            }
            first = false;
        }
        if (isSetFromEmail()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("fromEmail:");
            if (this.fromEmail == null) {
                sb.append("null");
            } else {
                sb.append(this.fromEmail);
            }
            first = false;
        }
        if (isSetFromName()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("fromName:");
            if (this.fromName == null) {
                sb.append("null");
            } else {
                sb.append(this.fromName);
            }
            first = false;
        }
        if (isSetToEmail()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("toEmail:");
            if (this.toEmail == null) {
                sb.append("null");
            } else {
                sb.append(this.toEmail);
            }
            first = false;
        }
        if (isSetToName()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("toName:");
            if (this.toName == null) {
                sb.append("null");
            } else {
                sb.append(this.toName);
            }
            first = false;
        }
        if (isSetCardCode()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("cardCode:");
            if (this.cardCode == null) {
                sb.append("null");
            } else {
                sb.append(this.cardCode);
            }
            first = false;
        }
        if (isSetCommerceService()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("commerceService:");
            if (this.commerceService == null) {
                sb.append("null");
            } else {
                sb.append(this.commerceService);
            }
            first = false;
        }
        if (isSetOrderNumber()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("orderNumber:");
            if (this.orderNumber == null) {
                sb.append("null");
            } else {
                sb.append(this.orderNumber);
            }
            first = false;
        }
        if (isSetServiceSku()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("serviceSku:");
            if (this.serviceSku == null) {
                sb.append("null");
            } else {
                sb.append(this.serviceSku);
            }
            first = false;
        }
        if (isSetMessage()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("message:");
            if (this.message == null) {
                sb.append("null");
            } else {
                sb.append(this.message);
            }
            first = false;
        }
        if (isSetRecipient()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("recipient:");
            sb.append(this.recipient);
            first = false;
        }
        if (isSetCreated()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("created:");
            sb.append(this.created);
            first = false;
        }
        if (isSetPurchased()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("purchased:");
            sb.append(this.purchased);
            first = false;
        }
        if (isSetSent()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("sent:");
            sb.append(this.sent);
            first = false;
        }
        if (isSetActivated()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("activated:");
            sb.append(this.activated);
            first = false;
        }
        if (isSetUpdated()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("updated:");
            // updated is the last field printed, so there is no later entry that needs first to be
            // updated.
            sb.append(this.updated);
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Has an empty body, so read and write accept every combination of set and unset fields,
     * including none at all.
     */
    public void validate() throws TException {
    }

    static {
        // Runs once when the class is loaded. It builds the struct and field descriptors before
        // the metadata map, so both exist before any instance is read or written.
        STRUCT_DESC = new TStruct("Gift");
        // Each descriptor pairs a wire name with its Thrift type and id. The type must agree with
        // the type code that read checks for the same id; for example, id 1 is I32 here and type 8
        // in read.
        ID_FIELD_DESC = new TField("id", TType.I32, (short) 1);
        USER_ID_FIELD_DESC = new TField("userId", TType.I32, (short) 2);
        PURCHASE_CODE_FIELD_DESC = new TField("purchaseCode", TType.STRING, (short) 3);
        FROM_EMAIL_FIELD_DESC = new TField("fromEmail", TType.STRING, (short) 4);
        FROM_NAME_FIELD_DESC = new TField("fromName", TType.STRING, (short) 5);
        TO_EMAIL_FIELD_DESC = new TField("toEmail", TType.STRING, (short) 6);
        TO_NAME_FIELD_DESC = new TField("toName", TType.STRING, (short) 7);
        CARD_CODE_FIELD_DESC = new TField("cardCode", TType.STRING, (short) 8);
        COMMERCE_SERVICE_FIELD_DESC = new TField("commerceService", TType.STRING, (short) 9);
        ORDER_NUMBER_FIELD_DESC = new TField("orderNumber", TType.STRING, (short) 10);
        SERVICE_SKU_FIELD_DESC = new TField("serviceSku", TType.STRING, (short) 11);
        MESSAGE_FIELD_DESC = new TField("message", TType.STRING, (short) 12);
        RECIPIENT_FIELD_DESC = new TField("recipient", TType.I32, (short) 13);
        CREATED_FIELD_DESC = new TField("created", TType.I64, (short) 14);
        PURCHASED_FIELD_DESC = new TField("purchased", TType.I64, (short) 15);
        SENT_FIELD_DESC = new TField("sent", TType.I64, (short) 16);
        ACTIVATED_FIELD_DESC = new TField("activated", TType.I64, (short) 17);
        UPDATED_FIELD_DESC = new TField("updated", TType.I64, (short) 18);
        // An EnumMap iterates in enum declaration order, which here is also field-id order, so
        // consumers walking metaDataMap see fields 1 through 18 in sequence.
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<>(_Fields.class);
        // The byte 2 is the requirement type, which Thrift's TFieldRequirementType defines as
        // OPTIONAL; every field below uses it, which agrees with the empty validate.
        tmpMap.put(_Fields.ID, new FieldMetaData("id", (byte) 2, new FieldValueMetaData(TType.I32)));
        // The second argument records the typedef name "UserID" for userId. The wire type is still
        // plain I32.
        tmpMap.put(_Fields.USER_ID, new FieldMetaData("userId", (byte) 2, new FieldValueMetaData(TType.I32, "UserID")));
        tmpMap.put(_Fields.PURCHASE_CODE, new FieldMetaData("purchaseCode", (byte) 2, new FieldValueMetaData(TType.STRING)));
        tmpMap.put(_Fields.FROM_EMAIL, new FieldMetaData("fromEmail", (byte) 2, new FieldValueMetaData(TType.STRING)));
        tmpMap.put(_Fields.FROM_NAME, new FieldMetaData("fromName", (byte) 2, new FieldValueMetaData(TType.STRING)));
        tmpMap.put(_Fields.TO_EMAIL, new FieldMetaData("toEmail", (byte) 2, new FieldValueMetaData(TType.STRING)));
        tmpMap.put(_Fields.TO_NAME, new FieldMetaData("toName", (byte) 2, new FieldValueMetaData(TType.STRING)));
        tmpMap.put(_Fields.CARD_CODE, new FieldMetaData("cardCode", (byte) 2, new FieldValueMetaData(TType.STRING)));
        tmpMap.put(_Fields.COMMERCE_SERVICE, new FieldMetaData("commerceService", (byte) 2, new FieldValueMetaData(TType.STRING)));
        tmpMap.put(_Fields.ORDER_NUMBER, new FieldMetaData("orderNumber", (byte) 2, new FieldValueMetaData(TType.STRING)));
        tmpMap.put(_Fields.SERVICE_SKU, new FieldMetaData("serviceSku", (byte) 2, new FieldValueMetaData(TType.STRING)));
        tmpMap.put(_Fields.MESSAGE, new FieldMetaData("message", (byte) 2, new FieldValueMetaData(TType.STRING)));
        tmpMap.put(_Fields.RECIPIENT, new FieldMetaData("recipient", (byte) 2, new FieldValueMetaData(TType.I32, "UserID")));
        // The five long fields carry the typedef name "Timestamp" in their metadata while
        // travelling as I64.
        tmpMap.put(_Fields.CREATED, new FieldMetaData("created", (byte) 2, new FieldValueMetaData(TType.I64, "Timestamp")));
        tmpMap.put(_Fields.PURCHASED, new FieldMetaData("purchased", (byte) 2, new FieldValueMetaData(TType.I64, "Timestamp")));
        tmpMap.put(_Fields.SENT, new FieldMetaData("sent", (byte) 2, new FieldValueMetaData(TType.I64, "Timestamp")));
        tmpMap.put(_Fields.ACTIVATED, new FieldMetaData("activated", (byte) 2, new FieldValueMetaData(TType.I64, "Timestamp")));
        tmpMap.put(_Fields.UPDATED, new FieldMetaData("updated", (byte) 2, new FieldValueMetaData(TType.I64, "Timestamp")));
        // The unmodifiable wrapper keeps callers of the public field from adding or replacing
        // entries after registration.
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registers the map under Gift.class, so Thrift's
        // FieldMetaData.getStructMetaDataMap(Gift.class) can return it to generic code.
        FieldMetaData.addStructMetaDataMap(Gift.class, metaDataMap);
    }
}
