/*
 * Adapts CoverSearchListViewModel_Factory to the CoverSearchListViewModel.Factory interface.
 * create(params) forwards straight to the delegate's get and keeps no state of its own. The static
 * create wraps one adapter in an InstanceFactory, a Provider that returns that same adapter on
 * every get.
 */
package ru.telvolin.books.publisher.list;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import ru.telvolin.books.publisher.ui.entity.CoverSearchListParams;

public final class CoverSearchListViewModel_Factory_Impl implements CoverSearchListViewModel.Factory {
  private final CoverSearchListViewModel_Factory delegateFactory;

  CoverSearchListViewModel_Factory_Impl(CoverSearchListViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CoverSearchListViewModel create(CoverSearchListParams params) {
    return delegateFactory.get(params);
  }

  public static Provider<CoverSearchListViewModel.Factory> create(
      CoverSearchListViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new CoverSearchListViewModel_Factory_Impl(delegateFactory));
  }
}
