/*
 * Builds the dependency graph that turns one SplashDependencies object into two view model
 * factories, one for SplashViewModel and one for WelcomeViewModel. factory().create checks the
 * dependencies for null and builds a SplashComponentImpl, whose initialize wires every provider
 * once. Both view model factories share the input and output providers. The clew and poll
 * providers feed only the splash factory, and the analytic provider feeds only the welcome
 * factory. Each nested provider reads its getter from the dependencies again on every get, so
 * values are never cached here.
 */
package ru.telvolin.books.splash.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.splash.di.api.AnalyticSplashApi;
import ru.telvolin.books.splash.di.api.InputSplashApi;
import ru.telvolin.books.splash.di.api.OutputSplashApi;
import ru.telvolin.books.splash.di.api.SplashPollApi;
import ru.telvolin.books.splash.ui.splash.SplashViewModel;
import ru.telvolin.books.splash.ui.splash.SplashViewModel_Factory;
import ru.telvolin.books.splash.ui.splash.SplashViewModel_Factory_Impl;
import ru.telvolin.books.splash.ui.welcome.WelcomeViewModel;
import ru.telvolin.books.splash.ui.welcome.WelcomeViewModel_Factory;
import ru.telvolin.books.splash.ui.welcome.WelcomeViewModel_Factory_Impl;

public final class DaggerSplashComponent {
    public static SplashComponent.Factory factory() {
        return new Factory();
    }

    private static final class Factory implements SplashComponent.Factory {
        @Override
        public SplashComponent create(SplashDependencies splashDependencies) {
            // A null argument fails here with a NullPointerException, instead of failing later
            // inside a provider.
            Preconditions.checkNotNull(splashDependencies);
            return new SplashComponentImpl(splashDependencies);
        }
    }

    /**
     * Fields are assigned only in initialize. factoryProvider serves SplashViewModel and
     * factoryProvider2 serves WelcomeViewModel.
     */
    private static final class SplashComponentImpl implements SplashComponent {
        private Provider<SplashViewModel.Factory> factoryProvider;
        private Provider<WelcomeViewModel.Factory> factoryProvider2;
        private Provider<AnalyticSplashApi> getAnalyticSplashApiProvider;
        private Provider<ComposeClew> getComposeClewProvider;
        private Provider<InputSplashApi> getInputSplashApiProvider;
        private Provider<OutputSplashApi> getOutputSplashApiProvider;
        private Provider<SplashPollApi> getSplashPollApiProvider;

        private final SplashComponentImpl splashComponentImpl;
        private SplashViewModel_Factory splashViewModelProvider;
        private WelcomeViewModel_Factory welcomeViewModelProvider;

        private SplashComponentImpl(SplashDependencies splashDependencies) {
            this.splashComponentImpl = this;
            initialize(splashDependencies);
        }

        /**
         * Order matters where a factory receives providers. The input, output, clew and poll
         * providers are created before SplashViewModel_Factory.create, and the analytic provider
         * before WelcomeViewModel_Factory.create, because each factory receives the provider
         * references at that call.
         */
        private void initialize(SplashDependencies splashDependencies) {
            this.getInputSplashApiProvider = new GetInputSplashApiProvider(splashDependencies);
            this.getOutputSplashApiProvider = new GetOutputSplashApiProvider(splashDependencies);
            this.getComposeClewProvider = new GetComposeClewProvider(splashDependencies);
            GetSplashPollApiProvider getSplashPollApiProvider = new GetSplashPollApiProvider(splashDependencies);
            this.getSplashPollApiProvider = getSplashPollApiProvider;
            SplashViewModel_Factory splashViewModelFactory = SplashViewModel_Factory.create(this.getInputSplashApiProvider, this.getOutputSplashApiProvider, this.getComposeClewProvider, getSplashPollApiProvider);
            this.splashViewModelProvider = splashViewModelFactory;
            this.factoryProvider = SplashViewModel_Factory_Impl.create(splashViewModelFactory);
            GetAnalyticSplashApiProvider getAnalyticSplashApiProvider = new GetAnalyticSplashApiProvider(splashDependencies);
            this.getAnalyticSplashApiProvider = getAnalyticSplashApiProvider;
            // Reuses the same input and output provider objects as the splash factory, so both
            // view models ask the same dependencies getters.
            WelcomeViewModel_Factory welcomeViewModelFactory = WelcomeViewModel_Factory.create(this.getInputSplashApiProvider, this.getOutputSplashApiProvider, getAnalyticSplashApiProvider);
            this.welcomeViewModelProvider = welcomeViewModelFactory;
            // Each Impl.create wraps its adapter in a Dagger InstanceFactory, so each getter below
            // returns one shared factory object per component.
            this.factoryProvider2 = WelcomeViewModel_Factory_Impl.create(welcomeViewModelFactory);
        }

