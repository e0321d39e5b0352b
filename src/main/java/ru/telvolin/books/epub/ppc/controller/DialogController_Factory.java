/*
 * Creates DialogController instances from fifteen injected dependencies, each held behind its own
 * Provider until a controller is needed. The constructor and the static create method only store
 * the providers. get() then calls every provider once, in the same order as newInstance's
 * parameters, and newInstance forwards the fifteen values to the DialogController constructor.
 * Because get() always ends in a constructor call, each call returns a separate controller.
 * Whether the state providers, coroutine scope or content behind it are shared depends on the
 * providers the caller passes in. Adding or removing a dependency means changing the fields, the
 * constructor, create, get and newInstance together.
 */
package ru.telvolin.books.epub.ppc.controller;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.core.manager.controllers.services.state.QuotesService;
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors;
import ru.telvolin.books.epub.di.api.EpubAnalyticsApi;
import ru.telvolin.books.epub.di.api.EpubInputApi;
import ru.telvolin.books.epub.di.api.EpubOutputApi;
import ru.telvolin.books.epub.ppc.producer.DialogUiEventProducer;
import ru.telvolin.books.epub.ppc.provider.CommonStateEventProvider;
import ru.telvolin.books.epub.ppc.provider.DialogStateEventProvider;
import ru.telvolin.books.epub.ppc.provider.DialogStateObserveProvider;
import ru.telvolin.books.epub.ppc.provider.FragmentEndDialogEventProvider;
import ru.telvolin.books.epub.ppc.provider.FragmentEndDialogObserveProvider;
import ru.telvolin.books.epub.ppc.provider.LoginObserveProvider;
import ru.telvolin.books.epub.ppc.provider.PurchaseEventProvider;
import ru.telvolin.books.epub.ppc.provider.PurchaseProcessObserveProvider;
import ru.telvolin.books.epub.ui.screens.readers.EpubCoroutineScope;

public final class DialogController_Factory implements Factory<DialogController> {
  /**
   * Content passed to every controller this factory builds; whether each get() sees the same
   * object is decided by the provider, not here.
   */
  private final Provider<MediaContentWithAuthors> contentProvider;

  /**
   * Fields ending in EventProvider or ObserveProvider hold a Provider of a class with that name.
   * Calling get() on the field yields the class instance, which is what DialogController receives.
   */
  private final Provider<CommonStateEventProvider> commonStateEventProvider;

  private final Provider<EpubCoroutineScope> coroutineScopeProvider;

  private final Provider<DialogUiEventProducer> dialogUiEventProducerProvider;

  private final Provider<EpubOutputApi> outputApiProvider;

  private final Provider<EpubAnalyticsApi> analyticsApiProvider;

  private final Provider<FragmentEndDialogObserveProvider> fragmentEndDialogObserveProvider;

  private final Provider<FragmentEndDialogEventProvider> fragmentEndDialogEventProvider;

  private final Provider<DialogStateEventProvider> dialogStateEventProvider;

  private final Provider<DialogStateObserveProvider> dialogStateObserveProvider;

  private final Provider<PurchaseProcessObserveProvider> purchaseProcessObserveProvider;

  private final Provider<LoginObserveProvider> loginObserveProvider;

  /**
   * Purchase events and purchase process observation come from two separate providers, each
   * fetched independently in get().
   */
  private final Provider<PurchaseEventProvider> purchaseEventProvider;

  private final Provider<EpubInputApi> inputApiProvider;

  /**
   * QuotesService is the only dependency here imported from the core manager package rather than
   * the epub packages.
   */
  private final Provider<QuotesService> quotesServiceProvider;

  public DialogController_Factory(Provider<MediaContentWithAuthors> contentProvider,
      Provider<CommonStateEventProvider> commonStateEventProvider,
      Provider<EpubCoroutineScope> coroutineScopeProvider,
      Provider<DialogUiEventProducer> dialogUiEventProducerProvider,
      Provider<EpubOutputApi> outputApiProvider, Provider<EpubAnalyticsApi> analyticsApiProvider,
      Provider<FragmentEndDialogObserveProvider> fragmentEndDialogObserveProvider,
      Provider<FragmentEndDialogEventProvider> fragmentEndDialogEventProvider,
      Provider<DialogStateEventProvider> dialogStateEventProvider,
      Provider<DialogStateObserveProvider> dialogStateObserveProvider,
      Provider<PurchaseProcessObserveProvider> purchaseProcessObserveProvider,
      Provider<LoginObserveProvider> loginObserveProvider,
      Provider<PurchaseEventProvider> purchaseEventProvider,
      Provider<EpubInputApi> inputApiProvider, Provider<QuotesService> quotesServiceProvider) {
    // Assignment only: no provider is called and nothing is checked for null, so a missing
    // provider shows up as a NullPointerException on the first get().
    this.contentProvider = contentProvider;
    this.commonStateEventProvider = commonStateEventProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.dialogUiEventProducerProvider = dialogUiEventProducerProvider;
    this.outputApiProvider = outputApiProvider;
    this.analyticsApiProvider = analyticsApiProvider;
    this.fragmentEndDialogObserveProvider = fragmentEndDialogObserveProvider;
    this.fragmentEndDialogEventProvider = fragmentEndDialogEventProvider;
    this.dialogStateEventProvider = dialogStateEventProvider;
    this.dialogStateObserveProvider = dialogStateObserveProvider;
    this.purchaseProcessObserveProvider = purchaseProcessObserveProvider;
    this.loginObserveProvider = loginObserveProvider;
    this.purchaseEventProvider = purchaseEventProvider;
    this.inputApiProvider = inputApiProvider;
    this.quotesServiceProvider = quotesServiceProvider;
  }

