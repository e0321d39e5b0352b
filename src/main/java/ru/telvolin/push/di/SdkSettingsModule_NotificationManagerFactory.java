/*
 * Supplies a NotificationManagerCompat by resolving the Context provider and passing the context
 * to SdkSettingsModule.notificationManager. Each get() resolves the context and calls the module
 * again. A null manager becomes a failure in Preconditions.checkNotNullFromProvides.
 */
package ru.telvolin.push.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import android.content.Context;
import androidx.core.app.NotificationManagerCompat;

public final class SdkSettingsModule_NotificationManagerFactory implements Factory<NotificationManagerCompat> {
  private final SdkSettingsModule module;

  private final Provider<Context> contextProvider;

  public SdkSettingsModule_NotificationManagerFactory(SdkSettingsModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationManagerCompat get() {
    return notificationManager(module, contextProvider.get());
  }

  public static SdkSettingsModule_NotificationManagerFactory create(SdkSettingsModule module, Provider<Context> contextProvider) {
    return new SdkSettingsModule_NotificationManagerFactory(module, contextProvider);
  }

  /**
   * This path is used when the context is already at hand, so no provider is touched.
   */
  public static NotificationManagerCompat notificationManager(SdkSettingsModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.notificationManager(context));
  }
}
