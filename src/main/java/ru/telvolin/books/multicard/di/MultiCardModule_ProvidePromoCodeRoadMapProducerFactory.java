/*
 * Supplies a PromoCodeRoadMapProducer by calling providePromoCodeRoadMapProducer() on the stored
 * MultiCardModule each time get() runs. It has no other inputs and caches nothing.
 */
package ru.telvolin.books.multicard.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.telvolin.promocode.roadmap.ppc.PromoCodeRoadMapProducer;

public final class MultiCardModule_ProvidePromoCodeRoadMapProducerFactory implements Factory<PromoCodeRoadMapProducer> {
  private final MultiCardModule module;

  public MultiCardModule_ProvidePromoCodeRoadMapProducerFactory(MultiCardModule module) {
    this.module = module;
  }

  @Override
  public PromoCodeRoadMapProducer get() {
    return providePromoCodeRoadMapProducer(module);
  }

  public static MultiCardModule_ProvidePromoCodeRoadMapProducerFactory create(MultiCardModule module) {
    return new MultiCardModule_ProvidePromoCodeRoadMapProducerFactory(module);
  }

  /**
   * This static method lets holders of the module obtain the producer directly. A null from the
   * module triggers a NullPointerException.
   */
  public static PromoCodeRoadMapProducer providePromoCodeRoadMapProducer(MultiCardModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePromoCodeRoadMapProducer());
  }
}
