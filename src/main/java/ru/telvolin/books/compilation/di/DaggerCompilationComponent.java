/*
 * Builds the compilation feature's object graph from one CompilationDependencies object and
 * exposes two view-model factories. factory().create checks the dependencies, and the component's
 * constructor then runs initialize once. initialize wraps each dependency getter in a small
 * Provider, passes those providers to the two view-model factory classes, and wraps each factory
 * in an InstanceFactory. The nested providers call the dependency getter on every get, so nothing
 * is cached here. The two public getters always return the same factory objects.
 */
package ru.telvolin.books.compilation.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.compilation.di.api.AnalyticsCompilationApi;
import ru.telvolin.books.compilation.di.api.CompilationDependencies;
import ru.telvolin.books.compilation.di.api.InputCompilationApi;
import ru.telvolin.books.compilation.di.api.OutputCompilationApi;
import ru.telvolin.books.compilation.ui.AllCompilationViewModel;
import ru.telvolin.books.compilation.ui.AllCompilationViewModel_Factory;
import ru.telvolin.books.compilation.ui.AllCompilationViewModel_Factory_Impl;
import ru.telvolin.books.compilation.ui.CompilationContentCardViewModel;
import ru.telvolin.books.compilation.ui.CompilationContentCardViewModel_Factory;
import ru.telvolin.books.compilation.ui.CompilationContentCardViewModel_Factory_Impl;
import ru.telvolin.books.core.manager.controllers.services.state.BookWishService;
import ru.telvolin.books.core.manager.controllers.services.state.CollectionWishService;
import ru.telvolin.books.core.utils.NetworkExceptionProvider;

public final class DaggerCompilationComponent {
    /**
     * Returns a new stateless Factory on each call. All state lives in the component that
     * Factory.create builds.
     */
    public static CompilationComponent.Factory factory() {
        return new Factory();
    }

    private static final class Factory implements CompilationComponent.Factory {
        @Override
        public CompilationComponent create(CompilationDependencies compilationDependencies) {
            // Rejects a null dependencies object at once with NullPointerException. Without this
            // check, the nested providers would hold null and fail only at the first get.
            Preconditions.checkNotNull(compilationDependencies);
            return new CompilationComponentImpl(compilationDependencies);
        }
    }

    /**
     * Owns all provider and factory fields. Every field is assigned once, in initialize, and none
     * is reassigned.
     */
    private static final class CompilationComponentImpl implements CompilationComponent {
        private final CompilationComponentImpl compilationComponentImpl = this;

        private Provider<InputCompilationApi> getInputCompilationApiProvider;

        private Provider<OutputCompilationApi> getOutputCompilationApiProvider;

        private Provider<AnalyticsCompilationApi> getAnalyticsCompilationApiProvider;

        private Provider<CollectionWishService> getCollectionWishServiceProvider;

        private Provider<NetworkExceptionProvider> getNetworkExceptionProvider;

        private AllCompilationViewModel_Factory allCompilationViewModelProvider;

        private Provider<AllCompilationViewModel.Factory> factoryProvider;

        private Provider<BookWishService> getBookWishServiceProvider;

        private CompilationContentCardViewModel_Factory compilationContentCardViewModelProvider;

        private Provider<CompilationContentCardViewModel.Factory> factoryProvider2;

        /**
         * All wiring happens here, so a component is fully usable as soon as construction returns.
         */
        private CompilationComponentImpl(CompilationDependencies compilationDependenciesParam) {

            initialize(compilationDependenciesParam);

        }

        /**
         * The order of the steps matters. Each create call stores the references it is handed. If
         * a provider field were still null when a factory is built, that factory would keep the
         * null and fail later, inside get.
         */
        private void initialize(final CompilationDependencies compilationDependenciesParam) {
            this.getInputCompilationApiProvider = new GetInputCompilationApiProvider(compilationDependenciesParam);
            this.getOutputCompilationApiProvider = new GetOutputCompilationApiProvider(compilationDependenciesParam);
            this.getAnalyticsCompilationApiProvider = new GetAnalyticsCompilationApiProvider(compilationDependenciesParam);
            this.getCollectionWishServiceProvider = new GetCollectionWishServiceProvider(compilationDependenciesParam);
            this.getNetworkExceptionProvider = new GetNetworkExceptionProviderProvider(compilationDependenciesParam);
            // The factory keeps providers only, so no dependency getter runs until a view model is
            // actually built.
            this.allCompilationViewModelProvider = AllCompilationViewModel_Factory.create(getInputCompilationApiProvider, getOutputCompilationApiProvider, getAnalyticsCompilationApiProvider, getCollectionWishServiceProvider, getNetworkExceptionProvider);
            this.factoryProvider = AllCompilationViewModel_Factory_Impl.create(allCompilationViewModelProvider);
            // The book-wish provider is needed only by the content-card factory. It must still be
            // assigned before the next line reads it.
            this.getBookWishServiceProvider = new GetBookWishServiceProvider(compilationDependenciesParam);
            // Reuses the input, output, analytics, collection-wish and network providers already
            // passed to the first factory, so both factories read the same dependency getters.
            this.compilationContentCardViewModelProvider = CompilationContentCardViewModel_Factory.create(getInputCompilationApiProvider, getOutputCompilationApiProvider, getAnalyticsCompilationApiProvider, getBookWishServiceProvider, getCollectionWishServiceProvider, getNetworkExceptionProvider);
            this.factoryProvider2 = CompilationContentCardViewModel_Factory_Impl.create(compilationContentCardViewModelProvider);
        }

