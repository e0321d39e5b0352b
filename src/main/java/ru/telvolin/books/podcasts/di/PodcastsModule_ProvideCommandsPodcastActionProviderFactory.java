/*
 * Provides a CommandsPodcastActionProvider that PodcastsModule makes from a
 * CommandsPodcastProvider. The module is fixed at construction, while the CommandsPodcastProvider
 * is resolved on each get and passed through the static method. Every call therefore runs the
 * module method again.
 */
package ru.telvolin.books.podcasts.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.podcasts.parent.ppc.providers.CommandsPodcastActionProvider;
import ru.telvolin.books.podcasts.parent.ppc.providers.CommandsPodcastProvider;

public final class PodcastsModule_ProvideCommandsPodcastActionProviderFactory implements Factory<CommandsPodcastActionProvider> {
  private final PodcastsModule module;

  private final Provider<CommandsPodcastProvider> providerProvider;

  public PodcastsModule_ProvideCommandsPodcastActionProviderFactory(PodcastsModule module,
      Provider<CommandsPodcastProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public CommandsPodcastActionProvider get() {
    return provideCommandsPodcastActionProvider(module, providerProvider.get());
  }

  public static PodcastsModule_ProvideCommandsPodcastActionProviderFactory create(
      PodcastsModule module, Provider<CommandsPodcastProvider> providerProvider) {
    // Equivalent to calling the constructor, and no lookup happens until get.
    return new PodcastsModule_ProvideCommandsPodcastActionProviderFactory(module, providerProvider);
  }

  public static CommandsPodcastActionProvider provideCommandsPodcastActionProvider(
      PodcastsModule module, CommandsPodcastProvider provider) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, and
    // otherwise returns its argument unchanged.
    return Preconditions.checkNotNullFromProvides(module.provideCommandsPodcastActionProvider(provider));
  }
}
