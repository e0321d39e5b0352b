/*
 * Derives a ClientOfferLifeCycleObserveProvider from a ClientOfferLifeCycleProvider using
 * OfferModule.provideClientOfferLifeCycleObserveProvider. get resolves the one Provider on each
 * call and passes the value through the static method, so the graph's view of the lifecycle for
 * observing comes from the same source type as the action side.
 */
package ru.telvolin.books.offer.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.offer.ppc.providers.ClientOfferLifeCycleObserveProvider;
import ru.telvolin.books.offer.ppc.providers.ClientOfferLifeCycleProvider;

public final class OfferModule_ProvideClientOfferLifeCycleObserveProviderFactory implements Factory<ClientOfferLifeCycleObserveProvider> {
  private final OfferModule module;

  private final Provider<ClientOfferLifeCycleProvider> lifeCycleProvider;

  public OfferModule_ProvideClientOfferLifeCycleObserveProviderFactory(OfferModule module,
      Provider<ClientOfferLifeCycleProvider> lifeCycleProvider) {
    this.module = module;
    this.lifeCycleProvider = lifeCycleProvider;
  }

  @Override
  public ClientOfferLifeCycleObserveProvider get() {
    // Each call resolves lifeCycleProvider afresh; this factory keeps no earlier result.
    return provideClientOfferLifeCycleObserveProvider(module, lifeCycleProvider.get());
  }

  public static OfferModule_ProvideClientOfferLifeCycleObserveProviderFactory create(
      OfferModule module, Provider<ClientOfferLifeCycleProvider> lifeCycleProvider) {
    return new OfferModule_ProvideClientOfferLifeCycleObserveProviderFactory(module, lifeCycleProvider);
  }

  /**
   * The module's return value is checked with checkNotNullFromProvides, so null fails here with a
   * NullPointerException.
   */
  public static ClientOfferLifeCycleObserveProvider provideClientOfferLifeCycleObserveProvider(
      OfferModule instance, ClientOfferLifeCycleProvider lifeCycleProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideClientOfferLifeCycleObserveProvider(lifeCycleProvider));
  }
}
