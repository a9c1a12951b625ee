/*
 * Callback contract: implementers get typed data on success, or a possibly null error on failure.
 */
package com.alratec.vigilance.android.data.remote.model

interface CommonWebResponseInterface<T> {
    fun onSuccess(getData: T)
    fun onFailure(errorResponse: ErrorResponse?)
}
