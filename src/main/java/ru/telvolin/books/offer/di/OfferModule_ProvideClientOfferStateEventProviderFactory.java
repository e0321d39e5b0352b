/*
 * Produces a ClientOfferStateEventProvider from a ClientOfferStateProvider using
 * OfferModule.provideClientOfferStateEventProvider. create holds the module and the state
 * Provider; get resolves that Provider per call and sends the value through the static method,
 * which any caller with a state provider in hand can use too.
 */
package ru.telvolin.books.offer.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.offer.ppc.providers.ClientOfferStateEventProvider;
import ru.telvolin.books.offer.ppc.providers.ClientOfferStateProvider;

public final class OfferModule_ProvideClientOfferStateEventProviderFactory implements Factory<ClientOfferStateEventProvider> {
  private final OfferModule module;

  private final Provider<ClientOfferStateProvider> clientOfferStateProvider;

  public OfferModule_ProvideClientOfferStateEventProviderFactory(OfferModule module,
      Provider<ClientOfferStateProvider> clientOfferStateProvider) {
    this.module = module;
    this.clientOfferStateProvider = clientOfferStateProvider;
  }

  @Override
  public ClientOfferStateEventProvider get() {
    // Resolving clientOfferStateProvider happens on every call, followed by a new module call,
    // since this class stores nothing between calls.
    return provideClientOfferStateEventProvider(module, clientOfferStateProvider.get());
  }

  public static OfferModule_ProvideClientOfferStateEventProviderFactory create(
      OfferModule module, Provider<ClientOfferStateProvider> clientOfferStateProvider) {
    return new OfferModule_ProvideClientOfferStateEventProviderFactory(module, clientOfferStateProvider);
  }

  /**
   * A null from the module method is rejected by checkNotNullFromProvides with a
   * NullPointerException.
   */
  public static ClientOfferStateEventProvider provideClientOfferStateEventProvider(
      OfferModule instance, ClientOfferStateProvider clientOfferStateProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideClientOfferStateEventProvider(clientOfferStateProvider));
  }
}
