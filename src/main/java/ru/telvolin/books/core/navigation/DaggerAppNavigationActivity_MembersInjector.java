/*
 * Fills the clew field of a DaggerAppNavigationActivity: injectMembers asks clewProvider for a
 * value on each call and hands it to injectClew, which other code can also call directly with a
 * Clew it already has.
 */
package ru.telvolin.books.core.navigation;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telvolin.clew.modo.Clew;

public final class DaggerAppNavigationActivity_MembersInjector implements MembersInjector<DaggerAppNavigationActivity> {
  private final Provider<Clew> clewProvider;

  public DaggerAppNavigationActivity_MembersInjector(Provider<Clew> clewProvider) {
    this.clewProvider = clewProvider;
  }

  @Override
  public void injectMembers(DaggerAppNavigationActivity instance) {
    injectClew(instance, clewProvider.get());
  }

  public static void injectClew(DaggerAppNavigationActivity instance, Clew clew) {
    // The field is written directly from this class, so clew must not be private.
    instance.clew = clew;
  }
}
