/*
 * Hands a Context to the module's providesWorkManager and returns the WorkManager it yields,
 * turning null into a NullPointerException.
 */
package ru.telvolin.push.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import android.content.Context;
import androidx.work.WorkManager;

public final class SdkNotificationModule_ProvidesWorkManagerFactory implements Factory<WorkManager> {
  private final SdkNotificationModule module;

  private final Provider<Context> contextProvider;

  public SdkNotificationModule_ProvidesWorkManagerFactory(SdkNotificationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public WorkManager get() {
    // The Context is fetched on every get(); this class keeps no WorkManager of its own.
    return providesWorkManager(module, contextProvider.get());
  }

  public static SdkNotificationModule_ProvidesWorkManagerFactory create(SdkNotificationModule module, Provider<Context> contextProvider) {
    return new SdkNotificationModule_ProvidesWorkManagerFactory(module, contextProvider);
  }

  public static WorkManager providesWorkManager(SdkNotificationModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesWorkManager(context));
  }
}
