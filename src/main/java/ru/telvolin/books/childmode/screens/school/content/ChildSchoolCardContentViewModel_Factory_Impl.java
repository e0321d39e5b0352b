/*
 * Implements ChildSchoolCardContentViewModel.Factory by forwarding create(mode) to a
 * ChildSchoolCardContentViewModel_Factory, which fills in the school API, the analytics API and
 * the Clew from its providers.
 */
package ru.telvolin.books.childmode.screens.school.content;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * Фабричная реализация Dagger для {@link ChildSchoolCardContentViewModel}.
 *
 */
public final class ChildSchoolCardContentViewModel_Factory_Impl implements ChildSchoolCardContentViewModel.Factory{
  private final ChildSchoolCardContentViewModel_Factory delegateFactory;

  ChildSchoolCardContentViewModel_Factory_Impl(
      ChildSchoolCardContentViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
 public ChildSchoolCardContentViewModel create(int mode) {
    return delegateFactory.get(mode);
  }

  /**
   * Wraps a single new Impl in a Provider that returns that same instance on each get, so every
   * user of the Provider shares one delegate.
   */
  public static Provider<ChildSchoolCardContentViewModel.Factory> create(
      ChildSchoolCardContentViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ChildSchoolCardContentViewModel_Factory_Impl(delegateFactory));
  }
}
