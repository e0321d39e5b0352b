/*
 * Implements the FeedViewModel.Factory interface by forwarding create(screenMode, params)
 * unchanged to the delegate's get. The static create wraps one adapter in Dagger's
 * InstanceFactory, so every injection point that asks for this Provider receives the same adapter
 * and therefore shares one delegate.
 */
package ru.telvolin.books.feed.ui.feed;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import ru.telvolin.books.feed.entity.FeedScreenParams;
import ru.telvolin.books.feed.entity.FeedScreenType;

public final class FeedViewModel_Factory_Impl implements FeedViewModel.Factory {
    private final FeedViewModel_Factory delegateFactory;

    /**
     * Package-private, leaving the static create as the way in from other packages.
     */
    FeedViewModel_Factory_Impl(FeedViewModel_Factory delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public FeedViewModel create(FeedScreenType screenMode, FeedScreenParams params) {
        return delegateFactory.get(screenMode, params);
    }

    public static Provider<FeedViewModel.Factory> create(
            FeedViewModel_Factory delegateFactory) {
        return InstanceFactory.create(new FeedViewModel_Factory_Impl(delegateFactory));
    }
}
