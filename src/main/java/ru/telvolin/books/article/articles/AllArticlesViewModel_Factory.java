/*
 * Creates AllArticlesViewModel instances from three providers. Each get resolves every provider
 * again and forwards the results to newInstance, which alone calls the view model constructor.
 * Unlike the card factory, construction takes no per-call argument.
 */
package ru.telvolin.books.article.articles;

import javax.inject.Provider;

import ru.telvolin.books.article.di.api.InputArticlesApi;
import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.core.utils.NetworkExceptionProvider;

public final class AllArticlesViewModel_Factory {
    private final Provider<ComposeClew> clewProvider;
    private final Provider<InputArticlesApi> inputArticlesApiProvider;
    private final Provider<NetworkExceptionProvider> networkExceptionProvider;

    /**
     * Parameters are positional in the order articles API, clew, network-exception provider, and
     * create keeps that same order.
     */
    public AllArticlesViewModel_Factory(Provider<InputArticlesApi> provider, Provider<ComposeClew> provider2, Provider<NetworkExceptionProvider> provider3) {
        this.inputArticlesApiProvider = provider;
        this.clewProvider = provider2;
        this.networkExceptionProvider = provider3;
    }

    public AllArticlesViewModel get() {
        return newInstance(this.inputArticlesApiProvider.get(), this.clewProvider.get(), this.networkExceptionProvider.get());
    }

    public static AllArticlesViewModel_Factory create(Provider<InputArticlesApi> provider, Provider<ComposeClew> provider2, Provider<NetworkExceptionProvider> provider3) {
        return new AllArticlesViewModel_Factory(provider, provider2, provider3);
    }

    /**
     * Static, so callers already holding the three dependencies can construct a view model
     * directly.
     */
    public static AllArticlesViewModel newInstance(InputArticlesApi inputArticlesApi, ComposeClew composeClew, NetworkExceptionProvider networkExceptionProvider) {
        AllArticlesViewModel allArticlesViewModel = new AllArticlesViewModel(inputArticlesApi, composeClew, networkExceptionProvider);
        return allArticlesViewModel;
    }
}
