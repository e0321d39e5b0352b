/*
 * Supplies the podcasts package's RateStateApi by handing a MultiCardRepository and an AuthProxy
 * to PodcastsModule.providePodcastRateStateApi. This is a different type from the multicard
 * RateStateApi of the same simple name. get() resolves the repository, then the auth proxy, and
 * passes both through the static helper, which calls the module and throws a NullPointerException
 * if it returns null.
 */
package ru.telvolin.books.droid.di.module.card;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.droid.source.proxy.AuthProxy;
import ru.telvolin.books.droid.source.repository.MultiCardRepository;
import ru.telvolin.books.podcasts.di.api.RateStateApi;

public final class PodcastsModule_ProvidePodcastRateStateApiFactory implements Factory<RateStateApi> {
  private final PodcastsModule module;

  private final Provider<MultiCardRepository> multiCardsRepositoryProvider;

  private final Provider<AuthProxy> authProxyProvider;

  public PodcastsModule_ProvidePodcastRateStateApiFactory(PodcastsModule module,
      Provider<MultiCardRepository> multiCardsRepositoryProvider,
      Provider<AuthProxy> authProxyProvider) {
    this.module = module;
    this.multiCardsRepositoryProvider = multiCardsRepositoryProvider;
    this.authProxyProvider = authProxyProvider;
  }

  @Override
  public RateStateApi get() {
    // No caching: every call invokes the module again with freshly resolved values.
    return providePodcastRateStateApi(module, multiCardsRepositoryProvider.get(), authProxyProvider.get());
  }

  public static PodcastsModule_ProvidePodcastRateStateApiFactory create(PodcastsModule module,
      Provider<MultiCardRepository> multiCardsRepositoryProvider,
      Provider<AuthProxy> authProxyProvider) {
    return new PodcastsModule_ProvidePodcastRateStateApiFactory(module, multiCardsRepositoryProvider, authProxyProvider);
  }

  /**
   * Static module call plus null check, usable without creating a factory.
   */
  public static RateStateApi providePodcastRateStateApi(PodcastsModule instance,
      MultiCardRepository multiCardsRepository, AuthProxy authProxy) {
    return Preconditions.checkNotNullFromProvides(instance.providePodcastRateStateApi(multiCardsRepository, authProxy));
  }
}
