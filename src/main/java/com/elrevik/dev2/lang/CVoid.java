/*
 * Singleton marker for no value, with hash code zero and a string-table text; equality stays by
 * identity.
 */
package com.elrevik.dev2.lang;

import org.jetbrains.annotations.NotNull;

import app.strings.StringTable;

/** @see #INST */
public final class CVoid {
    /** 仅使用该单例对象 */
    public static final CVoid INST = new CVoid();
    private CVoid() {}
    @Override
    public int hashCode() {
        return 0;
    }
    @NotNull
    @Override
    public String toString() {
        return StringTable.getVoidText();
    }
}
