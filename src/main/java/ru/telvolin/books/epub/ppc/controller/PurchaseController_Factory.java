/*
 * Builds PurchaseController objects for a Dagger object graph. The constructor or create stores
 * eleven javax.inject providers. Each get() call asks every provider for a value and passes the
 * results to newInstance, which calls the PurchaseController constructor. The factory keeps only
 * final provider references, so it has no mutable state and get() may be called any number of
 * times, each time yielding a separate controller. newInstance can also be called directly with
 * values already in hand, skipping the providers.
 */
package ru.telvolin.books.epub.ppc.controller;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors;
import ru.telvolin.books.epub.di.api.EpubAnalyticsApi;
import ru.telvolin.books.epub.di.api.EpubInputApi;
import ru.telvolin.books.epub.di.api.EpubOutputApi;
import ru.telvolin.books.epub.ppc.producer.PaymentRoadMapEventProducer;
import ru.telvolin.books.epub.ppc.producer.PurchaseByCoinsRoadMapEventProducer;
import ru.telvolin.books.epub.ppc.provider.PurchaseObserveProvider;
import ru.telvolin.books.epub.ppc.provider.PurchaseProcessEventProvider;
import ru.telvolin.books.epub.ui.screens.readers.EpubCoroutineScope;
import ru.telvolin.books.pay.roadmap.PayRoadmap;
import ru.telvolin.purchase.coins.roadmap.PurchaseCoinsRoadMap;

public final class PurchaseController_Factory implements Factory<PurchaseController> {
  /**
   * Provider references are stored unresolved and nothing is requested from them until get(), so
   * building the factory never builds the dependencies.
   */
  private final Provider<MediaContentWithAuthors> contentProvider;

  private final Provider<EpubCoroutineScope> scopeProvider;

  private final Provider<PurchaseObserveProvider> purchaseObserveProvider;

  private final Provider<EpubOutputApi> outputApiProvider;

  private final Provider<EpubInputApi> inputApiProvider;

  private final Provider<PurchaseProcessEventProvider> purchaseProcessEventProvider;

  private final Provider<PayRoadmap> payRoadmapProvider;

  private final Provider<PurchaseByCoinsRoadMapEventProducer> purchaseByCoinsRoadMapEventProducerProvider;

  private final Provider<PaymentRoadMapEventProducer> paymentRoadMapEventProducerProvider;

  private final Provider<EpubAnalyticsApi> analyticsApiProvider;

  /**
   * This field holds a provider of the nested PurchaseCoinsRoadMap.Factory type, so get() hands
   * the controller a PurchaseCoinsRoadMap.Factory value, not a PurchaseCoinsRoadMap itself.
   */
  private final Provider<PurchaseCoinsRoadMap.Factory> purchaseByCoinsRoadMapFactoryProvider;

  public PurchaseController_Factory(Provider<MediaContentWithAuthors> contentProvider,
      Provider<EpubCoroutineScope> scopeProvider,
      Provider<PurchaseObserveProvider> purchaseObserveProvider,
      Provider<EpubOutputApi> outputApiProvider, Provider<EpubInputApi> inputApiProvider,
      Provider<PurchaseProcessEventProvider> purchaseProcessEventProvider,
      Provider<PayRoadmap> payRoadmapProvider,
      Provider<PurchaseByCoinsRoadMapEventProducer> purchaseByCoinsRoadMapEventProducerProvider,
      Provider<PaymentRoadMapEventProducer> paymentRoadMapEventProducerProvider,
      Provider<EpubAnalyticsApi> analyticsApiProvider,
      Provider<PurchaseCoinsRoadMap.Factory> purchaseByCoinsRoadMapFactoryProvider) {
    // There are no null checks here: a null provider is accepted and only fails with a
    // NullPointerException when get() dereferences it.
    this.contentProvider = contentProvider;
    this.scopeProvider = scopeProvider;
    this.purchaseObserveProvider = purchaseObserveProvider;
    this.outputApiProvider = outputApiProvider;
    this.inputApiProvider = inputApiProvider;
    this.purchaseProcessEventProvider = purchaseProcessEventProvider;
    this.payRoadmapProvider = payRoadmapProvider;
    this.purchaseByCoinsRoadMapEventProducerProvider = purchaseByCoinsRoadMapEventProducerProvider;
    this.paymentRoadMapEventProducerProvider = paymentRoadMapEventProducerProvider;
    this.analyticsApiProvider = analyticsApiProvider;
    this.purchaseByCoinsRoadMapFactoryProvider = purchaseByCoinsRoadMapFactoryProvider;
  }

