/*
 * Supplies PreferencesHelper to Dagger on demand. get() takes SharedPreferences from its provider
 * at call time and passes it, with the module, to the static providePreferencesHelper, which calls
 * UncModule.providePreferencesHelper. Nothing is cached, so each get() builds a new helper.
 */
package ru.telvolin.push.unc.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import android.content.SharedPreferences;
import ru.telvolin.push.utils.PreferencesHelper;

public final class UncModule_ProvidePreferencesHelperFactory implements Factory<PreferencesHelper> {
  private final UncModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public UncModule_ProvidePreferencesHelperFactory(UncModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public PreferencesHelper get() {
    return providePreferencesHelper(module, sharedPreferencesProvider.get());
  }

  public static UncModule_ProvidePreferencesHelperFactory create(UncModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new UncModule_ProvidePreferencesHelperFactory(module, sharedPreferencesProvider);
  }

  /**
   * Static, so a component can call the module method without a factory instance; a null result
   * makes checkNotNullFromProvides throw NullPointerException.
   */
  public static PreferencesHelper providePreferencesHelper(UncModule instance, SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.providePreferencesHelper(sharedPreferences));
  }
}
