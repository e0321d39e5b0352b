/*
 * Produces the InputWalletApi that the wallet feature receives, built by WalletModule from network
 * settings, a wallet repository and an AuthProxy. The three providers are stored at construction
 * and resolved only inside get(), which delegates to the static provideInputWalletApi and its null
 * check.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.droid.source.proxy.AuthProxy;
import ru.telvolin.books.droid.source.repository.WalletRepository;
import ru.telvolin.books.network.NetworkSettings;
import ru.telvolin.books.wallet.di.api.InputWalletApi;

public final class WalletModule_ProvideInputWalletApiFactory implements Factory<InputWalletApi> {
  private final WalletModule module;

  private final Provider<NetworkSettings> networkSettingsProvider;

  private final Provider<WalletRepository> walletRepositoryProvider;

  private final Provider<AuthProxy> authProxyProvider;

  public WalletModule_ProvideInputWalletApiFactory(WalletModule module,
      Provider<NetworkSettings> networkSettingsProvider,
      Provider<WalletRepository> walletRepositoryProvider,
      Provider<AuthProxy> authProxyProvider) {
    this.module = module;
    this.networkSettingsProvider = networkSettingsProvider;
    this.walletRepositoryProvider = walletRepositoryProvider;
    this.authProxyProvider = authProxyProvider;
  }

  @Override
  public InputWalletApi get() {
    // Resolves network settings first, then the repository, then the auth proxy. A failure in an
    // earlier provider skips the later ones.
    return provideInputWalletApi(module, networkSettingsProvider.get(), walletRepositoryProvider.get(), authProxyProvider.get());
  }

  public static WalletModule_ProvideInputWalletApiFactory create(WalletModule module,
      Provider<NetworkSettings> networkSettingsProvider,
      Provider<WalletRepository> walletRepositoryProvider,
      Provider<AuthProxy> authProxyProvider) {
    return new WalletModule_ProvideInputWalletApiFactory(module, networkSettingsProvider, walletRepositoryProvider, authProxyProvider);
  }

  public static InputWalletApi provideInputWalletApi(WalletModule instance,
      NetworkSettings networkSettings, WalletRepository walletRepository, AuthProxy authProxy) {
    // A null from the module method becomes a NullPointerException here, so callers of get() never
    // see null.
    return Preconditions.checkNotNullFromProvides(instance.provideInputWalletApi(networkSettings, walletRepository, authProxy));
  }
}
