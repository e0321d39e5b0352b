/*
 * Builds a PromoCodeRoadMapController by handing six resolved dependencies to
 * OfferModule.promoCodeRoadMapController. The graph makes an instance through create, which holds
 * the module and one Provider per dependency. Each get call pulls a value from every Provider and
 * routes them through the static promoCodeRoadMapController method, which callers that already
 * hold the values can also use directly. The factory stores no result of its own, so whether
 * repeated get calls share one controller depends only on the Providers and on anything the graph
 * wraps around this factory.
 */
package ru.telvolin.books.offer.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.offer.OfferCoroutineScope;
import ru.telvolin.promocode.roadmap.PromoCodeRoadmap;
import ru.telvolin.promocode.roadmap.ppc.PromoCodeObserveProvider;
import ru.telvolin.promocode.roadmap.ppc.PromoCodeRoadMapController;
import ru.telvolin.promocode.roadmap.ppc.PromoCodeRoadMapEventProducer;
import ru.telvolin.promocode.roadmap.ppc.PromoCodeRoadMapEventProvider;
import ru.telvolin.promocode.roadmap.ppc.PromoCodeRoadMapObserveProvider;

public final class OfferModule_PromoCodeRoadMapControllerFactory implements Factory<PromoCodeRoadMapController> {
  /**
   * Module instance whose promoCodeRoadMapController method does the actual construction; every
   * get call goes through this one object.
   */
  private final OfferModule module;

  private final Provider<PromoCodeObserveProvider> promoCodeObserveProvider;

  private final Provider<PromoCodeRoadMapObserveProvider> promoCodeRoadMapObserveProvider;

  private final Provider<PromoCodeRoadMapEventProvider> promoCodeRoadMapEventProvider;

  private final Provider<PromoCodeRoadMapEventProducer> promoCodeRoadMapEventProducerProvider;

  private final Provider<OfferCoroutineScope> coroutineScopeProvider;

  private final Provider<PromoCodeRoadmap.Factory> promoCodeRoadmapFactoryProvider;

  /**
   * Only stores the module and Providers without calling any of them, so nothing is resolved until
   * get runs; the parameter order matches create and the static method.
   */
  public OfferModule_PromoCodeRoadMapControllerFactory(OfferModule module,
      Provider<PromoCodeObserveProvider> promoCodeObserveProvider,
      Provider<PromoCodeRoadMapObserveProvider> promoCodeRoadMapObserveProvider,
      Provider<PromoCodeRoadMapEventProvider> promoCodeRoadMapEventProvider,
      Provider<PromoCodeRoadMapEventProducer> promoCodeRoadMapEventProducerProvider,
      Provider<OfferCoroutineScope> coroutineScopeProvider,
      Provider<PromoCodeRoadmap.Factory> promoCodeRoadmapFactoryProvider) {
    this.module = module;
    this.promoCodeObserveProvider = promoCodeObserveProvider;
    this.promoCodeRoadMapObserveProvider = promoCodeRoadMapObserveProvider;
    this.promoCodeRoadMapEventProvider = promoCodeRoadMapEventProvider;
    this.promoCodeRoadMapEventProducerProvider = promoCodeRoadMapEventProducerProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.promoCodeRoadmapFactoryProvider = promoCodeRoadmapFactoryProvider;
  }

  @Override
  public PromoCodeRoadMapController get() {
    return promoCodeRoadMapController(module, promoCodeObserveProvider.get(), promoCodeRoadMapObserveProvider.get(), promoCodeRoadMapEventProvider.get(), promoCodeRoadMapEventProducerProvider.get(), coroutineScopeProvider.get(), promoCodeRoadmapFactoryProvider.get());
  }

  public static OfferModule_PromoCodeRoadMapControllerFactory create(OfferModule module,
      Provider<PromoCodeObserveProvider> promoCodeObserveProvider,
      Provider<PromoCodeRoadMapObserveProvider> promoCodeRoadMapObserveProvider,
      Provider<PromoCodeRoadMapEventProvider> promoCodeRoadMapEventProvider,
      Provider<PromoCodeRoadMapEventProducer> promoCodeRoadMapEventProducerProvider,
      Provider<OfferCoroutineScope> coroutineScopeProvider,
      Provider<PromoCodeRoadmap.Factory> promoCodeRoadmapFactoryProvider) {
    return new OfferModule_PromoCodeRoadMapControllerFactory(module, promoCodeObserveProvider, promoCodeRoadMapObserveProvider, promoCodeRoadMapEventProvider, promoCodeRoadMapEventProducerProvider, coroutineScopeProvider, promoCodeRoadmapFactoryProvider);
  }

  /**
   * Wraps the module's result in Preconditions.checkNotNullFromProvides, so a null return throws
   * NullPointerException rather than reaching the controller's users; a non-null result is passed
   * back unchanged.
   */
  public static PromoCodeRoadMapController promoCodeRoadMapController(OfferModule instance,
      PromoCodeObserveProvider promoCodeObserveProvider,
      PromoCodeRoadMapObserveProvider promoCodeRoadMapObserveProvider,
      PromoCodeRoadMapEventProvider promoCodeRoadMapEventProvider,
      PromoCodeRoadMapEventProducer promoCodeRoadMapEventProducer,
      OfferCoroutineScope coroutineScope, PromoCodeRoadmap.Factory promoCodeRoadmapFactory) {
    return Preconditions.checkNotNullFromProvides(instance.promoCodeRoadMapController(promoCodeObserveProvider, promoCodeRoadMapObserveProvider, promoCodeRoadMapEventProvider, promoCodeRoadMapEventProducer, coroutineScope, promoCodeRoadmapFactory));
  }
}
