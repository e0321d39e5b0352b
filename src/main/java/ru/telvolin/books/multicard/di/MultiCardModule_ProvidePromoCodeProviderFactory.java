/*
 * Supplies a PromoCodeProvider by calling providePromoCodeProvider() on the stored MultiCardModule
 * each time get() runs. It needs no other dependency and keeps no instance between calls.
 */
package ru.telvolin.books.multicard.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.telvolin.promocode.roadmap.ppc.PromoCodeProvider;

public final class MultiCardModule_ProvidePromoCodeProviderFactory implements Factory<PromoCodeProvider> {
  private final MultiCardModule module;

  public MultiCardModule_ProvidePromoCodeProviderFactory(MultiCardModule module) {
    this.module = module;
  }

  @Override
  public PromoCodeProvider get() {
    return providePromoCodeProvider(module);
  }

  public static MultiCardModule_ProvidePromoCodeProviderFactory create(MultiCardModule module) {
    return new MultiCardModule_ProvidePromoCodeProviderFactory(module);
  }

  /**
   * This method is static, so code that already holds the module can get the value without a
   * factory object. A null result from the module becomes a NullPointerException.
   */
  public static PromoCodeProvider providePromoCodeProvider(MultiCardModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePromoCodeProvider());
  }
}
