/*
 * Creates a SubscriptionBtnObserveProducer from an AppSubscriptionBtnProducer. It uses the same
 * producer source as the subscription-button event factory, but calls
 * AppEpubModule.provideSubscriptionBtnObserveProducer. get() delegates to the static method of
 * that name after fetching the producer.
 */
package ru.telvolin.books.epub.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.epub.ppc.producer.AppSubscriptionBtnProducer;
import ru.telvolin.books.epub.ppc.producer.SubscriptionBtnObserveProducer;

public final class AppEpubModule_ProvideSubscriptionBtnObserveProducerFactory implements Factory<SubscriptionBtnObserveProducer> {
  private final AppEpubModule module;

  private final Provider<AppSubscriptionBtnProducer> producerProvider;

  public AppEpubModule_ProvideSubscriptionBtnObserveProducerFactory(AppEpubModule module, Provider<AppSubscriptionBtnProducer> producerProvider) {
    this.module = module;
    this.producerProvider = producerProvider;
  }

  @Override
  public SubscriptionBtnObserveProducer get() {
    // The producer is requested from producerProvider on every call and the module method runs
    // again each time. Nothing is stored between calls.
    return provideSubscriptionBtnObserveProducer(module, producerProvider.get());
  }

  public static AppEpubModule_ProvideSubscriptionBtnObserveProducerFactory create(AppEpubModule module, Provider<AppSubscriptionBtnProducer> producerProvider) {
    return new AppEpubModule_ProvideSubscriptionBtnObserveProducerFactory(module, producerProvider);
  }

  public static SubscriptionBtnObserveProducer provideSubscriptionBtnObserveProducer(AppEpubModule instance, AppSubscriptionBtnProducer producer) {
    // Usable without a factory instance. A null from the module is turned into a
    // NullPointerException here rather than passed on.
    return Preconditions.checkNotNullFromProvides(instance.provideSubscriptionBtnObserveProducer(producer));
  }
}
