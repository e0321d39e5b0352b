/*
 * Supplies a WishStateEventProvider by fetching a WishStateProvider and passing it to
 * PodcastsModule.provideWishStateEventProvider. create builds the factory from a module and a
 * provider, and get then repeats the lookup on every request.
 */
package ru.telvolin.books.podcasts.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.podcasts.parent.ppc.providers.WishStateEventProvider;
import ru.telvolin.books.podcasts.parent.ppc.providers.WishStateProvider;

public final class PodcastsModule_ProvideWishStateEventProviderFactory implements Factory<WishStateEventProvider> {
  private final PodcastsModule module;

  private final Provider<WishStateProvider> providerProvider;

  public PodcastsModule_ProvideWishStateEventProviderFactory(PodcastsModule module,
      Provider<WishStateProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public WishStateEventProvider get() {
    // Nothing is cached, so each get asks the module again and repeated calls may yield distinct
    // objects unless the module returns a shared one.
    return provideWishStateEventProvider(module, providerProvider.get());
  }

  public static PodcastsModule_ProvideWishStateEventProviderFactory create(PodcastsModule module,
      Provider<WishStateProvider> providerProvider) {
    return new PodcastsModule_ProvideWishStateEventProviderFactory(module, providerProvider);
  }

  public static WishStateEventProvider provideWishStateEventProvider(PodcastsModule instance,
      WishStateProvider provider) {
    // A null result is rejected with an exception.
    return Preconditions.checkNotNullFromProvides(instance.provideWishStateEventProvider(provider));
  }
}
