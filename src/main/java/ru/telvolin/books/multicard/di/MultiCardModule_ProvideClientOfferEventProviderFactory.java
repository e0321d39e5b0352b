/*
 * Supplies ClientOfferEventProvider instances from
 * MultiCardModule.provideClientOfferEventProvider, which receives the ClientOfferProvider that the
 * stored Provider returns. Nothing is cached, so each request reaches both the Provider and the
 * module.
 */
package ru.telvolin.books.multicard.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.multicard.ui.multicard.ppc.providers.ClientOfferEventProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.ClientOfferProvider;

public final class MultiCardModule_ProvideClientOfferEventProviderFactory implements Factory<ClientOfferEventProvider> {
  private final MultiCardModule module;

  private final Provider<ClientOfferProvider> providerProvider;

  public MultiCardModule_ProvideClientOfferEventProviderFactory(MultiCardModule module, Provider<ClientOfferProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public ClientOfferEventProvider get() {
    // The ClientOfferProvider is looked up on each call, so a change in what its Provider returns
    // shows in the next result.
    return provideClientOfferEventProvider(module, providerProvider.get());
  }

  public static MultiCardModule_ProvideClientOfferEventProviderFactory create(MultiCardModule module, Provider<ClientOfferProvider> providerProvider) {
    return new MultiCardModule_ProvideClientOfferEventProviderFactory(module, providerProvider);
  }

  public static ClientOfferEventProvider provideClientOfferEventProvider(MultiCardModule instance, ClientOfferProvider provider) {
    // A null from the module method throws here instead of reaching the injected field or
    // constructor.
    return Preconditions.checkNotNullFromProvides(instance.provideClientOfferEventProvider(provider));
  }
}
