/*
 * Adapts ChildMultiCardViewModel_Factory to the ChildMultiCardViewModel.Factory interface, so a
 * holder of that interface can create a view model from a position alone while the delegate
 * supplies the injected dependencies.
 */
package ru.telvolin.books.childmode.screens.multicard;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * Фабричная реализация Dagger для {@link ChildMultiCardViewModel}.
 *
 */
public final class ChildMultiCardViewModel_Factory_Impl implements ChildMultiCardViewModel.Factory{
  private final ChildMultiCardViewModel_Factory delegateFactory;

  ChildMultiCardViewModel_Factory_Impl(ChildMultiCardViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
 public ChildMultiCardViewModel create(int position) {
    return delegateFactory.get(position);
  }

  public static Provider<ChildMultiCardViewModel.Factory> create(
      ChildMultiCardViewModel_Factory delegateFactory) {
    // The Provider built by InstanceFactory returns this one wrapper on every get.
    return InstanceFactory.create(new ChildMultiCardViewModel_Factory_Impl(delegateFactory));
  }
}
