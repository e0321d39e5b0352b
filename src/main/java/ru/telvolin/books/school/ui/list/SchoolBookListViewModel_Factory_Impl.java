/*
 * Adapts SchoolBookListViewModel_Factory to the SchoolBookListViewModel.Factory interface:
 * create(collection) simply forwards to the delegate's get.
 */
package ru.telvolin.books.school.ui.list;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import ru.telvolin.books.entity.pojo.school.SchoolCollection;

public final class SchoolBookListViewModel_Factory_Impl implements SchoolBookListViewModel.Factory {
  private final SchoolBookListViewModel_Factory delegateFactory;

  SchoolBookListViewModel_Factory_Impl(SchoolBookListViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SchoolBookListViewModel create(SchoolCollection collection) {
    return delegateFactory.get(collection);
  }

  /**
   * Wraps one new Impl in an InstanceFactory, so every get on the returned provider yields that
   * same Impl object.
   */
  public static Provider<SchoolBookListViewModel.Factory> create(
      SchoolBookListViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new SchoolBookListViewModel_Factory_Impl(delegateFactory));
  }
}
