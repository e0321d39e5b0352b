/*
 * Exposes CollectionRecomendedViewModel_Factory through the CollectionRecomendedViewModel.Factory
 * interface. create(collectionTypeId) just calls the delegate's get with the same id. The static
 * create puts a single adapter into Dagger's InstanceFactory, which returns that one object on
 * every get.
 */
package ru.telvolin.books.feed.ui.collections.recomended;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class CollectionRecomendedViewModel_Factory_Impl implements CollectionRecomendedViewModel.Factory {
    private final CollectionRecomendedViewModel_Factory delegateFactory;

    /**
     * Package-private, so outside code obtains the adapter only through the static create.
     */
    CollectionRecomendedViewModel_Factory_Impl(CollectionRecomendedViewModel_Factory delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public CollectionRecomendedViewModel create(int collectionTypeId) {
        return delegateFactory.get(collectionTypeId);
    }

    public static Provider<CollectionRecomendedViewModel.Factory> create(
            CollectionRecomendedViewModel_Factory delegateFactory) {
        return InstanceFactory.create(new CollectionRecomendedViewModel_Factory_Impl(delegateFactory));
    }
}
