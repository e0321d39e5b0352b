/*
 * Adapts SearchContentViewModel_Factory to SearchContentViewModel.Factory.
 * create(SearchBookInputModel) forwards its argument to the delegate's get(), which adds the
 * injected dependencies and builds the view model.
 */
package ru.telvolin.books.podcasts.commonui.searchContent;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import ru.telvolin.books.entity.pojo.request.search.SearchBookInputModel;

public final class SearchContentViewModel_Factory_Impl implements SearchContentViewModel.Factory {
  private final SearchContentViewModel_Factory delegateFactory;

  /**
   * The constructor is package-private, so code outside this package gets the wrapper only through
   * the static create(), already wrapped in an InstanceFactory provider.
   */
  SearchContentViewModel_Factory_Impl(SearchContentViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SearchContentViewModel create(SearchBookInputModel searchBookInputModel) {
    return delegateFactory.get(searchBookInputModel);
  }

  public static Provider<SearchContentViewModel.Factory> create(
      SearchContentViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new SearchContentViewModel_Factory_Impl(delegateFactory));
  }
}
