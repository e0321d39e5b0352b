/*
 * Adapts MultiCardViewModel_Factory to MultiCardViewModel.Factory. create(startPosition,
 * controllerId) forwards unchanged to the delegate's get, and the static create wraps a single
 * adapter in a Dagger InstanceFactory, so every Provider get returns that same adapter.
 */
package ru.telvolin.books.multicard.ui.multicard;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class MultiCardViewModel_Factory_Impl implements MultiCardViewModel.Factory {
  private final MultiCardViewModel_Factory delegateFactory;

  MultiCardViewModel_Factory_Impl(MultiCardViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public MultiCardViewModel create(int startPosition, String controllerId) {
    return delegateFactory.get(startPosition, controllerId);
  }

  public static Provider<MultiCardViewModel.Factory> create(MultiCardViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new MultiCardViewModel_Factory_Impl(delegateFactory));
  }
}
