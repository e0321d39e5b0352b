/*
 * Builds a CurtainCommandsEventProvider from a CurtainCommandsProvider, leaving the construction
 * to PodcastsModule and refusing a null result. Each get() fetches the input again and calls the
 * module again, with nothing cached between calls.
 */
package ru.telvolin.books.podcasts.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.podcasts.parent.ppc.providers.CurtainCommandsEventProvider;
import ru.telvolin.books.podcasts.parent.ppc.providers.CurtainCommandsProvider;

public final class PodcastsModule_ProvidePodcastCurtainEventProviderFactory implements Factory<CurtainCommandsEventProvider> {
  private final PodcastsModule module;

  private final Provider<CurtainCommandsProvider> providerProvider;

  public PodcastsModule_ProvidePodcastCurtainEventProviderFactory(PodcastsModule module,
      Provider<CurtainCommandsProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public CurtainCommandsEventProvider get() {
    // The CurtainCommandsProvider is requested only here, so the factory can be created before
    // that dependency is ready.
    return providePodcastCurtainEventProvider(module, providerProvider.get());
  }

  public static PodcastsModule_ProvidePodcastCurtainEventProviderFactory create(
      PodcastsModule module, Provider<CurtainCommandsProvider> providerProvider) {
    return new PodcastsModule_ProvidePodcastCurtainEventProviderFactory(module, providerProvider);
  }

  /**
   * Static form for callers that already hold a CurtainCommandsProvider; a null module result
   * throws NullPointerException.
   */
  public static CurtainCommandsEventProvider providePodcastCurtainEventProvider(
      PodcastsModule instance, CurtainCommandsProvider provider) {
    return Preconditions.checkNotNullFromProvides(instance.providePodcastCurtainEventProvider(provider));
  }
}
