/*
 * Turns one ArticlesDependencies object into factories for the two article view models. factory()
 * returns a Factory whose create rejects a null dependencies object and builds an
 * ArticlesComponentImpl. That constructor runs initialize once, which wraps each getter of
 * ArticlesDependencies in a small Provider class. It then feeds those providers into
 * ArticleCardViewModel_Factory and AllArticlesViewModel_Factory and wraps each factory in an
 * InstanceFactory. The two public getters return those stored adapters. No dependency is cached:
 * each view model creation calls the getters again through the providers.
 */
package ru.telvolin.books.article.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.article.ArticleCardViewModel;
import ru.telvolin.books.article.ArticleCardViewModel_Factory;
import ru.telvolin.books.article.ArticleCardViewModel_Factory_Impl;
import ru.telvolin.books.article.articles.AllArticlesViewModel;
import ru.telvolin.books.article.articles.AllArticlesViewModel_Factory;
import ru.telvolin.books.article.articles.AllArticlesViewModel_Factory_Impl;
import ru.telvolin.books.article.di.api.AnalyticsArticleApi;
import ru.telvolin.books.article.di.api.ArticlesDependencies;
import ru.telvolin.books.article.di.api.InputArticlesApi;
import ru.telvolin.books.article.di.api.OutputArticlesApi;
import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.core.manager.controllers.services.state.BookWishService;
import ru.telvolin.books.core.manager.timer.AnalyticsMediaTimer;
import ru.telvolin.books.core.utils.NetworkExceptionProvider;

public final class DaggerArticlesComponent {

    /**
     * Private, so callers reach it only through factory(). It holds no state, so every instance
     * behaves the same.
     */
    private static final class Factory implements ArticlesComponent.Factory {
        @Override
        public ArticlesComponent create(ArticlesDependencies articlesDependencies) {
            // Fails here with a NullPointerException instead of later, when a provider would first
            // call a getter on a null dependencies object.
            Preconditions.checkNotNull(articlesDependencies);
            return new ArticlesComponentImpl(articlesDependencies);
        }

        private Factory() {
        }
    }

    /**
     * All provider and factory fields are assigned in initialize and nowhere else. The getters
     * therefore depend on the constructor having finished, which the private constructor
     * guarantees.
     */
    private static final class ArticlesComponentImpl implements ArticlesComponent {
        private AllArticlesViewModel_Factory allArticlesViewModelProvider;
        private ArticleCardViewModel_Factory articleCardViewModelProvider;
        private final ArticlesComponentImpl articlesComponentImpl;
        private Provider<AnalyticsArticleApi> getAnalyticsArticleApiProvider;
        private Provider<BookWishService> getBookWishServiceProvider;
        private Provider<ComposeClew> getComposeClewProvider;
        private Provider<InputArticlesApi> getInputArticlesApiProvider;
        private Provider<AnalyticsMediaTimer.Factory> getMediaTimerFactoryProvider;
        private Provider<NetworkExceptionProvider> getNetworkExceptionProvider;
        private Provider<OutputArticlesApi> getOutputArticlesApiProvider;
        private Provider<ArticleCardViewModel.Factory> factoryProvider;
        private Provider<AllArticlesViewModel.Factory> factoryProvider2;

        /**
         * Each Get...Provider class calls one getter of ArticlesDependencies on every get, with no
         * caching, and rejects a null result.
         */
        private static final class GetAnalyticsArticleApiProvider implements Provider<AnalyticsArticleApi> {
            private final ArticlesDependencies articlesDependencies;

            GetAnalyticsArticleApiProvider(ArticlesDependencies articlesDependencies) {
                this.articlesDependencies = articlesDependencies;
            }

            @Override
            public AnalyticsArticleApi get() {
                // checkNotNullFromComponent throws if the dependencies object returns null, so a
                // missing binding surfaces when a view model is built, not when the component is
                // created.
                return Preconditions.checkNotNullFromComponent(this.articlesDependencies.getAnalyticsArticleApi());
            }
        }

        private static final class GetBookWishServiceProvider implements Provider<BookWishService> {
            private final ArticlesDependencies articlesDependencies;

            GetBookWishServiceProvider(ArticlesDependencies articlesDependencies) {
                this.articlesDependencies = articlesDependencies;
            }

            @Override
            public BookWishService get() {
                return Preconditions.checkNotNullFromComponent(this.articlesDependencies.getBookWishService());
            }
        }

        private static final class GetComposeClewProvider implements Provider<ComposeClew> {
            private final ArticlesDependencies articlesDependencies;

            GetComposeClewProvider(ArticlesDependencies articlesDependencies) {
                this.articlesDependencies = articlesDependencies;
            }

            @Override
            public ComposeClew get() {
                return Preconditions.checkNotNullFromComponent(this.articlesDependencies.getComposeClew());
            }
        }

        private static final class GetInputArticlesApiProvider implements Provider<InputArticlesApi> {
            private final ArticlesDependencies articlesDependencies;

            GetInputArticlesApiProvider(ArticlesDependencies articlesDependencies) {
                this.articlesDependencies = articlesDependencies;
            }

