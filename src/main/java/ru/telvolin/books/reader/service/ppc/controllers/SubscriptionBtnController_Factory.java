/*
 * Assembles SubscriptionBtnController instances from the content being read, full and login
 * observation sources, a button event producer, the reader output API and the analytics API. The
 * six providers are captured by the constructor or by create and are not touched until get().
 * get() resolves them in field order and forwards the results to newInstance. newInstance is the
 * one place in this class that calls the controller constructor, so the provider-based path and
 * the direct path build controllers the same way.
 */
package ru.telvolin.books.reader.service.ppc.controllers;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors;
import ru.telvolin.books.reader.di.ComicsReaderOutputApi;
import ru.telvolin.books.reader.di.api.ComicsReaderAnalyticsApi;
import ru.telvolin.books.reader.service.ppc.producers.SubscriptionBtnEventProducer;
import ru.telvolin.books.reader.service.ppc.providers.FullObserveProvider;
import ru.telvolin.books.reader.service.ppc.providers.LoginObserveProvider;

public final class SubscriptionBtnController_Factory implements Factory<SubscriptionBtnController> {
  /**
   * Provides the content passed as the controller's first constructor argument.
   */
  private final Provider<MediaContentWithAuthors> contentWithAuthorsProvider;

  private final Provider<FullObserveProvider> fullObserveProvider;

  private final Provider<LoginObserveProvider> loginObserveProvider;

  private final Provider<SubscriptionBtnEventProducer> subscriptionBtnEventProducerProvider;

  private final Provider<ComicsReaderOutputApi> outputApiProvider;

  private final Provider<ComicsReaderAnalyticsApi> analyticsApiProvider;

  public SubscriptionBtnController_Factory(
      Provider<MediaContentWithAuthors> contentWithAuthorsProvider,
      Provider<FullObserveProvider> fullObserveProvider,
      Provider<LoginObserveProvider> loginObserveProvider,
      Provider<SubscriptionBtnEventProducer> subscriptionBtnEventProducerProvider,
      Provider<ComicsReaderOutputApi> outputApiProvider,
      Provider<ComicsReaderAnalyticsApi> analyticsApiProvider) {
    this.contentWithAuthorsProvider = contentWithAuthorsProvider;
    this.fullObserveProvider = fullObserveProvider;
    this.loginObserveProvider = loginObserveProvider;
    this.subscriptionBtnEventProducerProvider = subscriptionBtnEventProducerProvider;
    this.outputApiProvider = outputApiProvider;
    this.analyticsApiProvider = analyticsApiProvider;
  }

  @Override
  public SubscriptionBtnController get() {
    // A fresh controller is created on every call. The six providers are resolved in sequence, so
    // a failure in the output API provider, for example, happens after the first four providers
    // have already been invoked.
    return newInstance(contentWithAuthorsProvider.get(), fullObserveProvider.get(), loginObserveProvider.get(), subscriptionBtnEventProducerProvider.get(), outputApiProvider.get(), analyticsApiProvider.get());
  }

  public static SubscriptionBtnController_Factory create(
      Provider<MediaContentWithAuthors> contentWithAuthorsProvider,
      Provider<FullObserveProvider> fullObserveProvider,
      Provider<LoginObserveProvider> loginObserveProvider,
      Provider<SubscriptionBtnEventProducer> subscriptionBtnEventProducerProvider,
      Provider<ComicsReaderOutputApi> outputApiProvider,
      Provider<ComicsReaderAnalyticsApi> analyticsApiProvider) {
    return new SubscriptionBtnController_Factory(contentWithAuthorsProvider, fullObserveProvider, loginObserveProvider, subscriptionBtnEventProducerProvider, outputApiProvider, analyticsApiProvider);
  }

  public static SubscriptionBtnController newInstance(MediaContentWithAuthors contentWithAuthors,
      FullObserveProvider fullObserveProvider, LoginObserveProvider loginObserveProvider,
      SubscriptionBtnEventProducer subscriptionBtnEventProducer,
      ComicsReaderOutputApi outputApi, ComicsReaderAnalyticsApi analyticsApi) {
    // Each parameter has a distinct type, so an order that diverged from the constructor would not
    // compile instead of silently swapping dependencies.
    return new SubscriptionBtnController(contentWithAuthors, fullObserveProvider, loginObserveProvider, subscriptionBtnEventProducer, outputApi, analyticsApi);
  }
}
