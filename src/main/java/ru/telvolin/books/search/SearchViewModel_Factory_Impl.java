/*
 * Adapts the SearchViewModel_Factory delegate to the SearchViewModel.Factory interface, so callers
 * request a view model through create().
 */
package ru.telvolin.books.search;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * Exposes the delegate through SearchViewModel.Factory; every create() builds a new view model.
 */
public final class SearchViewModel_Factory_Impl implements SearchViewModel.Factory {
  private final SearchViewModel_Factory delegateFactory;

  SearchViewModel_Factory_Impl(SearchViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SearchViewModel create() {
    return delegateFactory.get();
  }

  public static Provider<SearchViewModel.Factory> create(SearchViewModel_Factory delegateFactory) {
    // InstanceFactory wraps this one adapter, so every request to the returned provider yields the
    // same Factory object.
    return InstanceFactory.create(new SearchViewModel_Factory_Impl(delegateFactory));
  }
}
