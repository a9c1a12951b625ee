/*
 * Creates ServiceRequestDetailViewModel objects for Dagger from a ServiceRequestDetailRepository
 * provider; the factory keeps only the provider, and each get() call pulls a repository and
 * constructs a new view model.
 */
package com.alratec.vigilance.android.ui.notifications;

import com.alratec.vigilance.android.data.repository.notifications.ServiceRequestDetailRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceRequestDetailViewModel_Factory implements Factory<ServiceRequestDetailViewModel> {
  private final Provider<ServiceRequestDetailRepository> serviceRequestDetailRepositoryProvider;

  public ServiceRequestDetailViewModel_Factory(
      Provider<ServiceRequestDetailRepository> serviceRequestDetailRepositoryProvider) {
    this.serviceRequestDetailRepositoryProvider = serviceRequestDetailRepositoryProvider;
  }

  @Override
  public ServiceRequestDetailViewModel get() {
    // Resolving the repository per call, not at factory construction, leaves sharing to that
    // repository's own binding scope.
    return newInstance(serviceRequestDetailRepositoryProvider.get());
  }

  public static ServiceRequestDetailViewModel_Factory create(
      Provider<ServiceRequestDetailRepository> serviceRequestDetailRepositoryProvider) {
    return new ServiceRequestDetailViewModel_Factory(serviceRequestDetailRepositoryProvider);
  }

  /**
   * Static route for callers that already hold a repository, bypassing the provider.
   */
  public static ServiceRequestDetailViewModel newInstance(
      ServiceRequestDetailRepository serviceRequestDetailRepository) {
    return new ServiceRequestDetailViewModel(serviceRequestDetailRepository);
  }
}
