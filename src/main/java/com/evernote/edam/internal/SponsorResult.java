/*
 * Holds a Thrift struct with a required int total, an optional list of SponsorMember records and
 * an optional int availableTotal, and moves it to and from a TProtocol. The _Fields enum maps wire
 * ids 1 to 3 and field names to fields. The static metaDataMap registers their types with Thrift's
 * FieldMetaData. Presence of the two ints is tracked in a two-slot boolean vector, while members
 * counts as present whenever its list is non-null. read fills fields by id and then calls
 * validate, and write calls validate first, so total must be set before the struct is serialized.
 */
package com.evernote.edam.internal;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

public class SponsorResult implements TBase<SponsorResult, SponsorResult._Fields>, Serializable, Cloneable {
    /**
     * Each descriptor pairs a wire name with a Thrift type code and field id, matching the ids in
     * _Fields. Type 8 is a 32-bit integer and 15 is a list.
     */
    private static final TField AVAILABLE_TOTAL_FIELD_DESC = new TField("availableTotal", (byte) 8, (short) 3);
    private static final TField MEMBERS_FIELD_DESC = new TField("members", (byte) 15, (short) 2);
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    private static final TStruct STRUCT_DESC = new TStruct("SponsorResult");
    private static final TField TOTAL_FIELD_DESC = new TField("total", (byte) 8, (short) 1);
    /**
     * Indexes into __isset_vector. Slot 0 marks total as set and slot 1 marks availableTotal.
     * Primitive ints cannot be null, so these flags alone tell an explicit 0 from an unset field.
     */
    private static final int __AVAILABLETOTAL_ISSET_ID = 1;
    private static final int __TOTAL_ISSET_ID = 0;
    private int availableTotal;
    private int total;
    /**
     * Cleared by clear() and the unset methods and copied by the copy constructor; its length of 2
     * matches the two ISSET ids above.
     */
    private boolean[] __isset_vector = new boolean[2];
    /**
     * Null means the members field is absent; isSetMembers, write and toString all test for null
     * rather than a flag.
     */
    private List<SponsorMember> members;

    /**
     * Each constant pairs the Thrift field id used on the wire with the field name used by
     * findByName.
     */
    public enum _Fields implements TFieldIdEnum {
        TOTAL((short) 1, "total"),
        MEMBERS((short) 2, "members"),
        AVAILABLE_TOTAL((short) 3, "availableTotal");
        
        /**
         * Filled once by the static block below from every constant, so findByName returns null
         * for an unknown name.
         */
        private static final Map<String, _Fields> byName = new HashMap();
        private final String _fieldName;
        private final short _thriftId;

        static {
            Iterator iterator = EnumSet.allOf(_Fields.class).iterator();
            while (iterator.hasNext()) {
                _Fields field = (_Fields) iterator.next();
                byName.put(field.getFieldName(), field);
            }
        }

        /**
         * Used by fieldForId. An id outside 1 to 3 yields null, for example 4 returns null, so
         * callers can tell an unknown field apart.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch (fieldId) {
                case 1:
                    return TOTAL;
                case 2:
                    return MEMBERS;
                case 3:
                    return AVAILABLE_TOTAL;
                default:
                    return null;
            }
        }

        /**
         * Throwing variant of findByThriftId. For example, id 7 raises IllegalArgumentException
         * with the message "Field 7 doesn't exist!".
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = findByThriftId(fieldId);
            if (fields != null) {
                return fields;
            }
            throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
        }

        public static _Fields findByName(String name) {
            return (_Fields) byName.get(name);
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

    static {
        // Requirement byte 1 marks total as required, and 2 marks members and availableTotal as
        // optional, following Thrift's TFieldRequirementType. members is declared as a list of
        // SponsorMember structs. The map is wrapped unmodifiable and registered for this class so
        // Thrift's metadata lookups can find its fields.
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap(_Fields.class);
        tmpMap.put(_Fields.TOTAL, new FieldMetaData("total", (byte) 1, new FieldValueMetaData((byte) 8)));
        tmpMap.put(_Fields.MEMBERS, new FieldMetaData("members", (byte) 2, new ListMetaData((byte) 15, new StructMetaData((byte) 12, SponsorMember.class))));
        tmpMap.put(_Fields.AVAILABLE_TOTAL, new FieldMetaData("availableTotal", (byte) 2, new FieldValueMetaData((byte) 8)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(SponsorResult.class, metaDataMap);
    }

    public SponsorResult() {
    }

    /**
     * Sets only the required field. members stays null and availableTotal stays unset, so the
     * result already passes validate.
     */
    public SponsorResult(int total) {
        this();
        this.total = total;
        setTotalIsSet(true);
    }

