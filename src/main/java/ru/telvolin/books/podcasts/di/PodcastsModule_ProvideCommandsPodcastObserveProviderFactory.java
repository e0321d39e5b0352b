/*
 * Dagger factory that builds CommandsPodcastObserveProvider by passing a CommandsPodcastProvider
 * to PodcastsModule.provideCommandsPodcastObserveProvider. create() stores the module and
 * provider, and each get() runs the provider lookup and the module method in that order.
 */
package ru.telvolin.books.podcasts.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.podcasts.parent.ppc.providers.CommandsPodcastObserveProvider;
import ru.telvolin.books.podcasts.parent.ppc.providers.CommandsPodcastProvider;

public final class PodcastsModule_ProvideCommandsPodcastObserveProviderFactory implements Factory<CommandsPodcastObserveProvider> {
  private final PodcastsModule module;

  private final Provider<CommandsPodcastProvider> providerProvider;

  /**
   * Holds references only. No dependency is resolved until get() is called, so a missing binding
   * shows up on first use.
   */
  public PodcastsModule_ProvideCommandsPodcastObserveProviderFactory(PodcastsModule module, Provider<CommandsPodcastProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public CommandsPodcastObserveProvider get() {
    // No caching: every call asks providerProvider for a CommandsPodcastProvider again.
    return provideCommandsPodcastObserveProvider(module, providerProvider.get());
  }

  public static PodcastsModule_ProvideCommandsPodcastObserveProviderFactory create(PodcastsModule module, Provider<CommandsPodcastProvider> providerProvider) {
    return new PodcastsModule_ProvideCommandsPodcastObserveProviderFactory(module, providerProvider);
  }

  public static CommandsPodcastObserveProvider provideCommandsPodcastObserveProvider(PodcastsModule instance, CommandsPodcastProvider provider) {
    // A null from the module is turned into a NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideCommandsPodcastObserveProvider(provider));
  }
}