  @Override
  public DialogController get() {
    // Fifteen provider calls run left to right before any controller exists. If, say, the ninth
    // (dialogStateEventProvider) throws, the first eight have already produced values and the
    // exception propagates out of get().
    return newInstance(contentProvider.get(), commonStateEventProvider.get(), coroutineScopeProvider.get(), dialogUiEventProducerProvider.get(), outputApiProvider.get(), analyticsApiProvider.get(), fragmentEndDialogObserveProvider.get(), fragmentEndDialogEventProvider.get(), dialogStateEventProvider.get(), dialogStateObserveProvider.get(), purchaseProcessObserveProvider.get(), loginObserveProvider.get(), purchaseEventProvider.get(), inputApiProvider.get(), quotesServiceProvider.get());
  }

  public static DialogController_Factory create(Provider<MediaContentWithAuthors> contentProvider,
      Provider<CommonStateEventProvider> commonStateEventProvider,
      Provider<EpubCoroutineScope> coroutineScopeProvider,
      Provider<DialogUiEventProducer> dialogUiEventProducerProvider,
      Provider<EpubOutputApi> outputApiProvider, Provider<EpubAnalyticsApi> analyticsApiProvider,
      Provider<FragmentEndDialogObserveProvider> fragmentEndDialogObserveProvider,
      Provider<FragmentEndDialogEventProvider> fragmentEndDialogEventProvider,
      Provider<DialogStateEventProvider> dialogStateEventProvider,
      Provider<DialogStateObserveProvider> dialogStateObserveProvider,
      Provider<PurchaseProcessObserveProvider> purchaseProcessObserveProvider,
      Provider<LoginObserveProvider> loginObserveProvider,
      Provider<PurchaseEventProvider> purchaseEventProvider,
      Provider<EpubInputApi> inputApiProvider, Provider<QuotesService> quotesServiceProvider) {
    // Equivalent to the constructor call; it does no work of its own beyond passing the fifteen
    // providers through in the same order.
    return new DialogController_Factory(contentProvider, commonStateEventProvider, coroutineScopeProvider, dialogUiEventProducerProvider, outputApiProvider, analyticsApiProvider, fragmentEndDialogObserveProvider, fragmentEndDialogEventProvider, dialogStateEventProvider, dialogStateObserveProvider, purchaseProcessObserveProvider, loginObserveProvider, purchaseEventProvider, inputApiProvider, quotesServiceProvider);
  }

  public static DialogController newInstance(MediaContentWithAuthors content,
      CommonStateEventProvider commonStateEventProvider, EpubCoroutineScope coroutineScope,
      DialogUiEventProducer dialogUiEventProducer, EpubOutputApi outputApi,
      EpubAnalyticsApi analyticsApi,
      FragmentEndDialogObserveProvider fragmentEndDialogObserveProvider,
      FragmentEndDialogEventProvider fragmentEndDialogEventProvider,
      DialogStateEventProvider dialogStateEventProvider,
      DialogStateObserveProvider dialogStateObserveProvider,
      PurchaseProcessObserveProvider purchaseProcessObserveProvider,
      LoginObserveProvider loginObserveProvider, PurchaseEventProvider purchaseEventProvider,
      EpubInputApi inputApi, QuotesService quotesService) {
    // Parameters are matched to the DialogController constructor by position only. Callers that
    // already hold the fifteen values can use this directly and skip the providers, and any null
    // is forwarded unchanged.
    return new DialogController(content, commonStateEventProvider, coroutineScope, dialogUiEventProducer, outputApi, analyticsApi, fragmentEndDialogObserveProvider, fragmentEndDialogEventProvider, dialogStateEventProvider, dialogStateObserveProvider, purchaseProcessObserveProvider, loginObserveProvider, purchaseEventProvider, inputApi, quotesService);
  }
}
