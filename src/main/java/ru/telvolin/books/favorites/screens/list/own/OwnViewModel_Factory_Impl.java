/*
 * Adapts OwnViewModel_Factory to the OwnViewModel.Factory interface, so holders of that interface
 * can build a view model from a filter id alone.
 */
package ru.telvolin.books.favorites.screens.list.own;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class OwnViewModel_Factory_Impl implements OwnViewModel.Factory {
  private final OwnViewModel_Factory delegateFactory;

  OwnViewModel_Factory_Impl(OwnViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public OwnViewModel create(String filterId) {
    return delegateFactory.get(filterId);
  }

  /**
   * The adapter is wrapped in a Provider that returns this same instance each time.
   */
  public static Provider<OwnViewModel.Factory> create(OwnViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new OwnViewModel_Factory_Impl(delegateFactory));
  }
}
