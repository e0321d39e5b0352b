/*
 * Builds the dependency graph that turns one SeriesCardDependencies object into a
 * SeriesViewModel.Factory. The static factory() returns a Factory. Its create checks the
 * dependencies for null and builds a SeriesComponentImpl, whose constructor wires everything once
 * in initialize. Each small nested provider wraps one getter of the dependencies and calls it
 * again on every get, so nothing is cached except the single view model factory object. A request
 * runs from getSeriesViewModelFactory to SeriesViewModel_Factory_Impl, then to
 * SeriesViewModel_Factory.get, which pulls a value from each provider to build a new view model.
 */
package ru.telvolin.books.series.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.core.manager.controllers.services.state.BookWishService;
import ru.telvolin.books.core.utils.NetworkExceptionProvider;
import ru.telvolin.books.core.utils.bottomsheetapi.ContentActionSheetApi;
import ru.telvolin.books.series.di.api.AnalyticSeriesApi;
import ru.telvolin.books.series.di.api.InputSeriesApi;
import ru.telvolin.books.series.di.api.OutputSeriesApi;
import ru.telvolin.books.series.di.api.SeriesCardDependencies;
import ru.telvolin.books.series.ui.SeriesViewModel;
import ru.telvolin.books.series.ui.SeriesViewModel_Factory;
import ru.telvolin.books.series.ui.SeriesViewModel_Factory_Impl;

public final class DaggerSeriesComponent {
    /**
     * SeriesComponentImpl has a private constructor, so factory() followed by create is the only
     * way shown here to get a SeriesComponent.
     */
    public static SeriesComponent.Factory factory() {
        return new Factory();
    }

    private static final class Factory implements SeriesComponent.Factory {
        @Override
        public SeriesComponent create(SeriesCardDependencies seriesCardDependencies) {
            // A null argument fails here with a NullPointerException, instead of being stored in
            // every provider and failing later at first use.
            Preconditions.checkNotNull(seriesCardDependencies);
            return new SeriesComponentImpl(seriesCardDependencies);
        }
    }

    /**
     * Holds one provider per dependency plus the provider of the view model factory; every field
     * is assigned in initialize and not changed afterwards.
     */
    private static final class SeriesComponentImpl implements SeriesComponent {
        private Provider<AnalyticSeriesApi> getAnalyticSeriesApiProvider;
        private Provider<ContentActionSheetApi> getActionSheetApiProvider;
        private Provider<BookWishService> getBookWishServiceProvider;
        private Provider<ComposeClew> getComposeClewProvider;
        private Provider<InputSeriesApi> getInputSeriesApiProvider;
        private Provider<NetworkExceptionProvider> getNetworkExceptionProvider;
        private Provider<OutputSeriesApi> getOutputSeriesApiProvider;
        private Provider<SeriesViewModel.Factory> factoryProvider;

        private final SeriesComponentImpl seriesComponentImpl;

        private SeriesViewModel_Factory seriesViewModelProvider;

        /**
         * Runs initialize inside the constructor, so the component is fully wired before create
         * returns it.
         */
        private SeriesComponentImpl(SeriesCardDependencies seriesCardDependencies) {
            this.seriesComponentImpl = this;
            initialize(seriesCardDependencies);
        }

        /**
         * The seven dependency providers must exist before SeriesViewModel_Factory.create, because
         * that factory stores the references it receives at that moment. A provider assigned
         * afterwards would reach it as null and fail when a view model is requested.
         */
        private void initialize(SeriesCardDependencies seriesCardDependencies) {
            this.getInputSeriesApiProvider = new GetInputSeriesApiProvider(seriesCardDependencies);
            this.getOutputSeriesApiProvider = new GetOutputSeriesApiProvider(seriesCardDependencies);
            this.getAnalyticSeriesApiProvider = new GetAnalyticSeriesApiProvider(seriesCardDependencies);
            this.getComposeClewProvider = new GetComposeClewProvider(seriesCardDependencies);
            this.getBookWishServiceProvider = new GetBookWishServiceProvider(seriesCardDependencies);
            this.getActionSheetApiProvider = new GetActionSheetApiProvider(seriesCardDependencies);
            GetNetworkExceptionProviderProvider getNetworkExceptionProviderProvider = new GetNetworkExceptionProviderProvider(seriesCardDependencies);
            this.getNetworkExceptionProvider = getNetworkExceptionProviderProvider;
            // Argument order follows the create signature: input, output, analytic, clew, wish
            // service, action sheet, network exception. The compiler catches a swap only because
            // every type differs.
            SeriesViewModel_Factory seriesViewModelFactory = SeriesViewModel_Factory.create(this.getInputSeriesApiProvider, this.getOutputSeriesApiProvider, this.getAnalyticSeriesApiProvider, this.getComposeClewProvider, this.getBookWishServiceProvider, this.getActionSheetApiProvider, getNetworkExceptionProviderProvider);
            this.seriesViewModelProvider = seriesViewModelFactory;
            // Wraps the factory in a Dagger InstanceFactory, so every get returns the same
            // SeriesViewModel_Factory_Impl object.
            this.factoryProvider = SeriesViewModel_Factory_Impl.create(seriesViewModelFactory);
        }

