/*
 * Supplies OfferModule.PromoCodeRoadMapMainController by passing the offer coroutine scope and a
 * PromoCodeRoadMapController to the module method of the same name. get resolves both Providers on
 * every call and delegates to the static method, which rejects a null result from the module.
 */
package ru.telvolin.books.offer.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.offer.OfferCoroutineScope;
import ru.telvolin.promocode.roadmap.ppc.PromoCodeRoadMapController;

public final class OfferModule_PromoCodeRoadMapMainControllerFactory implements Factory<OfferModule.PromoCodeRoadMapMainController> {
  private final OfferModule module;

  private final Provider<OfferCoroutineScope> offerCoroutineScopeProvider;

  private final Provider<PromoCodeRoadMapController> promoCodeRoadMapControllerProvider;

  public OfferModule_PromoCodeRoadMapMainControllerFactory(OfferModule module,
      Provider<OfferCoroutineScope> offerCoroutineScopeProvider,
      Provider<PromoCodeRoadMapController> promoCodeRoadMapControllerProvider) {
    this.module = module;
    this.offerCoroutineScopeProvider = offerCoroutineScopeProvider;
    this.promoCodeRoadMapControllerProvider = promoCodeRoadMapControllerProvider;
  }

  @Override
  public OfferModule.PromoCodeRoadMapMainController get() {
    // The scope is obtained before the controller because arguments are evaluated left to right;
    // if the scope Provider throws, the controller is never requested.
    return promoCodeRoadMapMainController(module, offerCoroutineScopeProvider.get(), promoCodeRoadMapControllerProvider.get());
  }

  public static OfferModule_PromoCodeRoadMapMainControllerFactory create(OfferModule module,
      Provider<OfferCoroutineScope> offerCoroutineScopeProvider,
      Provider<PromoCodeRoadMapController> promoCodeRoadMapControllerProvider) {
    return new OfferModule_PromoCodeRoadMapMainControllerFactory(module, offerCoroutineScopeProvider, promoCodeRoadMapControllerProvider);
  }

  /**
   * A null return from the module method becomes a NullPointerException through
   * checkNotNullFromProvides.
   */
  public static OfferModule.PromoCodeRoadMapMainController promoCodeRoadMapMainController(OfferModule instance,
      OfferCoroutineScope offerCoroutineScope,
      PromoCodeRoadMapController promoCodeRoadMapController) {
    return Preconditions.checkNotNullFromProvides(instance.promoCodeRoadMapMainController(offerCoroutineScope, promoCodeRoadMapController));
  }
}
