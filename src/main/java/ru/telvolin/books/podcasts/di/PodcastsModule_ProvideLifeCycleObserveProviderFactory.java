/*
 * Supplies a LifeCycleObserveProvider by passing a LifeCycleProvider to
 * PodcastsModule.provideLifeCycleObserveProvider. create() captures the module and the Provider,
 * and get() turns them into a fresh result each time it is called.
 */
package ru.telvolin.books.podcasts.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.podcasts.parent.ppc.providers.LifeCycleObserveProvider;
import ru.telvolin.books.podcasts.parent.ppc.providers.LifeCycleProvider;

public final class PodcastsModule_ProvideLifeCycleObserveProviderFactory implements Factory<LifeCycleObserveProvider> {
  private final PodcastsModule module;

  /**
   * Deferred lookup: the LifeCycleProvider is requested only inside get().
   */
  private final Provider<LifeCycleProvider> providerProvider;

  public PodcastsModule_ProvideLifeCycleObserveProviderFactory(PodcastsModule module, Provider<LifeCycleProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public LifeCycleObserveProvider get() {
    // Calls the module every time and keeps no result between calls.
    return provideLifeCycleObserveProvider(module, providerProvider.get());
  }

  public static PodcastsModule_ProvideLifeCycleObserveProviderFactory create(PodcastsModule module, Provider<LifeCycleProvider> providerProvider) {
    return new PodcastsModule_ProvideLifeCycleObserveProviderFactory(module, providerProvider);
  }

  public static LifeCycleObserveProvider provideLifeCycleObserveProvider(PodcastsModule instance, LifeCycleProvider provider) {
    // A null module result becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideLifeCycleObserveProvider(provider));
  }
}
