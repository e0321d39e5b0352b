/*
 * Exposes ChildModeEnterViewModel_Factory through the ChildModeEnterViewModel.Factory interface,
 * turning each no-argument create call into a delegate get that resolves fresh dependencies.
 */
package ru.telvolin.books.childmode.screens.settings.enter;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class ChildModeEnterViewModel_Factory_Impl implements ChildModeEnterViewModel.Factory {
  private final ChildModeEnterViewModel_Factory delegateFactory;

  ChildModeEnterViewModel_Factory_Impl(ChildModeEnterViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ChildModeEnterViewModel create() {
    return delegateFactory.get();
  }

  public static Provider<ChildModeEnterViewModel.Factory> create(
      ChildModeEnterViewModel_Factory delegateFactory) {
    // InstanceFactory returns this one adapter on every get, so every consumer shares it.
    return InstanceFactory.create(new ChildModeEnterViewModel_Factory_Impl(delegateFactory));
  }
}
