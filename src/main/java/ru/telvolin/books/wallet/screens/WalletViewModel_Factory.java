/*
 * Creates WalletViewModel instances from two kinds of input: url and isAmount, given on each call,
 * and four services pulled from Providers. get fetches a value from each provider on every call
 * and passes them, with the runtime arguments, to newInstance. DaggerWalletComponent builds this
 * factory through the static create, and WalletViewModel_Factory_Impl calls its get.
 */
package ru.telvolin.books.wallet.screens;

import javax.inject.Provider;

import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.core.utils.NetworkChecker;
import ru.telvolin.books.wallet.di.api.InputWalletApi;
import ru.telvolin.books.wallet.di.api.OutputWalletApi;

public final class WalletViewModel_Factory {
    private final Provider<NetworkChecker> networkCheckerProvider;
    private final Provider<ComposeClew> clewProvider;
    private final Provider<InputWalletApi> inputWalletApiProvider;
    private final Provider<OutputWalletApi> outputWalletApiProvider;

    public WalletViewModel_Factory(Provider<NetworkChecker> networkCheckerProvider, Provider<ComposeClew> clewProvider, Provider<InputWalletApi> inputWalletApiProvider, Provider<OutputWalletApi> outputWalletApiProvider) {
        this.networkCheckerProvider = networkCheckerProvider;
        this.clewProvider = clewProvider;
        this.inputWalletApiProvider = inputWalletApiProvider;
        this.outputWalletApiProvider = outputWalletApiProvider;
    }

    public WalletViewModel get(String url, boolean isAmount) {
        // Each call asks every provider again, so whether two view models share a service depends
        // on how those providers behave.
        return newInstance(networkCheckerProvider.get(), url, isAmount, clewProvider.get(), inputWalletApiProvider.get(), outputWalletApiProvider.get());
    }

    public static WalletViewModel_Factory create(Provider<NetworkChecker> networkCheckerProvider, Provider<ComposeClew> clewProvider, Provider<InputWalletApi> inputWalletApiProvider, Provider<OutputWalletApi> outputWalletApiProvider) {
        return new WalletViewModel_Factory(networkCheckerProvider, clewProvider, inputWalletApiProvider, outputWalletApiProvider);
    }

    public static WalletViewModel newInstance(NetworkChecker networkChecker, String url, boolean isAmount, ComposeClew clew, InputWalletApi inputWalletApi, OutputWalletApi outputWalletApi) {
        // The argument order is networkChecker, url, isAmount, clew, inputWalletApi,
        // outputWalletApi, with the runtime values sitting between provided ones. A change to the
        // WalletViewModel constructor's signature must therefore be matched here and in get.
        return new WalletViewModel(networkChecker, url, isAmount, clew, inputWalletApi, outputWalletApi);
    }
}
