/*
 * Creates an InitializationAfterLoginObserveProvider for Dagger from an
 * InitializationAfterLoginProvider using
 * PodcastsModule.provideInitializationAfterLoginObserveProvider. get() supplies the dependency
 * through its Provider, and the static method performs the module call so it can also be used
 * without a factory instance.
 */
package ru.telvolin.books.podcasts.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.podcasts.parent.ppc.providers.InitializationAfterLoginObserveProvider;
import ru.telvolin.books.podcasts.parent.ppc.providers.InitializationAfterLoginProvider;

public final class PodcastsModule_ProvideInitializationAfterLoginObserveProviderFactory implements Factory<InitializationAfterLoginObserveProvider> {
  private final PodcastsModule module;

  /**
   * Resolved lazily inside get(); constructing the factory does not create an
   * InitializationAfterLoginProvider.
   */
  private final Provider<InitializationAfterLoginProvider> providerProvider;

  public PodcastsModule_ProvideInitializationAfterLoginObserveProviderFactory(PodcastsModule module, Provider<InitializationAfterLoginProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public InitializationAfterLoginObserveProvider get() {
    // Every call fetches a new dependency value from the Provider and invokes the module again,
    // keeping no earlier result.
    return provideInitializationAfterLoginObserveProvider(module, providerProvider.get());
  }

  public static PodcastsModule_ProvideInitializationAfterLoginObserveProviderFactory create(PodcastsModule module, Provider<InitializationAfterLoginProvider> providerProvider) {
    return new PodcastsModule_ProvideInitializationAfterLoginObserveProviderFactory(module, providerProvider);
  }

  public static InitializationAfterLoginObserveProvider provideInitializationAfterLoginObserveProvider(PodcastsModule instance, InitializationAfterLoginProvider provider) {
    // Throws NullPointerException instead of returning null when the module method yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideInitializationAfterLoginObserveProvider(provider));
  }
}
