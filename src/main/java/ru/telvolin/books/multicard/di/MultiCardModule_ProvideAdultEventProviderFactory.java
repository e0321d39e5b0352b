/*
 * Turns an AdultProvider into an AdultEventProvider through
 * MultiCardModule.provideAdultEventProvider. get() resolves the provider on each call and hands
 * it, with the stored module, to the static method.
 */
package ru.telvolin.books.multicard.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.multicard.ui.multicard.ppc.providers.AdultEventProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.AdultProvider;

public final class MultiCardModule_ProvideAdultEventProviderFactory implements Factory<AdultEventProvider> {
  private final MultiCardModule module;

  private final Provider<AdultProvider> adultProvider;

  /**
   * Only stores the two references; nothing is resolved until get().
   */
  public MultiCardModule_ProvideAdultEventProviderFactory(MultiCardModule module,
      Provider<AdultProvider> adultProvider) {
    this.module = module;
    this.adultProvider = adultProvider;
  }

  @Override
  public AdultEventProvider get() {
    return provideAdultEventProvider(module, adultProvider.get());
  }

  public static MultiCardModule_ProvideAdultEventProviderFactory create(MultiCardModule module,
      Provider<AdultProvider> adultProvider) {
    return new MultiCardModule_ProvideAdultEventProviderFactory(module, adultProvider);
  }

  public static AdultEventProvider provideAdultEventProvider(MultiCardModule instance,
      AdultProvider adultProvider) {
    // A null from the module becomes a NullPointerException here, so callers of get() can rely on
    // a non-null AdultEventProvider.
    return Preconditions.checkNotNullFromProvides(instance.provideAdultEventProvider(adultProvider));
  }
}
