/*
 * Wraps a LanguageFilterViewModel_Factory so it can be injected as
 * LanguageFilterViewModel.Factory. The interface's create simply forwards to the delegate's get.
 */
package ru.telvolin.books.search.filters.language;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class LanguageFilterViewModel_Factory_Impl implements LanguageFilterViewModel.Factory {
  private final LanguageFilterViewModel_Factory delegateFactory;

  LanguageFilterViewModel_Factory_Impl(LanguageFilterViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public LanguageFilterViewModel create() {
    return delegateFactory.get();
  }

  public static Provider<LanguageFilterViewModel.Factory> create(
      LanguageFilterViewModel_Factory delegateFactory) {
    // The wrapper is built once here, and InstanceFactory returns that same object on each get of
    // the Provider.
    return InstanceFactory.create(new LanguageFilterViewModel_Factory_Impl(delegateFactory));
  }
}
