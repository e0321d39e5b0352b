/*
 * Adapts ArticleCardViewModel_Factory to the ArticleCardViewModel.Factory interface, so callers
 * pass only the int and the delegate supplies every injected dependency.
 */
package ru.telvolin.books.article;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class ArticleCardViewModel_Factory_Impl implements ArticleCardViewModel.Factory {
    private final ArticleCardViewModel_Factory delegateFactory;

    ArticleCardViewModel_Factory_Impl(ArticleCardViewModel_Factory articleCardViewModel_Factory) {
        this.delegateFactory = articleCardViewModel_Factory;
    }

    @Override
    public ArticleCardViewModel create(int i) {
        return this.delegateFactory.get(i);
    }

    /**
     * Wraps a single adapter in an InstanceFactory, a Provider that returns that same adapter on
     * every get.
     */
    public static Provider<ArticleCardViewModel.Factory> create(ArticleCardViewModel_Factory articleCardViewModel_Factory) {
        return InstanceFactory.create(new ArticleCardViewModel_Factory_Impl(articleCardViewModel_Factory));
    }
}
