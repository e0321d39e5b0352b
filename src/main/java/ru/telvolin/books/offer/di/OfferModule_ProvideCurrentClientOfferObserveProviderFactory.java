/*
 * Creates a CurrentClientOfferObserveProvider from a CurrentClientOfferProvider with
 * OfferModule.provideCurrentClientOfferObserveProvider. get resolves the current offer Provider
 * once per call and delegates to the static method, so the observing side is built from the same
 * CurrentClientOfferProvider type as the event provider factory.
 */
package ru.telvolin.books.offer.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.offer.ppc.providers.CurrentClientOfferObserveProvider;
import ru.telvolin.books.offer.ppc.providers.CurrentClientOfferProvider;

public final class OfferModule_ProvideCurrentClientOfferObserveProviderFactory implements Factory<CurrentClientOfferObserveProvider> {
  private final OfferModule module;

  private final Provider<CurrentClientOfferProvider> currentClientOfferProvider;

  public OfferModule_ProvideCurrentClientOfferObserveProviderFactory(OfferModule module,
      Provider<CurrentClientOfferProvider> currentClientOfferProvider) {
    this.module = module;
    this.currentClientOfferProvider = currentClientOfferProvider;
  }

  @Override
  public CurrentClientOfferObserveProvider get() {
    // currentClientOfferProvider is queried afresh on each call; whether the same source object
    // comes back is up to that Provider.
    return provideCurrentClientOfferObserveProvider(module, currentClientOfferProvider.get());
  }

  public static OfferModule_ProvideCurrentClientOfferObserveProviderFactory create(
      OfferModule module, Provider<CurrentClientOfferProvider> currentClientOfferProvider) {
    return new OfferModule_ProvideCurrentClientOfferObserveProviderFactory(module, currentClientOfferProvider);
  }

  /**
   * The module result goes through checkNotNullFromProvides, which throws NullPointerException on
   * null rather than passing it on to consumers.
   */
  public static CurrentClientOfferObserveProvider provideCurrentClientOfferObserveProvider(
      OfferModule instance, CurrentClientOfferProvider currentClientOfferProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideCurrentClientOfferObserveProvider(currentClientOfferProvider));
  }
}
