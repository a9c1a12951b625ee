package com.alratec.vigilance.android.ui.login

/**
 * Data validation state of the login form.
 */
data class LoginFormState(
    val usernameError: Int? = null,
    val generalError: Int? = null,
    val isDataValid: Boolean = false,
)
