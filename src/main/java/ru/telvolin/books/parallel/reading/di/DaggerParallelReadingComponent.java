/*
 * Assembles the parallel-reading dependency graph. factory() returns a Factory whose create()
 * null-checks its three arguments and builds a ParallelReadingComponentImpl. That constructor runs
 * initialize() once, which wires Providers that read the input, output and analytics APIs and
 * ComposeClew from ParallelReadingDependencies. It also binds the reader state and orientation as
 * fixed instances. These Providers feed the onboarding, scanner and access-info view-model
 * factories, and the three public getters read the wrapped factory Providers. The Get*Provider
 * classes go back to ParallelReadingDependencies on every get() call.
 */
package ru.telvolin.books.parallel.reading.di;

import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.entity.pojo.OrientationScreen;
import ru.telvolin.books.parallel.reading.di.api.AnalyticsParallelReadingApi;
import ru.telvolin.books.parallel.reading.di.api.InputParallelReadingApi;
import ru.telvolin.books.parallel.reading.di.api.OutputParallelReadingApi;
import ru.telvolin.books.parallel.reading.screens.access.AccessInfoViewModel;
import ru.telvolin.books.parallel.reading.screens.access.AccessInfoViewModel_Factory;
import ru.telvolin.books.parallel.reading.screens.access.AccessInfoViewModel_Factory_Impl;
import ru.telvolin.books.parallel.reading.screens.onboarding.OnBoardingViewModel;
import ru.telvolin.books.parallel.reading.screens.onboarding.OnBoardingViewModel_Factory;
import ru.telvolin.books.parallel.reading.screens.onboarding.OnBoardingViewModel_Factory_Impl;
import ru.telvolin.books.parallel.reading.screens.scanner.ScannerViewModel;
import ru.telvolin.books.parallel.reading.screens.scanner.ScannerViewModel_Factory;
import ru.telvolin.books.parallel.reading.screens.scanner.ScannerViewModel_Factory_Impl;
import ru.telvolin.books.parallel.reading.utils.ReaderOrientationState;

public final class DaggerParallelReadingComponent {

    /**
     * Returns a new stateless Factory on each call; no graph exists until create() runs.
     */
    public static ParallelReadingComponent.Factory factory() {
        return new Factory();
    }

    private static final class Factory implements ParallelReadingComponent.Factory {

        @Override
        public ParallelReadingComponent create(ReaderOrientationState readerState,
                                               OrientationScreen orientation,
                                               ParallelReadingDependencies deps) {
            // Preconditions.checkNotNull throws NullPointerException on null, so a bad argument
            // stops construction before any wiring happens.
            Preconditions.checkNotNull(readerState);
            Preconditions.checkNotNull(orientation);
            Preconditions.checkNotNull(deps);
            // The argument order differs from create(): the dependencies come first to match the
            // private constructor.
            return new ParallelReadingComponentImpl(deps, readerState, orientation);
        }
    }

    private static final class ParallelReadingComponentImpl implements ParallelReadingComponent {

        private final ParallelReadingComponentImpl parallelReadingComponentImpl = this;

        /**
         * These fields are assigned only in initialize() and are not final, so nothing may read
         * them before the constructor returns.
         */
        private Provider<InputParallelReadingApi> getInputParallelReadingApiProvider;
        private Provider<OutputParallelReadingApi> getOutputParallelReadingApiProvider;
        private Provider<AnalyticsParallelReadingApi> getAnalyticsParallelReadingApiProvider;
        private Provider<ComposeClew> getComposeClewProvider;
        /**
         * The plain view-model factories hold the dependency Providers, and the numbered
         * factoryProvider fields wrap them as the Factory interfaces that the getters return.
         */
        private OnBoardingViewModel_Factory onBoardingViewModelProvider;
        private Provider<OnBoardingViewModel.Factory> factoryProvider;
        private Provider<ReaderOrientationState> readerStateProvider;
        private Provider<OrientationScreen> orientationProvider;
        private ScannerViewModel_Factory scannerViewModelProvider;
        private Provider<ScannerViewModel.Factory> factoryProvider2;
        private AccessInfoViewModel_Factory accessInfoViewModelProvider;
        private Provider<AccessInfoViewModel.Factory> factoryProvider3;

        private ParallelReadingComponentImpl(ParallelReadingDependencies parallelReadingDependencies,
                                             ReaderOrientationState readerState,
                                             OrientationScreen orientation) {
            initialize(parallelReadingDependencies, readerState, orientation);
        }

