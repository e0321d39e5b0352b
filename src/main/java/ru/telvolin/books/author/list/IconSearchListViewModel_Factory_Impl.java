/*
 * Adapts IconSearchListViewModel_Factory to the IconSearchListViewModel.Factory interface, so
 * callers pass only params and the delegate resolves the remaining four dependencies.
 */
package ru.telvolin.books.author.list;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import ru.telvolin.books.author.entity.IconSearchListParams;

public final class IconSearchListViewModel_Factory_Impl implements IconSearchListViewModel.Factory {
  private final IconSearchListViewModel_Factory delegateFactory;

  IconSearchListViewModel_Factory_Impl(IconSearchListViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public IconSearchListViewModel create(IconSearchListParams params) {
    return delegateFactory.get(params);
  }

  /**
   * The returned Provider always yields this single adapter instance, wrapped by InstanceFactory.
   */
  public static Provider<IconSearchListViewModel.Factory> create(
      IconSearchListViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new IconSearchListViewModel_Factory_Impl(delegateFactory));
  }
}
