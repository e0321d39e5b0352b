/*
 * Adapts ChildCollectionViewModel_Factory to ChildCollectionViewModel.Factory, and
 * create(collectionId) forwards the id to the delegate's get as its idCollection.
 */
package ru.telvolin.books.childmode.screens.list.collection;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class ChildCollectionViewModel_Factory_Impl implements ChildCollectionViewModel.Factory {
  private final ChildCollectionViewModel_Factory delegateFactory;

  /**
   * The constructor is package-private, so outside code builds the adapter through the static
   * create.
   */
  ChildCollectionViewModel_Factory_Impl(ChildCollectionViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ChildCollectionViewModel create(int collectionId) {
    return delegateFactory.get(collectionId);
  }

  /**
   * Wraps a single adapter in InstanceFactory, so the returned Provider always hands back that one
   * adapter.
   */
  public static Provider<ChildCollectionViewModel.Factory> create(
      ChildCollectionViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ChildCollectionViewModel_Factory_Impl(delegateFactory));
  }
}
