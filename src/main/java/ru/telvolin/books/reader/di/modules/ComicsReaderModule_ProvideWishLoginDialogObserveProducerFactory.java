/*
 * Yields the WishLoginDialogObserveProducer type from a WishLoginDialogProducer via
 * ComicsReaderModule.provideWishLoginDialogObserveProducer. It takes the same input type as the
 * wish-login event-producer factory, so event and observe sides can be backed by one producer when
 * its provider returns a shared instance.
 */
package ru.telvolin.books.reader.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.reader.service.ppc.producers.WishLoginDialogObserveProducer;
import ru.telvolin.books.reader.service.ppc.producers.WishLoginDialogProducer;

public final class ComicsReaderModule_ProvideWishLoginDialogObserveProducerFactory implements Factory<WishLoginDialogObserveProducer> {
  private final ComicsReaderModule module;

  private final Provider<WishLoginDialogProducer> producerProvider;

  public ComicsReaderModule_ProvideWishLoginDialogObserveProducerFactory(ComicsReaderModule module, Provider<WishLoginDialogProducer> producerProvider) {
    this.module = module;
    this.producerProvider = producerProvider;
  }

  @Override
  public WishLoginDialogObserveProducer get() {
    // Each call re-fetches the producer and reruns the module method. This factory caches nothing
    // between calls.
    return provideWishLoginDialogObserveProducer(module, producerProvider.get());
  }

  public static ComicsReaderModule_ProvideWishLoginDialogObserveProducerFactory create(ComicsReaderModule module, Provider<WishLoginDialogProducer> producerProvider) {
    return new ComicsReaderModule_ProvideWishLoginDialogObserveProducerFactory(module, producerProvider);
  }

  /**
   * Static so it takes the module and producer directly. A null module result raises an exception
   * instead of being returned to dependents.
   */
  public static WishLoginDialogObserveProducer provideWishLoginDialogObserveProducer(ComicsReaderModule instance, WishLoginDialogProducer producer) {
    return Preconditions.checkNotNullFromProvides(instance.provideWishLoginDialogObserveProducer(producer));
  }
}
