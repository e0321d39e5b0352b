/*
 * Supplies SharedPreferences by passing the Context from its provider to
 * SdkMpsModule.providesSharedPreferences each time get() runs.
 */
package ru.telvolin.push.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import android.content.Context;
import android.content.SharedPreferences;

public final class SdkMpsModule_ProvidesSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final SdkMpsModule module;

  private final Provider<Context> contextProvider;

  public SdkMpsModule_ProvidesSharedPreferencesFactory(SdkMpsModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // Nothing is cached, so which preferences file is opened and whether the same object comes
    // back depend only on the module method and the Context.
    return providesSharedPreferences(module, contextProvider.get());
  }

  public static SdkMpsModule_ProvidesSharedPreferencesFactory create(SdkMpsModule module, Provider<Context> contextProvider) {
    return new SdkMpsModule_ProvidesSharedPreferencesFactory(module, contextProvider);
  }

  /**
   * A null from the module becomes a NullPointerException.
   */
  public static SharedPreferences providesSharedPreferences(SdkMpsModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesSharedPreferences(context));
  }
}
