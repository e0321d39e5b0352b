/*
 * Supplies a PromoCodeRoadMapProvider by calling the stored MultiCardModule's
 * providePromoCodeRoadMapProvider() on every get(). It takes no dependencies besides the module
 * and keeps no instance.
 */
package ru.telvolin.books.multicard.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.telvolin.promocode.roadmap.ppc.PromoCodeRoadMapProvider;

public final class MultiCardModule_ProvidePromoCodeRoadMapProviderFactory implements Factory<PromoCodeRoadMapProvider> {
  private final MultiCardModule module;

  public MultiCardModule_ProvidePromoCodeRoadMapProviderFactory(MultiCardModule module) {
    this.module = module;
  }

  @Override
  public PromoCodeRoadMapProvider get() {
    return providePromoCodeRoadMapProvider(module);
  }

  public static MultiCardModule_ProvidePromoCodeRoadMapProviderFactory create(MultiCardModule module) {
    return new MultiCardModule_ProvidePromoCodeRoadMapProviderFactory(module);
  }

  /**
   * This method is static, so the value can be obtained without a factory instance. A null module
   * result is rejected with a NullPointerException.
   */
  public static PromoCodeRoadMapProvider providePromoCodeRoadMapProvider(MultiCardModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePromoCodeRoadMapProvider());
  }
}
