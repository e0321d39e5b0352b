/*
 * Holds the injectable part of building an AllItemsViewModel: providers for a ComposeClew and the
 * output podcasts API, resolved on each get() and passed to newInstance. The class does not
 * implement Dagger's Factory itself. AllItemsViewModel_Factory_Impl wraps it to satisfy
 * AllItemsViewModel.Factory.
 */
package ru.telvolin.books.podcasts.commonui.allItems;

import javax.inject.Provider;

import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.podcasts.di.api.OutputPodcastsApi;

public final class AllItemsViewModel_Factory {
  private final Provider<ComposeClew> clewProvider;

  private final Provider<OutputPodcastsApi> outputPodcastsApiProvider;

  public AllItemsViewModel_Factory(Provider<ComposeClew> clewProvider,
      Provider<OutputPodcastsApi> outputPodcastsApiProvider) {
    this.clewProvider = clewProvider;
    this.outputPodcastsApiProvider = outputPodcastsApiProvider;
  }

  public AllItemsViewModel get() {
    // Both providers are read on every call, clew first, so each call returns a new view model.
    return newInstance(clewProvider.get(), outputPodcastsApiProvider.get());
  }

  public static AllItemsViewModel_Factory create(Provider<ComposeClew> clewProvider,
      Provider<OutputPodcastsApi> outputPodcastsApiProvider) {
    return new AllItemsViewModel_Factory(clewProvider, outputPodcastsApiProvider);
  }

  public static AllItemsViewModel newInstance(ComposeClew clew,
      OutputPodcastsApi outputPodcastsApi) {
    return new AllItemsViewModel(clew, outputPodcastsApi);
  }
}
