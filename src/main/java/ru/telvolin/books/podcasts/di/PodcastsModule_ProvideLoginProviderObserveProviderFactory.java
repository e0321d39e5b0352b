/*
 * Produces a LoginObserveProvider from a LoginProvider through PodcastsModule, checking that the
 * module does not return null. It takes the same LoginProvider input as the event-provider
 * factory, and each get() asks for that input again.
 */
package ru.telvolin.books.podcasts.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.podcasts.parent.ppc.providers.LoginObserveProvider;
import ru.telvolin.books.podcasts.parent.ppc.providers.LoginProvider;

public final class PodcastsModule_ProvideLoginProviderObserveProviderFactory implements Factory<LoginObserveProvider> {
  private final PodcastsModule module;

  private final Provider<LoginProvider> providerProvider;

  public PodcastsModule_ProvideLoginProviderObserveProviderFactory(PodcastsModule module,
      Provider<LoginProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public LoginObserveProvider get() {
    // Every call fetches a LoginProvider anew; whether that is the same instance each time depends
    // only on how that provider is bound.
    return provideLoginProviderObserveProvider(module, providerProvider.get());
  }

  public static PodcastsModule_ProvideLoginProviderObserveProviderFactory create(
      PodcastsModule module, Provider<LoginProvider> providerProvider) {
    return new PodcastsModule_ProvideLoginProviderObserveProviderFactory(module, providerProvider);
  }

  /**
   * Static form of the same step for callers that already hold a LoginProvider; a null module
   * result throws NullPointerException.
   */
  public static LoginObserveProvider provideLoginProviderObserveProvider(PodcastsModule instance,
      LoginProvider provider) {
    return Preconditions.checkNotNullFromProvides(instance.provideLoginProviderObserveProvider(provider));
  }
}
