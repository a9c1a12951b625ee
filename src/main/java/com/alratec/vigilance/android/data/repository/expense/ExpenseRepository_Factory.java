/*
 * Creates ExpenseRepository objects for Dagger: get() consults the stored ExpenseApiService
 * provider, and the resulting service goes through newInstance into the repository constructor.
 */
package com.alratec.vigilance.android.data.repository.expense;

import com.alratec.vigilance.android.data.remote.api.ExpenseApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExpenseRepository_Factory implements Factory<ExpenseRepository> {
  private final Provider<ExpenseApiService> expenseApiServiceProvider;

  public ExpenseRepository_Factory(Provider<ExpenseApiService> expenseApiServiceProvider) {
    this.expenseApiServiceProvider = expenseApiServiceProvider;
  }

  @Override
  public ExpenseRepository get() {
    return newInstance(expenseApiServiceProvider.get());
  }

  public static ExpenseRepository_Factory create(
      Provider<ExpenseApiService> expenseApiServiceProvider) {
    return new ExpenseRepository_Factory(expenseApiServiceProvider);
  }

  /**
   * get() also builds through this method, so a change to how ExpenseRepository is constructed
   * only needs to be made here.
   */
  public static ExpenseRepository newInstance(ExpenseApiService expenseApiService) {
    return new ExpenseRepository(expenseApiService);
  }
}
