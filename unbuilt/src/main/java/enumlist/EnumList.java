/*
 * Read-only List over an array of enum constants in which lookups use an element's ordinal as its
 * index instead of scanning. get checks the index against the array length. contains, indexOf and
 * lastIndexOf compare by identity with the entry at that ordinal, so their answers hold when each
 * constant sits at its own ordinal position.
 */
package enumlist;

import kotlin.collections.AbstractList;

import java.io.Serializable;

import text.Texts;

public final class EnumList extends AbstractList implements Serializable {
    public final Enum[] entries;

    public EnumList(Enum[] entries) {
        this.entries = entries;
    }

    @Override
    public final int getSize() {
        return entries.length;
    }

    @Override
    public final boolean contains(Object o) {
        if (!(o instanceof Enum)) {
            return false;
        }
        Enum element = (Enum) o;
        int ordinal = element.ordinal();
        Enum[] entries = this.entries;
        // An out-of-range ordinal maps to null, so a constant with ordinal 7 checked against a
        // 3-entry array gives false.
        return (ordinal >= 0 && ordinal <= entries.length - 1 ? entries[ordinal] : null) == element;
    }

    @Override
    public final Object get(int index) {
        Enum[] entries = this.entries;
        int size = entries.length;
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(Texts.concat("index: ", index, ", size: ", size));
        }
        return entries[index];
    }

    @Override
    public final int indexOf(Object element) {
        if (!(element instanceof Enum)) {
            return -1;
        }
        Enum value = (Enum) element;
        int ordinal = value.ordinal();
        Enum[] entries = this.entries;
        return (ordinal >= 0 && ordinal <= entries.length - 1 ? entries[ordinal] : null) == value ? ordinal : -1;
    }

    @Override
    public final int lastIndexOf(Object element) {
        if (!(element instanceof Enum)) {
            return -1;
        }
        // Only the entry at the element's ordinal is ever checked, so the last index equals the
        // first.
        return indexOf((Enum) element);
    }
}
