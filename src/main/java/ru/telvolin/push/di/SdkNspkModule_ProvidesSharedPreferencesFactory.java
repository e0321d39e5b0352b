/*
 * Supplies SharedPreferences for the NSPK module by passing a Context to
 * providesSharedPreferences. The static helper rejects a null result.
 */
package ru.telvolin.push.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import android.content.Context;
import android.content.SharedPreferences;

public final class SdkNspkModule_ProvidesSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final SdkNspkModule module;

  private final Provider<Context> contextProvider;

  public SdkNspkModule_ProvidesSharedPreferencesFactory(SdkNspkModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // The Context is fetched on every call; this factory keeps no preferences instance between
    // calls.
    return providesSharedPreferences(module, contextProvider.get());
  }

  public static SdkNspkModule_ProvidesSharedPreferencesFactory create(SdkNspkModule module, Provider<Context> contextProvider) {
    return new SdkNspkModule_ProvidesSharedPreferencesFactory(module, contextProvider);
  }

  public static SharedPreferences providesSharedPreferences(SdkNspkModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesSharedPreferences(context));
  }
}
