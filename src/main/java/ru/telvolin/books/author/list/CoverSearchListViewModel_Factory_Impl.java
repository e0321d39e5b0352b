/*
 * Adapts CoverSearchListViewModel_Factory to the CoverSearchListViewModel.Factory interface, so a
 * caller supplies only params and the delegate's get resolves the other seven dependencies.
 */
package ru.telvolin.books.author.list;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import ru.telvolin.books.author.entity.CoverSearchListParams;

public final class CoverSearchListViewModel_Factory_Impl implements CoverSearchListViewModel.Factory {
  private final CoverSearchListViewModel_Factory delegateFactory;

  /**
   * Package-private, so code outside this package obtains an adapter through the static create.
   */
  CoverSearchListViewModel_Factory_Impl(CoverSearchListViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CoverSearchListViewModel create(CoverSearchListParams params) {
    return delegateFactory.get(params);
  }

  /**
   * InstanceFactory wraps this one adapter, so the returned Provider yields the same Factory
   * object on every get.
   */
  public static Provider<CoverSearchListViewModel.Factory> create(
      CoverSearchListViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new CoverSearchListViewModel_Factory_Impl(delegateFactory));
  }
}
