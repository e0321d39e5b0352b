/*
 * Turns an AdultProvider into an AdultObserveProvider through
 * MultiCardModule.provideAdultObserveProvider. It is the observe-side counterpart of the adult
 * event factory and is built on the same AdultProvider type.
 */
package ru.telvolin.books.multicard.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.multicard.ui.multicard.ppc.providers.AdultObserveProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.AdultProvider;

public final class MultiCardModule_ProvideAdultObserveProviderFactory implements Factory<AdultObserveProvider> {
  private final MultiCardModule module;

  private final Provider<AdultProvider> adultProvider;

  public MultiCardModule_ProvideAdultObserveProviderFactory(MultiCardModule module,
      Provider<AdultProvider> adultProvider) {
    this.module = module;
    this.adultProvider = adultProvider;
  }

  @Override
  public AdultObserveProvider get() {
    // Reads adultProvider on every call and asks the module again, so this class caches no observe
    // provider.
    return provideAdultObserveProvider(module, adultProvider.get());
  }

  public static MultiCardModule_ProvideAdultObserveProviderFactory create(MultiCardModule module,
      Provider<AdultProvider> adultProvider) {
    return new MultiCardModule_ProvideAdultObserveProviderFactory(module, adultProvider);
  }

  public static AdultObserveProvider provideAdultObserveProvider(MultiCardModule instance,
      AdultProvider adultProvider) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideAdultObserveProvider(adultProvider));
  }
}
