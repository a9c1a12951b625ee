/*
 * Creates TwilioViewModel objects for Dagger: get fetches a TwilioRepository from the stored
 * provider and forwards it to newInstance, which invokes the constructor; create simply wraps a
 * provider in a new factory.
 */
package com.alratec.vigilance.android.ui.chatandlivestream;

import com.alratec.vigilance.android.data.repository.twilio.TwilioRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TwilioViewModel_Factory implements Factory<TwilioViewModel> {
  private final Provider<TwilioRepository> twilioRepositoryProvider;

  public TwilioViewModel_Factory(Provider<TwilioRepository> twilioRepositoryProvider) {
    this.twilioRepositoryProvider = twilioRepositoryProvider;
  }

  @Override
  public TwilioViewModel get() {
    return newInstance(twilioRepositoryProvider.get());
  }

  public static TwilioViewModel_Factory create(Provider<TwilioRepository> twilioRepositoryProvider) {
    return new TwilioViewModel_Factory(twilioRepositoryProvider);
  }

  /**
   * Being static, this lets callers that already hold a repository build the view model without
   * any provider.
   */
  public static TwilioViewModel newInstance(TwilioRepository twilioRepository) {
    return new TwilioViewModel(twilioRepository);
  }
}
