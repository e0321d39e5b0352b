/*
 * Supplies the SubscriptionBtnEventProducer type by passing a SubscriptionBtnProducer from its
 * provider to ComicsReaderModule.subscriptionBtnEventProducer. The module's return value is
 * null-checked before get() hands it out.
 */
package ru.telvolin.books.reader.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.reader.service.ppc.producers.SubscriptionBtnEventProducer;
import ru.telvolin.books.reader.service.ppc.producers.SubscriptionBtnProducer;

public final class ComicsReaderModule_SubscriptionBtnEventProducerFactory implements Factory<SubscriptionBtnEventProducer> {
  private final ComicsReaderModule module;

  private final Provider<SubscriptionBtnProducer> producerProvider;

  public ComicsReaderModule_SubscriptionBtnEventProducerFactory(ComicsReaderModule module, Provider<SubscriptionBtnProducer> producerProvider) {
    this.module = module;
    this.producerProvider = producerProvider;
  }

  @Override
  public SubscriptionBtnEventProducer get() {
    // Each call re-requests the SubscriptionBtnProducer and reruns the module method. Reuse of one
    // producer depends on the upstream provider's scope.
    return subscriptionBtnEventProducer(module, producerProvider.get());
  }

  public static ComicsReaderModule_SubscriptionBtnEventProducerFactory create(ComicsReaderModule module, Provider<SubscriptionBtnProducer> producerProvider) {
    return new ComicsReaderModule_SubscriptionBtnEventProducerFactory(module, producerProvider);
  }

  /**
   * Static so it needs only a module and a producer. checkNotNullFromProvides throws if the module
   * returns null, so no null producer is injected.
   */
  public static SubscriptionBtnEventProducer subscriptionBtnEventProducer(ComicsReaderModule instance, SubscriptionBtnProducer producer) {
    return Preconditions.checkNotNullFromProvides(instance.subscriptionBtnEventProducer(producer));
  }
}
