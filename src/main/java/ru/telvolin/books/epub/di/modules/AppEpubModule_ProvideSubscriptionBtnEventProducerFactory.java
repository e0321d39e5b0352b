/*
 * Produces a SubscriptionBtnEventProducer from an AppSubscriptionBtnProducer. get() reads the
 * AppSubscriptionBtnProducer from producerProvider and hands it to the static
 * provideSubscriptionBtnEventProducer. That method asks AppEpubModule for the result and
 * null-checks it.
 */
package ru.telvolin.books.epub.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.epub.ppc.producer.AppSubscriptionBtnProducer;
import ru.telvolin.books.epub.ppc.producer.SubscriptionBtnEventProducer;

public final class AppEpubModule_ProvideSubscriptionBtnEventProducerFactory implements Factory<SubscriptionBtnEventProducer> {
  private final AppEpubModule module;

  private final Provider<AppSubscriptionBtnProducer> producerProvider;

  /**
   * Neither argument is checked here. A null module or provider only shows up as a
   * NullPointerException on the first get().
   */
  public AppEpubModule_ProvideSubscriptionBtnEventProducerFactory(AppEpubModule module, Provider<AppSubscriptionBtnProducer> producerProvider) {
    this.module = module;
    this.producerProvider = producerProvider;
  }

  @Override
  public SubscriptionBtnEventProducer get() {
    // No caching: every call fetches a fresh value from producerProvider and calls the module
    // again.
    return provideSubscriptionBtnEventProducer(module, producerProvider.get());
  }

  public static AppEpubModule_ProvideSubscriptionBtnEventProducerFactory create(AppEpubModule module, Provider<AppSubscriptionBtnProducer> producerProvider) {
    return new AppEpubModule_ProvideSubscriptionBtnEventProducerFactory(module, producerProvider);
  }

  public static SubscriptionBtnEventProducer provideSubscriptionBtnEventProducer(AppEpubModule instance, AppSubscriptionBtnProducer producer) {
    // The module's return value must be non-null, otherwise NullPointerException is thrown.
    return Preconditions.checkNotNullFromProvides(instance.provideSubscriptionBtnEventProducer(producer));
  }
}
