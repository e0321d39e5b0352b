/*
 * Builds ArticleCardViewModel instances from one int supplied per call plus six dependencies taken
 * from injected providers. The constructor stores the providers. get(int) resolves every provider
 * again on each call and passes the results to newInstance, which is the only place the view model
 * constructor runs. create is a static shorthand for the constructor, and the component in this
 * package uses it to wire in providers it owns.
 */
package ru.telvolin.books.article;

import javax.inject.Provider;

import ru.telvolin.books.article.di.api.AnalyticsArticleApi;
import ru.telvolin.books.article.di.api.InputArticlesApi;
import ru.telvolin.books.article.di.api.OutputArticlesApi;
import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.core.manager.controllers.services.state.BookWishService;
import ru.telvolin.books.core.manager.timer.AnalyticsMediaTimer;

public final class ArticleCardViewModel_Factory {
    private final Provider<AnalyticsArticleApi> analyticsArticleApiProvider;
    private final Provider<BookWishService> bookWishServiceProvider;
    private final Provider<ComposeClew> clewProvider;
    private final Provider<InputArticlesApi> inputArticlesApiProvider;
    private final Provider<AnalyticsMediaTimer.Factory> mediaTimerProvider;
    private final Provider<OutputArticlesApi> outputArticlesApiProvider;

    /**
     * Parameters are positional in the order input articles, output articles, analytics, clew,
     * wish service, media timer. This differs from the field declaration order, and both create
     * and newInstance follow it.
     */
    public ArticleCardViewModel_Factory(Provider<InputArticlesApi> inputArticlesApiProvider, Provider<OutputArticlesApi> outputArticlesApiProvider, Provider<AnalyticsArticleApi> analyticsArticleApiProvider, Provider<ComposeClew> clewProvider, Provider<BookWishService> bookWishServiceProvider, Provider<AnalyticsMediaTimer.Factory> mediaTimerProvider) {
        this.inputArticlesApiProvider = inputArticlesApiProvider;
        this.outputArticlesApiProvider = outputArticlesApiProvider;
        this.analyticsArticleApiProvider = analyticsArticleApiProvider;
        this.clewProvider = clewProvider;
        this.bookWishServiceProvider = bookWishServiceProvider;
        this.mediaTimerProvider = mediaTimerProvider;
    }

    /**
     * Each call invokes every provider's get, so whether two view models share a dependency
     * depends on how each provider is scoped. The int is forwarded unchanged as the first
     * constructor argument.
     */
    public ArticleCardViewModel get(int i) {
        return newInstance(i, this.inputArticlesApiProvider.get(), this.outputArticlesApiProvider.get(), this.analyticsArticleApiProvider.get(), this.clewProvider.get(), this.bookWishServiceProvider.get(), this.mediaTimerProvider.get());
    }

    public static ArticleCardViewModel_Factory create(Provider<InputArticlesApi> provider, Provider<OutputArticlesApi> provider2, Provider<AnalyticsArticleApi> provider3, Provider<ComposeClew> provider4, Provider<BookWishService> provider5, Provider<AnalyticsMediaTimer.Factory> provider6) {
        return new ArticleCardViewModel_Factory(provider, provider2, provider3, provider4, provider5, provider6);
    }

    /**
     * Static, so code that already holds the resolved dependencies can build a view model without
     * any providers.
     */
    public static ArticleCardViewModel newInstance(int i, InputArticlesApi inputArticlesApi, OutputArticlesApi outputArticlesApi, AnalyticsArticleApi analyticsArticleApi, ComposeClew composeClew, BookWishService bookWishService, AnalyticsMediaTimer.Factory factory) {
        ArticleCardViewModel articleCardViewModel = new ArticleCardViewModel(i, inputArticlesApi, outputArticlesApi, analyticsArticleApi, composeClew, bookWishService, factory);
        return articleCardViewModel;
    }
}
