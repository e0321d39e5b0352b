/*
 * Adapts CollectionListViewModel_Factory to the CollectionListViewModel.Factory interface.
 * create(collectionTypeId, name) forwards directly to the delegate's get. The static create wraps
 * one adapter in Dagger's InstanceFactory, so every request to that Provider returns the same
 * adapter.
 */
package ru.telvolin.books.feed.ui.collection;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class CollectionListViewModel_Factory_Impl implements CollectionListViewModel.Factory {
    private final CollectionListViewModel_Factory delegateFactory;

    /**
     * Package-private, so code outside this package gets the adapter through the static create.
     */
    CollectionListViewModel_Factory_Impl(CollectionListViewModel_Factory delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public CollectionListViewModel create(int collectionTypeId, String name) {
        return delegateFactory.get(collectionTypeId, name);
    }

    public static Provider<CollectionListViewModel.Factory> create(
            CollectionListViewModel_Factory delegateFactory) {
        return InstanceFactory.create(new CollectionListViewModel_Factory_Impl(delegateFactory));
    }
}
