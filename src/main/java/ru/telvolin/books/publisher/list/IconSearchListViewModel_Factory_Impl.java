/*
 * Exposes IconSearchListViewModel_Factory through the IconSearchListViewModel.Factory interface.
 * create(params) only calls the delegate's get, so no state lives here. The static create returns
 * an InstanceFactory around one adapter, so every get on that Provider yields the same adapter.
 */
package ru.telvolin.books.publisher.list;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import ru.telvolin.books.publisher.ui.entity.IconSearchListParams;

public final class IconSearchListViewModel_Factory_Impl implements IconSearchListViewModel.Factory {
  private final IconSearchListViewModel_Factory delegateFactory;

  IconSearchListViewModel_Factory_Impl(IconSearchListViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public IconSearchListViewModel create(IconSearchListParams params) {
    return delegateFactory.get(params);
  }

  public static Provider<IconSearchListViewModel.Factory> create(
      IconSearchListViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new IconSearchListViewModel_Factory_Impl(delegateFactory));
  }
}
