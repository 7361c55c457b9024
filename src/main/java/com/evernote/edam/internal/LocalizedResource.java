/*
 * Holds one Apache Thrift struct that pairs a required Resource and a required locale string with
 * an optional byte priority and an optional long queued time. read fills the fields from a
 * TProtocol stream one field at a time, and write emits them in the same way. Each call runs
 * validate, which makes both reference fields mandatory. A reference field counts as present when
 * it is non-null, while the two primitive fields record presence in a two-slot boolean vector.
 * equals, compareTo, write and toString all consult that presence. The nested _Fields enum maps
 * wire ids and names to constants, and the generic setFieldValue, getFieldValue and isSet dispatch
 * on those constants.
 */
package com.evernote.edam.internal;

import com.evernote.edam.type.Resource;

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
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

/**
 * Comparable through TBase, so instances sort by compareTo below, and Cloneable-style copying goes
 * through deepCopy rather than clone.
 */
public class LocalizedResource implements TBase<LocalizedResource, LocalizedResource._Fields>, Serializable, Cloneable {
    /**
     * Per-field metadata keyed by _Fields, made unmodifiable and also registered with
     * FieldMetaData so generic Thrift code can look it up by class.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    /**
     * Slot indexes into __isset_vector, but the accessors below index slots 0 and 1 directly, so
     * these constants and those literals must stay in step.
     */
    private static final int __PRIORITY_ISSET_ID = 0;
    private static final int __QUEUEDTIME_ISSET_ID = 1;
    private static final TStruct STRUCT_DESC = new TStruct("LocalizedResource");
    /**
     * Each descriptor carries the wire name, the Thrift type code (12 struct, 11 string, 3 byte,
     * 10 i64) and the field id, and these must agree with the cases in read and with _Fields.
     */
    private static final TField RESOURCE_FIELD_DESC = new TField("resource", (byte) 12, (short) 1);
    private static final TField LOCALE_FIELD_DESC = new TField("locale", (byte) 11, (short) 2);
    private static final TField PRIORITY_FIELD_DESC = new TField("priority", (byte) 3, (short) 3);
    private static final TField QUEUED_TIME_FIELD_DESC = new TField("queuedTime", (byte) 10, (short) 4);

