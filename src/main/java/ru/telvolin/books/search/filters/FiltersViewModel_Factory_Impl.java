/*
 * Adapts a FiltersViewModel_Factory to the FiltersViewModel.Factory interface. Callers of that
 * interface get a view model without handling providers, and each create call builds a new one.
 */
package ru.telvolin.books.search.filters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class FiltersViewModel_Factory_Impl implements FiltersViewModel.Factory {
  private final FiltersViewModel_Factory delegateFactory;

  FiltersViewModel_Factory_Impl(FiltersViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public FiltersViewModel create() {
    return delegateFactory.get();
  }

  public static Provider<FiltersViewModel.Factory> create(FiltersViewModel_Factory delegateFactory)
      {
    // InstanceFactory holds this single Impl, so every get on the returned Provider gives back the
    // same adapter object.
    return InstanceFactory.create(new FiltersViewModel_Factory_Impl(delegateFactory));
  }
}
