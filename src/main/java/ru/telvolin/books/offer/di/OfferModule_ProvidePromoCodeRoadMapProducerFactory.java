/*
 * Provides a PromoCodeRoadMapProducer directly from OfferModule.providePromoCodeRoadMapProducer,
 * with no injected inputs. get() delegates to the static helper, which calls the module anew on
 * each request.
 */
package ru.telvolin.books.offer.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.telvolin.promocode.roadmap.ppc.PromoCodeRoadMapProducer;

public final class OfferModule_ProvidePromoCodeRoadMapProducerFactory implements Factory<PromoCodeRoadMapProducer> {
  /**
   * The only state here, and every get() call reads it.
   */
  private final OfferModule module;

  public OfferModule_ProvidePromoCodeRoadMapProducerFactory(OfferModule module) {
    this.module = module;
  }

  @Override
  public PromoCodeRoadMapProducer get() {
    return providePromoCodeRoadMapProducer(module);
  }

  public static OfferModule_ProvidePromoCodeRoadMapProducerFactory create(OfferModule module) {
    return new OfferModule_ProvidePromoCodeRoadMapProducerFactory(module);
  }

  public static PromoCodeRoadMapProducer providePromoCodeRoadMapProducer(OfferModule instance) {
    // Throws when the module returns null, so no null producer is injected.
    return Preconditions.checkNotNullFromProvides(instance.providePromoCodeRoadMapProducer());
  }
}
