/*
 * Sets the Unc field of an UncActivity created elsewhere, taking the value from a Dagger provider
 * each time injectMembers is called.
 */
package ru.telvolin.push.unc.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telvolin.push.unc.Unc;

public final class UncActivity_MembersInjector implements MembersInjector<UncActivity> {
  private final Provider<Unc> uncProvider;

  public UncActivity_MembersInjector(Provider<Unc> uncProvider) {
    this.uncProvider = uncProvider;
  }

  public static MembersInjector<UncActivity> create(Provider<Unc> uncProvider) {
    return new UncActivity_MembersInjector(uncProvider);
  }

  @Override
  public void injectMembers(UncActivity instance) {
    injectUnc(instance, uncProvider.get());
  }

  /**
   * Static, so the field can be set directly; the value goes in unchecked and replaces any earlier
   * one.
   */
  public static void injectUnc(UncActivity instance, Unc unc) {
    instance.unc = unc;
  }
}
