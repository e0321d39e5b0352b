/*
 * Supplies a LifeCycleEventProvider by passing a LifeCycleProvider to
 * PodcastsModule.provideLifeCycleEventProvider. get() resolves the LifeCycleProvider and forwards
 * to the static provide method, which can also be invoked directly.
 */
package ru.telvolin.books.podcasts.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.podcasts.parent.ppc.providers.LifeCycleEventProvider;
import ru.telvolin.books.podcasts.parent.ppc.providers.LifeCycleProvider;

public final class PodcastsModule_ProvideLifeCycleEventProviderFactory implements Factory<LifeCycleEventProvider> {
  private final PodcastsModule module;

  /**
   * Stored as a Provider so the LifeCycleProvider is only obtained when get() runs.
   */
  private final Provider<LifeCycleProvider> providerProvider;

  public PodcastsModule_ProvideLifeCycleEventProviderFactory(PodcastsModule module, Provider<LifeCycleProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public LifeCycleEventProvider get() {
    // Not cached: each call asks the Provider and the module again.
    return provideLifeCycleEventProvider(module, providerProvider.get());
  }

  public static PodcastsModule_ProvideLifeCycleEventProviderFactory create(PodcastsModule module, Provider<LifeCycleProvider> providerProvider) {
    return new PodcastsModule_ProvideLifeCycleEventProviderFactory(module, providerProvider);
  }

  public static LifeCycleEventProvider provideLifeCycleEventProvider(PodcastsModule instance, LifeCycleProvider provider) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideLifeCycleEventProvider(provider));
  }
}
