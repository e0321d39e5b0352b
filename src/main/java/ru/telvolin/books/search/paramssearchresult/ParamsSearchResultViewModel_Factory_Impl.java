/*
 * Adapts ParamsSearchResultViewModel_Factory to the ParamsSearchResultViewModel.Factory interface:
 * create takes no arguments and returns delegateFactory.get(), so each call builds a new view
 * model from the delegate's providers.
 */
package ru.telvolin.books.search.paramssearchresult;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class ParamsSearchResultViewModel_Factory_Impl
    implements ParamsSearchResultViewModel.Factory {
  private final ParamsSearchResultViewModel_Factory delegateFactory;

  ParamsSearchResultViewModel_Factory_Impl(ParamsSearchResultViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ParamsSearchResultViewModel create() {
    return delegateFactory.get();
  }

  /**
   * Dagger's InstanceFactory returns the one Impl built here on every get, so all users of the
   * provider share one delegate.
   */
  public static Provider<ParamsSearchResultViewModel.Factory> create(
      ParamsSearchResultViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ParamsSearchResultViewModel_Factory_Impl(delegateFactory));
  }
}
