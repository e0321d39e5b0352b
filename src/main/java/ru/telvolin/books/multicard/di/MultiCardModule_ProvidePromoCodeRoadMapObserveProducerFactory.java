/*
 * Builds a PromoCodeRoadMapObserveProducer from a PromoCodeRoadMapProducer. It takes the same
 * input type as the event-producer factory. get() resolves the producer through its Provider, then
 * calls the module's providePromoCodeRoadMapObserveProducer with it. No result is stored, so the
 * module method runs on every get().
 */
package ru.telvolin.books.multicard.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.promocode.roadmap.ppc.PromoCodeRoadMapObserveProducer;
import ru.telvolin.promocode.roadmap.ppc.PromoCodeRoadMapProducer;

public final class MultiCardModule_ProvidePromoCodeRoadMapObserveProducerFactory implements Factory<PromoCodeRoadMapObserveProducer> {
  private final MultiCardModule module;

  private final Provider<PromoCodeRoadMapProducer> producerProvider;

  public MultiCardModule_ProvidePromoCodeRoadMapObserveProducerFactory(MultiCardModule module,
      Provider<PromoCodeRoadMapProducer> producerProvider) {
    this.module = module;
    this.producerProvider = producerProvider;
  }

  @Override
  public PromoCodeRoadMapObserveProducer get() {
    // The dependency is resolved before the module method is called. An exception from
    // producerProvider.get() stops the call before the module is touched.
    return providePromoCodeRoadMapObserveProducer(module, producerProvider.get());
  }

  public static MultiCardModule_ProvidePromoCodeRoadMapObserveProducerFactory create(
      MultiCardModule module, Provider<PromoCodeRoadMapProducer> producerProvider) {
    return new MultiCardModule_ProvidePromoCodeRoadMapObserveProducerFactory(module, producerProvider);
  }

  public static PromoCodeRoadMapObserveProducer providePromoCodeRoadMapObserveProducer(
      MultiCardModule instance, PromoCodeRoadMapProducer producer) {
    // checkNotNullFromProvides rejects a null from the module with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePromoCodeRoadMapObserveProducer(producer));
  }
}
