/*
 * Supplies NotificationSettingsApi: get() pulls a Retrofit from its provider and passes it, with
 * the module, to SdkApiModule.providesNotificationSettingsApi; a null result ends in a
 * NullPointerException instead of reaching the caller.
 */
package ru.telvolin.push.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;
import ru.telvolin.push.data.network.api.NotificationSettingsApi;

public final class SdkApiModule_ProvidesNotificationSettingsApiFactory implements Factory<NotificationSettingsApi> {
  private final SdkApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public SdkApiModule_ProvidesNotificationSettingsApiFactory(SdkApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NotificationSettingsApi get() {
    return providesNotificationSettingsApi(module, retrofitProvider.get());
  }

  public static SdkApiModule_ProvidesNotificationSettingsApiFactory create(SdkApiModule module, Provider<Retrofit> retrofitProvider) {
    return new SdkApiModule_ProvidesNotificationSettingsApiFactory(module, retrofitProvider);
  }

  /**
   * Static so the module method can be called with a ready Retrofit and no provider; create() only
   * wraps the two arguments.
   */
  public static NotificationSettingsApi providesNotificationSettingsApi(SdkApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.providesNotificationSettingsApi(retrofit));
  }
}
