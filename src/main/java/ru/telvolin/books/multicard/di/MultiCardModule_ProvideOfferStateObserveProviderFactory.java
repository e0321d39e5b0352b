/*
 * Produces an OfferStateObserveProvider by passing the current OfferStateProvider to
 * MultiCardModule. Nothing is resolved at construction. get() fetches the upstream value each time
 * and delegates to the static method, which callers can also use directly with an instance they
 * already hold.
 */
package ru.telvolin.books.multicard.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.multicard.ui.multicard.ppc.providers.OfferStateObserveProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.OfferStateProvider;

public final class MultiCardModule_ProvideOfferStateObserveProviderFactory implements Factory<OfferStateObserveProvider> {
  private final MultiCardModule module;

  private final Provider<OfferStateProvider> providerProvider;

  public MultiCardModule_ProvideOfferStateObserveProviderFactory(MultiCardModule module, Provider<OfferStateProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public OfferStateObserveProvider get() {
    return provideOfferStateObserveProvider(module, providerProvider.get());
  }

  public static MultiCardModule_ProvideOfferStateObserveProviderFactory create(MultiCardModule module, Provider<OfferStateProvider> providerProvider) {
    return new MultiCardModule_ProvideOfferStateObserveProviderFactory(module, providerProvider);
  }

  public static OfferStateObserveProvider provideOfferStateObserveProvider(MultiCardModule instance, OfferStateProvider provider) {
    // The module's return value must not be null; otherwise checkNotNullFromProvides throws
    // NullPointerException, so a broken module method fails at injection.
    return Preconditions.checkNotNullFromProvides(instance.provideOfferStateObserveProvider(provider));
  }
}
