/*
 * Builds AgentViewMapViewModel for Dagger, taking a ScheduleDetailsRepository from the provider on
 * every get, so each call yields a new view model.
 */
package com.alratec.vigilance.android.ui.scheduleDetail.agentviewmap;

import com.alratec.vigilance.android.data.repository.scheduleDetails.ScheduleDetailsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AgentViewMapViewModel_Factory implements Factory<AgentViewMapViewModel> {
  private final Provider<ScheduleDetailsRepository> scheduleDetailsRepositoryProvider;

  public AgentViewMapViewModel_Factory(Provider<ScheduleDetailsRepository> scheduleDetailsRepositoryProvider) {
    this.scheduleDetailsRepositoryProvider = scheduleDetailsRepositoryProvider;
  }

  @Override
  public AgentViewMapViewModel get() {
    // The provider is read on each call rather than at construction, so the repository is resolved
    // only when a view model is requested.
    return newInstance(scheduleDetailsRepositoryProvider.get());
  }

  public static AgentViewMapViewModel_Factory create(Provider<ScheduleDetailsRepository> scheduleDetailsRepositoryProvider) {
    return new AgentViewMapViewModel_Factory(scheduleDetailsRepositoryProvider);
  }

  /**
   * Static so callers that already hold a repository can skip the Provider.
   */
  public static AgentViewMapViewModel newInstance(ScheduleDetailsRepository scheduleDetailsRepository) {
    return new AgentViewMapViewModel(scheduleDetailsRepository);
  }
}
