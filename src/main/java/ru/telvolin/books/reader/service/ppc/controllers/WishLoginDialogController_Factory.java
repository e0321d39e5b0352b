/*
 * Builds WishLoginDialogController objects under Dagger's Factory contract from five injected
 * Provider handles. The constructor or create stores the providers. Each get() resolves all five,
 * from the BookWishService through the reader output and input APIs, and hands them to
 * newInstance, which calls the controller's constructor.
 */
package ru.telvolin.books.reader.service.ppc.controllers;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.core.manager.controllers.services.state.BookWishService;
import ru.telvolin.books.reader.di.ComicsReaderOutputApi;
import ru.telvolin.books.reader.di.api.ComicsReaderInputApi;
import ru.telvolin.books.reader.service.ppc.producers.WishLoginDialogEventProducer;
import ru.telvolin.books.reader.utils.ComicsCoroutineScope;

/**
 * Its only state is the five final provider fields, so one factory can be reused for any number of
 * get() calls.
 */
public final class WishLoginDialogController_Factory implements Factory<WishLoginDialogController> {
  private final Provider<BookWishService> wishServiceProvider;

  private final Provider<WishLoginDialogEventProducer> wishLoginDialogEventProducerProvider;

  private final Provider<ComicsCoroutineScope> comicsCoroutineScopeProvider;

  /**
   * ComicsReaderOutputApi is imported from the di package, while ComicsReaderInputApi comes from
   * di.api. The controller receives both.
   */
  private final Provider<ComicsReaderOutputApi> outputApiProvider;

  private final Provider<ComicsReaderInputApi> inputApiProvider;

  public WishLoginDialogController_Factory(Provider<BookWishService> wishServiceProvider,
      Provider<WishLoginDialogEventProducer> wishLoginDialogEventProducerProvider,
      Provider<ComicsCoroutineScope> comicsCoroutineScopeProvider,
      Provider<ComicsReaderOutputApi> outputApiProvider,
      Provider<ComicsReaderInputApi> inputApiProvider) {
    this.wishServiceProvider = wishServiceProvider;
    this.wishLoginDialogEventProducerProvider = wishLoginDialogEventProducerProvider;
    this.comicsCoroutineScopeProvider = comicsCoroutineScopeProvider;
    this.outputApiProvider = outputApiProvider;
    this.inputApiProvider = inputApiProvider;
  }

  /**
   * Resolves the providers left to right, starting with wishServiceProvider, and builds a new
   * controller on each call. An exception from any provider ends the call before construction.
   */
  @Override
  public WishLoginDialogController get() {
    return newInstance(wishServiceProvider.get(), wishLoginDialogEventProducerProvider.get(), comicsCoroutineScopeProvider.get(), outputApiProvider.get(), inputApiProvider.get());
  }

  /**
   * Static counterpart of the constructor, with the parameters in the same order.
   */
  public static WishLoginDialogController_Factory create(
      Provider<BookWishService> wishServiceProvider,
      Provider<WishLoginDialogEventProducer> wishLoginDialogEventProducerProvider,
      Provider<ComicsCoroutineScope> comicsCoroutineScopeProvider,
      Provider<ComicsReaderOutputApi> outputApiProvider,
      Provider<ComicsReaderInputApi> inputApiProvider) {
    return new WishLoginDialogController_Factory(wishServiceProvider, wishLoginDialogEventProducerProvider, comicsCoroutineScopeProvider, outputApiProvider, inputApiProvider);
  }

  /**
   * Passes its five arguments straight to the constructor in the same order, without null checks.
   * Changes to the constructor's parameters must be mirrored here, in get() and in create.
   */
  public static WishLoginDialogController newInstance(BookWishService wishService,
      WishLoginDialogEventProducer wishLoginDialogEventProducer,
      ComicsCoroutineScope comicsCoroutineScope, ComicsReaderOutputApi outputApi,
      ComicsReaderInputApi inputApi) {
    return new WishLoginDialogController(wishService, wishLoginDialogEventProducer, comicsCoroutineScope, outputApi, inputApi);
  }
}
