/*
 * Supplies an OfferUiStateObserveProducer that OfferModule builds from an OfferUiStateProducer.
 * create() and the constructor only store the module and the Provider. The work happens in get(),
 * which resolves the producer and routes it through the static helper; that helper invokes the
 * module and null-checks the result.
 */
package ru.telvolin.books.offer.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.offer.ppc.producers.OfferUiStateObserveProducer;
import ru.telvolin.books.offer.ppc.producers.OfferUiStateProducer;

public final class OfferModule_ProvideOfferUiStateObserveProducerFactory implements Factory<OfferUiStateObserveProducer> {
  private final OfferModule module;

  private final Provider<OfferUiStateProducer> offerUiStateProducerProvider;

  public OfferModule_ProvideOfferUiStateObserveProducerFactory(OfferModule module,
      Provider<OfferUiStateProducer> offerUiStateProducerProvider) {
    this.module = module;
    this.offerUiStateProducerProvider = offerUiStateProducerProvider;
  }

  @Override
  public OfferUiStateObserveProducer get() {
    // Each call asks the Provider anew and calls the module again, and nothing is cached in this
    // class.
    return provideOfferUiStateObserveProducer(module, offerUiStateProducerProvider.get());
  }

  public static OfferModule_ProvideOfferUiStateObserveProducerFactory create(OfferModule module,
      Provider<OfferUiStateProducer> offerUiStateProducerProvider) {
    return new OfferModule_ProvideOfferUiStateObserveProducerFactory(module, offerUiStateProducerProvider);
  }

  public static OfferUiStateObserveProducer provideOfferUiStateObserveProducer(OfferModule instance,
      OfferUiStateProducer offerUiStateProducer) {
    // A null from the module raises an exception.
    return Preconditions.checkNotNullFromProvides(instance.provideOfferUiStateObserveProducer(offerUiStateProducer));
  }
}
