/*
 * Builds AllCompilationViewModel instances that combine two runtime values, a name and an id, with
 * five injected services. The component creates one factory through create. The Impl wrapper calls
 * get with the caller's arguments, and get pulls a fresh value from each provider before passing
 * everything to newInstance. Nothing is cached, so each get builds a new view model.
 */
package ru.telvolin.books.compilation.ui;

import javax.inject.Provider;

import ru.telvolin.books.compilation.di.api.AnalyticsCompilationApi;
import ru.telvolin.books.compilation.di.api.InputCompilationApi;
import ru.telvolin.books.compilation.di.api.OutputCompilationApi;
import ru.telvolin.books.core.manager.controllers.services.state.CollectionWishService;
import ru.telvolin.books.core.utils.NetworkExceptionProvider;

public final class AllCompilationViewModel_Factory {
  /**
   * The five provider fields are set once in the constructor and only read in get.
   */
  private final Provider<InputCompilationApi> inputCompilationApiProvider;

  private final Provider<OutputCompilationApi> outputCompilationApiProvider;

  private final Provider<AnalyticsCompilationApi> analyticsCompilationApiProvider;

  private final Provider<CollectionWishService> collectionWishServiceProvider;

  private final Provider<NetworkExceptionProvider> networkExceptionProvider;

  public AllCompilationViewModel_Factory(Provider<InputCompilationApi> inputCompilationApiProvider,
      Provider<OutputCompilationApi> outputCompilationApiProvider,
      Provider<AnalyticsCompilationApi> analyticsCompilationApiProvider,
      Provider<CollectionWishService> collectionWishServiceProvider,
      Provider<NetworkExceptionProvider> networkExceptionProvider) {
    this.inputCompilationApiProvider = inputCompilationApiProvider;
    this.outputCompilationApiProvider = outputCompilationApiProvider;
    this.analyticsCompilationApiProvider = analyticsCompilationApiProvider;
    this.collectionWishServiceProvider = collectionWishServiceProvider;
    this.networkExceptionProvider = networkExceptionProvider;
  }

  /**
   * The name and id come from the caller, while the remaining arguments come from the providers at
   * call time. For example, get("Top", 7) builds a view model with name "Top" and id 7 plus the
   * current services. Any provider that fails also fails this call.
   */
  public AllCompilationViewModel get(String name, int id) {
    return newInstance(name, id, inputCompilationApiProvider.get(), outputCompilationApiProvider.get(), analyticsCompilationApiProvider.get(), collectionWishServiceProvider.get(), networkExceptionProvider.get());
  }

  /**
   * Stores the five providers without calling any of them, so a provider that would fail does so
   * only at get.
   */
  public static AllCompilationViewModel_Factory create(
      Provider<InputCompilationApi> inputCompilationApiProvider,
      Provider<OutputCompilationApi> outputCompilationApiProvider,
      Provider<AnalyticsCompilationApi> analyticsCompilationApiProvider,
      Provider<CollectionWishService> collectionWishServiceProvider,
      Provider<NetworkExceptionProvider> networkExceptionProvider) {
    return new AllCompilationViewModel_Factory(inputCompilationApiProvider, outputCompilationApiProvider, analyticsCompilationApiProvider, collectionWishServiceProvider, networkExceptionProvider);
  }

  /**
   * Takes every argument ready-made, name and id first, and keeps the constructor's parameter
   * order.
   */
  public static AllCompilationViewModel newInstance(String name, int id,
      InputCompilationApi inputCompilationApi, OutputCompilationApi outputCompilationApi,
      AnalyticsCompilationApi analyticsCompilationApi,
      CollectionWishService collectionWishService,
      NetworkExceptionProvider networkExceptionProvider) {
    return new AllCompilationViewModel(name, id, inputCompilationApi, outputCompilationApi, analyticsCompilationApi, collectionWishService, networkExceptionProvider);
  }
}
