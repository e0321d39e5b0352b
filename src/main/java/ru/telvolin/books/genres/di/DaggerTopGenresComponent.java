/*
 * Builds the top genres dependency graph from a TopGenresDependencies object passed to the
 * factory, and exposes one entry point that yields a TopGenresViewModel.Factory. The component
 * keeps only that dependencies object, wrapping each of its three getters in a small Provider.
 * Those three providers go into TopGenresViewModel_Factory, and TopGenresViewModel_Factory_Impl
 * wraps the result. All wiring happens once, in the component's constructor, so the component is
 * ready as soon as create returns.
 */
package ru.telvolin.books.genres.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.genres.TopGenresViewModel;
import ru.telvolin.books.genres.TopGenresViewModel_Factory;
import ru.telvolin.books.genres.TopGenresViewModel_Factory_Impl;
import ru.telvolin.books.genres.di.api.InputTopGenresApi;
import ru.telvolin.books.genres.di.api.OutputTopGenresApi;
import ru.telvolin.books.genres.di.api.TopGenresDependencies;

public final class DaggerTopGenresComponent {
    /**
     * Each call returns a new factory, and each create() builds a separate component.
     */
    public static TopGenresComponent.Factory factory() {
        return new Factory();
    }

    private static final class Factory implements TopGenresComponent.Factory {
        @Override
        public TopGenresComponent create(TopGenresDependencies topGenresDependencies) {
            // A null dependencies object fails here, at creation, rather than later when a
            // provider first calls one of its getters.
            Preconditions.checkNotNull(topGenresDependencies);
            return new TopGenresComponentImpl(topGenresDependencies);
        }
    }

    /**
     * No provider is cached, so every get() asks TopGenresDependencies again for its object.
     */
    private static final class TopGenresComponentImpl implements TopGenresComponent {
        /**
         * The three dependency providers are read only while building factoryProvider in
         * initialize; after construction only factoryProvider is used.
         */
        private Provider<InputTopGenresApi> getInputTopGenresApiProvider;
        private Provider<OutputTopGenresApi> getOutputTopGenresApiProvider;
        private Provider<ComposeClew> getComposeClewProvider;
        private Provider<TopGenresViewModel.Factory> factoryProvider;

        private TopGenresComponentImpl(TopGenresDependencies topGenresDependencies) {
            initialize(topGenresDependencies);
        }

        private void initialize(TopGenresDependencies topGenresDependencies) {
            this.getInputTopGenresApiProvider = new GetInputTopGenresApiProvider(topGenresDependencies);
            this.getOutputTopGenresApiProvider = new GetOutputTopGenresApiProvider(topGenresDependencies);
            this.getComposeClewProvider = new GetComposeClewProvider(topGenresDependencies);
            // The order matters: the three dependency providers must exist before they are handed
            // to TopGenresViewModel_Factory.create, which receives them as providers rather than
            // as values already fetched.
            this.factoryProvider = TopGenresViewModel_Factory_Impl.create(TopGenresViewModel_Factory.create(this.getInputTopGenresApiProvider, this.getOutputTopGenresApiProvider, this.getComposeClewProvider));
        }

        @Override
        public TopGenresViewModel.Factory top10GenresViewModelFactory() {
            // Whatever factoryProvider yields is returned as it is; the component holds no copy of
            // its own.
            return this.factoryProvider.get();
        }

        private static final class GetInputTopGenresApiProvider implements Provider<InputTopGenresApi> {
            private final TopGenresDependencies topGenresDependencies;

            GetInputTopGenresApiProvider(TopGenresDependencies topGenresDependencies) {
                this.topGenresDependencies = topGenresDependencies;
            }

            @Override
            public InputTopGenresApi get() {
                // checkNotNullFromComponent throws if the dependencies object returns null, so the
                // view model never receives a null InputTopGenresApi.
                return Preconditions.checkNotNullFromComponent(this.topGenresDependencies.getInputTopGenresApi());
            }
        }

        private static final class GetOutputTopGenresApiProvider implements Provider<OutputTopGenresApi> {
            private final TopGenresDependencies topGenresDependencies;

            GetOutputTopGenresApiProvider(TopGenresDependencies topGenresDependencies) {
                this.topGenresDependencies = topGenresDependencies;
            }

            @Override
            public OutputTopGenresApi get() {
                // Same null check as for the input API, applied to OutputTopGenresApi.
                return Preconditions.checkNotNullFromComponent(this.topGenresDependencies.getOutputTopGenresApi());
            }
        }

        private static final class GetComposeClewProvider implements Provider<ComposeClew> {
            private final TopGenresDependencies topGenresDependencies;

            GetComposeClewProvider(TopGenresDependencies topGenresDependencies) {
                this.topGenresDependencies = topGenresDependencies;
            }

            @Override
            public ComposeClew get() {
                // Same null check, so a null ComposeClew stops at the point of provision.
                return Preconditions.checkNotNullFromComponent(this.topGenresDependencies.getComposeClew());
            }
        }
    }
}
