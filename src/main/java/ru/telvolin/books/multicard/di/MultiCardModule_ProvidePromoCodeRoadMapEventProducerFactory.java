/*
 * Produces a PromoCodeRoadMapEventProducer by feeding a PromoCodeRoadMapProducer into the module's
 * providePromoCodeRoadMapEventProducer. The producer is pulled from its Provider on every get()
 * call, and only then is the module method invoked. No instance is kept here.
 */
package ru.telvolin.books.multicard.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.promocode.roadmap.ppc.PromoCodeRoadMapEventProducer;
import ru.telvolin.promocode.roadmap.ppc.PromoCodeRoadMapProducer;

public final class MultiCardModule_ProvidePromoCodeRoadMapEventProducerFactory implements Factory<PromoCodeRoadMapEventProducer> {
  private final MultiCardModule module;

  private final Provider<PromoCodeRoadMapProducer> producerProvider;

  public MultiCardModule_ProvidePromoCodeRoadMapEventProducerFactory(MultiCardModule module,
      Provider<PromoCodeRoadMapProducer> producerProvider) {
    this.module = module;
    this.producerProvider = producerProvider;
  }

  @Override
  public PromoCodeRoadMapEventProducer get() {
    // Order matters here: producerProvider.get() runs first. If it throws, the exception
    // propagates and the module method is never reached.
    return providePromoCodeRoadMapEventProducer(module, producerProvider.get());
  }

  public static MultiCardModule_ProvidePromoCodeRoadMapEventProducerFactory create(MultiCardModule module,
      Provider<PromoCodeRoadMapProducer> producerProvider) {
    return new MultiCardModule_ProvidePromoCodeRoadMapEventProducerFactory(module, producerProvider);
  }

  public static PromoCodeRoadMapEventProducer providePromoCodeRoadMapEventProducer(
      MultiCardModule instance, PromoCodeRoadMapProducer producer) {
    // A null returned by the module is turned into a NullPointerException by
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.providePromoCodeRoadMapEventProducer(producer));
  }
}