    static {
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
        // The second argument is the requirement level: 1 marks resource and locale as required,
        // matching validate, and 2 marks the other two as optional.
        tmpMap.put(_Fields.RESOURCE, new FieldMetaData("resource", (byte) 1, new StructMetaData((byte) 12, Resource.class)));
        tmpMap.put(_Fields.LOCALE, new FieldMetaData("locale", (byte) 1, new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.PRIORITY, new FieldMetaData("priority", (byte) 2, new FieldValueMetaData((byte) 3)));
        // The typedef name "Timestamp" lives only in metadata; on the wire queuedTime is a plain
        // i64.
        tmpMap.put(_Fields.QUEUED_TIME, new FieldMetaData("queuedTime", (byte) 2, new FieldValueMetaData((byte) 10, "Timestamp")));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(LocalizedResource.class, metaDataMap);
    }

    private Resource resource;
    private String locale;
    private byte priority;
    private long queuedTime;
    /**
     * Presence flags for priority and queuedTime, needed because a primitive cannot be null and 0
     * is a valid stored value, so the flag alone tells unset from zero.
     */
    private boolean[] __isset_vector = new boolean[2];

    public LocalizedResource() {
    }

    /**
     * Supplies only the two required fields; priority and queuedTime stay unset until their
     * setters run.
     */
    public LocalizedResource(Resource resource, String locale) {
        this();
        this.resource = resource;
        this.locale = locale;
    }

    /**
     * Copies the flags first, then deep-copies resource through Resource's copy constructor and
     * shares the immutable locale String; the primitives are copied whether set or not, since
     * their flags decide whether they count.
     */
    public LocalizedResource(LocalizedResource other) {
        System.arraycopy(other.__isset_vector, 0, this.__isset_vector, 0, other.__isset_vector.length);
        if (other.isSetResource()) {
            this.resource = new Resource(other.resource);
        }
        if (other.isSetLocale()) {
            this.locale = other.locale;
        }
        this.priority = other.priority;
        this.queuedTime = other.queuedTime;
    }

    public LocalizedResource deepCopy() {
        return new LocalizedResource(this);
    }

    /**
     * Returns the object to its freshly built state, after which validate, and so write, throws
     * until resource and locale are set again.
     */
    public void clear() {
        this.resource = null;
        this.locale = null;
        setPriorityIsSet(false);
        this.priority = 0;
        setQueuedTimeIsSet(false);
        this.queuedTime = 0;
    }

    public Resource getResource() {
        return this.resource;
    }

    public void setResource(Resource resource) {
        this.resource = resource;
    }

    public void unsetResource() {
        this.resource = null;
    }

    public boolean isSetResource() {
        return this.resource != null;
    }

    /**
     * Passing true has no effect because presence of resource is defined solely by a non-null
     * reference; only false changes anything.
     */
    public void setResourceIsSet(boolean value) {
        if (!value) {
            this.resource = null;
        }
    }

    public String getLocale() {
        return this.locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public void unsetLocale() {
        this.locale = null;
    }

    public boolean isSetLocale() {
        return this.locale != null;
    }

    public void setLocaleIsSet(boolean value) {
        if (!value) {
            this.locale = null;
        }
    }

    public byte getPriority() {
        return this.priority;
    }

    /**
     * Marks priority present even when the value is 0, so write will send it.
     */
    public void setPriority(byte priority) {
        this.priority = priority;
        setPriorityIsSet(true);
    }

    /**
     * Clears only the flag and leaves the stored byte, so getPriority still returns the old value
     * after this call.
     */
    public void unsetPriority() {
        this.__isset_vector[0] = false;
    }

    public boolean isSetPriority() {
        return this.__isset_vector[0];
    }

    public void setPriorityIsSet(boolean value) {
        this.__isset_vector[0] = value;
    }

    public long getQueuedTime() {
        return this.queuedTime;
    }

    /**
     * Like setPriority, storing any value, including 0, marks the field present.
     */
    public void setQueuedTime(long queuedTime) {
        this.queuedTime = queuedTime;
        setQueuedTimeIsSet(true);
    }

    /**
     * Leaves the stored long untouched; only the flag in slot 1 is cleared.
     */
    public void unsetQueuedTime() {
        this.__isset_vector[1] = false;
    }

    public boolean isSetQueuedTime() {
        return this.__isset_vector[1];
    }

    public void setQueuedTimeIsSet(boolean value) {
        this.__isset_vector[1] = value;
    }

    /**
     * A null value unsets the field; otherwise the value is cast, so PRIORITY needs a Byte and
     * QUEUED_TIME a Long, and an Integer or other type fails with ClassCastException.
     */
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
            case RESOURCE:
                if (value == null) {
                    unsetResource();
                    return;
                } else {
                    setResource((Resource) value);
                    return;
                }
            case LOCALE:
                if (value == null) {
                    unsetLocale();
                    return;
                } else {
                    setLocale((String) value);
                    return;
                }
            case PRIORITY:
                if (value == null) {
                    unsetPriority();
                    return;
                } else {
                    setPriority((Byte) value);
                    return;
                }
            case QUEUED_TIME:
                if (value == null) {
                    unsetQueuedTime();
                    return;
                } else {
                    setQueuedTime((Long) value);
                    return;
                }
            default:
                return;
        }
    }

    /**
     * Primitives are boxed and returned whether or not their flag is set, so an unset priority
     * reads back as its stored byte, 0 after construction.
     */
    public Object getFieldValue(_Fields field) {
        switch (field) {
            case RESOURCE:
                return getResource();
            case LOCALE:
                return getLocale();
            case PRIORITY:
                return new Byte(getPriority());
            case QUEUED_TIME:
                return new Long(getQueuedTime());
            default:
                throw new IllegalStateException();
        }
    }

