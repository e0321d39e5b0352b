/*
 * Implements AllCompilationViewModel.Factory by forwarding create to the wrapped
 * AllCompilationViewModel_Factory.
 */
package ru.telvolin.books.compilation.ui;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class AllCompilationViewModel_Factory_Impl implements AllCompilationViewModel.Factory {
  private final AllCompilationViewModel_Factory delegateFactory;

  AllCompilationViewModel_Factory_Impl(AllCompilationViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public AllCompilationViewModel create(String name, int id) {
    // Passes the name and id through unchanged, in the same order, so each call yields a new view
    // model.
    return delegateFactory.get(name, id);
  }

  /**
   * The returned provider always hands back the same Impl object.
   */
  public static Provider<AllCompilationViewModel.Factory> create(
      AllCompilationViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new AllCompilationViewModel_Factory_Impl(delegateFactory));
  }
}
