/*
 * Builds the login feature's dependency graph from a single LoginDependencies object. A caller
 * gets a LoginComponent.Factory from factory() and passes the dependencies to create. The
 * resulting component wires seven delegating providers into LoginViewModel_Factory, which
 * LoginViewModel_Factory_Impl wraps to expose LoginViewModel.Factory. Every provider and every
 * exposure method reads the shared LoginDependencies on each request instead of storing the values
 * it returns. So a null from the dependencies fails with NullPointerException at the moment of the
 * request, not when the component is created.
 */
package ru.telvolin.books.login.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.core.utils.NetworkChecker;
import ru.telvolin.books.logger.RemoteLogger;
import ru.telvolin.books.login.IdentityTokenRepository;
import ru.telvolin.books.login.LoginViewModel;
import ru.telvolin.books.login.LoginViewModel_Factory;
import ru.telvolin.books.login.LoginViewModel_Factory_Impl;
import ru.telvolin.books.login.di.api.LoginInputApi;
import ru.telvolin.books.login.di.api.LoginOutputApi;
import ru.telvolin.clew.modo.Clew;

/**
 * Entry point for callers. factory() holds no state and returns a new Factory on each call, so all
 * configuration arrives through create.
 */
public final class DaggerLoginComponent {
    public static LoginComponent.Factory factory() {
        return new Factory();
    }

    private static final class Factory implements LoginComponent.Factory {
        @Override
        public LoginComponent create(LoginDependencies loginDependencies) {
            // Rejects a null dependencies object with NullPointerException before construction,
            // which keeps the loginDependencies field in the component and in each provider
            // non-null.
            Preconditions.checkNotNull(loginDependencies);
            return new LoginComponentImpl(loginDependencies);
        }
    }

    /**
     * Each instance owns its own provider objects; two components created from the same
     * dependencies share only what LoginDependencies itself returns.
     */
    private static final class LoginComponentImpl implements LoginComponent {
        private final LoginComponentImpl loginComponentImpl = this;

        private final LoginDependencies loginDependencies;

        private Provider<IdentityTokenRepository> getIdentityTokenRepositoryProvider;

        private Provider<LoginInputApi> getInputLoginApiProvider;

        private Provider<LoginOutputApi> getOutputLoginApiProvider;

        private Provider<NetworkChecker> getNetworkCheckerProvider;

        private Provider<RemoteLogger> getRemoteLoggerProvider;

        private Provider<ComposeClew> getComposeClewProvider;

        private Provider<Clew> getClewProvider;

        private LoginViewModel_Factory loginViewModelProvider;

        private Provider<LoginViewModel.Factory> factoryProvider;

        private LoginComponentImpl(LoginDependencies loginDependenciesParam) {
            loginDependencies = loginDependenciesParam;

            // Runs inside the constructor, so every provider field is set before any exposure
            // method can be called.
            initialize(loginDependenciesParam);
        }

        /**
         * Order matters here. The seven delegating providers are assigned first because
         * LoginViewModel_Factory.create receives the field values at call time, and moving that
         * call above them would hand it null references. factoryProvider comes last for the same
         * reason, since it wraps loginViewModelProvider.
         */
        private void initialize(LoginDependencies loginDependenciesParam) {
            getIdentityTokenRepositoryProvider = new GetIdentityTokenRepositoryProvider(loginDependenciesParam);
            getInputLoginApiProvider = new GetInputLoginApiProvider(loginDependenciesParam);
            getOutputLoginApiProvider = new GetOutputLoginApiProvider(loginDependenciesParam);
            getNetworkCheckerProvider = new GetNetworkCheckerProvider(loginDependenciesParam);
            getRemoteLoggerProvider = new GetRemoteLoggerProvider(loginDependenciesParam);
            getComposeClewProvider = new GetComposeClewProvider(loginDependenciesParam);
            getClewProvider = new GetClewProvider(loginDependenciesParam);
            loginViewModelProvider =
                LoginViewModel_Factory.create(
                    getIdentityTokenRepositoryProvider,
                    getInputLoginApiProvider,
                    getOutputLoginApiProvider,
                    getNetworkCheckerProvider,
                    getRemoteLoggerProvider,
                    getComposeClewProvider,
                    getClewProvider);
            factoryProvider = LoginViewModel_Factory_Impl.create(loginViewModelProvider);
        }