    /**
     * A null field is rejected up front with IllegalArgumentException instead of failing inside
     * the switch.
     */
    public boolean isSet(_Fields field) {
        if (field == null) {
            throw new IllegalArgumentException();
        }
        switch (field) {
            case RESOURCE:
                return isSetResource();
            case LOCALE:
                return isSetLocale();
            case PRIORITY:
                return isSetPriority();
            case QUEUED_TIME:
                return isSetQueuedTime();
            default:
                throw new IllegalStateException();
        }
    }

    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof LocalizedResource) {
            return equals((LocalizedResource) that);
        }
        return false;
    }

    /**
     * For each field in turn, two objects match only when both lack it or both have it with equal
     * values. For example, two objects with priority unset but different stored bytes are equal,
     * because values are compared only when both flags are set.
     */
    public boolean equals(LocalizedResource that) {
        if (that == null) {
            return false;
        }
        boolean this_present_resource = isSetResource();
        boolean that_present_resource = that.isSetResource();
        if ((this_present_resource || that_present_resource) && (!this_present_resource || !that_present_resource || !this.resource.equals(that.resource))) {
            return false;
        }
        boolean this_present_locale = isSetLocale();
        boolean that_present_locale = that.isSetLocale();
        if ((this_present_locale || that_present_locale) && (!this_present_locale || !that_present_locale || !this.locale.equals(that.locale))) {
            return false;
        }
        boolean this_present_priority = isSetPriority();
        boolean that_present_priority = that.isSetPriority();
        if ((this_present_priority || that_present_priority) && (!this_present_priority || !that_present_priority || this.priority != that.priority)) {
            return false;
        }
        boolean this_present_queuedTime = isSetQueuedTime();
        boolean that_present_queuedTime = that.isSetQueuedTime();
        if ((this_present_queuedTime || that_present_queuedTime) && (!this_present_queuedTime || !that_present_queuedTime || this.queuedTime != that.queuedTime)) {
            return false;
        }
        return true;
    }

    /**
     * Every instance hashes to 0, so in hash-based collections they all land in one bucket and
     * lookups rely on equals.
     */
    public int hashCode() {
        return 0;
    }

    /**
     * Fields are compared in wire-id order; for each one an unset value sorts before a set one
     * (Boolean false before true), and values are compared only when both are set. For example,
     * with resource and locale equal, an object with priority 5 compares greater than one with no
     * priority.
     */
    public int compareTo(LocalizedResource other) {
        // Objects of different runtime classes are ordered by class name before any field is
        // examined.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        int lastComparison = Boolean.valueOf(isSetResource()).compareTo(Boolean.valueOf(other.isSetResource()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetResource() && (lastComparison = TBaseHelper.compareTo(this.resource, other.resource)) != 0) {
            return lastComparison;
        }
        int lastComparison2 = Boolean.valueOf(isSetLocale()).compareTo(Boolean.valueOf(other.isSetLocale()));
        if (lastComparison2 != 0) {
            return lastComparison2;
        }
        if (isSetLocale() && (lastComparison2 = TBaseHelper.compareTo(this.locale, other.locale)) != 0) {
            return lastComparison2;
        }
        int lastComparison3 = Boolean.valueOf(isSetPriority()).compareTo(Boolean.valueOf(other.isSetPriority()));
        if (lastComparison3 != 0) {
            return lastComparison3;
        }
        if (isSetPriority() && (lastComparison3 = TBaseHelper.compareTo(this.priority, other.priority)) != 0) {
            return lastComparison3;
        }
        int lastComparison4 = Boolean.valueOf(isSetQueuedTime()).compareTo(Boolean.valueOf(other.isSetQueuedTime()));
        if (lastComparison4 != 0) {
            return lastComparison4;
        }
        // Reaching here means all earlier fields tie, so the result is 0 when queuedTime is unset
        // on both or holds equal values.
        if (!isSetQueuedTime() || (lastComparison4 = TBaseHelper.compareTo(this.queuedTime, other.queuedTime)) == 0) {
            return 0;
        }
        return lastComparison4;
    }

    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    /**
     * Reads fields until the STOP marker (type 0), then runs validate, so a stream lacking
     * resource or locale throws TProtocolException only after the whole struct is consumed. Fields
     * are not reset beforehand, so any field absent from the stream keeps its prior value.
     */
    public void read(TProtocol iprot) throws TException {
        iprot.readStructBegin();
        while (true) {
            TField field = iprot.readFieldBegin();
            if (field.type == 0) {
                iprot.readStructEnd();
                validate();
                return;
            }
            switch (field.id) {
                case 1:
                    // A known id arriving with an unexpected type is skipped rather than rejected,
                    // leaving that field as it was.
                    if (field.type != 12) {
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                    } else {
                        // A fresh Resource is built each time, so a repeated id 1 replaces the
                        // earlier value instead of merging into it.
                        this.resource = new Resource();
                        this.resource.read(iprot);
                        break;
                    }
                case 2:
                    if (field.type != 11) {
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                    } else {
                        this.locale = iprot.readString();
                        break;
                    }
                case 3:
                    if (field.type != 3) {
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                    } else {
                        this.priority = iprot.readByte();
                        // The flag must be set here because assigning the field directly bypasses
                        // setPriority, and without it write and equals would treat the value as
                        // absent.
                        setPriorityIsSet(true);
                        break;
                    }
                case 4:
                    if (field.type != 10) {
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                    } else {
                        this.queuedTime = iprot.readI64();
                        setQueuedTimeIsSet(true);
                        break;
                    }
                // Unknown field ids are skipped, so data written with extra fields can still be
                // read.
                default:
                    TProtocolUtil.skip(iprot, field.type);
                    break;
            }
            iprot.readFieldEnd();
        }
    }

    /**
     * Validates before writing anything, so an incomplete struct produces no output. Required
     * fields go out when non-null, optional ones only when flagged, and writeFieldStop ends the
     * struct.
     */
    public void write(TProtocol oprot) throws TException {
        validate();
        oprot.writeStructBegin(STRUCT_DESC);
        if (this.resource != null) {
            oprot.writeFieldBegin(RESOURCE_FIELD_DESC);
            this.resource.write(oprot);
            oprot.writeFieldEnd();
        }
        if (this.locale != null) {
            oprot.writeFieldBegin(LOCALE_FIELD_DESC);
            oprot.writeString(this.locale);
            oprot.writeFieldEnd();
        }
        if (isSetPriority()) {
            oprot.writeFieldBegin(PRIORITY_FIELD_DESC);
            oprot.writeByte(this.priority);
            oprot.writeFieldEnd();
        }
        if (isSetQueuedTime()) {
            oprot.writeFieldBegin(QUEUED_TIME_FIELD_DESC);
            oprot.writeI64(this.queuedTime);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    /**
     * Resource and locale always appear, with null printed as "null", while priority and
     * queuedTime appear only when flagged, for example LocalizedResource(resource:..., locale:en,
     * priority:2).
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("LocalizedResource(");
        sb.append("resource:");
        if (this.resource == null) {
            sb.append("null");
        } else {
            sb.append(this.resource);
        }
        boolean first = false;
        if (!first) {
            sb.append(", ");
        }
        sb.append("locale:");
        if (this.locale == null) {
            sb.append("null");
        } else {
            sb.append(this.locale);
        }
        first = false;
        if (isSetPriority()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("priority:");
            sb.append(this.priority);
            first = false;
        }
        if (isSetQueuedTime()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("queuedTime:");
            sb.append(this.queuedTime);
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Checks resource before locale, so when both are missing the message names only resource; the
     * message embeds toString output of the current state.
     */
    public void validate() throws TException {
        if (!isSetResource()) {
            throw new TProtocolException("Required field 'resource' is unset! Struct:" + toString());
        } else if (!isSetLocale()) {
            throw new TProtocolException("Required field 'locale' is unset! Struct:" + toString());
        }
    }

    /**
     * Each constant pairs a Thrift field id with its wire name, which read, isSet and the metadata
     * map key on.
     */
    public enum _Fields implements TFieldIdEnum {
        RESOURCE((short) 1, "resource"),
        LOCALE((short) 2, "locale"),
        PRIORITY((short) 3, "priority"),
        QUEUED_TIME((short) 4, "queuedTime");
        
        /**
         * Filled by the static block from every constant, so findByName returns null for any name
         * not declared below.
         */
        private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();
        private final String _fieldName;
        private final short _thriftId;

        static {
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        /**
         * Returns null for an unknown id; fieldForId passes that null straight to its caller.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch (fieldId) {
                case 1:
                    return RESOURCE;
                case 2:
                    return LOCALE;
                case 3:
                    return PRIORITY;
                case 4:
                    return QUEUED_TIME;
                default:
                    return null;
            }
        }

        /**
         * Same lookup as findByThriftId, but an unknown id such as 5 raises
         * IllegalArgumentException instead of returning null.
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = findByThriftId(fieldId);
            if (fields != null) {
                return fields;
            }
            throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
        }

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
}
