/*
 * Creates an InputCoinsApi by passing a CoinsRepository and an AuthProxy to
 * CoinsModule.provideInputCoinsApi. Both providers are held from construction and resolved only
 * inside get. The result then goes through a null check before it is returned to the graph.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.coins.di.InputCoinsApi;
import ru.telvolin.books.droid.source.proxy.AuthProxy;
import ru.telvolin.books.droid.source.repository.coins.CoinsRepository;

public final class CoinsModule_ProvideInputCoinsApiFactory implements Factory<InputCoinsApi> {
  private final CoinsModule module;

  private final Provider<CoinsRepository> coinsRepositoryProvider;

  private final Provider<AuthProxy> authProxyProvider;

  public CoinsModule_ProvideInputCoinsApiFactory(CoinsModule module,
      Provider<CoinsRepository> coinsRepositoryProvider, Provider<AuthProxy> authProxyProvider) {
    this.module = module;
    this.coinsRepositoryProvider = coinsRepositoryProvider;
    this.authProxyProvider = authProxyProvider;
  }

  @Override
  public InputCoinsApi get() {
    // The repository is fetched before the auth proxy. Nothing is cached, so each call yields
    // whatever the module builds from freshly resolved values.
    return provideInputCoinsApi(module, coinsRepositoryProvider.get(), authProxyProvider.get());
  }

  public static CoinsModule_ProvideInputCoinsApiFactory create(CoinsModule module,
      Provider<CoinsRepository> coinsRepositoryProvider, Provider<AuthProxy> authProxyProvider) {
    return new CoinsModule_ProvideInputCoinsApiFactory(module, coinsRepositoryProvider, authProxyProvider);
  }

  public static InputCoinsApi provideInputCoinsApi(CoinsModule module,
      CoinsRepository coinsRepository, AuthProxy authProxy) {
    // Turns a null result from the module method into a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(module.provideInputCoinsApi(coinsRepository, authProxy));
  }
}
