/*
 * RequestPathTest expects SUCCESS for a parsed answer and ERROR for every failure.
 */
package com.alratec.vigilance.android.utils

/**
 * State of a repository request as carried by Resource.
 */
enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
