/*
 * Yields the WishLoginDialogEventProducer type from a WishLoginDialogProducer via
 * ComicsReaderModule.provideWishLoginDialogEventProducer. get() fetches the producer from its
 * provider and returns the module's result once it passes a null check.
 */
package ru.telvolin.books.reader.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.reader.service.ppc.producers.WishLoginDialogEventProducer;
import ru.telvolin.books.reader.service.ppc.producers.WishLoginDialogProducer;

public final class ComicsReaderModule_ProvideWishLoginDialogEventProducerFactory implements Factory<WishLoginDialogEventProducer> {
  private final ComicsReaderModule module;

  private final Provider<WishLoginDialogProducer> producerProvider;

  public ComicsReaderModule_ProvideWishLoginDialogEventProducerFactory(ComicsReaderModule module, Provider<WishLoginDialogProducer> producerProvider) {
    this.module = module;
    this.producerProvider = producerProvider;
  }

  @Override
  public WishLoginDialogEventProducer get() {
    // A new producerProvider.get() happens on every call. Sharing one WishLoginDialogProducer
    // across dependents therefore relies on the upstream provider's scope.
    return provideWishLoginDialogEventProducer(module, producerProvider.get());
  }

  public static ComicsReaderModule_ProvideWishLoginDialogEventProducerFactory create(ComicsReaderModule module, Provider<WishLoginDialogProducer> producerProvider) {
    return new ComicsReaderModule_ProvideWishLoginDialogEventProducerFactory(module, producerProvider);
  }

  /**
   * Static so it can be called without a factory object. checkNotNullFromProvides throws if the
   * module returns null, so no null producer is injected.
   */
  public static WishLoginDialogEventProducer provideWishLoginDialogEventProducer(ComicsReaderModule instance, WishLoginDialogProducer producer) {
    return Preconditions.checkNotNullFromProvides(instance.provideWishLoginDialogEventProducer(producer));
  }
}
