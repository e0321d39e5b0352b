/*
 * Lets callers ask SimilarContentViewModel.Factory for a view model by id. create passes the id to
 * the delegate factory's get, and the static create exposes one adapter as a constant Provider
 * through InstanceFactory.
 */
package ru.telvolin.books.multicard.ui.similar;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class SimilarContentViewModel_Factory_Impl implements SimilarContentViewModel.Factory {
  private final SimilarContentViewModel_Factory delegateFactory;

  SimilarContentViewModel_Factory_Impl(SimilarContentViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SimilarContentViewModel create(int id) {
    return delegateFactory.get(id);
  }

  public static Provider<SimilarContentViewModel.Factory> create(
      SimilarContentViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new SimilarContentViewModel_Factory_Impl(delegateFactory));
  }
}
