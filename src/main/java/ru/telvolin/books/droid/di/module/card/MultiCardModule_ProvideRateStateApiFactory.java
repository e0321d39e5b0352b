/*
 * Supplies the multicard package's RateStateApi by handing a MultiCardRepository and an AuthProxy
 * to MultiCardModule.provideRateStateApi. Each get() resolves both providers, repository first,
 * then calls the static helper, which calls the module and throws a NullPointerException if the
 * module returns null.
 */
package ru.telvolin.books.droid.di.module.card;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.droid.source.proxy.AuthProxy;
import ru.telvolin.books.droid.source.repository.MultiCardRepository;
import ru.telvolin.books.multicard.di.api.RateStateApi;

public final class MultiCardModule_ProvideRateStateApiFactory implements Factory<RateStateApi> {
  private final MultiCardModule module;

  private final Provider<MultiCardRepository> multiCardsRepositoryProvider;

  private final Provider<AuthProxy> authProxyProvider;

  public MultiCardModule_ProvideRateStateApiFactory(MultiCardModule module,
      Provider<MultiCardRepository> multiCardsRepositoryProvider,
      Provider<AuthProxy> authProxyProvider) {
    this.module = module;
    this.multiCardsRepositoryProvider = multiCardsRepositoryProvider;
    this.authProxyProvider = authProxyProvider;
  }

  @Override
  public RateStateApi get() {
    // No value is stored, so two get() calls invoke the module twice; sharing one RateStateApi has
    // to be arranged outside this class.
    return provideRateStateApi(module, multiCardsRepositoryProvider.get(), authProxyProvider.get());
  }

  public static MultiCardModule_ProvideRateStateApiFactory create(MultiCardModule module,
      Provider<MultiCardRepository> multiCardsRepositoryProvider,
      Provider<AuthProxy> authProxyProvider) {
    return new MultiCardModule_ProvideRateStateApiFactory(module, multiCardsRepositoryProvider, authProxyProvider);
  }

  /**
   * Static entry point usable without a factory object, for callers that already hold the module
   * and both dependencies.
   */
  public static RateStateApi provideRateStateApi(MultiCardModule instance,
      MultiCardRepository multiCardsRepository, AuthProxy authProxy) {
    return Preconditions.checkNotNullFromProvides(instance.provideRateStateApi(multiCardsRepository, authProxy));
  }
}
