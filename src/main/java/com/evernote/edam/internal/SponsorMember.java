/*
 * Holds one sponsor-member record as ten numbered fields and moves it to and from a Thrift
 * protocol stream. Reference fields count as present when they are non-null, while each of the
 * five primitive fields keeps its own presence flag in __isset_vector; the accessors, equals,
 * compareTo, read, write and toString all consult these same presence rules. The nested _Fields
 * enum maps wire IDs and names to fields, and the static metadata map records each field's type
 * and whether it is required, for generic Thrift code. read fills fields from a stream and then
 * calls validate, and write calls validate before emitting anything, so both directions reject a
 * record that lacks any of the seven required fields.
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
import org.apache.thrift.meta_data.EnumMetaData;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

public class SponsorMember implements TBase<SponsorMember, SponsorMember._Fields>, Serializable, Cloneable {
    /**
     * Each descriptor pairs a field name with a Thrift TType code and a field ID (11 is STRING, 8
     * is I32, 10 is I64); write hands these to writeFieldBegin, and the IDs must match the cases
     * in read and in _Fields.findByThriftId.
     */
    private static final TStruct STRUCT_DESC = new TStruct("SponsorMember");
    private static final TField USERNAME_FIELD_DESC = new TField("username", (byte) 11, (short) 1);
    private static final TField USER_ID_FIELD_DESC = new TField("userId", (byte) 8, (short) 2);
    private static final TField FULL_NAME_FIELD_DESC = new TField("fullName", (byte) 11, (short) 3);
    private static final TField EMAIL_FIELD_DESC = new TField("email", (byte) 11, (short) 4);
    private static final TField ROLE_FIELD_DESC = new TField("role", (byte) 8, (short) 5);
    private static final TField STATUS_FIELD_DESC = new TField("status", (byte) 8, (short) 6);
    private static final TField SPONSOR_ID_FIELD_DESC = new TField("sponsorId", (byte) 8, (short) 7);
    private static final TField CREATED_DATE_FIELD_DESC = new TField("createdDate", (byte) 10, (short) 8);
    private static final TField ACTIVATED_DATE_FIELD_DESC = new TField("activatedDate", (byte) 10, (short) 9);
    private static final TField DEACTIVATED_DATE_FIELD_DESC = new TField("deactivatedDate", (byte) 10, (short) 10);
    /**
     * Slot numbers into __isset_vector for the primitive fields. The accessors below use the same
     * numbers as literals (userId 0, sponsorId 1, createdDate 2, activatedDate 3, deactivatedDate
     * 4), so renumbering here must be mirrored there.
     */
    private static final int __USERID_ISSET_ID = 0;
    private static final int __SPONSORID_ISSET_ID = 1;
    private static final int __CREATEDDATE_ISSET_ID = 2;
    private static final int __ACTIVATEDDATE_ISSET_ID = 3;
    private static final int __DEACTIVATEDDATE_ISSET_ID = 4;
    /**
     * One presence flag per primitive field, because an int or long cannot be null; the String and
     * enum fields need no slot since null already means unset.
     */
    private boolean[] __isset_vector = new boolean[5];
    /**
     * Built once in the static block below; it is unmodifiable and keyed by every _Fields
     * constant.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    /**
     * The dates are kept as raw longs; the metadata tags them with the Timestamp typedef, but this
     * class does no conversion of its own.
     */
    private long activatedDate;
    private long createdDate;
    private long deactivatedDate;
    private String email;
    private String fullName;
    private SponsorRole role;
    private int sponsorId;
    private SponsorUserStatus status;
    private String username;
    private int userId;

    /**
     * Links each field to its wire ID and its name, so generic code can address fields without
     * reflection; the constants are listed in ID order, which is also the order compareTo, write
     * and toString follow.
     */
    public enum _Fields implements TFieldIdEnum {
        USERNAME((short) 1, "username"),
        USER_ID((short) 2, "userId"),
        FULL_NAME((short) 3, "fullName"),
        EMAIL((short) 4, "email"),
        ROLE((short) 5, "role"),
        STATUS((short) 6, "status"),
        SPONSOR_ID((short) 7, "sponsorId"),
        CREATED_DATE((short) 8, "createdDate"),
        ACTIVATED_DATE((short) 9, "activatedDate"),
        DEACTIVATED_DATE((short) 10, "deactivatedDate");

        /**
         * Name-to-constant index used by findByName; it is filled once in the static block below.
         */
        private static final Map<String, _Fields> byName = new HashMap<>();
        private final String _fieldName;
        private final short _thriftId;

        static {
            // Iterates every constant, so a newly added constant is indexed by name with no
            // further change.
            Iterator<_Fields> it = EnumSet.allOf(_Fields.class).iterator();
            while (it.hasNext()) {
                _Fields field = it.next();
                byName.put(field.getFieldName(), field);
            }
        }

        /**
         * Returns null for any ID outside 1 to 10; read does not call this and handles unknown IDs
         * itself in its default branch.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch (fieldId) {
                case 1:
                    return USERNAME;
                case 2:
                    return USER_ID;
                case 3:
                    return FULL_NAME;
                case 4:
                    return EMAIL;
                case 5:
                    return ROLE;
                case 6:
                    return STATUS;
                case 7:
                    return SPONSOR_ID;
                case 8:
                    return CREATED_DATE;
                case 9:
                    return ACTIVATED_DATE;
                case 10:
                    return DEACTIVATED_DATE;
                default:
                    return null;
            }
        }

        /**
         * Same lookup as findByThriftId, but an unknown ID such as 11 raises
         * IllegalArgumentException instead of yielding null.
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = findByThriftId(fieldId);
            if (fields != null) {
                return fields;
            }
            throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
        }

        /**
         * Names must match exactly, for example "userId"; any other string, including a
         * differently cased one, yields null.
         */
        public static _Fields findByName(String name) {
            return byName.get(name);
        }

        private _Fields(short thriftId, String fieldName) {
            this._thriftId = thriftId;
            this._fieldName = fieldName;
        }

        @Override
        public short getThriftFieldId() {
            return this._thriftId;
        }

        @Override
        public String getFieldName() {
            return this._fieldName;
        }
    }

    static {
        // An EnumMap keeps the entries in _Fields declaration order, which is ID order.
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<>(_Fields.class);
        // The second argument is the Thrift requiredness code: 1 (REQUIRED) for the seven fields
        // that validate checks, and 2 (OPTIONAL) for the three date fields.
        tmpMap.put(_Fields.USERNAME, new FieldMetaData("username", (byte) 1, new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.USER_ID, new FieldMetaData("userId", (byte) 1, new FieldValueMetaData((byte) 8)));
        tmpMap.put(_Fields.FULL_NAME, new FieldMetaData("fullName", (byte) 1, new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.EMAIL, new FieldMetaData("email", (byte) 1, new FieldValueMetaData((byte) 11)));
        // Role and status are described with TType 16 (ENUM), but on the wire they travel as I32
        // values, as read and write show.
        tmpMap.put(_Fields.ROLE, new FieldMetaData("role", (byte) 1, new EnumMetaData((byte) 16, SponsorRole.class)));
        tmpMap.put(_Fields.STATUS, new FieldMetaData("status", (byte) 1, new EnumMetaData((byte) 16, SponsorUserStatus.class)));
        tmpMap.put(_Fields.SPONSOR_ID, new FieldMetaData("sponsorId", (byte) 1, new FieldValueMetaData((byte) 8)));
        tmpMap.put(_Fields.CREATED_DATE, new FieldMetaData("createdDate", (byte) 2, new FieldValueMetaData((byte) 10, "Timestamp")));
        tmpMap.put(_Fields.ACTIVATED_DATE, new FieldMetaData("activatedDate", (byte) 2, new FieldValueMetaData((byte) 10, "Timestamp")));
        tmpMap.put(_Fields.DEACTIVATED_DATE, new FieldMetaData("deactivatedDate", (byte) 2, new FieldValueMetaData((byte) 10, "Timestamp")));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registers the map in the library's global registry under this class, so metadata lookups
        // by class can find it.
        FieldMetaData.addStructMetaDataMap(SponsorMember.class, metaDataMap);
    }

    /**
     * Leaves every field unset: strings and enums null, and all five presence flags false.
     */
    public SponsorMember() {
    }

    /**
     * Fills the seven required fields and marks the two primitives present; the three dates stay
     * unset. A null string or enum passed here leaves that field unset, so validate will reject
     * the object later.
     */
    public SponsorMember(String username, int userId, String fullName, String email, SponsorRole role, SponsorUserStatus status, int sponsorId) {
        this();
        this.username = username;
        this.userId = userId;
        setUserIdIsSet(true);
        this.fullName = fullName;
        this.email = email;
        this.role = role;
        this.status = status;
        this.sponsorId = sponsorId;
        setSponsorIdIsSet(true);
    }

    /**
     * Copies field by field. Strings are immutable and the enum values are shared constants, so
     * copying references gives an independent object.
     */
    public SponsorMember(SponsorMember other) {
        // The presence flags are copied first, so each primitive copied below keeps the same set
        // or unset state it had in other.
        System.arraycopy(other.__isset_vector, 0, this.__isset_vector, 0, other.__isset_vector.length);
        if (other.isSetUsername()) {
            this.username = other.username;
        }
        // Primitives are copied whether set or not; the copied flag, not the value, decides
        // whether they count as present.
        this.userId = other.userId;
        if (other.isSetFullName()) {
            this.fullName = other.fullName;
        }
        if (other.isSetEmail()) {
            this.email = other.email;
        }
        if (other.isSetRole()) {
            this.role = other.role;
        }
        if (other.isSetStatus()) {
            this.status = other.status;
        }
        this.sponsorId = other.sponsorId;
        this.createdDate = other.createdDate;
        this.activatedDate = other.activatedDate;
        this.deactivatedDate = other.deactivatedDate;
    }

    @Override
    public SponsorMember deepCopy() {
        return new SponsorMember(this);
    }

    @Override
    public void clear() {
        this.username = null;
        // Each primitive has its flag cleared and its value zeroed, so later getters return 0 and
        // not the old value.
        setUserIdIsSet(false);
        this.userId = 0;
        this.fullName = null;
        this.email = null;
        this.role = null;
        this.status = null;
        setSponsorIdIsSet(false);
        this.sponsorId = 0;
        setCreatedDateIsSet(false);
        this.createdDate = 0;
        setActivatedDateIsSet(false);
        this.activatedDate = 0;
        setDeactivatedDateIsSet(false);
        this.deactivatedDate = 0;
    }

    public String getUsername() {
        return this.username;
    }

    /**
     * Passing null here leaves username unset, the same as calling unsetUsername.
     */
    public void setUsername(String username) {
        this.username = username;
    }

    public void unsetUsername() {
        this.username = null;
    }

    public boolean isSetUsername() {
        return this.username != null;
    }

    /**
     * Only false has an effect, clearing the field; true cannot make a string present without a
     * value, so it does nothing.
     */
    public void setUsernameIsSet(boolean value) {
        if (!value) {
            this.username = null;
        }
    }

    public int getUserId() {
        return this.userId;
    }

    /**
     * Setting any value, including 0, marks userId present; presence does not depend on the value.
     */
    public void setUserId(int userId) {
        this.userId = userId;
        setUserIdIsSet(true);
    }

    /**
     * Only the flag is cleared; the stored number stays, so getUserId still returns it while
     * isSetUserId reports false.
     */
    public void unsetUserId() {
        this.__isset_vector[0] = false;
    }

    public boolean isSetUserId() {
        return this.__isset_vector[0];
    }

    public void setUserIdIsSet(boolean value) {
        this.__isset_vector[0] = value;
    }

    public String getFullName() {
        return this.fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void unsetFullName() {
        this.fullName = null;
    }

    public boolean isSetFullName() {
        return this.fullName != null;
    }

    /**
     * Same pattern as setUsernameIsSet: false clears the field and true does nothing.
     */
    public void setFullNameIsSet(boolean value) {
        if (!value) {
            this.fullName = null;
        }
    }

    public String getEmail() {
        return this.email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void unsetEmail() {
        this.email = null;
    }

    public boolean isSetEmail() {
        return this.email != null;
    }

    public void setEmailIsSet(boolean value) {
        if (!value) {
            this.email = null;
        }
    }

    public SponsorRole getRole() {
        return this.role;
    }

    public void setRole(SponsorRole role) {
        this.role = role;
    }

    public void unsetRole() {
        this.role = null;
    }

    public boolean isSetRole() {
        return this.role != null;
    }

    /**
     * As with the string fields, false nulls the role and true does nothing.
     */
    public void setRoleIsSet(boolean value) {
        if (!value) {
            this.role = null;
        }
    }

    public SponsorUserStatus getStatus() {
        return this.status;
    }

    public void setStatus(SponsorUserStatus status) {
        this.status = status;
    }

    public void unsetStatus() {
        this.status = null;
    }

    public boolean isSetStatus() {
        return this.status != null;
    }

    public void setStatusIsSet(boolean value) {
        if (!value) {
            this.status = null;
        }
    }

    public int getSponsorId() {
        return this.sponsorId;
    }

    /**
     * Like setUserId, this marks sponsorId present even when the value is 0.
     */
    public void setSponsorId(int sponsorId) {
        this.sponsorId = sponsorId;
        setSponsorIdIsSet(true);
    }

    /**
     * Clears only slot 1; the old sponsorId value is kept but no longer counts as present.
     */
    public void unsetSponsorId() {
        this.__isset_vector[1] = false;
    }

    public boolean isSetSponsorId() {
        return this.__isset_vector[1];
    }

    public void setSponsorIdIsSet(boolean value) {
        this.__isset_vector[1] = value;
    }

    public long getCreatedDate() {
        return this.createdDate;
    }

    /**
     * A date of 0 still counts as present once set; write and toString include it, since they test
     * the flag and not the value.
     */
    public void setCreatedDate(long createdDate) {
        this.createdDate = createdDate;
        setCreatedDateIsSet(true);
    }

    /**
     * The stored timestamp is kept, but with the flag cleared write, toString, equals and
     * compareTo treat the date as absent.
     */
    public void unsetCreatedDate() {
        this.__isset_vector[2] = false;
    }

    public boolean isSetCreatedDate() {
        return this.__isset_vector[2];
    }

    public void setCreatedDateIsSet(boolean value) {
        this.__isset_vector[2] = value;
    }

    public long getActivatedDate() {
        return this.activatedDate;
    }

    public void setActivatedDate(long activatedDate) {
        this.activatedDate = activatedDate;
        setActivatedDateIsSet(true);
    }

    public void unsetActivatedDate() {
        this.__isset_vector[3] = false;
    }

    public boolean isSetActivatedDate() {
        return this.__isset_vector[3];
    }

    public void setActivatedDateIsSet(boolean value) {
        this.__isset_vector[3] = value;
    }

    public long getDeactivatedDate() {
        return this.deactivatedDate;
    }

    public void setDeactivatedDate(long deactivatedDate) {
        this.deactivatedDate = deactivatedDate;
        setDeactivatedDateIsSet(true);
    }

    public void unsetDeactivatedDate() {
        this.__isset_vector[4] = false;
    }

    public boolean isSetDeactivatedDate() {
        return this.__isset_vector[4];
    }

    public void setDeactivatedDateIsSet(boolean value) {
        this.__isset_vector[4] = value;
    }

    @Override
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
            case USERNAME:
                if (value == null) {
                    unsetUsername();
                    return;
                } else {
                    setUsername((String)value);
                    return;
                }
            case USER_ID:
                if (value == null) {
                    unsetUserId();
                    return;
                } else {
                    // Needs an Integer; for example, setFieldValue(USER_ID, 7) sets userId to 7
                    // and marks it present, while passing a Long throws.
                    setUserId(((Integer)value).intValue());
                    return;
                }
            case FULL_NAME:
                if (value == null) {
                    unsetFullName();
                    return;
                } else {
                    setFullName((String)value);
                    return;
                }
            case EMAIL:
                if (value == null) {
                    unsetEmail();
                    return;
                } else {
                    setEmail((String)value);
                    return;
                }
            case ROLE:
                if (value == null) {
                    unsetRole();
                    return;
                } else {
                    setRole((SponsorRole)value);
                    return;
                }
            case STATUS:
                if (value == null) {
                    unsetStatus();
                    return;
                } else {
                    setStatus((SponsorUserStatus)value);
                    return;
                }
            case SPONSOR_ID:
                if (value == null) {
                    unsetSponsorId();
                    return;
                } else {
                    setSponsorId(((Integer)value).intValue());
                    return;
                }
            case CREATED_DATE:
                if (value == null) {
                    unsetCreatedDate();
                    return;
                } else {
                    // The date cases need a Long; an Integer argument such as 5 instead of 5L
                    // fails this cast.
                    setCreatedDate(((Long)value).longValue());
                    return;
                }
            case ACTIVATED_DATE:
                if (value == null) {
                    unsetActivatedDate();
                    return;
                } else {
                    setActivatedDate(((Long)value).longValue());
                    return;
                }
            case DEACTIVATED_DATE:
                if (value == null) {
                    unsetDeactivatedDate();
                    return;
                } else {
                    setDeactivatedDate(((Long)value).longValue());
                    return;
                }
            // Not reached for any current constant, because every _Fields constant has a case
            // above.
            default:
                return;
        }
    }

    @Override
    public Object getFieldValue(_Fields field) {
        switch (field) {
            case USERNAME:
                return getUsername();
            case USER_ID:
                return new Integer(getUserId());
            case FULL_NAME:
                return getFullName();
            case EMAIL:
                return getEmail();
            case ROLE:
                return getRole();
            case STATUS:
                return getStatus();
            case SPONSOR_ID:
                return new Integer(getSponsorId());
            case CREATED_DATE:
                return new Long(getCreatedDate());
            case ACTIVATED_DATE:
                return new Long(getActivatedDate());
            case DEACTIVATED_DATE:
                return new Long(getDeactivatedDate());
            default:
                // Not reached for any current constant; it only guards against a constant without
                // a case.
                throw new IllegalStateException();
        }
    }

    @Override
    public boolean isSet(_Fields field) {
        // Checked explicitly so a null field gives IllegalArgumentException and not the
        // NullPointerException the switch would throw.
        if (field == null) {
            throw new IllegalArgumentException();
        }
        switch (field) {
            case USERNAME:
                return isSetUsername();
            case USER_ID:
                return isSetUserId();
            case FULL_NAME:
                return isSetFullName();
            case EMAIL:
                return isSetEmail();
            case ROLE:
                return isSetRole();
            case STATUS:
                return isSetStatus();
            case SPONSOR_ID:
                return isSetSponsorId();
            case CREATED_DATE:
                return isSetCreatedDate();
            case ACTIVATED_DATE:
                return isSetActivatedDate();
            case DEACTIVATED_DATE:
                return isSetDeactivatedDate();
            default:
                throw new IllegalStateException();
        }
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof SponsorMember) {
            return equals((SponsorMember) that);
        }
        return false;
    }

    /**
     * Fields are checked in ID order, stopping at the first difference. Optional values take part
     * only when present: two objects that both lack a field agree on it, whatever values are
     * stored behind it.
     */
    public boolean equals(SponsorMember that) {
        if (that == null) {
            return false;
        }
        boolean this_present_username = isSetUsername();
        boolean that_present_username = that.isSetUsername();
        // Fails when exactly one side has a username, or when both have one and the strings
        // differ. For example, "ann" against null fails on presence, and "ann" against "ann"
        // passes on to userId.
        if ((this_present_username || that_present_username) && (!this_present_username || !that_present_username || !this.username.equals(that.username))) {
            return false;
        }
        // userId and sponsorId are required and always compared
        if (this.userId != that.userId) {
            return false;
        }
        boolean this_present_fullName = isSetFullName();
        boolean that_present_fullName = that.isSetFullName();
        if ((this_present_fullName || that_present_fullName) && (!this_present_fullName || !that_present_fullName || !this.fullName.equals(that.fullName))) {
            return false;
        }
        boolean this_present_email = isSetEmail();
        boolean that_present_email = that.isSetEmail();
        if ((this_present_email || that_present_email) && (!this_present_email || !that_present_email || !this.email.equals(that.email))) {
            return false;
        }
        boolean this_present_role = isSetRole();
        boolean that_present_role = that.isSetRole();
        if ((this_present_role || that_present_role) && (!this_present_role || !that_present_role || !this.role.equals(that.role))) {
            return false;
        }
        boolean this_present_status = isSetStatus();
        boolean that_present_status = that.isSetStatus();
        if ((this_present_status || that_present_status) && (!this_present_status || !that_present_status || !this.status.equals(that.status))) {
            return false;
        }
        if (this.sponsorId != that.sponsorId) {
            return false;
        }
        boolean this_present_createdDate = isSetCreatedDate();
        boolean that_present_createdDate = that.isSetCreatedDate();
        // Dates go by their presence flags: if both sides have createdDate unset, say with stored
        // values 5 and 9, they still agree here, because the stored values are ignored.
        if ((this_present_createdDate || that_present_createdDate) && (!this_present_createdDate || !that_present_createdDate || this.createdDate != that.createdDate)) {
            return false;
        }
        boolean this_present_activatedDate = isSetActivatedDate();
        boolean that_present_activatedDate = that.isSetActivatedDate();
        if ((this_present_activatedDate || that_present_activatedDate) && (!this_present_activatedDate || !that_present_activatedDate || this.activatedDate != that.activatedDate)) {
            return false;
        }
        boolean this_present_deactivatedDate = isSetDeactivatedDate();
        boolean that_present_deactivatedDate = that.isSetDeactivatedDate();
        if ((this_present_deactivatedDate || that_present_deactivatedDate) && (!this_present_deactivatedDate || !that_present_deactivatedDate || this.deactivatedDate != that.deactivatedDate)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public int compareTo(SponsorMember other) {
        int lastComparison;
        if (getClass().equals(other.getClass())) {
            // Boolean ordering puts false before true, so an object lacking a field sorts first:
            // with username set on this object and not on other, TRUE.compareTo(FALSE) gives a
            // positive result.
            lastComparison = Boolean.valueOf(isSetUsername()).compareTo(Boolean.valueOf(other.isSetUsername()));
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetUsername()) {
                // Reached only when both sides have the field, since a presence mismatch has
                // already returned.
                lastComparison = TBaseHelper.compareTo(this.username, other.username);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            lastComparison = Boolean.valueOf(isSetUserId()).compareTo(Boolean.valueOf(other.isSetUserId()));
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetUserId()) {
                // Unlike equals, userId is compared by value here only when its presence flag is
                // set on both sides.
                lastComparison = TBaseHelper.compareTo(this.userId, other.userId);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            lastComparison = Boolean.valueOf(isSetFullName()).compareTo(Boolean.valueOf(other.isSetFullName()));
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetFullName()) {
                lastComparison = TBaseHelper.compareTo(this.fullName, other.fullName);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            lastComparison = Boolean.valueOf(isSetEmail()).compareTo(Boolean.valueOf(other.isSetEmail()));
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetEmail()) {
                lastComparison = TBaseHelper.compareTo(this.email, other.email);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            lastComparison = Boolean.valueOf(isSetRole()).compareTo(Boolean.valueOf(other.isSetRole()));
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetRole()) {
                // The role and status enums are ordered by TBaseHelper.compareTo on the enum
                // values themselves.
                lastComparison = TBaseHelper.compareTo(this.role, other.role);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            lastComparison = Boolean.valueOf(isSetStatus()).compareTo(Boolean.valueOf(other.isSetStatus()));
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetStatus()) {
                lastComparison = TBaseHelper.compareTo(this.status, other.status);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            lastComparison = Boolean.valueOf(isSetSponsorId()).compareTo(Boolean.valueOf(other.isSetSponsorId()));
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetSponsorId()) {
                lastComparison = TBaseHelper.compareTo(this.sponsorId, other.sponsorId);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            lastComparison = Boolean.valueOf(isSetCreatedDate()).compareTo(Boolean.valueOf(other.isSetCreatedDate()));
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetCreatedDate()) {
                lastComparison = TBaseHelper.compareTo(this.createdDate, other.createdDate);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            lastComparison = Boolean.valueOf(isSetActivatedDate()).compareTo(Boolean.valueOf(other.isSetActivatedDate()));
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetActivatedDate()) {
                lastComparison = TBaseHelper.compareTo(this.activatedDate, other.activatedDate);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            lastComparison = Boolean.valueOf(isSetDeactivatedDate()).compareTo(Boolean.valueOf(other.isSetDeactivatedDate()));
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetDeactivatedDate()) {
                lastComparison = TBaseHelper.compareTo(this.deactivatedDate, other.deactivatedDate);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            // Every field agreed on both presence and value, so the objects rank equal.
            return 0;
        }
        // For two objects of different classes the result comes from comparing their fully
        // qualified class names as strings.
        lastComparison = getClass().getName().compareTo(other.getClass().getName());
        return lastComparison;
    }

    @Override
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        iprot.readStructBegin();
        while (true) {
            TField field = iprot.readFieldBegin();
            // Type 0 is the Thrift STOP marker that ends a struct.
            if (field.type == (byte) 0) {
                iprot.readStructEnd();
                // Runs only once the stream is fully consumed, so a record missing a required
                // field throws TProtocolException after reading instead of leaving a half-checked
                // object.
                validate();
                return;
            } else {
                switch (field.id) {
                    case (short) 1:
                        // A field whose ID is known but whose wire type does not match is skipped
                        // rather than misread; username then stays as it was, so validate may
                        // reject the record.
                        if (field.type != (byte) 11) {
                            TProtocolUtil.skip(iprot, field.type);
                            break;
                        } else {
                            this.username = iprot.readString();
                            break;
                        }
                    case (short) 2:
                        if (field.type != (byte) 8) {
                            TProtocolUtil.skip(iprot, field.type);
                            break;
                        } else {
                            this.userId = iprot.readI32();
                            // The flag is set by hand because the value goes straight into the
                            // field, bypassing setUserId.
                            setUserIdIsSet(true);
                            break;
                        }
                    case (short) 3:
                        if (field.type != (byte) 11) {
                            TProtocolUtil.skip(iprot, field.type);
                            break;
                        } else {
                            this.fullName = iprot.readString();
                            break;
                        }
                    case (short) 4:
                        if (field.type != (byte) 11) {
                            TProtocolUtil.skip(iprot, field.type);
                            break;
                        } else {
                            this.email = iprot.readString();
                            break;
                        }
                    case (short) 5:
                        if (field.type != (byte) 8) {
                            TProtocolUtil.skip(iprot, field.type);
                            break;
                        } else {
                            // The wire carries the role as an I32; if findByValue yields null for
                            // an unknown number, the role counts as unset and validate rejects the
                            // record.
                            this.role = SponsorRole.findByValue(iprot.readI32());
                            break;
                        }
                    case (short) 6:
                        if (field.type != (byte) 8) {
                            TProtocolUtil.skip(iprot, field.type);
                            break;
                        } else {
                            this.status = SponsorUserStatus.findByValue(iprot.readI32());
                            break;
                        }
                    case (short) 7:
                        if (field.type != (byte) 8) {
                            TProtocolUtil.skip(iprot, field.type);
                            break;
                        } else {
                            this.sponsorId = iprot.readI32();
                            setSponsorIdIsSet(true);
                            break;
                        }
                    case (short) 8:
                        if (field.type != (byte) 10) {
                            TProtocolUtil.skip(iprot, field.type);
                            break;
                        } else {
                            this.createdDate = iprot.readI64();
                            setCreatedDateIsSet(true);
                            break;
                        }
                    case (short) 9:
                        if (field.type != (byte) 10) {
                            TProtocolUtil.skip(iprot, field.type);
                            break;
                        } else {
                            this.activatedDate = iprot.readI64();
                            setActivatedDateIsSet(true);
                            break;
                        }
                    case (short) 10:
                        if (field.type != (byte) 10) {
                            TProtocolUtil.skip(iprot, field.type);
                            break;
                        } else {
                            this.deactivatedDate = iprot.readI64();
                            setDeactivatedDateIsSet(true);
                            break;
                        }
                    // Unknown field IDs are skipped whole, so streams carrying fields this class
                    // does not know can still be read.
                    default:
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                }
                // Called after every field, including skipped ones, to keep the protocol's field
                // framing balanced.
                iprot.readFieldEnd();
            }
        }
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        // Runs before anything is written, so an invalid record throws without leaving a partial
        // struct on the stream.
        validate();
        oprot.writeStructBegin(STRUCT_DESC);
        // The reference fields are written only when non-null; validate has already ensured the
        // required ones are present.
        if (this.username != null) {
            oprot.writeFieldBegin(USERNAME_FIELD_DESC);
            oprot.writeString(this.username);
            oprot.writeFieldEnd();
        }
        // userId and sponsorId are written without a presence test, since validate has already
        // confirmed that both flags are set.
        oprot.writeFieldBegin(USER_ID_FIELD_DESC);
        oprot.writeI32(this.userId);
        oprot.writeFieldEnd();
        if (this.fullName != null) {
            oprot.writeFieldBegin(FULL_NAME_FIELD_DESC);
            oprot.writeString(this.fullName);
            oprot.writeFieldEnd();
        }
        if (this.email != null) {
            oprot.writeFieldBegin(EMAIL_FIELD_DESC);
            oprot.writeString(this.email);
            oprot.writeFieldEnd();
        }
        if (this.role != null) {
            oprot.writeFieldBegin(ROLE_FIELD_DESC);
            // Enums go out as their getValue integer, which read turns back into a constant
            // through findByValue.
            oprot.writeI32(this.role.getValue());
            oprot.writeFieldEnd();
        }
        if (this.status != null) {
            oprot.writeFieldBegin(STATUS_FIELD_DESC);
            oprot.writeI32(this.status.getValue());
            oprot.writeFieldEnd();
        }
        oprot.writeFieldBegin(SPONSOR_ID_FIELD_DESC);
        oprot.writeI32(this.sponsorId);
        oprot.writeFieldEnd();
        // The optional dates are written only when their flags are set, so an unset date is left
        // off the wire entirely, whatever value is stored.
        if (isSetCreatedDate()) {
            oprot.writeFieldBegin(CREATED_DATE_FIELD_DESC);
            oprot.writeI64(this.createdDate);
            oprot.writeFieldEnd();
        }
        if (isSetActivatedDate()) {
            oprot.writeFieldBegin(ACTIVATED_DATE_FIELD_DESC);
            oprot.writeI64(this.activatedDate);
            oprot.writeFieldEnd();
        }
        if (isSetDeactivatedDate()) {
            oprot.writeFieldBegin(DEACTIVATED_DATE_FIELD_DESC);
            oprot.writeI64(this.deactivatedDate);
            oprot.writeFieldEnd();
        }
        // The STOP marker is what lets read's loop end at this struct's last field.
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    @Override
    public String toString() {
        boolean first;
        StringBuilder sb = new StringBuilder("SponsorMember(");
        sb.append("username:");
        if (this.username == null) {
            sb.append("null");
        } else {
            sb.append(this.username);
        }
        // first is never true after the username entry, so a ", " separator comes before every
        // later field that is printed.
        first = false;
        if (!first) {
            sb.append(", ");
        }
        sb.append("userId:");
        sb.append(this.userId);
        first = false;
        if (!first) {
            sb.append(", ");
        }
        sb.append("fullName:");
        if (this.fullName == null) {
            sb.append("null");
        } else {
            sb.append(this.fullName);
        }
        first = false;
        if (!first) {
            sb.append(", ");
        }
        sb.append("email:");
        if (this.email == null) {
            sb.append("null");
        } else {
            sb.append(this.email);
        }
        first = false;
        if (!first) {
            sb.append(", ");
        }
        sb.append("role:");
        if (this.role == null) {
            sb.append("null");
        } else {
            sb.append(this.role);
        }
        first = false;
        if (!first) {
            sb.append(", ");
        }
        sb.append("status:");
        if (this.status == null) {
            sb.append("null");
        } else {
            sb.append(this.status);
        }
        first = false;
        if (!first) {
            sb.append(", ");
        }
        sb.append("sponsorId:");
        sb.append(this.sponsorId);
        first = false;
        // The dates are printed only when present, so an unset date shows no entry at all, not a
        // 0.
        if (isSetCreatedDate()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("createdDate:");
            sb.append(this.createdDate);
            first = false;
        }
        if (isSetActivatedDate()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("activatedDate:");
            sb.append(this.activatedDate);
            first = false;
        }
        if (isSetDeactivatedDate()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("deactivatedDate:");
            sb.append(this.deactivatedDate);
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Checks the seven required fields in ID order and throws TProtocolException naming the first
     * missing one, with the whole struct appended through toString. The three date fields are
     * optional and not checked, and read and write both depend on this method for their
     * required-field checks.
     */
    public void validate() throws TException {
        if (!isSetUsername()) {
            throw new TProtocolException("Required field 'username' is unset! Struct:" + toString());
        } else if (!isSetUserId()) {
            throw new TProtocolException("Required field 'userId' is unset! Struct:" + toString());
        } else if (!isSetFullName()) {
            throw new TProtocolException("Required field 'fullName' is unset! Struct:" + toString());
        } else if (!isSetEmail()) {
            throw new TProtocolException("Required field 'email' is unset! Struct:" + toString());
        } else if (!isSetRole()) {
            throw new TProtocolException("Required field 'role' is unset! Struct:" + toString());
        } else if (!isSetStatus()) {
            throw new TProtocolException("Required field 'status' is unset! Struct:" + toString());
        } else if (!isSetSponsorId()) {
            throw new TProtocolException("Required field 'sponsorId' is unset! Struct:" + toString());
        }
    }
}
