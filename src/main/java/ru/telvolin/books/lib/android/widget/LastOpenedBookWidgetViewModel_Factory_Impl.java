/*
 * Adapts LastOpenedBookWidgetViewModel_Factory to the LastOpenedBookWidgetViewModel.Factory
 * interface, forwarding each create call to the delegate's get.
 */
package ru.telvolin.books.lib.android.widget;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class LastOpenedBookWidgetViewModel_Factory_Impl implements LastOpenedBookWidgetViewModel.Factory {
  private final LastOpenedBookWidgetViewModel_Factory delegateFactory;

  LastOpenedBookWidgetViewModel_Factory_Impl(LastOpenedBookWidgetViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public LastOpenedBookWidgetViewModel create() {
    return delegateFactory.get();
  }

  /**
   * Wraps one adapter in a Provider that hands back that same adapter on every get, so all callers
   * share it.
   */
  public static Provider<LastOpenedBookWidgetViewModel.Factory> create(
      LastOpenedBookWidgetViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new LastOpenedBookWidgetViewModel_Factory_Impl(delegateFactory));
  }
}
