/*
 * Fills the clew field of a SchoolUnsubscribeFragment. injectMembers takes one Clew from the
 * provider per call and passes it to the static injectClew, which can also be called directly with
 * a ready Clew.
 */
package ru.telvolin.books.childmode.screens.school.unsubscribed;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telvolin.clew.modo.Clew;

public final class SchoolUnsubscribeFragment_MembersInjector implements MembersInjector<SchoolUnsubscribeFragment> {
  private final Provider<Clew> clewProvider;

  public SchoolUnsubscribeFragment_MembersInjector(Provider<Clew> clewProvider) {
    this.clewProvider = clewProvider;
  }

  @Override
  public void injectMembers(SchoolUnsubscribeFragment instance) {
    injectClew(instance, clewProvider.get());
  }

  public static void injectClew(SchoolUnsubscribeFragment instance, Clew clew) {
    // A plain field write after construction, so the field must be visible to this package.
    instance.clew = clew;
  }
}