        @Override
        public LoginInputApi getLoginInputApi() {
            // Exposure methods call LoginDependencies directly rather than going through the
            // providers built in initialize. A null result raises NullPointerException from
            // checkNotNullFromComponent.
            return Preconditions.checkNotNullFromComponent(loginDependencies.getInputLoginApi());
        }

        @Override
        public IdentityTokenRepository getIdentityTokenRepository() {
            return Preconditions.checkNotNullFromComponent(loginDependencies.getIdentityTokenRepository());
        }

        @Override
        public Clew getClew() {
            return Preconditions.checkNotNullFromComponent(loginDependencies.getClew());
        }

        @Override
        public ComposeClew getComposeClew() {
            return Preconditions.checkNotNullFromComponent(loginDependencies.getComposeClew());
        }

        @Override
        public LoginViewModel.Factory getLoginViewModelFactory() {
            // The only exposure method served through the provider graph built in initialize
            // rather than by reading loginDependencies directly.
            return factoryProvider.get();
        }

        /**
         * Delegating provider: it keeps the dependencies object and asks it again on every get(),
         * with no caching here. Repeated calls return whatever getIdentityTokenRepository()
         * returns at that moment, and a null fails with NullPointerException.
         */
        private static final class GetIdentityTokenRepositoryProvider
                implements Provider<IdentityTokenRepository> {
            private final LoginDependencies loginDependencies;

            GetIdentityTokenRepositoryProvider(LoginDependencies loginDependencies) {
                this.loginDependencies = loginDependencies;
            }

            @Override
            public IdentityTokenRepository get() {
                return Preconditions.checkNotNullFromComponent(loginDependencies.getIdentityTokenRepository());
            }
        }

        /**
         * Same delegating pattern, for the input login API that the exposure method
         * getLoginInputApi also reads.
         */
        private static final class GetInputLoginApiProvider implements Provider<LoginInputApi> {
            private final LoginDependencies loginDependencies;

            GetInputLoginApiProvider(LoginDependencies loginDependencies) {
                this.loginDependencies = loginDependencies;
            }

            @Override
            public LoginInputApi get() {
                return Preconditions.checkNotNullFromComponent(loginDependencies.getInputLoginApi());
            }
        }

        /**
         * Supplies LoginOutputApi only to the view model factory; no exposure method returns it.
         */
        private static final class GetOutputLoginApiProvider implements Provider<LoginOutputApi> {
            private final LoginDependencies loginDependencies;

            GetOutputLoginApiProvider(LoginDependencies loginDependencies) {
                this.loginDependencies = loginDependencies;
            }

            @Override
            public LoginOutputApi get() {
                return Preconditions.checkNotNullFromComponent(loginDependencies.getOutputLoginApi());
            }
        }

        /**
         * Like the output API, the network checker here and the remote logger below reach only the
         * view model factory, never an exposure method.
         */
        private static final class GetNetworkCheckerProvider implements Provider<NetworkChecker> {
            private final LoginDependencies loginDependencies;

            GetNetworkCheckerProvider(LoginDependencies loginDependencies) {
                this.loginDependencies = loginDependencies;
            }

            @Override
            public NetworkChecker get() {
                return Preconditions.checkNotNullFromComponent(loginDependencies.getNetworkChecker());
            }
        }

        private static final class GetRemoteLoggerProvider implements Provider<RemoteLogger> {
            private final LoginDependencies loginDependencies;

            GetRemoteLoggerProvider(LoginDependencies loginDependencies) {
                this.loginDependencies = loginDependencies;
            }

            @Override
            public RemoteLogger get() {
                return Preconditions.checkNotNullFromComponent(loginDependencies.getRemoteLogger());
            }
        }

        /**
         * ComposeClew here and Clew below are both fed to the view model factory and are also
         * returned directly by getComposeClew and getClew.
         */
        private static final class GetComposeClewProvider implements Provider<ComposeClew> {
            private final LoginDependencies loginDependencies;

            GetComposeClewProvider(LoginDependencies loginDependencies) {
                this.loginDependencies = loginDependencies;
            }

            @Override
            public ComposeClew get() {
                return Preconditions.checkNotNullFromComponent(loginDependencies.getComposeClew());
            }
        }

        private static final class GetClewProvider implements Provider<Clew> {
            private final LoginDependencies loginDependencies;

            GetClewProvider(LoginDependencies loginDependencies) {
                this.loginDependencies = loginDependencies;
            }

            @Override
            public Clew get() {
                return Preconditions.checkNotNullFromComponent(loginDependencies.getClew());
            }
        }
    }
}
