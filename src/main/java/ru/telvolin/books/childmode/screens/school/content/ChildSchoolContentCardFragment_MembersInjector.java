/*
 * Sets the clew field of a ChildSchoolContentCardFragment from an injected Clew provider.
 * injectMembers fetches the value and hands it to the static injectClew, which does the
 * assignment.
 */
package ru.telvolin.books.childmode.screens.school.content;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telvolin.clew.modo.Clew;

/**
 * Заполнитель члена для {@link ChildSchoolContentCardFragment}
 */
public final class ChildSchoolContentCardFragment_MembersInjector implements MembersInjector<ChildSchoolContentCardFragment>{
  private final Provider<Clew> clewProvider;

  public ChildSchoolContentCardFragment_MembersInjector(Provider<Clew> clewProvider) {
    this.clewProvider = clewProvider;
  }

  @Override
 public void injectMembers(ChildSchoolContentCardFragment instance) {
    injectClew(instance, clewProvider.get());
  }

  /**
   * Assigns directly to the field, so clew must stay visible within this package, and a second
   * call overwrites the earlier value.
   */
  public static void injectClew(ChildSchoolContentCardFragment instance, Clew clew) {
    instance.clew = clew;
  }
}
