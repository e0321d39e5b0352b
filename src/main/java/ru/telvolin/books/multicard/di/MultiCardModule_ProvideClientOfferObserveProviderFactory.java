/*
 * Supplies ClientOfferObserveProvider instances by handing the ClientOfferProvider from its
 * Provider to MultiCardModule.provideClientOfferObserveProvider. Both are held for the factory's
 * lifetime, and the factory keeps no result between calls.
 */
package ru.telvolin.books.multicard.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.multicard.ui.multicard.ppc.providers.ClientOfferObserveProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.ClientOfferProvider;

public final class MultiCardModule_ProvideClientOfferObserveProviderFactory implements Factory<ClientOfferObserveProvider> {
  private final MultiCardModule module;

  private final Provider<ClientOfferProvider> providerProvider;

  public MultiCardModule_ProvideClientOfferObserveProviderFactory(MultiCardModule module, Provider<ClientOfferProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public ClientOfferObserveProvider get() {
    // The lookup of the ClientOfferProvider is deferred to this call, so building the factory
    // itself needs no instance of it yet.
    return provideClientOfferObserveProvider(module, providerProvider.get());
  }

  public static MultiCardModule_ProvideClientOfferObserveProviderFactory create(MultiCardModule module, Provider<ClientOfferProvider> providerProvider) {
    return new MultiCardModule_ProvideClientOfferObserveProviderFactory(module, providerProvider);
  }

  public static ClientOfferObserveProvider provideClientOfferObserveProvider(MultiCardModule instance, ClientOfferProvider provider) {
    // The result of the module method is checked for null and rejected with an exception, so get
    // never returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideClientOfferObserveProvider(provider));
  }
}
