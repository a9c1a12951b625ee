/*
 * Declares the entry point a Dagger component uses to inject a LoginActivity's fields.
 */
package com.alratec.vigilance.android.ui.login;

public interface LoginActivity_GeneratedInjector {
  void injectLoginActivity(LoginActivity loginActivity);
}
