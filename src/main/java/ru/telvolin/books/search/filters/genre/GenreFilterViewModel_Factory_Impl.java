/*
 * Exposes a GenreFilterViewModel_Factory through the GenreFilterViewModel.Factory interface. Its
 * no-argument create becomes a call to the delegate's get.
 */
package ru.telvolin.books.search.filters.genre;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class GenreFilterViewModel_Factory_Impl implements GenreFilterViewModel.Factory {
  private final GenreFilterViewModel_Factory delegateFactory;

  GenreFilterViewModel_Factory_Impl(GenreFilterViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public GenreFilterViewModel create() {
    return delegateFactory.get();
  }

  public static Provider<GenreFilterViewModel.Factory> create(
      GenreFilterViewModel_Factory delegateFactory) {
    // The Provider wraps one Impl and returns it on every get, while each create on that Impl
    // still builds a new view model.
    return InstanceFactory.create(new GenreFilterViewModel_Factory_Impl(delegateFactory));
  }
}
