/*
 * Builds ExpensesViewModel objects for Dagger by pairing a stored ExpenseRepository provider with
 * the constructor: get resolves the repository at call time and passes it to newInstance, so each
 * call yields a separate view model.
 */
package com.alratec.vigilance.android.ui.expenses;

import com.alratec.vigilance.android.data.repository.expense.ExpenseRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExpensesViewModel_Factory implements Factory<ExpensesViewModel> {
  private final Provider<ExpenseRepository> expenseRepositoryProvider;

  public ExpensesViewModel_Factory(Provider<ExpenseRepository> expenseRepositoryProvider) {
    // The provider is kept rather than its value, so no repository is fetched until get runs.
    this.expenseRepositoryProvider = expenseRepositoryProvider;
  }

  @Override
  public ExpensesViewModel get() {
    return newInstance(expenseRepositoryProvider.get());
  }

  public static ExpensesViewModel_Factory create(
      Provider<ExpenseRepository> expenseRepositoryProvider) {
    return new ExpensesViewModel_Factory(expenseRepositoryProvider);
  }

  public static ExpensesViewModel newInstance(ExpenseRepository expenseRepository) {
    return new ExpensesViewModel(expenseRepository);
  }
}
