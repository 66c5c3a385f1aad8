/*
 * Forwards each call unchanged to the matching Kotlin Intrinsics check, so a failed check throws
 * from Intrinsics with the given parameter, expression or property name in its message.
 */
package com.google.gson.internal;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's null checks (kotlin.jvm.internal.Intrinsics) under the minified name that the
 * decompiled Java files call.
 */
public final class a_2 {
    /**
     * Kept private because the class has only static forwarders.
     */
    private a_2() {
    }

    /** checkNotNullParameter */
    public static void j(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    /** checkNotNullExpressionValue */
    public static void i(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** throwUninitializedPropertyAccessException: a lateinit property read before it was set. */
    public static void O(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** checkNotNull */
    public static void g(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /** areEqual */
    public static boolean a(Object first, Object second) {
        // Null-safe equality: two nulls are equal, and otherwise the first argument's equals
        // decides.
        return Intrinsics.areEqual(first, second);
    }
}