        /**
         * Returns the same SplashViewModel.Factory object on every call, because factoryProvider
         * wraps a single instance.
         */
        @Override
        public SplashViewModel.Factory getSplashViewModelFactory() {
            return this.factoryProvider.get();
        }

        /**
         * Likewise returns the single WelcomeViewModel.Factory held by factoryProvider2.
         */
        @Override
        public WelcomeViewModel.Factory getWelcomeViewModelFactory() {
            return this.factoryProvider2.get();
        }

        /**
         * Each nested provider keeps the dependencies object and calls its getter on every get.
         * checkNotNullFromComponent throws a NullPointerException when that getter returns null,
         * so a missing binding shows up at the first get rather than when the component is
         * created.
         */
        private static final class GetAnalyticSplashApiProvider implements Provider<AnalyticSplashApi> {
            private final SplashDependencies splashDependencies;

            GetAnalyticSplashApiProvider(SplashDependencies splashDependencies) {
                this.splashDependencies = splashDependencies;
            }

            @Override
            public AnalyticSplashApi get() {
                return Preconditions.checkNotNullFromComponent(this.splashDependencies.getAnalyticSplashApi());
            }
        }

        private static final class GetComposeClewProvider implements Provider<ComposeClew> {
            private final SplashDependencies splashDependencies;

            GetComposeClewProvider(SplashDependencies splashDependencies) {
                this.splashDependencies = splashDependencies;
            }

            @Override
            public ComposeClew get() {
                return Preconditions.checkNotNullFromComponent(this.splashDependencies.getComposeClew());
            }
        }

        private static final class GetInputSplashApiProvider implements Provider<InputSplashApi> {
            private final SplashDependencies splashDependencies;

            GetInputSplashApiProvider(SplashDependencies splashDependencies) {
                this.splashDependencies = splashDependencies;
            }

            @Override
            public InputSplashApi get() {
                return Preconditions.checkNotNullFromComponent(this.splashDependencies.getInputSplashApi());
            }
        }

        private static final class GetOutputSplashApiProvider implements Provider<OutputSplashApi> {
            private final SplashDependencies splashDependencies;

            GetOutputSplashApiProvider(SplashDependencies splashDependencies) {
                this.splashDependencies = splashDependencies;
            }

            @Override
            public OutputSplashApi get() {
                return Preconditions.checkNotNullFromComponent(this.splashDependencies.getOutputSplashApi());
            }
        }

        /**
         * This provider is passed only to the splash view model factory; the welcome factory never
         * receives it.
         */
        private static final class GetSplashPollApiProvider implements Provider<SplashPollApi> {
            private final SplashDependencies splashDependencies;

            GetSplashPollApiProvider(SplashDependencies splashDependencies) {
                this.splashDependencies = splashDependencies;
            }

            @Override
            public SplashPollApi get() {
                return Preconditions.checkNotNullFromComponent(this.splashDependencies.getSplashPollApi());
            }
        }
    }
}