        private void initialize(ParallelReadingDependencies parallelReadingDependenciesParam,
                                ReaderOrientationState readerState,
                                OrientationScreen orientation) {
            // Each Get*Provider keeps only the dependencies object and asks it again on every
            // get(), so a lookup reflects whatever ParallelReadingDependencies returns at that
            // moment.
            this.getInputParallelReadingApiProvider = new GetInputParallelReadingApiProvider(parallelReadingDependenciesParam);
            this.getAnalyticsParallelReadingApiProvider = new GetAnalyticsParallelReadingApiProvider(parallelReadingDependenciesParam);
            this.getComposeClewProvider = new GetComposeClewProvider(parallelReadingDependenciesParam);
            // Order matters: the input, analytics and clew Providers must already be assigned
            // here, or this factory would capture nulls. Onboarding needs no reader state,
            // orientation or output API.
            this.onBoardingViewModelProvider = OnBoardingViewModel_Factory.create(getInputParallelReadingApiProvider, getAnalyticsParallelReadingApiProvider, getComposeClewProvider);
            this.factoryProvider = OnBoardingViewModel_Factory_Impl.create(onBoardingViewModelProvider);
            // The reader state and orientation given to create() become fixed instances, so every
            // scanner and access-info view model built by this component sees the same two
            // objects.
            this.readerStateProvider = InstanceFactory.create(readerState);
            this.orientationProvider = InstanceFactory.create(orientation);
            // The output Provider is created only now because onboarding does not use it, but it
            // must still be set before the scanner factory below captures it.
            this.getOutputParallelReadingApiProvider = new GetOutputParallelReadingApiProvider(parallelReadingDependenciesParam);
            // The argument order must match ScannerViewModel_Factory.create: state, orientation,
            // input, output, analytics, clew. The access-info call below takes a different order,
            // so the two argument lists are not interchangeable.
            this.scannerViewModelProvider = ScannerViewModel_Factory.create(this.readerStateProvider, this.orientationProvider, getInputParallelReadingApiProvider, this.getOutputParallelReadingApiProvider, getAnalyticsParallelReadingApiProvider, this.getComposeClewProvider);
            this.factoryProvider2 = ScannerViewModel_Factory_Impl.create(scannerViewModelProvider);
            this.accessInfoViewModelProvider = AccessInfoViewModel_Factory.create(this.readerStateProvider, this.orientationProvider, this.getComposeClewProvider, getAnalyticsParallelReadingApiProvider, getInputParallelReadingApiProvider, this.getOutputParallelReadingApiProvider);
            this.factoryProvider3 = AccessInfoViewModel_Factory_Impl.create(accessInfoViewModelProvider);
        }

        @Override
        public OnBoardingViewModel.Factory getOnBoardingViewModelFactory() {
            // Each getter only reads its stored Provider; whether the same view-model factory
            // comes back each time is decided by the _Impl.create wrapper.
            return factoryProvider.get();
        }

        @Override
        public ScannerViewModel.Factory getScannerViewModelFactory() {
            return factoryProvider2.get();
        }

        @Override
        public AccessInfoViewModel.Factory getAccessInfoViewModelFactory() {
            return factoryProvider3.get();
        }

        /**
         * Turns one ParallelReadingDependencies getter into a Provider. checkNotNullFromComponent
         * throws if the dependencies return null, so a missing binding fails at lookup instead of
         * later inside a view model.
         */
        private static final class GetInputParallelReadingApiProvider implements Provider<InputParallelReadingApi> {
            private final ParallelReadingDependencies parallelReadingDependencies;

            GetInputParallelReadingApiProvider(ParallelReadingDependencies parallelReadingDependencies) {
                this.parallelReadingDependencies = parallelReadingDependencies;
            }

            @Override
            public InputParallelReadingApi get() {
                return Preconditions.checkNotNullFromComponent(parallelReadingDependencies.getInputParallelReadingApi());
            }
        }

        /**
         * Follows the same lookup-and-null-check pattern, for the output API that only the scanner
         * and access-info factories use.
         */
        private static final class GetOutputParallelReadingApiProvider implements Provider<OutputParallelReadingApi> {
            private final ParallelReadingDependencies parallelReadingDependencies;

            GetOutputParallelReadingApiProvider(ParallelReadingDependencies parallelReadingDependencies) {
                this.parallelReadingDependencies = parallelReadingDependencies;
            }

            @Override
            public OutputParallelReadingApi get() {
                return Preconditions.checkNotNullFromComponent(parallelReadingDependencies.getOutputParallelReadingApi());
            }
        }

        /**
         * Follows the same pattern for the analytics API, which all three view-model factories
         * share.
         */
        private static final class GetAnalyticsParallelReadingApiProvider implements Provider<AnalyticsParallelReadingApi> {
            private final ParallelReadingDependencies parallelReadingDependencies;

            GetAnalyticsParallelReadingApiProvider(ParallelReadingDependencies parallelReadingDependencies) {
                this.parallelReadingDependencies = parallelReadingDependencies;
            }

            @Override
            public AnalyticsParallelReadingApi get() {
                return Preconditions.checkNotNullFromComponent(parallelReadingDependencies.getAnalyticsParallelReadingApi());
            }
        }

        /**
         * Follows the same pattern for ComposeClew, which is also passed to every view-model
         * factory.
         */
        private static final class GetComposeClewProvider implements Provider<ComposeClew> {
            private final ParallelReadingDependencies parallelReadingDependencies;

            GetComposeClewProvider(ParallelReadingDependencies parallelReadingDependencies) {
                this.parallelReadingDependencies = parallelReadingDependencies;
            }

            @Override
            public ComposeClew get() {
                return Preconditions.checkNotNullFromComponent(parallelReadingDependencies.getComposeClew());
            }
        }
    }
}
