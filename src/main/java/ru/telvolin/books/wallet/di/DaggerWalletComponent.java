/*
 * Builds the wallet component: factory() returns a Factory whose create rejects null
 * WalletDependencies and builds WalletComponentImpl. During construction, initialize wraps each of
 * four dependency getters in a Provider. It feeds them to WalletViewModel_Factory and wraps that
 * factory as a WalletViewModel.Factory provider. The providers read the dependencies lazily, so
 * getters such as getNetworkChecker run only when a view model is created, not when the component
 * is built. A null from any of those getters fails at that moment with a NullPointerException.
 */
package ru.telvolin.books.wallet.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.core.utils.NetworkChecker;
import ru.telvolin.books.wallet.di.api.InputWalletApi;
import ru.telvolin.books.wallet.di.api.OutputWalletApi;
import ru.telvolin.books.wallet.di.api.WalletDependencies;
import ru.telvolin.books.wallet.screens.WalletViewModel;
import ru.telvolin.books.wallet.screens.WalletViewModel_Factory;
import ru.telvolin.books.wallet.screens.WalletViewModel_Factory_Impl;

public final class DaggerWalletComponent {
    public static WalletComponent.Factory factory() {
        return new Factory();
    }

    private static final class Factory
            implements WalletComponent.Factory {
        @Override
        public WalletComponent create(WalletDependencies walletDependencies) {
            // A null argument fails here at once, instead of surfacing later inside a provider.
            Preconditions.checkNotNull(walletDependencies);
            return new WalletComponentImpl(walletDependencies);
        }
    }

    private static final class WalletComponentImpl
            implements WalletComponent {
        private final WalletComponentImpl walletComponentImpl = this;
        private Provider<NetworkChecker> getNetworkCheckerProvider;
        private Provider<ComposeClew> getComposeClewProvider;
        private Provider<InputWalletApi> getInputWalletApiProvider;
        private Provider<OutputWalletApi> getOutputWalletApiProvider;
        private Provider<WalletViewModel.Factory> factoryProvider;
        /**
         * Kept as a field because factoryProvider wraps it, so it must be assigned before
         * factoryProvider is built.
         */
        private WalletViewModel_Factory walletViewModelProvider;
        private final WalletDependencies walletDependencies;

        private WalletComponentImpl(WalletDependencies walletDependencies) {
            this.walletDependencies = walletDependencies;
            initialize(walletDependencies);
        }

        /**
         * Order matters here: the four providers must exist before WalletViewModel_Factory.create
         * captures them, and that factory must exist before WalletViewModel_Factory_Impl.create
         * wraps it. Otherwise nulls would be captured and fail only when a view model is
         * requested.
         */
        private void initialize(WalletDependencies walletDependencies) {
            this.getNetworkCheckerProvider =
                    new GetNetworkCheckerProvider(walletDependencies);
            this.getComposeClewProvider =
                    new GetComposeClewProvider(walletDependencies);
            this.getInputWalletApiProvider =
                    new GetInputWalletApiProvider(walletDependencies);
            getOutputWalletApiProvider =
                    new GetOutputWalletApiProvider(walletDependencies);
            walletViewModelProvider =
                    WalletViewModel_Factory.create(
                            getNetworkCheckerProvider,
                            getComposeClewProvider,
                            getInputWalletApiProvider,
                            getOutputWalletApiProvider);
            // InstanceFactory holds one adapter, so every getWalletViewModelFactory call returns
            // the same WalletViewModel.Factory.
            factoryProvider = WalletViewModel_Factory_Impl.create(this.walletViewModelProvider);
        }

        @Override
        public WalletViewModel.Factory getWalletViewModelFactory() {
            return factoryProvider.get();
        }

        @Override
        public WalletDependencies getDependencies() {
            // Returns the very instance that was passed to Factory.create.
            return walletDependencies;
        }

        /**
         * Each Get*Provider class calls its WalletDependencies getter on every get(), caches
         * nothing, and rejects a null result through checkNotNullFromComponent.
         */
        private static final class GetComposeClewProvider
                implements Provider<ComposeClew> {
            private final WalletDependencies walletDependencies;

            GetComposeClewProvider(WalletDependencies walletDependencies) {
                this.walletDependencies = walletDependencies;
            }

            @Override
            public ComposeClew get() {
                // Throws NullPointerException if getComposeClew returns null.
                return Preconditions.checkNotNullFromComponent(
                        walletDependencies.getComposeClew());
            }
        }

        private static final class GetInputWalletApiProvider
                implements Provider<InputWalletApi> {
            private final WalletDependencies walletDependencies;

            GetInputWalletApiProvider(WalletDependencies walletDependencies) {
                this.walletDependencies = walletDependencies;
            }

            @Override
            public InputWalletApi get() {
                // Same null rejection as above, applied to getInputWalletApi.
                return Preconditions.checkNotNullFromComponent(
                        walletDependencies.getInputWalletApi());
            }
        }

        private static final class GetNetworkCheckerProvider
                implements Provider<NetworkChecker> {
            private final WalletDependencies walletDependencies;

            GetNetworkCheckerProvider(WalletDependencies walletDependencies) {
                this.walletDependencies = walletDependencies;
            }

            @Override
            public NetworkChecker get() {
                // Same null rejection, applied to getNetworkChecker.
                return Preconditions.checkNotNullFromComponent(
                        walletDependencies.getNetworkChecker());
            }
        }

        private static final class GetOutputWalletApiProvider
                implements Provider<OutputWalletApi> {
            private final WalletDependencies walletDependencies;

            GetOutputWalletApiProvider(WalletDependencies walletDependencies) {
                this.walletDependencies = walletDependencies;
            }

            @Override
            public OutputWalletApi get() {
                // Same null rejection, applied to getOutputWalletApi.
                return Preconditions.checkNotNullFromComponent(
                        walletDependencies.getOutputWalletApi());
            }
        }
    }
}