    /**
     * Deep copy. The isset flags and both ints are copied, and each member is rebuilt through
     * SponsorMember's copy constructor, so the two lists share no element objects. A null members
     * list stays null.
     */
    public SponsorResult(SponsorResult other) {
        System.arraycopy(other.__isset_vector, 0, this.__isset_vector, 0, other.__isset_vector.length);
        this.total = other.total;
        if (other.isSetMembers()) {
            List<SponsorMember> __this__members = new ArrayList();
            for (SponsorMember other_element : other.members) {
                __this__members.add(new SponsorMember(other_element));
            }
            this.members = __this__members;
        }
        this.availableTotal = other.availableTotal;
    }

    public SponsorResult deepCopy() {
        return new SponsorResult(this);
    }

    /**
     * Returns the object to its freshly constructed state; validate fails afterwards until
     * setTotal is called again.
     */
    public void clear() {
        setTotalIsSet(false);
        this.total = 0;
        this.members = null;
        setAvailableTotalIsSet(false);
        this.availableTotal = 0;
    }

    public int getTotal() {
        return this.total;
    }

    /**
     * Writing any value, including 0, also marks total as set, which is the only thing validate
     * checks.
     */
    public void setTotal(int total) {
        this.total = total;
        setTotalIsSet(true);
    }

    /**
     * Only clears the flag; the stored value is kept, and getTotal still returns it.
     */
    public void unsetTotal() {
        this.__isset_vector[0] = false;
    }

    public boolean isSetTotal() {
        return this.__isset_vector[0];
    }

    public void setTotalIsSet(boolean value) {
        this.__isset_vector[0] = value;
    }

    /**
     * Returns 0 both for a null list and for an empty one, so use isSetMembers to tell them apart.
     */
    public int getMembersSize() {
        return this.members == null ? 0 : this.members.size();
    }

    /**
     * Returns null, not an empty iterator, when members is unset.
     */
    public Iterator<SponsorMember> getMembersIterator() {
        return this.members == null ? null : this.members.iterator();
    }

    /**
     * Creates the list on first use, so adding the first element also makes members count as set.
     */
    public void addToMembers(SponsorMember elem) {
        if (this.members == null) {
            this.members = new ArrayList();
        }
        this.members.add(elem);
    }

    /**
     * Returns the stored list itself, so changes made through it change this struct.
     */
    public List<SponsorMember> getMembers() {
        return this.members;
    }

    /**
     * Stores the given list reference; passing null unsets the field.
     */
    public void setMembers(List<SponsorMember> members) {
        this.members = members;
    }

    public void unsetMembers() {
        this.members = null;
    }

    public boolean isSetMembers() {
        return this.members != null;
    }

    /**
     * Only false has an effect, dropping the list. True cannot create presence, because presence
     * is simply a non-null list.
     */
    public void setMembersIsSet(boolean value) {
        if (!value) {
            this.members = null;
        }
    }

    public int getAvailableTotal() {
        return this.availableTotal;
    }

    /**
     * Like setTotal, any value including 0 marks availableTotal as set, so write will emit it.
     */
    public void setAvailableTotal(int availableTotal) {
        this.availableTotal = availableTotal;
        setAvailableTotalIsSet(true);
    }

    /**
     * Only clears the flag; the stored value survives and getAvailableTotal still returns it.
     */
    public void unsetAvailableTotal() {
        this.__isset_vector[1] = false;
    }

    public boolean isSetAvailableTotal() {
        return this.__isset_vector[1];
    }

