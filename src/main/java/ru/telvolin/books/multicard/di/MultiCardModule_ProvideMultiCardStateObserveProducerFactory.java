/*
 * Yields a MultiCardStateObserveProducer by handing a MultiCardStateProducer, obtained from its
 * Provider at request time, to MultiCardModule.provideMultiCardStateObserveProducer.
 */
package ru.telvolin.books.multicard.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.multicard.ui.multicard.ppc.producers.MultiCardStateObserveProducer;
import ru.telvolin.books.multicard.ui.multicard.ppc.producers.MultiCardStateProducer;

public final class MultiCardModule_ProvideMultiCardStateObserveProducerFactory implements Factory<MultiCardStateObserveProducer> {
  private final MultiCardModule module;

  /**
   * Source of the module method's single argument. Because it is read only in get(), neither
   * create() nor the constructor resolves a MultiCardStateProducer.
   */
  private final Provider<MultiCardStateProducer> producerProvider;

  public MultiCardModule_ProvideMultiCardStateObserveProducerFactory(MultiCardModule module, Provider<MultiCardStateProducer> producerProvider) {
    this.module = module;
    this.producerProvider = producerProvider;
  }

  @Override
  public MultiCardStateObserveProducer get() {
    return provideMultiCardStateObserveProducer(module, producerProvider.get());
  }

  public static MultiCardModule_ProvideMultiCardStateObserveProducerFactory create(MultiCardModule module, Provider<MultiCardStateProducer> producerProvider) {
    return new MultiCardModule_ProvideMultiCardStateObserveProducerFactory(module, producerProvider);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException when the module method returns null, so
   * a MultiCardStateObserveProducer from this path is never null, whether reached through get() or
   * called directly.
   */
  public static MultiCardStateObserveProducer provideMultiCardStateObserveProducer(MultiCardModule instance, MultiCardStateProducer producer) {
    return Preconditions.checkNotNullFromProvides(instance.provideMultiCardStateObserveProducer(producer));
  }
}
