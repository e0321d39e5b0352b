/*
 * Supplies the centre's SharedPreferences to Dagger. get() takes the current Context from its
 * provider and delegates to the static providesSharedPreferences, which runs
 * UncModule.providesSharedPreferences and fails on a null result. No instance is kept here, though
 * the platform returns the same preferences object for the same file name.
 */
package ru.telvolin.push.unc.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import android.content.Context;
import android.content.SharedPreferences;

public final class UncModule_ProvidesSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final UncModule module;

  private final Provider<Context> contextProvider;

  public UncModule_ProvidesSharedPreferencesFactory(UncModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return providesSharedPreferences(module, contextProvider.get());
  }

  public static UncModule_ProvidesSharedPreferencesFactory create(UncModule module, Provider<Context> contextProvider) {
    return new UncModule_ProvidesSharedPreferencesFactory(module, contextProvider);
  }

  public static SharedPreferences providesSharedPreferences(UncModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesSharedPreferences(context));
  }
}
