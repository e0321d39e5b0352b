/*
 * Builds the divination component from a DivinationDependencies object. factory() returns a
 * Factory whose create rejects a null argument and constructs a DivinationComponentImpl. The impl
 * wraps four dependency getters in small Provider classes and feeds them into the
 * DivinationViewModel and BookQuoteViewModel factories. It exposes each factory through an
 * InstanceFactory provider. Construction only stores the dependencies reference; its getters first
 * run when a view model is created.
 */
package ru.telvolin.books.divination.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.divination.di.api.AnalyticsDivinationApi;
import ru.telvolin.books.divination.di.api.InputDivinationApi;
import ru.telvolin.books.divination.di.api.OutputDivinationApi;
import ru.telvolin.books.divination.screens.divination.DivinationViewModel;
import ru.telvolin.books.divination.screens.divination.DivinationViewModel_Factory;
import ru.telvolin.books.divination.screens.divination.DivinationViewModel_Factory_Impl;
import ru.telvolin.books.divination.screens.quote.BookQuoteViewModel;
import ru.telvolin.books.divination.screens.quote.BookQuoteViewModel_Factory;
import ru.telvolin.books.divination.screens.quote.BookQuoteViewModel_Factory_Impl;

public final class DaggerDivinationComponent {
    /**
     * Each call returns a new Factory with no state; each create on it builds a separate component
     * with its own providers.
     */
    public static DivinationComponent.Factory factory() {
        return new Factory();
    }

    private static final class Factory implements DivinationComponent.Factory {
        @Override
        public DivinationComponent create(DivinationDependencies divinationDependencies) {
            // Rejects a null argument here with a NullPointerException, instead of later when the
            // first provider's get would dereference it.
            Preconditions.checkNotNull(divinationDependencies);
            return new DivinationComponentImpl(divinationDependencies);
        }
    }

    /**
     * All provider fields are set once in initialize and afterwards only read by the two public
     * getters.
     */
    private static final class DivinationComponentImpl implements DivinationComponent {
        private BookQuoteViewModel_Factory bookQuoteViewModelProvider;
        private DivinationViewModel_Factory divinationViewModelProvider;
        private final DivinationComponentImpl divinationComponentImpl = this;
        private Provider<DivinationViewModel.Factory> divinationViewModelFactoryProvider;
        private Provider<BookQuoteViewModel.Factory> bookQuoteViewModelFactoryProvider;
        private Provider<AnalyticsDivinationApi> getAnalyticsDivinationApiProvider;
        private Provider<ComposeClew> getComposeClewProvider;
        private Provider<InputDivinationApi> getInputDivinationApiProvider;
        private Provider<OutputDivinationApi> getOutputDivinationApiProvider;

        private DivinationComponentImpl(DivinationDependencies divinationDependencies) {
            initialize(divinationDependencies);
        }

        /**
         * Each factory needs its providers built first. The compose, input and analytics providers
         * come before the divination factory, and the output provider comes before the quote
         * factory. Both view-model factories share the same compose, input and analytics provider
         * instances.
         */
        private void initialize(DivinationDependencies divinationDependencies) {
            this.getComposeClewProvider = new GetComposeClewProvider(divinationDependencies);
            this.getInputDivinationApiProvider = new GetInputDivinationApiProvider(divinationDependencies);
            GetAnalyticsDivinationApiProvider getAnalyticsDivinationApiProvider = new GetAnalyticsDivinationApiProvider(divinationDependencies);
            this.getAnalyticsDivinationApiProvider = getAnalyticsDivinationApiProvider;
            // Arguments follow DivinationViewModel_Factory's parameter order of clew, input,
            // analytics. The local analytics variable is the same object just stored in the field.
            DivinationViewModel_Factory divinationViewModelFactory = DivinationViewModel_Factory.create(this.getComposeClewProvider, this.getInputDivinationApiProvider, getAnalyticsDivinationApiProvider);
            this.divinationViewModelProvider = divinationViewModelFactory;
            this.divinationViewModelFactoryProvider = DivinationViewModel_Factory_Impl.create(divinationViewModelFactory);
            GetOutputDivinationApiProvider getOutputDivinationApiProvider = new GetOutputDivinationApiProvider(divinationDependencies);
            this.getOutputDivinationApiProvider = getOutputDivinationApiProvider;
            // Arguments follow BookQuoteViewModel_Factory's order of input, output, clew,
            // analytics. pageCount is not wired here because each caller passes it to
            // BookQuoteViewModel.Factory.create.
            BookQuoteViewModel_Factory bookQuoteViewModelFactory = BookQuoteViewModel_Factory.create(this.getInputDivinationApiProvider, getOutputDivinationApiProvider, this.getComposeClewProvider, this.getAnalyticsDivinationApiProvider);
            this.bookQuoteViewModelProvider = bookQuoteViewModelFactory;
            this.bookQuoteViewModelFactoryProvider = BookQuoteViewModel_Factory_Impl.create(bookQuoteViewModelFactory);
        }

        @Override
        public BookQuoteViewModel.Factory getBookQuoteViewModelFactory() {
            return this.bookQuoteViewModelFactoryProvider.get();
        }

        @Override
        public DivinationViewModel.Factory getDivinationViewModelFactory() {
            return this.divinationViewModelFactoryProvider.get();
        }

        /**
         * Each of the four Get*Provider classes wraps one DivinationDependencies getter. Its get
         * calls the getter again every time, so nothing is cached here, and
         * checkNotNullFromComponent throws if the getter returns null.
         */
        private static final class GetAnalyticsDivinationApiProvider implements Provider<AnalyticsDivinationApi> {
            private final DivinationDependencies divinationDependencies;

            GetAnalyticsDivinationApiProvider(DivinationDependencies divinationDependencies) {
                this.divinationDependencies = divinationDependencies;
            }

            @Override
            public AnalyticsDivinationApi get() {
                return Preconditions.checkNotNullFromComponent(this.divinationDependencies.getAnalyticsDivinationApi());
            }
        }

        private static final class GetComposeClewProvider implements Provider<ComposeClew> {
            private final DivinationDependencies divinationDependencies;

            GetComposeClewProvider(DivinationDependencies divinationDependencies) {
                this.divinationDependencies = divinationDependencies;
            }

            @Override
            public ComposeClew get() {
                return Preconditions.checkNotNullFromComponent(this.divinationDependencies.getComposeClew());
            }
        }

        private static final class GetInputDivinationApiProvider implements Provider<InputDivinationApi> {
            private final DivinationDependencies divinationDependencies;

            GetInputDivinationApiProvider(DivinationDependencies divinationDependencies) {
                this.divinationDependencies = divinationDependencies;
            }

            @Override
            public InputDivinationApi get() {
                return Preconditions.checkNotNullFromComponent(this.divinationDependencies.getInputDivinationApi());
            }
        }

        private static final class GetOutputDivinationApiProvider implements Provider<OutputDivinationApi> {
            private final DivinationDependencies divinationDependencies;

            GetOutputDivinationApiProvider(DivinationDependencies divinationDependencies) {
                this.divinationDependencies = divinationDependencies;
            }

            @Override
            public OutputDivinationApi get() {
                return Preconditions.checkNotNullFromComponent(this.divinationDependencies.getOutputDivinationApi());
            }
        }
    }
}
