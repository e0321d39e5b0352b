/*
 * Adapts a ClientOfferScreenParamsProvider into a ClientOfferScreenParamsActionProvider by calling
 * OfferModule.provideClientOfferScreenParamsActionProvider. create keeps the module and a Provider
 * for the screen params source; get resolves that Provider on every call and delegates to the
 * static method, which can also be called directly with an already obtained screen params
 * provider.
 */
package ru.telvolin.books.offer.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.offer.ppc.providers.ClientOfferScreenParamsActionProvider;
import ru.telvolin.books.offer.ppc.providers.ClientOfferScreenParamsProvider;

public final class OfferModule_ProvideClientOfferScreenParamsActionProviderFactory implements Factory<ClientOfferScreenParamsActionProvider> {
  private final OfferModule module;

  private final Provider<ClientOfferScreenParamsProvider> clientOfferScreenParamsProvider;

  public OfferModule_ProvideClientOfferScreenParamsActionProviderFactory(OfferModule module,
      Provider<ClientOfferScreenParamsProvider> clientOfferScreenParamsProvider) {
    this.module = module;
    this.clientOfferScreenParamsProvider = clientOfferScreenParamsProvider;
  }

  @Override
  public ClientOfferScreenParamsActionProvider get() {
    // No result is stored, so repeated calls resolve the screen params Provider and call the
    // module method each time.
    return provideClientOfferScreenParamsActionProvider(module, clientOfferScreenParamsProvider.get());
  }

  public static OfferModule_ProvideClientOfferScreenParamsActionProviderFactory create(
      OfferModule module,
      Provider<ClientOfferScreenParamsProvider> clientOfferScreenParamsProvider) {
    return new OfferModule_ProvideClientOfferScreenParamsActionProviderFactory(module, clientOfferScreenParamsProvider);
  }

  /**
   * Fails with NullPointerException through checkNotNullFromProvides if the module method yields
   * null, instead of handing a null action provider to its consumers.
   */
  public static ClientOfferScreenParamsActionProvider provideClientOfferScreenParamsActionProvider(
      OfferModule instance, ClientOfferScreenParamsProvider clientOfferScreenParamsProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideClientOfferScreenParamsActionProvider(clientOfferScreenParamsProvider));
  }
}
