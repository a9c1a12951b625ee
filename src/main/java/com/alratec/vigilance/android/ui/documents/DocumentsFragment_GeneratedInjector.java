/*
 * Declares one method taking a DocumentsFragment whose dependencies are to be injected.
 */
package com.alratec.vigilance.android.ui.documents;

public interface DocumentsFragment_GeneratedInjector {
  void injectDocumentsFragment(DocumentsFragment documentsFragment);
}
