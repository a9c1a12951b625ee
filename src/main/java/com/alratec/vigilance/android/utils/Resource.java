package com.alratec.vigilance.android.utils;

import androidx.annotation.Nullable;
import java.util.Objects;

/**
 * Result of a repository request: its Status, the parsed body, and on error the message and HTTP
 * code (408 when the request threw). Written in Java so Kotlin sees data as a platform type.
 */
public final class Resource<T> {
    public final Status status;
    public final T data;
    public final String message;
    @Nullable
    public final Integer code;

    public Resource(Status status, T data, String message, Integer code) {
        this.status = status;
        this.data = data;
        this.message = message;
        this.code = code;
    }

    public static <T> Resource<T> success(T data) {
        return new Resource<>(Status.SUCCESS, data, null, null);
    }

    public static <T> Resource<T> error(String msg, Integer code, T data) {
        return new Resource<>(Status.ERROR, data, msg, code);
    }

    public static <T> Resource<T> loading(T data) {
        return new Resource<>(Status.LOADING, data, null, null);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Resource)) return false;
        Resource<?> other = (Resource<?>) o;
        return status == other.status
                && Objects.equals(data, other.data)
                && Objects.equals(message, other.message)
                && Objects.equals(code, other.code);
    }

    @Override
    public int hashCode() {
        return Objects.hash(status, data, message, code);
    }

    @Override
    public String toString() {
        return "Resource(status=" + status + ", data=" + data + ", message=" + message
                + ", code=" + code + ")";
    }
}
