/*
 * Implements ChildSchoolBookListViewModel.Factory so that callers can build a list view model from
 * a SchoolCollection alone. The delegate ChildSchoolBookListViewModel_Factory supplies the
 * remaining dependencies.
 */
package ru.telvolin.books.childmode.screens.school.list;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import ru.telvolin.books.entity.pojo.school.SchoolCollection;

/**
 * Фабричная реализация Dagger для {@link ChildSchoolBookListViewModel}.
 *
 */
public final class ChildSchoolBookListViewModel_Factory_Impl implements ChildSchoolBookListViewModel.Factory{
  /**
   * Set once, in the package-private constructor. Code outside the package gets an instance
   * through the static create below, wrapped in a Provider.
   */
  private final ChildSchoolBookListViewModel_Factory delegateFactory;

  ChildSchoolBookListViewModel_Factory_Impl(
      ChildSchoolBookListViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
 public ChildSchoolBookListViewModel create(SchoolCollection collection) {
    return delegateFactory.get(collection);
  }

  public static Provider<ChildSchoolBookListViewModel.Factory> create(
      ChildSchoolBookListViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ChildSchoolBookListViewModel_Factory_Impl(delegateFactory));
  }
}
