/*
 * Supplies PromoCodeRoadMapController by passing six dependencies to
 * MultiCardModule.promoCodeRoadMapController. An instance stores the module and six providers, and
 * get() resolves each provider once per call before delegating to the static
 * promoCodeRoadMapController method. That static method can also be called directly with values
 * already in hand. No result is kept, so each get() asks the module for a controller again. A null
 * from the module is rejected with NullPointerException.
 */
package ru.telvolin.books.multicard.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.multicard.ui.multicard.utils.MultiCardCoroutineScope;
import ru.telvolin.promocode.roadmap.PromoCodeRoadmap;
import ru.telvolin.promocode.roadmap.ppc.PromoCodeObserveProvider;
import ru.telvolin.promocode.roadmap.ppc.PromoCodeRoadMapController;
import ru.telvolin.promocode.roadmap.ppc.PromoCodeRoadMapEventProducer;
import ru.telvolin.promocode.roadmap.ppc.PromoCodeRoadMapEventProvider;
import ru.telvolin.promocode.roadmap.ppc.PromoCodeRoadMapObserveProvider;

/**
 * Implements Dagger's Factory, so a component can hold it wherever a Provider of the controller is
 * expected.
 */
public final class MultiCardModule_PromoCodeRoadMapControllerFactory implements Factory<PromoCodeRoadMapController> {
  /**
   * The module instance whose method builds the controller; it is passed unchanged to the static
   * helper.
   */
  private final MultiCardModule module;

  private final Provider<PromoCodeObserveProvider> promoCodeObserveProvider;

  private final Provider<PromoCodeRoadMapObserveProvider> promoCodeRoadMapObserveProvider;

  private final Provider<PromoCodeRoadMapEventProvider> promoCodeRoadMapEventProvider;

  private final Provider<PromoCodeRoadMapEventProducer> promoCodeRoadMapEventProducerProvider;

  private final Provider<MultiCardCoroutineScope> coroutineScopeProvider;

  private final Provider<PromoCodeRoadmap.Factory> promoCodeRoadmapFactoryProvider;

  /**
   * Only stores references, so no dependency is produced until get() runs.
   */
  public MultiCardModule_PromoCodeRoadMapControllerFactory(MultiCardModule module,
      Provider<PromoCodeObserveProvider> promoCodeObserveProvider,
      Provider<PromoCodeRoadMapObserveProvider> promoCodeRoadMapObserveProvider,
      Provider<PromoCodeRoadMapEventProvider> promoCodeRoadMapEventProvider,
      Provider<PromoCodeRoadMapEventProducer> promoCodeRoadMapEventProducerProvider,
      Provider<MultiCardCoroutineScope> coroutineScopeProvider,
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
    // Java evaluates the arguments left to right, so the providers are queried in declaration
    // order: promoCodeObserveProvider first and promoCodeRoadmapFactoryProvider last. Any provider
    // with side effects runs in that order on each call.
    return promoCodeRoadMapController(module, promoCodeObserveProvider.get(), promoCodeRoadMapObserveProvider.get(), promoCodeRoadMapEventProvider.get(), promoCodeRoadMapEventProducerProvider.get(), coroutineScopeProvider.get(), promoCodeRoadmapFactoryProvider.get());
  }

  /**
   * Equivalent to calling the constructor with the same arguments in the same order.
   */
  public static MultiCardModule_PromoCodeRoadMapControllerFactory create(MultiCardModule module,
      Provider<PromoCodeObserveProvider> promoCodeObserveProvider,
      Provider<PromoCodeRoadMapObserveProvider> promoCodeRoadMapObserveProvider,
      Provider<PromoCodeRoadMapEventProvider> promoCodeRoadMapEventProvider,
      Provider<PromoCodeRoadMapEventProducer> promoCodeRoadMapEventProducerProvider,
      Provider<MultiCardCoroutineScope> coroutineScopeProvider,
      Provider<PromoCodeRoadmap.Factory> promoCodeRoadmapFactoryProvider) {
    return new MultiCardModule_PromoCodeRoadMapControllerFactory(module, promoCodeObserveProvider, promoCodeRoadMapObserveProvider, promoCodeRoadMapEventProvider, promoCodeRoadMapEventProducerProvider, coroutineScopeProvider, promoCodeRoadmapFactoryProvider);
  }

  public static PromoCodeRoadMapController promoCodeRoadMapController(MultiCardModule instance,
      PromoCodeObserveProvider promoCodeObserveProvider,
      PromoCodeRoadMapObserveProvider promoCodeRoadMapObserveProvider,
      PromoCodeRoadMapEventProvider promoCodeRoadMapEventProvider,
      PromoCodeRoadMapEventProducer promoCodeRoadMapEventProducer,
      MultiCardCoroutineScope coroutineScope, PromoCodeRoadmap.Factory promoCodeRoadmapFactory) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so get()
    // never yields null.
    return Preconditions.checkNotNullFromProvides(instance.promoCodeRoadMapController(promoCodeObserveProvider, promoCodeRoadMapObserveProvider, promoCodeRoadMapEventProvider, promoCodeRoadMapEventProducer, coroutineScope, promoCodeRoadmapFactory));
  }
}
