/*
 * Turns an AdultProvider into an AdultEventProvider through
 * PodcastsModule.provideAdultEventProvider. get fetches the AdultProvider from the held provider
 * on every call and runs it through the static method. That method can also be called directly
 * with an AdultProvider that is already resolved.
 */
package ru.telvolin.books.podcasts.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.podcasts.parent.ppc.providers.AdultEventProvider;
import ru.telvolin.books.podcasts.parent.ppc.providers.AdultProvider;

public final class PodcastsModule_ProvideAdultEventProviderFactory implements Factory<AdultEventProvider> {
  private final PodcastsModule module;

  private final Provider<AdultProvider> providerProvider;

  public PodcastsModule_ProvideAdultEventProviderFactory(PodcastsModule module,
      Provider<AdultProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public AdultEventProvider get() {
    return provideAdultEventProvider(module, providerProvider.get());
  }

  public static PodcastsModule_ProvideAdultEventProviderFactory create(PodcastsModule module,
      Provider<AdultProvider> providerProvider) {
    return new PodcastsModule_ProvideAdultEventProviderFactory(module, providerProvider);
  }

  public static AdultEventProvider provideAdultEventProvider(PodcastsModule module,
      AdultProvider provider) {
    // A null from the module fails fast with a NullPointerException instead of being passed on to
    // the injection site.
    return Preconditions.checkNotNullFromProvides(module.provideAdultEventProvider(provider));
  }
}
