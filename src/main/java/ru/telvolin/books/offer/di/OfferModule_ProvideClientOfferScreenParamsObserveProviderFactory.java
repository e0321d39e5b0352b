/*
 * Adapts a ClientOfferScreenParamsProvider into a ClientOfferScreenParamsObserveProvider through
 * OfferModule.provideClientOfferScreenParamsObserveProvider. get pulls the screen params source
 * from its Provider on every call and passes it through the static method; this mirrors the action
 * provider factory, which is built from the same ClientOfferScreenParamsProvider type.
 */
package ru.telvolin.books.offer.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.offer.ppc.providers.ClientOfferScreenParamsObserveProvider;
import ru.telvolin.books.offer.ppc.providers.ClientOfferScreenParamsProvider;

public final class OfferModule_ProvideClientOfferScreenParamsObserveProviderFactory implements Factory<ClientOfferScreenParamsObserveProvider> {
  private final OfferModule module;

  private final Provider<ClientOfferScreenParamsProvider> clientOfferScreenParamsProvider;

  public OfferModule_ProvideClientOfferScreenParamsObserveProviderFactory(OfferModule module,
      Provider<ClientOfferScreenParamsProvider> clientOfferScreenParamsProvider) {
    this.module = module;
    this.clientOfferScreenParamsProvider = clientOfferScreenParamsProvider;
  }

  @Override
  public ClientOfferScreenParamsObserveProvider get() {
    // The screen params Provider is queried on each call; any sharing of instances depends on that
    // Provider, not on this factory.
    return provideClientOfferScreenParamsObserveProvider(module, clientOfferScreenParamsProvider.get());
  }

  public static OfferModule_ProvideClientOfferScreenParamsObserveProviderFactory create(
      OfferModule module,
      Provider<ClientOfferScreenParamsProvider> clientOfferScreenParamsProvider) {
    return new OfferModule_ProvideClientOfferScreenParamsObserveProviderFactory(module, clientOfferScreenParamsProvider);
  }

  /**
   * checkNotNullFromProvides turns a null result of the module method into a NullPointerException;
   * a non-null result is returned unchanged.
   */
  public static ClientOfferScreenParamsObserveProvider provideClientOfferScreenParamsObserveProvider(
      OfferModule instance, ClientOfferScreenParamsProvider clientOfferScreenParamsProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideClientOfferScreenParamsObserveProvider(clientOfferScreenParamsProvider));
  }
}