  @Override
  public PurchaseController get() {
    // Java evaluates these arguments left to right, so providers are queried in parameter order.
    // If one throws, the later ones are never asked and no controller is built. Whether two
    // controllers share, say, the same EpubAnalyticsApi depends on what its provider returns, not
    // on this factory.
    return newInstance(contentProvider.get(), scopeProvider.get(),
        purchaseObserveProvider.get(), outputApiProvider.get(), inputApiProvider.get(),
        purchaseProcessEventProvider.get(), payRoadmapProvider.get(),
        purchaseByCoinsRoadMapEventProducerProvider.get(),
        paymentRoadMapEventProducerProvider.get(), analyticsApiProvider.get(),
        purchaseByCoinsRoadMapFactoryProvider.get());
  }

  /**
   * This static entry point is equivalent to the constructor and lets callers obtain a factory
   * without naming the constructor; it performs no extra work.
   */
  public static PurchaseController_Factory create(
      Provider<MediaContentWithAuthors> contentProvider,
      Provider<EpubCoroutineScope> scopeProvider,
      Provider<PurchaseObserveProvider> purchaseObserveProvider,
      Provider<EpubOutputApi> outputApiProvider, Provider<EpubInputApi> inputApiProvider,
      Provider<PurchaseProcessEventProvider> purchaseProcessEventProvider,
      Provider<PayRoadmap> payRoadmapProvider,
      Provider<PurchaseByCoinsRoadMapEventProducer> purchaseByCoinsRoadMapEventProducerProvider,
      Provider<PaymentRoadMapEventProducer> paymentRoadMapEventProducerProvider,
      Provider<EpubAnalyticsApi> analyticsApiProvider,
      Provider<PurchaseCoinsRoadMap.Factory> purchaseByCoinsRoadMapFactoryProvider) {
    return new PurchaseController_Factory(contentProvider, scopeProvider, purchaseObserveProvider, outputApiProvider, inputApiProvider, purchaseProcessEventProvider, payRoadmapProvider, purchaseByCoinsRoadMapEventProducerProvider, paymentRoadMapEventProducerProvider, analyticsApiProvider, purchaseByCoinsRoadMapFactoryProvider);
  }

  /**
   * Argument order must match the PurchaseController constructor exactly, since values are
   * forwarded positionally. A change to that constructor's parameters needs the same change here,
   * in get(), in create and in the constructor of this factory.
   */
  public static PurchaseController newInstance(MediaContentWithAuthors content,
      EpubCoroutineScope scope, PurchaseObserveProvider purchaseObserveProvider,
      EpubOutputApi outputApi, EpubInputApi inputApi,
      PurchaseProcessEventProvider purchaseProcessEventProvider, PayRoadmap payRoadmap,
      PurchaseByCoinsRoadMapEventProducer purchaseByCoinsRoadMapEventProducer,
      PaymentRoadMapEventProducer paymentRoadMapEventProducer, EpubAnalyticsApi analyticsApi,
      PurchaseCoinsRoadMap.Factory purchaseByCoinsRoadMapFactory) {
    return new PurchaseController(content, scope, purchaseObserveProvider, outputApi, inputApi, purchaseProcessEventProvider, payRoadmap, purchaseByCoinsRoadMapEventProducer, paymentRoadMapEventProducer, analyticsApi, purchaseByCoinsRoadMapFactory);
  }
}
