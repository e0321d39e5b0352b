/*
 * Builds AllItemsViewModel instances from a ComposeClew and an OutputMultiCardApi drawn from
 * Providers. AllItemsViewModel_Factory_Impl calls get() to satisfy AllItemsViewModel.Factory.
 * newInstance is the one place in this class that calls the view-model constructor.
 */
package ru.telvolin.books.multicard.ui.allItems;

import javax.inject.Provider;

import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.multicard.di.api.OutputMultiCardApi;

public final class AllItemsViewModel_Factory {
  private final Provider<ComposeClew> clewProvider;

  private final Provider<OutputMultiCardApi> outputMultiCardApiProvider;

  public AllItemsViewModel_Factory(Provider<ComposeClew> clewProvider,
      Provider<OutputMultiCardApi> outputMultiCardApiProvider) {
    this.clewProvider = clewProvider;
    this.outputMultiCardApiProvider = outputMultiCardApiProvider;
  }

  public AllItemsViewModel get() {
    // Both providers are queried on every call, clew first, so each new view model gets whatever
    // instances those providers hand out at that moment.
    return newInstance(clewProvider.get(), outputMultiCardApiProvider.get());
  }

  public static AllItemsViewModel_Factory create(Provider<ComposeClew> clewProvider,
      Provider<OutputMultiCardApi> outputMultiCardApiProvider) {
    return new AllItemsViewModel_Factory(clewProvider, outputMultiCardApiProvider);
  }

  public static AllItemsViewModel newInstance(ComposeClew clew,
      OutputMultiCardApi outputMultiCardApi) {
    return new AllItemsViewModel(clew, outputMultiCardApi);
  }
}
