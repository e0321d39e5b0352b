/*
 * Builds an OfferUiStateEventProducer from an OfferUiStateProducer through OfferModule. get()
 * first pulls the OfferUiStateProducer from its Provider, then hands it to the static helper,
 * which calls the module method and rejects a null result.
 */
package ru.telvolin.books.offer.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.offer.ppc.producers.OfferUiStateEventProducer;
import ru.telvolin.books.offer.ppc.producers.OfferUiStateProducer;

public final class OfferModule_ProvideOfferUiStateEventProducerFactory implements Factory<OfferUiStateEventProducer> {
  private final OfferModule module;

  /**
   * Resolved on every get() call rather than at construction, so obtaining the
   * OfferUiStateProducer is deferred until an instance is requested.
   */
  private final Provider<OfferUiStateProducer> offerUiStateProducerProvider;

  public OfferModule_ProvideOfferUiStateEventProducerFactory(OfferModule module,
      Provider<OfferUiStateProducer> offerUiStateProducerProvider) {
    this.module = module;
    this.offerUiStateProducerProvider = offerUiStateProducerProvider;
  }

  @Override
  public OfferUiStateEventProducer get() {
    return provideOfferUiStateEventProducer(module, offerUiStateProducerProvider.get());
  }

  public static OfferModule_ProvideOfferUiStateEventProducerFactory create(OfferModule module,
      Provider<OfferUiStateProducer> offerUiStateProducerProvider) {
    return new OfferModule_ProvideOfferUiStateEventProducerFactory(module, offerUiStateProducerProvider);
  }

  public static OfferUiStateEventProducer provideOfferUiStateEventProducer(OfferModule instance,
      OfferUiStateProducer offerUiStateProducer) {
    // Throws rather than returning null if the module method yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideOfferUiStateEventProducer(offerUiStateProducer));
  }
}
