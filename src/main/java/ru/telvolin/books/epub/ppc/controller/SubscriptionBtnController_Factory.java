/*
 * Builds SubscriptionBtnController objects from five providers: a coroutine scope, full and login
 * observe providers, a common state event provider and a subscription button event producer. get()
 * resolves them in that order before newInstance calls the controller constructor, so each get()
 * returns a new controller.
 */
package ru.telvolin.books.epub.ppc.controller;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.epub.ppc.producer.SubscriptionBtnEventProducer;
import ru.telvolin.books.epub.ppc.provider.CommonStateEventProvider;
import ru.telvolin.books.epub.ppc.provider.FullObserveProvider;
import ru.telvolin.books.epub.ppc.provider.LoginObserveProvider;
import ru.telvolin.books.epub.ui.screens.readers.EpubCoroutineScope;

public final class SubscriptionBtnController_Factory implements Factory<SubscriptionBtnController> {
  /**
   * Stored unresolved; the scope is only obtained when get() runs, once per controller built.
   */
  private final Provider<EpubCoroutineScope> coroutineScopeProvider;

  private final Provider<FullObserveProvider> fullObserveProvider;

  private final Provider<LoginObserveProvider> loginObserveProvider;

  private final Provider<CommonStateEventProvider> commonStateEventProvider;

  private final Provider<SubscriptionBtnEventProducer> appSubscriptionBtnEventProducerProvider;

  public SubscriptionBtnController_Factory(
      Provider<EpubCoroutineScope> coroutineScopeProvider,
      Provider<FullObserveProvider> fullObserveProvider,
      Provider<LoginObserveProvider> loginObserveProvider,
      Provider<CommonStateEventProvider> commonStateEventProvider,
      Provider<SubscriptionBtnEventProducer> appSubscriptionBtnEventProducerProvider) {
    // There is no validation: null providers are stored as given and fail only on get().
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.fullObserveProvider = fullObserveProvider;
    this.loginObserveProvider = loginObserveProvider;
    this.commonStateEventProvider = commonStateEventProvider;
    this.appSubscriptionBtnEventProducerProvider = appSubscriptionBtnEventProducerProvider;
  }

  @Override
  public SubscriptionBtnController get() {
    // Left-to-right argument evaluation fixes the order in which the five providers are called. If
    // one throws, no SubscriptionBtnController is created.
    return newInstance(coroutineScopeProvider.get(), fullObserveProvider.get(), loginObserveProvider.get(), commonStateEventProvider.get(), appSubscriptionBtnEventProducerProvider.get());
  }

  /**
   * Equivalent to the constructor; it returns a new factory on each call.
   */
  public static SubscriptionBtnController_Factory create(
      Provider<EpubCoroutineScope> coroutineScopeProvider,
      Provider<FullObserveProvider> fullObserveProvider,
      Provider<LoginObserveProvider> loginObserveProvider,
      Provider<CommonStateEventProvider> commonStateEventProvider,
      Provider<SubscriptionBtnEventProducer> appSubscriptionBtnEventProducerProvider) {
    return new SubscriptionBtnController_Factory(coroutineScopeProvider, fullObserveProvider, loginObserveProvider, commonStateEventProvider, appSubscriptionBtnEventProducerProvider);
  }

  /**
   * Accepts resolved values directly and forwards them, without any checks, in the same order to
   * the SubscriptionBtnController constructor.
   */
  public static SubscriptionBtnController newInstance(EpubCoroutineScope coroutineScope,
      FullObserveProvider fullObserveProvider, LoginObserveProvider loginObserveProvider,
      CommonStateEventProvider commonStateEventProvider,
      SubscriptionBtnEventProducer appSubscriptionBtnEventProducer) {
    return new SubscriptionBtnController(coroutineScope, fullObserveProvider, loginObserveProvider, commonStateEventProvider, appSubscriptionBtnEventProducer);
  }
}
