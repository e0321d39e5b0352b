/*
 * Supplies a CommandsEpisodeActionProvider by feeding a CommandsEpisodeProvider into
 * PodcastsModule.provideCommandsEpisodeActionProvider. The constructor and create store the module
 * and the provider without resolving anything, and all the work happens when get runs.
 */
package ru.telvolin.books.podcasts.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.podcasts.episode.ppc.providers.CommandsEpisodeActionProvider;
import ru.telvolin.books.podcasts.episode.ppc.providers.CommandsEpisodeProvider;

public final class PodcastsModule_ProvideCommandsEpisodeActionProviderFactory implements Factory<CommandsEpisodeActionProvider> {
  private final PodcastsModule module;

  private final Provider<CommandsEpisodeProvider> providerProvider;

  public PodcastsModule_ProvideCommandsEpisodeActionProviderFactory(PodcastsModule module,
      Provider<CommandsEpisodeProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public CommandsEpisodeActionProvider get() {
    // The episode provider is looked up fresh on every call and never stored.
    return provideCommandsEpisodeActionProvider(module, providerProvider.get());
  }

  public static PodcastsModule_ProvideCommandsEpisodeActionProviderFactory create(
      PodcastsModule module, Provider<CommandsEpisodeProvider> providerProvider) {
    return new PodcastsModule_ProvideCommandsEpisodeActionProviderFactory(module, providerProvider);
  }

  public static CommandsEpisodeActionProvider provideCommandsEpisodeActionProvider(
      PodcastsModule module, CommandsEpisodeProvider provider) {
    // Module output passes through checkNotNullFromProvides, which throws a NullPointerException
    // on null and otherwise returns the same reference.
    return Preconditions.checkNotNullFromProvides(module.provideCommandsEpisodeActionProvider(provider));
  }
}
