/*
 * Supplies the SubscriptionBtnObserveProducer type from a SubscriptionBtnProducer via
 * ComicsReaderModule.subscriptionBtnObserveProducer. It takes the same input type as the
 * subscription-button event factory, so event and observe sides can share one producer when its
 * provider returns the same instance.
 */
package ru.telvolin.books.reader.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.reader.service.ppc.producers.SubscriptionBtnObserveProducer;
import ru.telvolin.books.reader.service.ppc.producers.SubscriptionBtnProducer;

public final class ComicsReaderModule_SubscriptionBtnObserveProducerFactory implements Factory<SubscriptionBtnObserveProducer> {
  private final ComicsReaderModule module;

  private final Provider<SubscriptionBtnProducer> producerProvider;

  public ComicsReaderModule_SubscriptionBtnObserveProducerFactory(ComicsReaderModule module, Provider<SubscriptionBtnProducer> producerProvider) {
    this.module = module;
    this.producerProvider = producerProvider;
  }

  @Override
  public SubscriptionBtnObserveProducer get() {
    // The producer is fetched anew on every call and the module method runs each time. Nothing is
    // cached by this factory.
    return subscriptionBtnObserveProducer(module, producerProvider.get());
  }

  public static ComicsReaderModule_SubscriptionBtnObserveProducerFactory create(ComicsReaderModule module, Provider<SubscriptionBtnProducer> producerProvider) {
    return new ComicsReaderModule_SubscriptionBtnObserveProducerFactory(module, producerProvider);
  }

  /**
   * Static so it can be used with a module and producer directly. A null result from the module
   * raises an exception instead of being returned.
   */
  public static SubscriptionBtnObserveProducer subscriptionBtnObserveProducer(ComicsReaderModule instance, SubscriptionBtnProducer producer) {
    return Preconditions.checkNotNullFromProvides(instance.subscriptionBtnObserveProducer(producer));
  }
}
