/*
 * Adapts the provider-backed view model factory to the AuthorCardViewModel.Factory interface by
 * forwarding each author model to the delegate's get.
 */
package ru.telvolin.books.author;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import ru.telvolin.books.entity.pojo.author.BasePersonModel;

public final class AuthorCardViewModel_Factory_Impl implements AuthorCardViewModel.Factory {
    private final AuthorCardViewModel_Factory delegateFactory;

    AuthorCardViewModel_Factory_Impl(AuthorCardViewModel_Factory delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public AuthorCardViewModel create(BasePersonModel authorModel) {
        return this.delegateFactory.get(authorModel);
    }

    /**
     * Wraps one new adapter in an InstanceFactory, so every get on the returned provider hands
     * back that same adapter.
     */
    public static Provider<AuthorCardViewModel.Factory> create(AuthorCardViewModel_Factory delegateFactory) {
        return InstanceFactory.create(new AuthorCardViewModel_Factory_Impl(delegateFactory));
    }
}
