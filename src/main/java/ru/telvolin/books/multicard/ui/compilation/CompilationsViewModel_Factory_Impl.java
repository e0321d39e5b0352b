/*
 * Adapts CompilationsViewModel_Factory to the CompilationsViewModel.Factory interface, passing the
 * caller's catalogue id to the delegate so that each create(int) builds a new view model.
 */
package ru.telvolin.books.multicard.ui.compilation;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class CompilationsViewModel_Factory_Impl implements CompilationsViewModel.Factory {
  private final CompilationsViewModel_Factory delegateFactory;

  CompilationsViewModel_Factory_Impl(CompilationsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CompilationsViewModel create(int catalogueId) {
    // The id is forwarded as given and the delegate resolves all other dependencies itself.
    return delegateFactory.get(catalogueId);
  }

  public static Provider<CompilationsViewModel.Factory> create(
      CompilationsViewModel_Factory delegateFactory) {
    // InstanceFactory wraps this one adapter in a Provider that returns that same adapter on every
    // get().
    return InstanceFactory.create(new CompilationsViewModel_Factory_Impl(delegateFactory));
  }
}
