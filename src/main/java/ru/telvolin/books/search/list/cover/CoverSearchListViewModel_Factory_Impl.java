/*
 * Implements CoverSearchListViewModel.Factory by delegating: create(listParams) returns
 * delegateFactory.get(listParams), so the caller's params reach the view model while every other
 * dependency comes from the delegate's providers.
 */
package ru.telvolin.books.search.list.cover;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import ru.telvolin.books.search.entity.CoverSearchListParams;

public final class CoverSearchListViewModel_Factory_Impl
    implements CoverSearchListViewModel.Factory {
  private final CoverSearchListViewModel_Factory delegateFactory;

  CoverSearchListViewModel_Factory_Impl(CoverSearchListViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CoverSearchListViewModel create(CoverSearchListParams listParams) {
    return delegateFactory.get(listParams);
  }

  /**
   * Wraps one new Impl in a Dagger InstanceFactory, so each get on the returned provider hands
   * back that same Impl and thus the same delegate.
   */
  public static Provider<CoverSearchListViewModel.Factory> create(
      CoverSearchListViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new CoverSearchListViewModel_Factory_Impl(delegateFactory));
  }
}