    public void setAvailableTotalIsSet(boolean value) {
        this.__isset_vector[1] = value;
    }

    /**
     * Generic setter by field. Null unsets the field. Otherwise the value must be an Integer for
     * the two ints or a List for members, and any other type fails with ClassCastException.
     */
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
            case TOTAL:
                if (value == null) {
                    unsetTotal();
                    return;
                } else {
                    setTotal(((Integer) value).intValue());
                    return;
                }
            case MEMBERS:
                if (value == null) {
                    unsetMembers();
                    return;
                } else {
                    setMembers((List) value);
                    return;
                }
            case AVAILABLE_TOTAL:
                if (value == null) {
                    unsetAvailableTotal();
                    return;
                } else {
                    setAvailableTotal(((Integer) value).intValue());
                    return;
                }
            default:
                return;
        }
    }

    /**
     * Boxes the ints into new Integer objects. Values are returned even when a field is unset, so
     * pair this with isSet.
     */
    public Object getFieldValue(_Fields field) {
        switch (field) {
            case TOTAL:
                return new Integer(getTotal());
            case MEMBERS:
                return getMembers();
            case AVAILABLE_TOTAL:
                return new Integer(getAvailableTotal());
            default:
                throw new IllegalStateException();
        }
    }

    /**
     * Rejects a null field with IllegalArgumentException before dispatching to the per-field
     * presence test.
     */
    public boolean isSet(_Fields field) {
        if (field == null) {
            throw new IllegalArgumentException();
        }
        switch (field) {
            case TOTAL:
                return isSetTotal();
            case MEMBERS:
                return isSetMembers();
            case AVAILABLE_TOTAL:
                return isSetAvailableTotal();
            default:
                throw new IllegalStateException();
        }
    }

    /**
     * Delegates to the typed overload for any SponsorResult; null and other types compare unequal.
     */
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof SponsorResult) {
            return equals((SponsorResult) that);
        }
        return false;
    }

    /**
     * Compares field by field in id order and returns false at the first difference. The total
     * values are compared directly. For members and availableTotal, a field present on only one
     * side makes the structs unequal, and a field present on both sides must hold equal values.
     */
    public boolean equals(SponsorResult that) {
        if (that == null) {
            return false;
        }
        boolean this_present_total = true;
        boolean that_present_total = true;
        if ((this_present_total || that_present_total) && (!this_present_total || !that_present_total || this.total != that.total)) {
            return false;
        }
        boolean this_present_members = isSetMembers();
        boolean that_present_members = that.isSetMembers();
        // Lists are compared with List.equals, which checks SponsorMember.equals element by
        // element in order.
        if ((this_present_members || that_present_members) && (!this_present_members || !that_present_members || !this.members.equals(that.members))) {
            return false;
        }
        boolean this_present_availableTotal = isSetAvailableTotal();
        boolean that_present_availableTotal = that.isSetAvailableTotal();
        if ((this_present_availableTotal || that_present_availableTotal) && (!this_present_availableTotal || !that_present_availableTotal || this.availableTotal != that.availableTotal)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return 0;
    }

    /**
     * Orders by field id. For each field, an unset field sorts before a set one, because Boolean
     * false is less than true, and values are compared only when both are set. For example, total
     * 5 against total 7 gives a negative result before members is looked at. A different runtime
     * class falls back to comparing class names.
     */
    public int compareTo(SponsorResult other) {
        if (getClass().equals(other.getClass())) {
            int lastComparison = Boolean.valueOf(isSetTotal()).compareTo(Boolean.valueOf(other.isSetTotal()));
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetTotal()) {
                lastComparison = TBaseHelper.compareTo(this.total, other.total);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            lastComparison = Boolean.valueOf(isSetMembers()).compareTo(Boolean.valueOf(other.isSetMembers()));
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetMembers()) {
                lastComparison = TBaseHelper.compareTo(this.members, other.members);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            lastComparison = Boolean.valueOf(isSetAvailableTotal()).compareTo(Boolean.valueOf(other.isSetAvailableTotal()));
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetAvailableTotal()) {
                lastComparison = TBaseHelper.compareTo(this.availableTotal, other.availableTotal);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            return 0;
        }
        return getClass().getName().compareTo(other.getClass().getName());
    }

    /**
     * Same lookup as _Fields.findByThriftId, exposed through the TBase interface.
     */
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    /**
     * Reads fields in any order until the stop marker, type 0. A known id with an unexpected wire
     * type is skipped rather than rejected, and so is any unknown id.
     */
    public void read(TProtocol iprot) throws TException {
        iprot.readStructBegin();
        while (true) {
            TField field = iprot.readFieldBegin();
            if (field.type == (byte) 0) {
                iprot.readStructEnd();
                // Validation runs only after the whole struct is consumed, so a message without
                // total throws TProtocolException once reading is done.
                validate();
                return;
            }
            switch (field.id) {
                case (short) 1:
                    if (field.type != (byte) 8) {
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                    } else {
                        this.total = iprot.readI32();
                        setTotalIsSet(true);
                        break;
                    }
                case (short) 2:
                    if (field.type != (byte) 15) {
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                    }
                    TList _list40 = iprot.readListBegin();
                    // The list is replaced rather than appended to, so a repeated members field
                    // keeps only the last one. The declared size presizes the ArrayList.
                    this.members = new ArrayList(_list40.size);
                    for (int _i41 = 0; _i41 < _list40.size; _i41++) {
                        // Each element is decoded by SponsorMember's own read from the same
                        // protocol stream, consuming its fields up to its own stop marker.
                        SponsorMember _elem42 = new SponsorMember();
                        _elem42.read(iprot);
                        this.members.add(_elem42);
                    }
                    iprot.readListEnd();
                    break;
                case (short) 3:
                    if (field.type != (byte) 8) {
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                    } else {
                        this.availableTotal = iprot.readI32();
                        setAvailableTotalIsSet(true);
                        break;
                    }
                default:
                    TProtocolUtil.skip(iprot, field.type);
                    break;
            }
            iprot.readFieldEnd();
        }
    }

    /**
     * validate runs before anything is written, so an unset total throws without emitting partial
     * output. total is always written, members only when non-null, and availableTotal only when
     * its flag is set, followed by the stop marker.
     */
    public void write(TProtocol oprot) throws TException {
        validate();
        oprot.writeStructBegin(STRUCT_DESC);
        oprot.writeFieldBegin(TOTAL_FIELD_DESC);
        oprot.writeI32(this.total);
        oprot.writeFieldEnd();
        if (this.members != null && isSetMembers()) {
            oprot.writeFieldBegin(MEMBERS_FIELD_DESC);
            // The list header records element type 12, meaning struct, and the element count
            // before the elements themselves.
            oprot.writeListBegin(new TList((byte) 12, this.members.size()));
            for (SponsorMember _iter43 : this.members) {
                _iter43.write(oprot);
            }
            oprot.writeListEnd();
            oprot.writeFieldEnd();
        }
        if (isSetAvailableTotal()) {
            oprot.writeFieldBegin(AVAILABLE_TOTAL_FIELD_DESC);
            oprot.writeI32(this.availableTotal);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    /**
     * Unset optional fields are left out, while total is printed whether set or not. For example,
     * total 3, members unset and availableTotal 1 render as SponsorResult(total:3,
     * availableTotal:1).
     */
    public String toString() {
        boolean first = false;
        StringBuilder sb = new StringBuilder("SponsorResult(");
        sb.append("total:");
        sb.append(this.total);
        if (isSetMembers()) {
            first = false;
            sb.append(", ");
            sb.append("members:");
            if (this.members == null) {
                sb.append("null");
            } else {
                sb.append(this.members);
            }
        }
        if (isSetAvailableTotal()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("availableTotal:");
            sb.append(this.availableTotal);
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Only total is checked, since members and availableTotal are optional. The exception message
     * embeds toString, so the struct's contents appear in the error.
     */
    public void validate() throws TException {
        if (!isSetTotal()) {
            throw new TProtocolException("Required field 'total' is unset! Struct:" + toString());
        }
    }
}
