/*
 * Supplies QuoteController instances by holding twelve providers, among them an Android Context,
 * the quotes service and several observe providers, and resolving all of them whenever get() is
 * called. The resolved values go through newInstance, which forwards them in the same order to the
 * QuoteController constructor and returns the new object. No value is cached here, so every get()
 * builds a fresh controller, while the providers themselves decide whether the dependencies behind
 * it are new or reused.
 */
package ru.telvolin.books.epub.ppc.controller;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.core.manager.controllers.services.state.QuotesService;
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors;
import ru.telvolin.books.epub.di.api.EpubAnalyticsApi;
import ru.telvolin.books.epub.di.api.EpubInputApi;
import ru.telvolin.books.epub.ppc.producer.EpubUiNotifierEventProducer;
import ru.telvolin.books.epub.ppc.provider.BottomSheetStateEventProvider;
import ru.telvolin.books.epub.ppc.provider.EpubObserveProvider;
import ru.telvolin.books.epub.ppc.provider.FullObserveProvider;
import ru.telvolin.books.epub.ppc.provider.LoginObserveProvider;
import ru.telvolin.books.epub.ppc.provider.QuoteObserveProvider;
import ru.telvolin.books.epub.ui.screens.readers.EpubCoroutineScope;

public final class QuoteController_Factory implements Factory<QuoteController> {
  /**
   * The Context is resolved like any other dependency. Which Context the controller receives is
   * set by the binding behind this provider, not by this class.
   */
  private final Provider<Context> contextProvider;

  private final Provider<MediaContentWithAuthors> contentProvider;

  private final Provider<FullObserveProvider> fullObserveProvider;

  private final Provider<EpubObserveProvider> epubObserveProvider;

  private final Provider<EpubInputApi> inputApiProvider;

  private final Provider<QuotesService> quotesServiceProvider;

  private final Provider<BottomSheetStateEventProvider> bottomSheetStateEventProvider;

  private final Provider<LoginObserveProvider> loginProvider;

  private final Provider<EpubAnalyticsApi> analyticsApiProvider;

  private final Provider<QuoteObserveProvider> quoteObserveProvider;

  private final Provider<EpubUiNotifierEventProducer> epubUiNotifierEventProducerProvider;

  /**
   * The coroutine scope is the last argument in this factory, whereas the RootMigrationController,
   * SettingsController and SubscriptionBtnController factories take it first. Its position follows
   * the QuoteController constructor.
   */
  private final Provider<EpubCoroutineScope> coroutineScopeProvider;

  public QuoteController_Factory(Provider<Context> contextProvider,
      Provider<MediaContentWithAuthors> contentProvider,
      Provider<FullObserveProvider> fullObserveProvider,
      Provider<EpubObserveProvider> epubObserveProvider, Provider<EpubInputApi> inputApiProvider,
      Provider<QuotesService> quotesServiceProvider,
      Provider<BottomSheetStateEventProvider> bottomSheetStateEventProvider,
      Provider<LoginObserveProvider> loginProvider,
      Provider<EpubAnalyticsApi> analyticsApiProvider,
      Provider<QuoteObserveProvider> quoteObserveProvider,
      Provider<EpubUiNotifierEventProducer> epubUiNotifierEventProducerProvider,
      Provider<EpubCoroutineScope> coroutineScopeProvider) {
    // These are assignments only and no provider is called during construction, so creating the
    // factory has no effect beyond storing references.
    this.contextProvider = contextProvider;
    this.contentProvider = contentProvider;
    this.fullObserveProvider = fullObserveProvider;
    this.epubObserveProvider = epubObserveProvider;
    this.inputApiProvider = inputApiProvider;
    this.quotesServiceProvider = quotesServiceProvider;
    this.bottomSheetStateEventProvider = bottomSheetStateEventProvider;
    this.loginProvider = loginProvider;
    this.analyticsApiProvider = analyticsApiProvider;
    this.quoteObserveProvider = quoteObserveProvider;
    this.epubUiNotifierEventProducerProvider = epubUiNotifierEventProducerProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public QuoteController get() {
    // Each of the twelve providers is called exactly once per get(), left to right. An exception
    // from any of them ends the call before QuoteController is constructed, and the factory itself
    // is left unchanged.
    return newInstance(contextProvider.get(), contentProvider.get(), fullObserveProvider.get(), epubObserveProvider.get(), inputApiProvider.get(), quotesServiceProvider.get(), bottomSheetStateEventProvider.get(), loginProvider.get(), analyticsApiProvider.get(), quoteObserveProvider.get(), epubUiNotifierEventProducerProvider.get(), coroutineScopeProvider.get());
  }

  /**
   * Wraps the constructor with no added logic; two calls with the same providers return two
   * separate factories.
   */
  public static QuoteController_Factory create(Provider<Context> contextProvider,
      Provider<MediaContentWithAuthors> contentProvider,
      Provider<FullObserveProvider> fullObserveProvider,
      Provider<EpubObserveProvider> epubObserveProvider, Provider<EpubInputApi> inputApiProvider,
      Provider<QuotesService> quotesServiceProvider,
      Provider<BottomSheetStateEventProvider> bottomSheetStateEventProvider,
      Provider<LoginObserveProvider> loginProvider,
      Provider<EpubAnalyticsApi> analyticsApiProvider,
      Provider<QuoteObserveProvider> quoteObserveProvider,
      Provider<EpubUiNotifierEventProducer> epubUiNotifierEventProducerProvider,
      Provider<EpubCoroutineScope> coroutineScopeProvider) {
    return new QuoteController_Factory(contextProvider, contentProvider, fullObserveProvider, epubObserveProvider, inputApiProvider, quotesServiceProvider, bottomSheetStateEventProvider, loginProvider, analyticsApiProvider, quoteObserveProvider, epubUiNotifierEventProducerProvider, coroutineScopeProvider);
  }

  /**
   * Usable without a Dagger graph when every dependency is already at hand. The values are not
   * checked and go straight to the QuoteController constructor in this order.
   */
  public static QuoteController newInstance(Context context, MediaContentWithAuthors content,
      FullObserveProvider fullObserveProvider, EpubObserveProvider epubObserveProvider,
      EpubInputApi inputApi, QuotesService quotesService,
      BottomSheetStateEventProvider bottomSheetStateEventProvider,
      LoginObserveProvider loginProvider, EpubAnalyticsApi analyticsApi,
      QuoteObserveProvider quoteObserveProvider,
      EpubUiNotifierEventProducer epubUiNotifierEventProducer,
      EpubCoroutineScope coroutineScope) {
    return new QuoteController(context, content, fullObserveProvider, epubObserveProvider, inputApi, quotesService, bottomSheetStateEventProvider, loginProvider, analyticsApi, quoteObserveProvider, epubUiNotifierEventProducer, coroutineScope);
  }
}
