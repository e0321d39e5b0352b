/*
 * Implements YearFilterViewModel.Factory by forwarding create to the wrapped
 * YearFilterViewModel_Factory. Callers of the interface never handle providers themselves.
 */
package ru.telvolin.books.search.filters.year;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class YearFilterViewModel_Factory_Impl implements YearFilterViewModel.Factory {
  private final YearFilterViewModel_Factory delegateFactory;

  YearFilterViewModel_Factory_Impl(YearFilterViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public YearFilterViewModel create() {
    return delegateFactory.get();
  }

  public static Provider<YearFilterViewModel.Factory> create(
      YearFilterViewModel_Factory delegateFactory) {
    // InstanceFactory keeps this single Impl, so every get on the returned Provider gives back the
    // same object.
    return InstanceFactory.create(new YearFilterViewModel_Factory_Impl(delegateFactory));
  }
}
