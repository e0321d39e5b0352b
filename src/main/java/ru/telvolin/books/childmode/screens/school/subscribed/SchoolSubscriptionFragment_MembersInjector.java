/*
 * Fills the clew field of a SchoolSubscriptionFragment. injectMembers pulls one Clew from the
 * provider on each call and hands it to the static injectClew, which callers may also use directly
 * with a Clew they already hold.
 */
package ru.telvolin.books.childmode.screens.school.subscribed;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telvolin.clew.modo.Clew;

public final class SchoolSubscriptionFragment_MembersInjector implements MembersInjector<SchoolSubscriptionFragment> {
  private final Provider<Clew> clewProvider;

  public SchoolSubscriptionFragment_MembersInjector(Provider<Clew> clewProvider) {
    this.clewProvider = clewProvider;
  }

  @Override
  public void injectMembers(SchoolSubscriptionFragment instance) {
    injectClew(instance, clewProvider.get());
  }

  public static void injectClew(SchoolSubscriptionFragment instance, Clew clew) {
    // Writes straight to the field, so the field must stay visible to this package and is set only
    // after the fragment exists.
    instance.clew = clew;
  }
}
