/*
 * Holds one support action record, made of two required int user ids, an optional long timestamp
 * and two optional strings, and moves it to and from any Thrift protocol. Primitive fields track
 * presence in a three-slot boolean array, while a string field counts as present whenever it is
 * non-null. read fills fields by Thrift field id and calls validate at the end; write calls
 * validate first, then emits both ids and only those optional fields that are set. The static
 * block builds the field metadata map and registers it with Thrift's metadata registry for
 * reflective use.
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
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

public class SupportAction implements TBase<SupportAction, SupportAction._Fields>, Serializable, Cloneable {
    private static final TStruct STRUCT_DESC = new TStruct("SupportAction");
    /**
     * Type byte 8 is Thrift I32, 10 is I64 and 11 is STRING; the short is the field id, which must
     * match both the _Fields constants and the cases in read.
     */
    private static final TField TARGET_USER_ID_FIELD_DESC = new TField("targetUserId", (byte) 8, (short) 1);
    private static final TField ADMIN_USER_ID_FIELD_DESC = new TField("adminUserId", (byte) 8, (short) 2);
    private static final TField CREATED_FIELD_DESC = new TField("created", (byte) 10, (short) 3);
    private static final TField CASE_ID_FIELD_DESC = new TField("caseId", (byte) 11, (short) 4);
    private static final TField CHANGES_FIELD_DESC = new TField("changes", (byte) 11, (short) 5);
    /**
     * Slot indices into __isset_vector; the accessors below use the literals 0, 1 and 2, which
     * must stay in step with these values.
     */
    private static final int __ADMINUSERID_ISSET_ID = 1;
    private static final int __CREATED_ISSET_ID = 2;
    private static final int __TARGETUSERID_ISSET_ID = 0;
    /**
     * Filled once in the static block at the end of the class and wrapped as unmodifiable.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    private String caseId;
    private String changes;
    private int adminUserId;
    private long created;
    private int targetUserId;
    /**
     * One slot per primitive field, since an int or long has no null to mark absence; the two
     * strings need no slot.
     */
    private boolean[] __isset_vector = new boolean[3];

    public enum _Fields implements TFieldIdEnum {
        TARGET_USER_ID((short) 1, "targetUserId"),
        ADMIN_USER_ID((short) 2, "adminUserId"),
        CREATED((short) 3, "created"),
        CASE_ID((short) 4, "caseId"),
        CHANGES((short) 5, "changes");
        
        /**
         * Populated by the static block below, which runs after every enum constant exists.
         */
        private static final Map<String, _Fields> byName = new HashMap<>();
        private final String _fieldName;
        private final short _thriftId;

        static {
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        /**
         * Gives null for any id outside 1 to 5, so fieldForId passes that null on for unknown ids.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch (fieldId) {
                case 1:
                    return TARGET_USER_ID;
                case 2:
                    return ADMIN_USER_ID;
                case 3:
                    return CREATED;
                case 4:
                    return CASE_ID;
                case 5:
                    return CHANGES;
                default:
                    return null;
            }
        }

        /**
         * Same lookup, but an unknown id such as 6 raises IllegalArgumentException instead of
         * returning null.
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = findByThriftId(fieldId);
            if (fields != null) {
                return fields;
            }
            throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
        }

        /**
         * Exact, case-sensitive match on the Thrift field name; returns null for an unknown name.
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

    public SupportAction() {
    }

    /**
     * The presence flags are copied first so each primitive's flag matches the value copied after
     * it; strings are shared by reference, which is harmless because Java strings are immutable.
     */
    public SupportAction(SupportAction other) {
        System.arraycopy(other.__isset_vector, 0, this.__isset_vector, 0, other.__isset_vector.length);
        this.targetUserId = other.targetUserId;
        this.adminUserId = other.adminUserId;
        this.created = other.created;
        if (other.isSetCaseId()) {
            this.caseId = other.caseId;
        }
        if (other.isSetChanges()) {
            this.changes = other.changes;
        }
    }

    /**
     * Marks both required ids as set so validate and write succeed; created stays unset and both
     * strings stay null.
     */
    public SupportAction(int targetUserId, int adminUserId) {
        this();
        this.targetUserId = targetUserId;
        setTargetUserIdIsSet(true);
        this.adminUserId = adminUserId;
        setAdminUserIdIsSet(true);
    }

    public SupportAction deepCopy() {
        return new SupportAction(this);
    }

    /**
     * After clearing, validate fails until both ids are set again.
     */
    public void clear() {
        setTargetUserIdIsSet(false);
        this.targetUserId = 0;
        setAdminUserIdIsSet(false);
        this.adminUserId = 0;
        setCreatedIsSet(false);
        this.created = 0;
        this.caseId = null;
        this.changes = null;
    }

    public int getTargetUserId() {
        return this.targetUserId;
    }

    /**
     * Any value, including 0, marks the field present.
     */
    public void setTargetUserId(int targetUserId) {
        this.targetUserId = targetUserId;
        setTargetUserIdIsSet(true);
    }

    /**
     * Only the flag is cleared; the stored number remains and the getter still returns it.
     */
    public void unsetTargetUserId() {
        this.__isset_vector[0] = false;
    }

    public boolean isSetTargetUserId() {
        return this.__isset_vector[0];
    }

    public void setTargetUserIdIsSet(boolean value) {
        this.__isset_vector[0] = value;
    }

    public int getAdminUserId() {
        return this.adminUserId;
    }

    public void setAdminUserId(int adminUserId) {
        this.adminUserId = adminUserId;
        setAdminUserIdIsSet(true);
    }

    public void unsetAdminUserId() {
        this.__isset_vector[1] = false;
    }

    public boolean isSetAdminUserId() {
        return this.__isset_vector[1];
    }

    public void setAdminUserIdIsSet(boolean value) {
        this.__isset_vector[1] = value;
    }

    /**
     * Returns 0 when never set, so isSetCreated is the only way to tell an unset timestamp from a
     * real 0.
     */
    public long getCreated() {
        return this.created;
    }

    public void setCreated(long created) {
        this.created = created;
        setCreatedIsSet(true);
    }

    public void unsetCreated() {
        this.__isset_vector[2] = false;
    }

    public boolean isSetCreated() {
        return this.__isset_vector[2];
    }

    public void setCreatedIsSet(boolean value) {
        this.__isset_vector[2] = value;
    }

    public String getCaseId() {
        return this.caseId;
    }

    /**
     * Passing null here unsets the field, because presence is defined by non-null.
     */
    public void setCaseId(String caseId) {
        this.caseId = caseId;
    }

    public void unsetCaseId() {
        this.caseId = null;
    }

    public boolean isSetCaseId() {
        return this.caseId != null;
    }

    /**
     * Passing true has no effect; the field only becomes present once a non-null string is
     * assigned.
     */
    public void setCaseIdIsSet(boolean value) {
        if (!value) {
            this.caseId = null;
        }
    }

    public String getChanges() {
        return this.changes;
    }

    public void setChanges(String changes) {
        this.changes = changes;
    }

    public void unsetChanges() {
        this.changes = null;
    }

    public boolean isSetChanges() {
        return this.changes != null;
    }

    public void setChangesIsSet(boolean value) {
        if (!value) {
            this.changes = null;
        }
    }

    /**
     * A null value unsets the field; otherwise the value is cast to the field's boxed type, so for
     * example an Integer passed for CREATED throws ClassCastException.
     */
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
            case TARGET_USER_ID:
                if (value == null) {
                    unsetTargetUserId();
                    return;
                } else {
                    setTargetUserId(((Integer) value).intValue());
                    return;
                }
            case ADMIN_USER_ID:
                if (value == null) {
                    unsetAdminUserId();
                    return;
                } else {
                    setAdminUserId(((Integer) value).intValue());
                    return;
                }
            case CREATED:
                if (value == null) {
                    unsetCreated();
                    return;
                } else {
                    setCreated(((Long) value).longValue());
                    return;
                }
            case CASE_ID:
                if (value == null) {
                    unsetCaseId();
                    return;
                } else {
                    setCaseId((String) value);
                    return;
                }
            case CHANGES:
                if (value == null) {
                    unsetChanges();
                    return;
                } else {
                    setChanges((String) value);
                    return;
                }
            default:
                return;
        }
    }

    /**
     * Primitives are boxed and returned even when their flag is unset, so an unset id comes back
     * as 0.
     */
    public Object getFieldValue(_Fields field) {
        switch (field) {
            case TARGET_USER_ID:
                return new Integer(getTargetUserId());
            case ADMIN_USER_ID:
                return new Integer(getAdminUserId());
            case CREATED:
                return new Long(getCreated());
            case CASE_ID:
                return getCaseId();
            case CHANGES:
                return getChanges();
            default:
                throw new IllegalStateException();
        }
    }

    /**
     * A null field raises IllegalArgumentException rather than returning false.
     */
    public boolean isSet(_Fields field) {
        if (field != null) {
            switch (field) {
                case TARGET_USER_ID:
                    return isSetTargetUserId();
                case ADMIN_USER_ID:
                    return isSetAdminUserId();
                case CREATED:
                    return isSetCreated();
                case CASE_ID:
                    return isSetCaseId();
                case CHANGES:
                    return isSetChanges();
                default:
                    throw new IllegalStateException();
            }
        }
        throw new IllegalArgumentException();
    }

    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof SupportAction) {
            return equals((SupportAction) that);
        }
        return false;
    }

    /**
     * Both ids are compared by value whatever their flags; each optional field must be present on
     * both sides or neither, and when present must match, so one side with created set and the
     * other unset gives false.
     */
    public boolean equals(SupportAction that) {
        if (that == null) {
            return false;
        }
        boolean this_present_targetUserId;
        boolean that_present_targetUserId;
        this_present_targetUserId = true;
        that_present_targetUserId = true;
        if (this_present_targetUserId || that_present_targetUserId) {
            if (!this_present_targetUserId || !that_present_targetUserId) {
                return false;
            }
            if (this.targetUserId != that.targetUserId) {
                return false;
            }
        }
        this_present_targetUserId = true;
        that_present_targetUserId = true;
        if (this_present_targetUserId || that_present_targetUserId) {
            if (!this_present_targetUserId || !that_present_targetUserId) {
                return false;
            }
            if (this.adminUserId != that.adminUserId) {
                return false;
            }
        }
        this_present_targetUserId = isSetCreated();
        that_present_targetUserId = that.isSetCreated();
        if ((this_present_targetUserId || that_present_targetUserId) && (!this_present_targetUserId || !that_present_targetUserId || this.created != that.created)) {
            return false;
        }
        this_present_targetUserId = isSetCaseId();
        that_present_targetUserId = that.isSetCaseId();
        if ((this_present_targetUserId || that_present_targetUserId) && (!this_present_targetUserId || !that_present_targetUserId || !this.caseId.equals(that.caseId))) {
            return false;
        }
        this_present_targetUserId = isSetChanges();
        that_present_targetUserId = that.isSetChanges();
        if ((this_present_targetUserId || that_present_targetUserId) && (!this_present_targetUserId || !that_present_targetUserId || !this.changes.equals(that.changes))) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return 0;
    }

    /**
     * Fields are compared in id order; for each, an unset field sorts before a set one because
     * Boolean false orders below true, and only when both are set are the values compared. Objects
     * of different runtime classes are ordered by class name.
     */
    public int compareTo(SupportAction typedOther) {
        int lastComparison;
        if (getClass().equals(typedOther.getClass())) {
            lastComparison = Boolean.valueOf(isSetTargetUserId()).compareTo(Boolean.valueOf(typedOther.isSetTargetUserId()));
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetTargetUserId()) {
                lastComparison = TBaseHelper.compareTo(this.targetUserId, typedOther.targetUserId);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            lastComparison = Boolean.valueOf(isSetAdminUserId()).compareTo(Boolean.valueOf(typedOther.isSetAdminUserId()));
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetAdminUserId()) {
                lastComparison = TBaseHelper.compareTo(this.adminUserId, typedOther.adminUserId);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            lastComparison = Boolean.valueOf(isSetCreated()).compareTo(Boolean.valueOf(typedOther.isSetCreated()));
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetCreated()) {
                lastComparison = TBaseHelper.compareTo(this.created, typedOther.created);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            lastComparison = Boolean.valueOf(isSetCaseId()).compareTo(Boolean.valueOf(typedOther.isSetCaseId()));
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetCaseId()) {
                lastComparison = TBaseHelper.compareTo(this.caseId, typedOther.caseId);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            lastComparison = Boolean.valueOf(isSetChanges()).compareTo(Boolean.valueOf(typedOther.isSetChanges()));
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetChanges()) {
                lastComparison = TBaseHelper.compareTo(this.changes, typedOther.changes);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            return 0;
        }
        lastComparison = getClass().getName().compareTo(typedOther.getClass().getName());
        return lastComparison;
    }

    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    /**
     * Reading does not reset earlier state, so any field missing from the input keeps whatever
     * value the object already held.
     */
    public void read(TProtocol iprot) throws TException {
        iprot.readStructBegin();
        while (true) {
            TField field = iprot.readFieldBegin();
            // Type 0 is Thrift's STOP marker, the end of the struct; validation runs only then, so
            // a missing required id surfaces as TProtocolException after all fields are consumed.
            if (field.type == (byte) 0) {
                iprot.readStructEnd();
                validate();
                return;
            }
            switch (field.id) {
                case (short) 1:
                    // A field whose id is known but whose wire type differs is skipped rather than
                    // misread, keeping the stream aligned for the next field.
                    if (field.type != (byte) 8) {
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                    }
                    this.targetUserId = iprot.readI32();
                    setTargetUserIdIsSet(true);
                    break;
                case (short) 2:
                    if (field.type != (byte) 8) {
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                    }
                    this.adminUserId = iprot.readI32();
                    setAdminUserIdIsSet(true);
                    break;
                case (short) 3:
                    if (field.type != (byte) 10) {
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                    }
                    this.created = iprot.readI64();
                    setCreatedIsSet(true);
                    break;
                case (short) 4:
                    if (field.type != (byte) 11) {
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                    }
                    // No flag is set for strings; the non-null value itself marks presence.
                    this.caseId = iprot.readString();
                    break;
                case (short) 5:
                    if (field.type != (byte) 11) {
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                    }
                    this.changes = iprot.readString();
                    break;
                // Unknown field ids are skipped, so input carrying extra fields still parses.
                default:
                    TProtocolUtil.skip(iprot, field.type);
                    break;
            }
            iprot.readFieldEnd();
        }
    }

    public void write(TProtocol oprot) throws TException {
        // Validating before writing anything keeps a struct missing an id from being partly
        // written to the stream.
        validate();
        oprot.writeStructBegin(STRUCT_DESC);
        // Both required ids are written unconditionally, which validate has already made sure are
        // set.
        oprot.writeFieldBegin(TARGET_USER_ID_FIELD_DESC);
        oprot.writeI32(this.targetUserId);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(ADMIN_USER_ID_FIELD_DESC);
        oprot.writeI32(this.adminUserId);
        oprot.writeFieldEnd();
        if (isSetCreated()) {
            oprot.writeFieldBegin(CREATED_FIELD_DESC);
            oprot.writeI64(this.created);
            oprot.writeFieldEnd();
        }
        if (this.caseId != null && isSetCaseId()) {
            oprot.writeFieldBegin(CASE_ID_FIELD_DESC);
            oprot.writeString(this.caseId);
            oprot.writeFieldEnd();
        }
        if (this.changes != null && isSetChanges()) {
            oprot.writeFieldBegin(CHANGES_FIELD_DESC);
            oprot.writeString(this.changes);
            oprot.writeFieldEnd();
        }
        // Writes the STOP marker that read looks for as type 0.
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    /**
     * Both ids always print, and optional fields print only when set; first is never true, so each
     * later field gets a leading separator. With ids 5 and 9 and created 100 the result is
     * SupportAction(targetUserId:5, adminUserId:9, created:100).
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("SupportAction(");
        sb.append("targetUserId:");
        sb.append(this.targetUserId);
        boolean first = false;
        if (!first) {
            sb.append(", ");
        }
        sb.append("adminUserId:");
        sb.append(this.adminUserId);
        first = false;
        if (isSetCreated()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("created:");
            sb.append(this.created);
            first = false;
        }
        if (isSetCaseId()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("caseId:");
            if (this.caseId == null) {
                sb.append("null");
            } else {
                sb.append(this.caseId);
            }
            first = false;
        }
        if (isSetChanges()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("changes:");
            if (this.changes == null) {
                sb.append("null");
            } else {
                sb.append(this.changes);
            }
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * targetUserId is checked first, so when both ids are missing the message names only
     * targetUserId; the message embeds toString of the current contents.
     */
    public void validate() throws TException {
        if (!isSetTargetUserId()) {
            throw new TProtocolException("Required field 'targetUserId' is unset! Struct:" + toString());
        } else if (!isSetAdminUserId()) {
            throw new TProtocolException("Required field 'adminUserId' is unset! Struct:" + toString());
        }
    }

    static {
        // EnumMap keeps entries in enum order; requirement byte 1 marks a field required and 2
        // optional, matching what validate enforces, and "Timestamp" is the typedef name recorded
        // for created.
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<>(_Fields.class);
        tmpMap.put(_Fields.TARGET_USER_ID, new FieldMetaData("targetUserId", (byte) 1, new FieldValueMetaData((byte) 8)));
        tmpMap.put(_Fields.ADMIN_USER_ID, new FieldMetaData("adminUserId", (byte) 1, new FieldValueMetaData((byte) 8)));
        tmpMap.put(_Fields.CREATED, new FieldMetaData("created", (byte) 2, new FieldValueMetaData((byte) 10, "Timestamp")));
        tmpMap.put(_Fields.CASE_ID, new FieldMetaData("caseId", (byte) 2, new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.CHANGES, new FieldMetaData("changes", (byte) 2, new FieldValueMetaData((byte) 11)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registering by class lets Thrift utilities look up this struct's field metadata without
        // an instance.
        FieldMetaData.addStructMetaDataMap(SupportAction.class, metaDataMap);
    }
}
