/*
 * Produces PurchaseController instances from twelve providers. They cover the content, a coroutine
 * scope, the reader's input, output and analytics APIs, purchase event and observe providers, two
 * road-map event producers, a PayRoadmap and a PurchaseCoinsRoadMap.Factory. As in the other
 * controller factories, the constructor and create only store the providers, get() resolves all
 * twelve and hands them to newInstance, and newInstance calls the controller's constructor with
 * them in the same order. A new controller is built on each get().
 */
package ru.telvolin.books.reader.service.ppc.controllers;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors;
import ru.telvolin.books.pay.roadmap.PayRoadmap;
import ru.telvolin.books.reader.di.ComicsReaderOutputApi;
import ru.telvolin.books.reader.di.api.ComicsReaderAnalyticsApi;
import ru.telvolin.books.reader.di.api.ComicsReaderInputApi;
import ru.telvolin.books.reader.service.ppc.producers.PaymentRoadMapEventProducer;
import ru.telvolin.books.reader.service.ppc.producers.PurchaseByCoinsRoadMapEventProducer;
import ru.telvolin.books.reader.service.ppc.providers.FragmentEndDialogEventProvider;
import ru.telvolin.books.reader.service.ppc.providers.PurchaseObserveProvider;
import ru.telvolin.books.reader.service.ppc.providers.PurchaseProcessEventProvider;
import ru.telvolin.books.reader.utils.ComicsCoroutineScope;
import ru.telvolin.purchase.coins.roadmap.PurchaseCoinsRoadMap;

/**
 * Usable anywhere a javax.inject.Provider<PurchaseController> is expected, since Dagger's Factory
 * is also that interface.
 */
public final class PurchaseController_Factory implements Factory<PurchaseController> {
  private final Provider<MediaContentWithAuthors> contentProvider;

  /**
   * Carries the same ComicsCoroutineScope type that the command and settings factories receive as
   * readerScope. Here the field is called scopeProvider and newInstance calls the parameter scope.
   */
  private final Provider<ComicsCoroutineScope> scopeProvider;

  private final Provider<PurchaseObserveProvider> purchaseObserveProvider;

  private final Provider<ComicsReaderOutputApi> outputApiProvider;

  private final Provider<ComicsReaderInputApi> inputApiProvider;

  private final Provider<ComicsReaderAnalyticsApi> analyticsApiProvider;

  private final Provider<PurchaseProcessEventProvider> purchaseProcessEventProvider;

  private final Provider<PayRoadmap> payRoadmapProvider;

  /**
   * The two road-map event producers have different types, PurchaseByCoinsRoadMapEventProducer and
   * PaymentRoadMapEventProducer, so the constructor and newInstance calls cannot swap them by
   * mistake.
   */
  private final Provider<PurchaseByCoinsRoadMapEventProducer> purchaseByCoinsRoadMapEventProducerProvider;

  private final Provider<PaymentRoadMapEventProducer> paymentRoadMapEventProducerProvider;

  private final Provider<FragmentEndDialogEventProvider> fragmentEndDialogEventProvider;

  /**
   * Holds a provider of PurchaseCoinsRoadMap.Factory, the nested Factory type rather than a
   * PurchaseCoinsRoadMap. get() obtains the factory object, and the controller receives it as its
   * last argument.
   */
  private final Provider<PurchaseCoinsRoadMap.Factory> purchaseByCoinsRoadMapFactoryProvider;

  /**
   * Stores the twelve providers in the controller's parameter order without calling any of them
   * and without null checks. A null provider fails with a NullPointerException only when get()
   * reaches it.
   */
  public PurchaseController_Factory(Provider<MediaContentWithAuthors> contentProvider,
      Provider<ComicsCoroutineScope> scopeProvider,
      Provider<PurchaseObserveProvider> purchaseObserveProvider,
      Provider<ComicsReaderOutputApi> outputApiProvider,
      Provider<ComicsReaderInputApi> inputApiProvider,
      Provider<ComicsReaderAnalyticsApi> analyticsApiProvider,
      Provider<PurchaseProcessEventProvider> purchaseProcessEventProvider,
      Provider<PayRoadmap> payRoadmapProvider,
      Provider<PurchaseByCoinsRoadMapEventProducer> purchaseByCoinsRoadMapEventProducerProvider,
      Provider<PaymentRoadMapEventProducer> paymentRoadMapEventProducerProvider,
      Provider<FragmentEndDialogEventProvider> fragmentEndDialogEventProvider,
      Provider<PurchaseCoinsRoadMap.Factory> purchaseByCoinsRoadMapFactoryProvider) {
    this.contentProvider = contentProvider;
    this.scopeProvider = scopeProvider;
    this.purchaseObserveProvider = purchaseObserveProvider;
    this.outputApiProvider = outputApiProvider;
    this.inputApiProvider = inputApiProvider;
    this.analyticsApiProvider = analyticsApiProvider;
    this.purchaseProcessEventProvider = purchaseProcessEventProvider;
    this.payRoadmapProvider = payRoadmapProvider;
    this.purchaseByCoinsRoadMapEventProducerProvider = purchaseByCoinsRoadMapEventProducerProvider;
    this.paymentRoadMapEventProducerProvider = paymentRoadMapEventProducerProvider;
    this.fragmentEndDialogEventProvider = fragmentEndDialogEventProvider;
    this.purchaseByCoinsRoadMapFactoryProvider = purchaseByCoinsRoadMapFactoryProvider;
  }

