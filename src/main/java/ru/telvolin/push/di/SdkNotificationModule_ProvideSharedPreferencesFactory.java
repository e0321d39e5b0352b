/*
 * Supplies SharedPreferences for the notification module by passing a Context to
 * provideSharedPreferences. get() fetches the Context on each call, and the static helper rejects
 * a null result.
 */
package ru.telvolin.push.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import android.content.Context;
import android.content.SharedPreferences;

public final class SdkNotificationModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final SdkNotificationModule module;

  private final Provider<Context> contextProvider;

  public SdkNotificationModule_ProvideSharedPreferencesFactory(SdkNotificationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideSharedPreferences(module, contextProvider.get());
  }

  public static SdkNotificationModule_ProvideSharedPreferencesFactory create(SdkNotificationModule module, Provider<Context> contextProvider) {
    return new SdkNotificationModule_ProvideSharedPreferencesFactory(module, contextProvider);
  }

  /**
   * Lets a caller holding a Context obtain the preferences without a factory instance. A null from
   * the module throws a NullPointerException.
   */
  public static SharedPreferences provideSharedPreferences(SdkNotificationModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideSharedPreferences(context));
  }
}
