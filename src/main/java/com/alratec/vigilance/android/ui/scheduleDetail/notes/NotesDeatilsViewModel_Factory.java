/*
 * Builds NotesDeatilsViewModel for Dagger, taking a NotesDeatilsRepository from the provider on
 * every get, so each call yields a new view model.
 */
package com.alratec.vigilance.android.ui.scheduleDetail.notes;

import com.alratec.vigilance.android.data.repository.scheduleDetails.notes.NotesDeatilsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotesDeatilsViewModel_Factory implements Factory<NotesDeatilsViewModel> {
  private final Provider<NotesDeatilsRepository> notesDeatilsRepositoryProvider;

  public NotesDeatilsViewModel_Factory(Provider<NotesDeatilsRepository> notesDeatilsRepositoryProvider) {
    this.notesDeatilsRepositoryProvider = notesDeatilsRepositoryProvider;
  }

  @Override
  public NotesDeatilsViewModel get() {
    // The provider is read on each call rather than at construction, so the repository is resolved
    // only when a view model is requested.
    return newInstance(notesDeatilsRepositoryProvider.get());
  }

  public static NotesDeatilsViewModel_Factory create(Provider<NotesDeatilsRepository> notesDeatilsRepositoryProvider) {
    return new NotesDeatilsViewModel_Factory(notesDeatilsRepositoryProvider);
  }

  /**
   * Static so callers that already hold a repository can skip the Provider.
   */
  public static NotesDeatilsViewModel newInstance(NotesDeatilsRepository notesDeatilsRepository) {
    return new NotesDeatilsViewModel(notesDeatilsRepository);
  }
}
