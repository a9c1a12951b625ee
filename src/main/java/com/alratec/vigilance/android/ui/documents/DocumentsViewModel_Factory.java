/*
 * Produces DocumentsViewModel objects: the factory keeps a provider of DocumentsRepository, and
 * each get call takes a repository from it and passes it through newInstance to the constructor,
 * yielding a new view model every time.
 */
package com.alratec.vigilance.android.ui.documents;

import com.alratec.vigilance.android.data.repository.scheduleDetails.DocumentsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DocumentsViewModel_Factory implements Factory<DocumentsViewModel> {
  private final Provider<DocumentsRepository> documentsRepositoryProvider;

  public DocumentsViewModel_Factory(Provider<DocumentsRepository> documentsRepositoryProvider) {
    this.documentsRepositoryProvider = documentsRepositoryProvider;
  }

  @Override
  public DocumentsViewModel get() {
    return newInstance(documentsRepositoryProvider.get());
  }

  public static DocumentsViewModel_Factory create(
      Provider<DocumentsRepository> documentsRepositoryProvider) {
    // create adds no caching; it only wraps the given provider in a new factory.
    return new DocumentsViewModel_Factory(documentsRepositoryProvider);
  }

  public static DocumentsViewModel newInstance(DocumentsRepository documentsRepository) {
    return new DocumentsViewModel(documentsRepository);
  }
}
