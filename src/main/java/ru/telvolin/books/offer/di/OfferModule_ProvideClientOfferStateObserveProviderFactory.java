/*
 * Produces a ClientOfferStateObserveProvider from a ClientOfferStateProvider by way of
 * OfferModule.provideClientOfferStateObserveProvider. get resolves the state Provider on each call
 * and hands it to the static method, so the observing side is built from the same
 * ClientOfferStateProvider type that the event factory uses.
 */
package ru.telvolin.books.offer.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.offer.ppc.providers.ClientOfferStateObserveProvider;
import ru.telvolin.books.offer.ppc.providers.ClientOfferStateProvider;

public final class OfferModule_ProvideClientOfferStateObserveProviderFactory implements Factory<ClientOfferStateObserveProvider> {
  private final OfferModule module;

  private final Provider<ClientOfferStateProvider> clientOfferStateProvider;

  public OfferModule_ProvideClientOfferStateObserveProviderFactory(OfferModule module,
      Provider<ClientOfferStateProvider> clientOfferStateProvider) {
    this.module = module;
    this.clientOfferStateProvider = clientOfferStateProvider;
  }

  @Override
  public ClientOfferStateObserveProvider get() {
    // Each call asks clientOfferStateProvider for a value before the module runs; no earlier
    // result is reused here.
    return provideClientOfferStateObserveProvider(module, clientOfferStateProvider.get());
  }

  public static OfferModule_ProvideClientOfferStateObserveProviderFactory create(
      OfferModule module, Provider<ClientOfferStateProvider> clientOfferStateProvider) {
    return new OfferModule_ProvideClientOfferStateObserveProviderFactory(module, clientOfferStateProvider);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException when the module method returns null, so a
   * missing observer fails at this point.
   */
  public static ClientOfferStateObserveProvider provideClientOfferStateObserveProvider(
      OfferModule instance, ClientOfferStateProvider clientOfferStateProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideClientOfferStateObserveProvider(clientOfferStateProvider));
  }
}
