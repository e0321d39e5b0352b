/*
 * Produces a ContentActionProvider by passing a ContentProvider to
 * PodcastsModule.provideInitContentActionProvider. create() wraps the module and the dependency's
 * Provider, and get() resolves both into a result on each call.
 */
package ru.telvolin.books.podcasts.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.podcasts.parent.ppc.providers.ContentActionProvider;
import ru.telvolin.books.podcasts.parent.ppc.providers.ContentProvider;

public final class PodcastsModule_ProvideInitContentActionProviderFactory implements Factory<ContentActionProvider> {
  private final PodcastsModule module;

  /**
   * The ContentProvider is not resolved here; resolution is deferred until get().
   */
  private final Provider<ContentProvider> providerProvider;

  public PodcastsModule_ProvideInitContentActionProviderFactory(PodcastsModule module, Provider<ContentProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public ContentActionProvider get() {
    // No result is memoized, so each call reaches the module method with a freshly requested
    // ContentProvider.
    return provideInitContentActionProvider(module, providerProvider.get());
  }

  public static PodcastsModule_ProvideInitContentActionProviderFactory create(PodcastsModule module, Provider<ContentProvider> providerProvider) {
    return new PodcastsModule_ProvideInitContentActionProviderFactory(module, providerProvider);
  }

  public static ContentActionProvider provideInitContentActionProvider(PodcastsModule instance, ContentProvider provider) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideInitContentActionProvider(provider));
  }
}