        /**
         * Returns that shared factory. Each create call on it still builds a new SeriesViewModel;
         * for example, create(7, true) passes 7 and true through and resolves all seven providers
         * again.
         */
        @Override
        public SeriesViewModel.Factory getSeriesViewModelFactory() {
            return this.factoryProvider.get();
        }

        /**
         * Each nested provider keeps the dependencies object and asks it again on every get.
         * checkNotNullFromComponent throws a NullPointerException if the getter returns null, so a
         * missing binding shows up when a view model is built, not when the component is created.
         */
        private static final class GetActionSheetApiProvider implements Provider<ContentActionSheetApi> {
            private final SeriesCardDependencies seriesCardDependencies;

            GetActionSheetApiProvider(SeriesCardDependencies seriesCardDependencies) {
                this.seriesCardDependencies = seriesCardDependencies;
            }

            @Override
            public ContentActionSheetApi get() {
                return Preconditions.checkNotNullFromComponent(this.seriesCardDependencies.getActionSheetApi());
            }
        }

        private static final class GetAnalyticSeriesApiProvider implements Provider<AnalyticSeriesApi> {
            private final SeriesCardDependencies seriesCardDependencies;

            GetAnalyticSeriesApiProvider(SeriesCardDependencies seriesCardDependencies) {
                this.seriesCardDependencies = seriesCardDependencies;
            }

            @Override
            public AnalyticSeriesApi get() {
                return Preconditions.checkNotNullFromComponent(this.seriesCardDependencies.getAnalyticSeriesApi());
            }
        }

        private static final class GetBookWishServiceProvider implements Provider<BookWishService> {
            private final SeriesCardDependencies seriesCardDependencies;

            GetBookWishServiceProvider(SeriesCardDependencies seriesCardDependencies) {
                this.seriesCardDependencies = seriesCardDependencies;
            }

            @Override
            public BookWishService get() {
                return Preconditions.checkNotNullFromComponent(this.seriesCardDependencies.getBookWishService());
            }
        }

        private static final class GetComposeClewProvider implements Provider<ComposeClew> {
            private final SeriesCardDependencies seriesCardDependencies;

            GetComposeClewProvider(SeriesCardDependencies seriesCardDependencies) {
                this.seriesCardDependencies = seriesCardDependencies;
            }

            @Override
            public ComposeClew get() {
                return Preconditions.checkNotNullFromComponent(this.seriesCardDependencies.getComposeClew());
            }
        }

        private static final class GetInputSeriesApiProvider implements Provider<InputSeriesApi> {
            private final SeriesCardDependencies seriesCardDependencies;

            GetInputSeriesApiProvider(SeriesCardDependencies seriesCardDependencies) {
                this.seriesCardDependencies = seriesCardDependencies;
            }

            @Override
            public InputSeriesApi get() {
                return Preconditions.checkNotNullFromComponent(this.seriesCardDependencies.getInputSeriesApi());
            }
        }

        private static final class GetNetworkExceptionProviderProvider implements Provider<NetworkExceptionProvider> {
            private final SeriesCardDependencies seriesCardDependencies;

            GetNetworkExceptionProviderProvider(SeriesCardDependencies seriesCardDependencies) {
                this.seriesCardDependencies = seriesCardDependencies;
            }

            @Override
            public NetworkExceptionProvider get() {
                // Follows the same pattern as the other providers, so the network exception source
                // is read again for each view model.
                return Preconditions.checkNotNullFromComponent(this.seriesCardDependencies.getNetworkExceptionProvider());
            }
        }

        private static final class GetOutputSeriesApiProvider implements Provider<OutputSeriesApi> {
            private final SeriesCardDependencies seriesCardDependencies;

            GetOutputSeriesApiProvider(SeriesCardDependencies seriesCardDependencies) {
                this.seriesCardDependencies = seriesCardDependencies;
            }

            @Override
            public OutputSeriesApi get() {
                return Preconditions.checkNotNullFromComponent(this.seriesCardDependencies.getOutputSeriesApi());
            }
        }
    }
}
