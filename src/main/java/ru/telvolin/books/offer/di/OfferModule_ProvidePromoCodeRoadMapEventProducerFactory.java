/*
 * Provides a PromoCodeRoadMapEventProducer that OfferModule derives from a
 * PromoCodeRoadMapProducer. The factory keeps the module and a Provider for the producer. On get()
 * it resolves the producer and passes it to the static helper, which calls
 * providePromoCodeRoadMapEventProducer and refuses a null result. The static helper is public, so
 * code already holding a producer can call it without a factory.
 */
package ru.telvolin.books.offer.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.promocode.roadmap.ppc.PromoCodeRoadMapEventProducer;
import ru.telvolin.promocode.roadmap.ppc.PromoCodeRoadMapProducer;

public final class OfferModule_ProvidePromoCodeRoadMapEventProducerFactory implements Factory<PromoCodeRoadMapEventProducer> {
  private final OfferModule module;

  private final Provider<PromoCodeRoadMapProducer> promoCodeRoadMapProducerProvider;

  public OfferModule_ProvidePromoCodeRoadMapEventProducerFactory(OfferModule module,
      Provider<PromoCodeRoadMapProducer> promoCodeRoadMapProducerProvider) {
    this.module = module;
    this.promoCodeRoadMapProducerProvider = promoCodeRoadMapProducerProvider;
  }

  @Override
  public PromoCodeRoadMapEventProducer get() {
    // Nothing is cached: every call resolves the producer and calls the module again.
    return providePromoCodeRoadMapEventProducer(module, promoCodeRoadMapProducerProvider.get());
  }

  public static OfferModule_ProvidePromoCodeRoadMapEventProducerFactory create(OfferModule module,
      Provider<PromoCodeRoadMapProducer> promoCodeRoadMapProducerProvider) {
    return new OfferModule_ProvidePromoCodeRoadMapEventProducerFactory(module, promoCodeRoadMapProducerProvider);
  }

  public static PromoCodeRoadMapEventProducer providePromoCodeRoadMapEventProducer(OfferModule instance,
      PromoCodeRoadMapProducer promoCodeRoadMapProducer) {
    return Preconditions.checkNotNullFromProvides(instance.providePromoCodeRoadMapEventProducer(promoCodeRoadMapProducer));
  }
}
