/*
 * Dagger factory that yields CurrentTabIndexActionProvider from a CurrentTabIndexProvider via
 * PodcastsModule. The CurrentTabIndexObserveProvider factory takes the same input type, so the
 * action and observe interfaces share one backing class, and one instance if that binding is
 * scoped.
 */
package ru.telvolin.books.podcasts.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.podcasts.parent.ppc.providers.CurrentTabIndexActionProvider;
import ru.telvolin.books.podcasts.parent.ppc.providers.CurrentTabIndexProvider;

public final class PodcastsModule_ProvideCurrentTabIndexActionProviderFactory implements Factory<CurrentTabIndexActionProvider> {
  private final PodcastsModule module;

  private final Provider<CurrentTabIndexProvider> providerProvider;

  public PodcastsModule_ProvideCurrentTabIndexActionProviderFactory(PodcastsModule module, Provider<CurrentTabIndexProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public CurrentTabIndexActionProvider get() {
    // Each call resolves CurrentTabIndexProvider again and passes it to the module method.
    return provideCurrentTabIndexActionProvider(module, providerProvider.get());
  }

  public static PodcastsModule_ProvideCurrentTabIndexActionProviderFactory create(PodcastsModule module, Provider<CurrentTabIndexProvider> providerProvider) {
    return new PodcastsModule_ProvideCurrentTabIndexActionProviderFactory(module, providerProvider);
  }

  public static CurrentTabIndexActionProvider provideCurrentTabIndexActionProvider(PodcastsModule instance, CurrentTabIndexProvider provider) {
    // Usable without a factory instance. It throws NullPointerException if the module returns
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideCurrentTabIndexActionProvider(provider));
  }
}
