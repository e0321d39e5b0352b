/*
 * Supplies the OutputWalletApi by passing a ComposeClew, resolved at get() time, to
 * WalletModule.provideOutputWalletApi and rejecting a null result.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.wallet.di.api.OutputWalletApi;

public final class WalletModule_ProvideOutputWalletApiFactory implements Factory<OutputWalletApi> {
  private final WalletModule module;

  private final Provider<ComposeClew> clewProvider;

  public WalletModule_ProvideOutputWalletApiFactory(WalletModule module,
      Provider<ComposeClew> clewProvider) {
    this.module = module;
    this.clewProvider = clewProvider;
  }

  @Override
  public OutputWalletApi get() {
    // The ComposeClew is looked up again on every call; this factory keeps no instance of its own.
    return provideOutputWalletApi(module, clewProvider.get());
  }

  public static WalletModule_ProvideOutputWalletApiFactory create(WalletModule module,
      Provider<ComposeClew> clewProvider) {
    return new WalletModule_ProvideOutputWalletApiFactory(module, clewProvider);
  }

  public static OutputWalletApi provideOutputWalletApi(WalletModule instance,
      ComposeClew clew) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideOutputWalletApi(clew));
  }
}
