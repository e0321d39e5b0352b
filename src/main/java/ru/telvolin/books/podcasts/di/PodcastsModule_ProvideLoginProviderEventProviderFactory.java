/*
 * Produces a LoginEventProvider by fetching a LoginProvider and letting PodcastsModule wrap it,
 * then refusing a null answer. No result is stored, so each get() repeats both the lookup and the
 * module call.
 */
package ru.telvolin.books.podcasts.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.podcasts.parent.ppc.providers.LoginEventProvider;
import ru.telvolin.books.podcasts.parent.ppc.providers.LoginProvider;

public final class PodcastsModule_ProvideLoginProviderEventProviderFactory implements Factory<LoginEventProvider> {
  private final PodcastsModule module;

  private final Provider<LoginProvider> providerProvider;

  public PodcastsModule_ProvideLoginProviderEventProviderFactory(PodcastsModule module,
      Provider<LoginProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public LoginEventProvider get() {
    // LoginProvider is requested here on every call, not at construction, so creating this factory
    // causes no login work.
    return provideLoginProviderEventProvider(module, providerProvider.get());
  }

  public static PodcastsModule_ProvideLoginProviderEventProviderFactory create(
      PodcastsModule module, Provider<LoginProvider> providerProvider) {
    return new PodcastsModule_ProvideLoginProviderEventProviderFactory(module, providerProvider);
  }

  /**
   * A null from the module's provideLoginProviderEventProvider makes checkNotNullFromProvides
   * throw NullPointerException instead of handing null to the caller.
   */
  public static LoginEventProvider provideLoginProviderEventProvider(PodcastsModule instance,
      LoginProvider provider) {
    return Preconditions.checkNotNullFromProvides(instance.provideLoginProviderEventProvider(provider));
  }
}
