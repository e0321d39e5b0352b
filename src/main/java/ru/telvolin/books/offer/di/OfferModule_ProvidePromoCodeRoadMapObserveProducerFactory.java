/*
 * Creates a PromoCodeRoadMapObserveProducer from a PromoCodeRoadMapProducer through OfferModule.
 * Its input type matches the PromoCodeRoadMapEventProducer factory's, but the module method called
 * here is providePromoCodeRoadMapObserveProducer. The constructor and create() only store
 * references, and get() resolves the producer and delegates to the static helper.
 */
package ru.telvolin.books.offer.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.promocode.roadmap.ppc.PromoCodeRoadMapObserveProducer;
import ru.telvolin.promocode.roadmap.ppc.PromoCodeRoadMapProducer;

public final class OfferModule_ProvidePromoCodeRoadMapObserveProducerFactory implements Factory<PromoCodeRoadMapObserveProducer> {
  private final OfferModule module;

  private final Provider<PromoCodeRoadMapProducer> promoCodeRoadMapProducerProvider;

  public OfferModule_ProvidePromoCodeRoadMapObserveProducerFactory(OfferModule module,
      Provider<PromoCodeRoadMapProducer> promoCodeRoadMapProducerProvider) {
    this.module = module;
    this.promoCodeRoadMapProducerProvider = promoCodeRoadMapProducerProvider;
  }

  @Override
  public PromoCodeRoadMapObserveProducer get() {
    // The producer is fetched before the module call, so a failure in the Provider stops the
    // module method from running.
    return providePromoCodeRoadMapObserveProducer(module, promoCodeRoadMapProducerProvider.get());
  }

  public static OfferModule_ProvidePromoCodeRoadMapObserveProducerFactory create(OfferModule module,
      Provider<PromoCodeRoadMapProducer> promoCodeRoadMapProducerProvider) {
    return new OfferModule_ProvidePromoCodeRoadMapObserveProducerFactory(module, promoCodeRoadMapProducerProvider);
  }

  public static PromoCodeRoadMapObserveProducer providePromoCodeRoadMapObserveProducer(OfferModule instance,
      PromoCodeRoadMapProducer promoCodeRoadMapProducer) {
    // A null from the module is rejected with an exception.
    return Preconditions.checkNotNullFromProvides(instance.providePromoCodeRoadMapObserveProducer(promoCodeRoadMapProducer));
  }
}
