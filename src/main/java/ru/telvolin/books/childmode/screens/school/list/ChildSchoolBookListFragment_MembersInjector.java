/*
 * Sets the clew field of a ChildSchoolBookListFragment from an injected Clew provider.
 * injectMembers reads the provider and passes the value to the static injectClew, which does the
 * assignment.
 */
package ru.telvolin.books.childmode.screens.school.list;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telvolin.clew.modo.Clew;

/**
 * Заполнитель члена для {@link ChildSchoolBookListFragment}
 */
public final class ChildSchoolBookListFragment_MembersInjector implements MembersInjector<ChildSchoolBookListFragment>{
  private final Provider<Clew> clewProvider;

  public ChildSchoolBookListFragment_MembersInjector(Provider<Clew> clewProvider) {
    this.clewProvider = clewProvider;
  }

  @Override
 public void injectMembers(ChildSchoolBookListFragment instance) {
    injectClew(instance, clewProvider.get());
  }

  /**
   * Writes the field directly, so clew must remain accessible from this package, and repeated
   * calls replace the previous value.
   */
  public static void injectClew(ChildSchoolBookListFragment instance, Clew clew) {
    instance.clew = clew;
  }
}
