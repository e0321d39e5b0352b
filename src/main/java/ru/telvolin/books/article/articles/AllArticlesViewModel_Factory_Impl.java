/*
 * Adapts AllArticlesViewModel_Factory to the AllArticlesViewModel.Factory interface. create()
 * simply delegates to get(), so each call yields a new view model with freshly resolved
 * dependencies.
 */
package ru.telvolin.books.article.articles;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class AllArticlesViewModel_Factory_Impl implements AllArticlesViewModel.Factory {
    private final AllArticlesViewModel_Factory delegateFactory;

    AllArticlesViewModel_Factory_Impl(AllArticlesViewModel_Factory allArticlesViewModel_Factory) {
        this.delegateFactory = allArticlesViewModel_Factory;
    }

    @Override
    public AllArticlesViewModel create() {
        return this.delegateFactory.get();
    }

    /**
     * Returns an InstanceFactory holding one adapter, so every get on the returned Provider gives
     * back that same adapter object.
     */
    public static Provider<AllArticlesViewModel.Factory> create(AllArticlesViewModel_Factory allArticlesViewModel_Factory) {
        return InstanceFactory.create(new AllArticlesViewModel_Factory_Impl(allArticlesViewModel_Factory));
    }
}
