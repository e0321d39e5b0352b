/*
 * Supplies PreferencesHelper instances for dependency injection. get() reads the SharedPreferences
 * provider and hands the result to newInstance. The factory keeps no instance, so each call builds
 * a new helper around whatever preferences the provider returns.
 */
package ru.telvolin.push.utils;

import dagger.internal.Factory;

import javax.inject.Provider;

import android.content.SharedPreferences;

public final class PreferencesHelper_Factory implements Factory<PreferencesHelper> {
  private final Provider<SharedPreferences> preferencesProvider;

  public PreferencesHelper_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public PreferencesHelper get() {
    // Any sharing of one PreferencesHelper is decided by whoever wraps this factory.
    return newInstance(preferencesProvider.get());
  }

  public static PreferencesHelper_Factory create(Provider<SharedPreferences> preferencesProvider) {
    return new PreferencesHelper_Factory(preferencesProvider);
  }

  public static PreferencesHelper newInstance(SharedPreferences preferences) {
    return new PreferencesHelper(preferences);
  }
}
