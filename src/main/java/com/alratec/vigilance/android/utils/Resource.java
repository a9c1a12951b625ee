/*
 * Carries one repository outcome as an immutable object. The three factories fix the Status and
 * leave message and code null, except error, which also carries whatever data the caller passes.
 */
package com.alratec.vigilance.android.utils;

import androidx.annotation.Nullable;

/**
 * Result of a repository request: its Status, the parsed body, and on error the message and HTTP
 * code (408 when the request threw). Written in Java so Kotlin sees data as a platform type.
 */
public final class Resource<T> {
    public final Status status;
    public final T data;
    public final String message;
    /**
     * Null for success and loading; error passes the caller's value through unchanged.
     */
    @Nullable
    public final Integer code;

    private Resource(Status status, T data, String message, Integer code) {
        this.status = status;
        this.data = data;
        this.message = message;
        this.code = code;
    }

    public static <T> Resource<T> success(T data) {
        return new Resource<>(Status.SUCCESS, data, null, null);
    }

    /**
     * The argument order is message, code, data, which differs from the field order.
     */
    public static <T> Resource<T> error(String msg, Integer code, T data) {
        return new Resource<>(Status.ERROR, data, msg, code);
    }

    public static <T> Resource<T> loading(T data) {
        return new Resource<>(Status.LOADING, data, null, null);
    }
}
