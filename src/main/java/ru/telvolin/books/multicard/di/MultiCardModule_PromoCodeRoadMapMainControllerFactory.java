/*
 * Supplies MultiCardModule.PromoCodeRoadMapMainController by pulling a PromoCodeRoadMapController
 * from its provider on each get() and handing it to the module's promoCodeRoadMapMainController
 * method. The static method does the same work for a controller already in hand. It rejects a null
 * module result with NullPointerException.
 */
package ru.telvolin.books.multicard.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.promocode.roadmap.ppc.PromoCodeRoadMapController;

public final class MultiCardModule_PromoCodeRoadMapMainControllerFactory implements Factory<MultiCardModule.PromoCodeRoadMapMainController> {
  private final MultiCardModule module;

  private final Provider<PromoCodeRoadMapController> promoCodeRoadMapControllerProvider;

  public MultiCardModule_PromoCodeRoadMapMainControllerFactory(MultiCardModule module,
      Provider<PromoCodeRoadMapController> promoCodeRoadMapControllerProvider) {
    this.module = module;
    this.promoCodeRoadMapControllerProvider = promoCodeRoadMapControllerProvider;
  }

  @Override
  public MultiCardModule.PromoCodeRoadMapMainController get() {
    // Each call draws a fresh value from the provider, so whether controllers are shared depends
    // on that provider, not on this class.
    return promoCodeRoadMapMainController(module, promoCodeRoadMapControllerProvider.get());
  }

  public static MultiCardModule_PromoCodeRoadMapMainControllerFactory create(MultiCardModule module,
      Provider<PromoCodeRoadMapController> promoCodeRoadMapControllerProvider) {
    return new MultiCardModule_PromoCodeRoadMapMainControllerFactory(module, promoCodeRoadMapControllerProvider);
  }

  public static MultiCardModule.PromoCodeRoadMapMainController promoCodeRoadMapMainController(MultiCardModule instance,
      PromoCodeRoadMapController promoCodeRoadMapController) {
    return Preconditions.checkNotNullFromProvides(instance.promoCodeRoadMapMainController(promoCodeRoadMapController));
  }
}
