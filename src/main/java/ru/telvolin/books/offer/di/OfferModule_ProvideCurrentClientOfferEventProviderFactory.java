/*
 * Creates a CurrentClientOfferEventProvider from a CurrentClientOfferProvider through
 * OfferModule.provideCurrentClientOfferEventProvider. The module and a Provider for the current
 * offer source are stored by create; get resolves that Provider on every call and passes its value
 * through the static method, which also serves callers that already hold a
 * CurrentClientOfferProvider.
 */
package ru.telvolin.books.offer.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.offer.ppc.providers.CurrentClientOfferEventProvider;
import ru.telvolin.books.offer.ppc.providers.CurrentClientOfferProvider;

public final class OfferModule_ProvideCurrentClientOfferEventProviderFactory implements Factory<CurrentClientOfferEventProvider> {
  private final OfferModule module;

  private final Provider<CurrentClientOfferProvider> currentClientOfferProvider;

  public OfferModule_ProvideCurrentClientOfferEventProviderFactory(OfferModule module,
      Provider<CurrentClientOfferProvider> currentClientOfferProvider) {
    this.module = module;
    this.currentClientOfferProvider = currentClientOfferProvider;
  }

  @Override
  public CurrentClientOfferEventProvider get() {
    // Nothing is kept between calls, so the current offer Provider is resolved and the module
    // method invoked on each get.
    return provideCurrentClientOfferEventProvider(module, currentClientOfferProvider.get());
  }

  public static OfferModule_ProvideCurrentClientOfferEventProviderFactory create(
      OfferModule module, Provider<CurrentClientOfferProvider> currentClientOfferProvider) {
    return new OfferModule_ProvideCurrentClientOfferEventProviderFactory(module, currentClientOfferProvider);
  }

  /**
   * If the module method returns null, checkNotNullFromProvides throws NullPointerException;
   * otherwise its result passes through untouched.
   */
  public static CurrentClientOfferEventProvider provideCurrentClientOfferEventProvider(
      OfferModule instance, CurrentClientOfferProvider currentClientOfferProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideCurrentClientOfferEventProvider(currentClientOfferProvider));
  }
}
