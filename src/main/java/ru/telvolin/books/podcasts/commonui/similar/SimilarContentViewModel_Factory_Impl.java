/*
 * Adapts SimilarContentViewModel_Factory to the SimilarContentViewModel.Factory interface by
 * forwarding create(id) to the delegate's get, and wraps one adapter in a Provider.
 */
package ru.telvolin.books.podcasts.commonui.similar;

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

  /**
   * InstanceFactory returns this single adapter on every get, so all callers share one delegate.
   */
  public static Provider<SimilarContentViewModel.Factory> create(
      SimilarContentViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new SimilarContentViewModel_Factory_Impl(delegateFactory));
  }
}
