/*
 * A one-method callback from T to R, so a lambda can stand where it is taken.
 */
package com.elrevik.diypi.function;

public interface Function<T, R> {
    R apply(T t);
}
