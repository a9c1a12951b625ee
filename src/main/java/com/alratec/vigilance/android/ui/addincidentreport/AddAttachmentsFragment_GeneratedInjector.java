/*
 * Declares the method that sets the injected fields of an AddAttachmentsFragment.
 */
package com.alratec.vigilance.android.ui.addincidentreport;

public interface AddAttachmentsFragment_GeneratedInjector {
  void injectAddAttachmentsFragment(AddAttachmentsFragment addAttachmentsFragment);
}