            @Override
            public InputArticlesApi get() {
                return Preconditions.checkNotNullFromComponent(this.articlesDependencies.getInputArticlesApi());
            }
        }

        private static final class GetMediaTimerFactoryProvider implements Provider<AnalyticsMediaTimer.Factory> {
            private final ArticlesDependencies articlesDependencies;

            GetMediaTimerFactoryProvider(ArticlesDependencies articlesDependencies) {
                this.articlesDependencies = articlesDependencies;
            }

            @Override
            public AnalyticsMediaTimer.Factory get() {
                return Preconditions.checkNotNullFromComponent(this.articlesDependencies.getMediaTimerFactory());
            }
        }

        private static final class GetNetworkExceptionProviderProvider implements Provider<NetworkExceptionProvider> {
            private final ArticlesDependencies articlesDependencies;

            GetNetworkExceptionProviderProvider(ArticlesDependencies articlesDependencies) {
                this.articlesDependencies = articlesDependencies;
            }

            @Override
            public NetworkExceptionProvider get() {
                return Preconditions.checkNotNullFromComponent(this.articlesDependencies.getNetworkExceptionProvider());
            }
        }

        private static final class GetOutputArticlesApiProvider implements Provider<OutputArticlesApi> {
            private final ArticlesDependencies articlesDependencies;

            GetOutputArticlesApiProvider(ArticlesDependencies articlesDependencies) {
                this.articlesDependencies = articlesDependencies;
            }

            @Override
            public OutputArticlesApi get() {
                return Preconditions.checkNotNullFromComponent(this.articlesDependencies.getOutputArticlesApi());
            }
        }

        @Override
        public ArticleCardViewModel.Factory getArticleCardViewModelFactory() {
            // Returns the same adapter object on every call, because factoryProvider is an
            // InstanceFactory over one adapter.
            return this.factoryProvider.get();
        }

        @Override
        public AllArticlesViewModel.Factory getAllArticlesViewModelFactory() {
            // Likewise returns one shared adapter for the all-articles view model on every call.
            return this.factoryProvider2.get();
        }

        private ArticlesComponentImpl(ArticlesDependencies articlesDependencies) {
            this.articlesComponentImpl = this;
            // Must run here: both getters read fields that initialize sets and would hit null
            // without it.
            initialize(articlesDependencies);
        }

        /**
         * Each view model factory is built only after the providers it receives exist. The
         * network-exception provider goes only to the all-articles factory.
         */
        private void initialize(ArticlesDependencies articlesDependencies) {
            this.getInputArticlesApiProvider = new GetInputArticlesApiProvider(articlesDependencies);
            this.getOutputArticlesApiProvider = new GetOutputArticlesApiProvider(articlesDependencies);
            this.getAnalyticsArticleApiProvider = new GetAnalyticsArticleApiProvider(articlesDependencies);
            GetComposeClewProvider composeClewProvider = new GetComposeClewProvider(articlesDependencies);
            this.getComposeClewProvider = composeClewProvider;
            this.getBookWishServiceProvider = new GetBookWishServiceProvider(articlesDependencies);
            GetMediaTimerFactoryProvider mediaTimerFactoryProvider = new GetMediaTimerFactoryProvider(articlesDependencies);
            this.getMediaTimerFactoryProvider = mediaTimerFactoryProvider;
            // Providers are passed positionally in the order create declares. Because every
            // parameter has a distinct Provider type, swapping two of them would not compile.
            ArticleCardViewModel_Factory articleCardViewModelFactory = ArticleCardViewModel_Factory.create(this.getInputArticlesApiProvider, this.getOutputArticlesApiProvider, this.getAnalyticsArticleApiProvider, composeClewProvider, this.getBookWishServiceProvider, mediaTimerFactoryProvider);
            this.articleCardViewModelProvider = articleCardViewModelFactory;
            // The adapter holds the delegate factory by reference, so it uses the same six
            // providers created above.
            this.factoryProvider = ArticleCardViewModel_Factory_Impl.create(articleCardViewModelFactory);
            GetNetworkExceptionProviderProvider getNetworkExceptionProviderProvider = new GetNetworkExceptionProviderProvider(articlesDependencies);
            this.getNetworkExceptionProvider = getNetworkExceptionProviderProvider;
            // The input-articles and clew providers are the same objects given to the card
            // factory, so both view models draw on one set of getter wrappers.
            AllArticlesViewModel_Factory allArticlesViewModelFactory = AllArticlesViewModel_Factory.create(this.getInputArticlesApiProvider, this.getComposeClewProvider, getNetworkExceptionProviderProvider);
            this.allArticlesViewModelProvider = allArticlesViewModelFactory;
            this.factoryProvider2 = AllArticlesViewModel_Factory_Impl.create(allArticlesViewModelFactory);
        }
    }

    /**
     * Each call returns a new stateless Factory, and each create on it builds a separate component
     * with its own providers.
     */
    public static ArticlesComponent.Factory factory() {
        return new Factory();
    }
}
