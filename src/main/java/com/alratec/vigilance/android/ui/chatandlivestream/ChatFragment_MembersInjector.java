/*
 * Fills the scheduleDetailsApiService field of a ChatFragment: injectMembers pulls one service
 * from the held provider and hands it to the static injectScheduleDetailsApiService, which assigns
 * the field directly.
 */
package com.alratec.vigilance.android.ui.chatandlivestream;

import com.alratec.vigilance.android.data.remote.api.ScheduleDetailsApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatFragment_MembersInjector implements MembersInjector<ChatFragment> {
  private final Provider<ScheduleDetailsApiService> scheduleDetailsApiServiceProvider;

  public ChatFragment_MembersInjector(
      Provider<ScheduleDetailsApiService> scheduleDetailsApiServiceProvider) {
    this.scheduleDetailsApiServiceProvider = scheduleDetailsApiServiceProvider;
  }

  public static MembersInjector<ChatFragment> create(
      Provider<ScheduleDetailsApiService> scheduleDetailsApiServiceProvider) {
    return new ChatFragment_MembersInjector(scheduleDetailsApiServiceProvider);
  }

  @Override
  public void injectMembers(ChatFragment instance) {
    // Each call asks the provider again, so injecting twice may assign a different service object
    // depending on the provider's scope.
    injectScheduleDetailsApiService(instance, scheduleDetailsApiServiceProvider.get());
  }

  public static void injectScheduleDetailsApiService(ChatFragment instance,
      ScheduleDetailsApiService scheduleDetailsApiService) {
    // Direct assignment requires the field to be non-private and visible within this package.
    instance.scheduleDetailsApiService = scheduleDetailsApiService;
  }
}
