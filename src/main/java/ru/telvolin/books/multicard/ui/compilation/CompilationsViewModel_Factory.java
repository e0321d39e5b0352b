/*
 * Builds CompilationsViewModel instances that need a catalogue id known only at call time together
 * with six dependencies drawn from Providers. The Providers are fixed when create() or the
 * constructor runs, while the id arrives later through get(int), called from
 * CompilationsViewModel_Factory_Impl. get() resolves every Provider and forwards everything to
 * newInstance, which calls the view-model constructor with the id first.
 */
package ru.telvolin.books.multicard.ui.compilation;

import javax.inject.Provider;

import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.core.manager.controllers.services.state.CollectionWishService;
import ru.telvolin.books.core.utils.NetworkExceptionProvider;
import ru.telvolin.books.multicard.di.api.AnalyticMultiCardApi;
import ru.telvolin.books.multicard.di.api.InputMultiCardApi;
import ru.telvolin.books.multicard.di.api.OutputMultiCardApi;

public final class CompilationsViewModel_Factory {
  private final Provider<InputMultiCardApi> inputMultiCardApiProvider;

  private final Provider<OutputMultiCardApi> outputMultiCardApiProvider;

  private final Provider<AnalyticMultiCardApi> analyticMultiCardApiProvider;

  private final Provider<ComposeClew> clewProvider;

  private final Provider<CollectionWishService> collectionWishServiceProvider;

  /**
   * This field lacks the Provider suffix its siblings carry, yet it still holds a Provider whose
   * get() yields the NetworkExceptionProvider.
   */
  private final Provider<NetworkExceptionProvider> networkExceptionProvider;

  public CompilationsViewModel_Factory(Provider<InputMultiCardApi> inputMultiCardApiProvider,
      Provider<OutputMultiCardApi> outputMultiCardApiProvider,
      Provider<AnalyticMultiCardApi> analyticMultiCardApiProvider,
      Provider<ComposeClew> clewProvider,
      Provider<CollectionWishService> collectionWishServiceProvider,
      Provider<NetworkExceptionProvider> networkExceptionProvider) {
    this.inputMultiCardApiProvider = inputMultiCardApiProvider;
    this.outputMultiCardApiProvider = outputMultiCardApiProvider;
    this.analyticMultiCardApiProvider = analyticMultiCardApiProvider;
    this.clewProvider = clewProvider;
    this.collectionWishServiceProvider = collectionWishServiceProvider;
    this.networkExceptionProvider = networkExceptionProvider;
  }

  /**
   * catalogueId passes through unchanged with no range or validity check; for example get(42)
   * yields a view model built with 42 and fresh lookups of all six dependencies.
   */
  public CompilationsViewModel get(int catalogueId) {
    // Java evaluates arguments left to right, so the six providers are queried in declaration
    // order, input API first and network exception provider last, on every call.
    return newInstance(catalogueId, inputMultiCardApiProvider.get(), outputMultiCardApiProvider.get(), analyticMultiCardApiProvider.get(), clewProvider.get(), collectionWishServiceProvider.get(), networkExceptionProvider.get());
  }

  public static CompilationsViewModel_Factory create(
      Provider<InputMultiCardApi> inputMultiCardApiProvider,
      Provider<OutputMultiCardApi> outputMultiCardApiProvider,
      Provider<AnalyticMultiCardApi> analyticMultiCardApiProvider,
      Provider<ComposeClew> clewProvider,
      Provider<CollectionWishService> collectionWishServiceProvider,
      Provider<NetworkExceptionProvider> networkExceptionProvider) {
    return new CompilationsViewModel_Factory(inputMultiCardApiProvider, outputMultiCardApiProvider, analyticMultiCardApiProvider, clewProvider, collectionWishServiceProvider, networkExceptionProvider);
  }

  /**
   * The parameter order must match the CompilationsViewModel constructor one for one; because the
   * int and the six dependency types are all distinct, a mismatch fails to compile.
   */
  public static CompilationsViewModel newInstance(int catalogueId,
      InputMultiCardApi inputMultiCardApi, OutputMultiCardApi outputMultiCardApi,
      AnalyticMultiCardApi analyticMultiCardApi, ComposeClew clew,
      CollectionWishService collectionWishService, NetworkExceptionProvider networkExceptionProvider) {
    return new CompilationsViewModel(catalogueId, inputMultiCardApi, outputMultiCardApi, analyticMultiCardApi, clew, collectionWishService, networkExceptionProvider);
  }
}
