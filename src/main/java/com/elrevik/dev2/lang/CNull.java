/*
 * Singleton marker for null that equals itself and null, hashes to zero and prints a text from the
 * string table.
 */
package com.elrevik.dev2.lang;

import org.jetbrains.annotations.NotNull;

import app.strings.StringTable;

/** @see #INST */
public final class CNull {
    /** 仅使用该单例对象 */
    public static final CNull INST = new CNull();
    private CNull() {}
    @Override
    public boolean equals(Object object) {
        // Null counts as equal, so INST.equals(null) is true; any other object is unequal.
        return object == this || object == null;
    }
    @Override
    public int hashCode() {
        return 0;
    }
    @NotNull
    @Override
    public String toString() {
        return StringTable.getNullText();
    }
}
