/*
 * Creates a CommandsEpisodeObserveProvider from a CommandsEpisodeProvider through PodcastsModule.
 * get resolves the CommandsEpisodeProvider and runs it through the static method. Code that
 * already holds a CommandsEpisodeProvider can call that static method directly.
 */
package ru.telvolin.books.podcasts.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.podcasts.episode.ppc.providers.CommandsEpisodeObserveProvider;
import ru.telvolin.books.podcasts.episode.ppc.providers.CommandsEpisodeProvider;

public final class PodcastsModule_ProvideCommandsEpisodeObserveProviderFactory implements Factory<CommandsEpisodeObserveProvider> {
  private final PodcastsModule module;

  private final Provider<CommandsEpisodeProvider> providerProvider;

  public PodcastsModule_ProvideCommandsEpisodeObserveProviderFactory(PodcastsModule module,
      Provider<CommandsEpisodeProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public CommandsEpisodeObserveProvider get() {
    // Calls the module once per get, with no caching in between.
    return provideCommandsEpisodeObserveProvider(module, providerProvider.get());
  }

  public static PodcastsModule_ProvideCommandsEpisodeObserveProviderFactory create(
      PodcastsModule module, Provider<CommandsEpisodeProvider> providerProvider) {
    return new PodcastsModule_ProvideCommandsEpisodeObserveProviderFactory(module, providerProvider);
  }

  public static CommandsEpisodeObserveProvider provideCommandsEpisodeObserveProvider(
      PodcastsModule module, CommandsEpisodeProvider provider) {
    // A null returned by provideCommandsEpisodeObserveProvider causes a NullPointerException here,
    // before any injection site sees it.
    return Preconditions.checkNotNullFromProvides(module.provideCommandsEpisodeObserveProvider(provider));
  }
}
