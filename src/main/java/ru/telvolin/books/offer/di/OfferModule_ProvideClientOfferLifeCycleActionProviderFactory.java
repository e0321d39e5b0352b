/*
 * Turns a ClientOfferLifeCycleProvider into a ClientOfferLifeCycleActionProvider through
 * OfferModule.provideClientOfferLifeCycleActionProvider. create stores the module and the
 * Provider; get resolves the Provider once per call and hands the value to the static method,
 * which callers holding a ready lifecycle provider may also use.
 */
package ru.telvolin.books.offer.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.offer.ppc.providers.ClientOfferLifeCycleActionProvider;
import ru.telvolin.books.offer.ppc.providers.ClientOfferLifeCycleProvider;

public final class OfferModule_ProvideClientOfferLifeCycleActionProviderFactory implements Factory<ClientOfferLifeCycleActionProvider> {
  private final OfferModule module;

  private final Provider<ClientOfferLifeCycleProvider> lifeCycleProvider;

  public OfferModule_ProvideClientOfferLifeCycleActionProviderFactory(OfferModule module,
      Provider<ClientOfferLifeCycleProvider> lifeCycleProvider) {
    this.module = module;
    this.lifeCycleProvider = lifeCycleProvider;
  }

  @Override
  public ClientOfferLifeCycleActionProvider get() {
    // Nothing is cached here, so each call asks lifeCycleProvider again and runs the module method
    // again.
    return provideClientOfferLifeCycleActionProvider(module, lifeCycleProvider.get());
  }

  public static OfferModule_ProvideClientOfferLifeCycleActionProviderFactory create(
      OfferModule module, Provider<ClientOfferLifeCycleProvider> lifeCycleProvider) {
    return new OfferModule_ProvideClientOfferLifeCycleActionProviderFactory(module, lifeCycleProvider);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException if the module method returns null;
   * otherwise the module's result is returned as is.
   */
  public static ClientOfferLifeCycleActionProvider provideClientOfferLifeCycleActionProvider(
      OfferModule instance, ClientOfferLifeCycleProvider lifeCycleProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideClientOfferLifeCycleActionProvider(lifeCycleProvider));
  }
}