        @Override
        public AllCompilationViewModel.Factory getAllCompilationViewModelFactory() {
            // factoryProvider is an InstanceFactory, so each call returns the single
            // AllCompilationViewModel_Factory_Impl made in initialize.
            return factoryProvider.get();
        }

        @Override
        public CompilationContentCardViewModel.Factory getCompilationContentCardViewModelFactory() {
            // Same rule as the getter above: each call returns the one content-card factory Impl.
            return factoryProvider2.get();
        }

        /**
         * Each provider class below holds the dependencies object and reads one getter from it on
         * every get.
         */
        private static final class GetInputCompilationApiProvider implements Provider<InputCompilationApi> {
            private final CompilationDependencies compilationDependencies;

            GetInputCompilationApiProvider(CompilationDependencies compilationDependencies) {
                this.compilationDependencies = compilationDependencies;
            }

            @Override
            public InputCompilationApi get() {
                // checkNotNullFromComponent throws NullPointerException when the getter returns
                // null. A missing dependency therefore surfaces when a view model is built, not
                // when the component is created.
                return Preconditions.checkNotNullFromComponent(compilationDependencies.getInputCompilationApi());
            }

        }

        private static final class GetOutputCompilationApiProvider implements Provider<OutputCompilationApi> {
            private final CompilationDependencies compilationDependencies;

            GetOutputCompilationApiProvider(CompilationDependencies compilationDependencies) {
                this.compilationDependencies = compilationDependencies;
            }

            @Override
            public OutputCompilationApi get() {
                return Preconditions.checkNotNullFromComponent(compilationDependencies.getOutputCompilationApi());
            }

        }

        private static final class GetAnalyticsCompilationApiProvider implements Provider<AnalyticsCompilationApi> {
            private final CompilationDependencies compilationDependencies;

            GetAnalyticsCompilationApiProvider(CompilationDependencies compilationDependencies) {
                this.compilationDependencies = compilationDependencies;
            }

            @Override
            public AnalyticsCompilationApi get() {
                return Preconditions.checkNotNullFromComponent(compilationDependencies.getAnalyticsCompilationApi());
            }

        }

        private static final class GetCollectionWishServiceProvider implements Provider<CollectionWishService> {
            private final CompilationDependencies compilationDependencies;

            GetCollectionWishServiceProvider(CompilationDependencies compilationDependencies) {
                this.compilationDependencies = compilationDependencies;
            }

            @Override
            public CollectionWishService get() {
                return Preconditions.checkNotNullFromComponent(compilationDependencies.getCollectionWishService());
            }

        }

        /**
         * Supplies the NetworkExceptionProvider object itself, read on each get, not a Provider
         * wrapping it.
         */
        private static final class GetNetworkExceptionProviderProvider implements Provider<NetworkExceptionProvider> {
            private final CompilationDependencies compilationDependencies;

            GetNetworkExceptionProviderProvider(CompilationDependencies compilationDependencies) {
                this.compilationDependencies = compilationDependencies;
            }

            @Override
            public NetworkExceptionProvider get() {
                return Preconditions.checkNotNullFromComponent(compilationDependencies.getNetworkExceptionProvider());
            }

        }

        private static final class GetBookWishServiceProvider implements Provider<BookWishService> {
            private final CompilationDependencies compilationDependencies;

            GetBookWishServiceProvider(CompilationDependencies compilationDependencies) {
                this.compilationDependencies = compilationDependencies;
            }

            @Override
            public BookWishService get() {
                return Preconditions.checkNotNullFromComponent(compilationDependencies.getBookWishService());
            }

        }

    }
}
