/*
 * A single callback that hands its outcome over as an untyped Object.
 */
package com.alratec.vigilance.android.utils;

/**
 * Receives the outcome of a Microsoft sign-in, token refresh or sign-out, as a
 * MicrosoftAuthResponseModel.
 */
public interface ResultCallBack {
    void result(Object resultStatus);
}
