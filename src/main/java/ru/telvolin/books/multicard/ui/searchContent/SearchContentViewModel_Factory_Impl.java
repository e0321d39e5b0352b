/*
 * Adapts SearchContentViewModel_Factory to the SearchContentViewModel.Factory interface. create
 * forwards the search input model to the delegate's get. The static create wraps a single adapter
 * in an InstanceFactory so it can be injected as a Provider.
 */
package ru.telvolin.books.multicard.ui.searchContent;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import ru.telvolin.books.entity.pojo.request.search.SearchBookInputModel;

public final class SearchContentViewModel_Factory_Impl implements SearchContentViewModel.Factory {
  private final SearchContentViewModel_Factory delegateFactory;

  SearchContentViewModel_Factory_Impl(SearchContentViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SearchContentViewModel create(SearchBookInputModel searchInputModel) {
    return delegateFactory.get(searchInputModel);
  }

  public static Provider<SearchContentViewModel.Factory> create(
      SearchContentViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new SearchContentViewModel_Factory_Impl(delegateFactory));
  }
}