  /**
   * Evaluates the twelve provider calls left to right, so the content is resolved first and the
   * coins road-map factory last. An exception from any provider stops the remaining calls, and no
   * controller is returned.
   */
  @Override
  public PurchaseController get() {
    return newInstance(contentProvider.get(), scopeProvider.get(), purchaseObserveProvider.get(), outputApiProvider.get(), inputApiProvider.get(), analyticsApiProvider.get(), purchaseProcessEventProvider.get(), payRoadmapProvider.get(), purchaseByCoinsRoadMapEventProducerProvider.get(), paymentRoadMapEventProducerProvider.get(), fragmentEndDialogEventProvider.get(), purchaseByCoinsRoadMapFactoryProvider.get());
  }

  /**
   * Passes its twelve providers straight to the constructor; each call returns an independent
   * factory.
   */
  public static PurchaseController_Factory create(
      Provider<MediaContentWithAuthors> contentProvider,
      Provider<ComicsCoroutineScope> scopeProvider,
      Provider<PurchaseObserveProvider> purchaseObserveProvider,
      Provider<ComicsReaderOutputApi> outputApiProvider,
      Provider<ComicsReaderInputApi> inputApiProvider,
      Provider<ComicsReaderAnalyticsApi> analyticsApiProvider,
      Provider<PurchaseProcessEventProvider> purchaseProcessEventProvider,
      Provider<PayRoadmap> payRoadmapProvider,
      Provider<PurchaseByCoinsRoadMapEventProducer> purchaseByCoinsRoadMapEventProducerProvider,
      Provider<PaymentRoadMapEventProducer> paymentRoadMapEventProducerProvider,
      Provider<FragmentEndDialogEventProvider> fragmentEndDialogEventProvider,
      Provider<PurchaseCoinsRoadMap.Factory> purchaseByCoinsRoadMapFactoryProvider) {
    return new PurchaseController_Factory(contentProvider, scopeProvider, purchaseObserveProvider, outputApiProvider, inputApiProvider, analyticsApiProvider, purchaseProcessEventProvider, payRoadmapProvider, purchaseByCoinsRoadMapEventProducerProvider, paymentRoadMapEventProducerProvider, fragmentEndDialogEventProvider, purchaseByCoinsRoadMapFactoryProvider);
  }

  /**
   * Builds the controller from resolved objects without providers, for callers that already hold
   * them. Every parameter has its own type, so arguments in the wrong order are rejected at
   * compile time.
   */
  public static PurchaseController newInstance(MediaContentWithAuthors content,
      ComicsCoroutineScope scope, PurchaseObserveProvider purchaseObserveProvider,
      ComicsReaderOutputApi outputApi, ComicsReaderInputApi inputApi,
      ComicsReaderAnalyticsApi analyticsApi,
      PurchaseProcessEventProvider purchaseProcessEventProvider, PayRoadmap payRoadmap,
      PurchaseByCoinsRoadMapEventProducer purchaseByCoinsRoadMapEventProducer,
      PaymentRoadMapEventProducer paymentRoadMapEventProducer,
      FragmentEndDialogEventProvider fragmentEndDialogEventProvider,
      PurchaseCoinsRoadMap.Factory purchaseByCoinsRoadMapFactory) {
    return new PurchaseController(content, scope, purchaseObserveProvider, outputApi, inputApi, analyticsApi, purchaseProcessEventProvider, payRoadmap, purchaseByCoinsRoadMapEventProducer, paymentRoadMapEventProducer, fragmentEndDialogEventProvider, purchaseByCoinsRoadMapFactory);
  }
}
