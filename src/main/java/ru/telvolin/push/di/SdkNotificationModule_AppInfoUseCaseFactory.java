/*
 * Builds an AppInfoUseCase from a PushSdkClient by delegating to the module's appInfoUseCase
 * method. The static appInfoUseCase lets a caller that already holds a resolved client build the
 * use case without a factory instance.
 */
package ru.telvolin.push.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.push.repository.AppInfoUseCase;
import ru.telvolin.push.sdk.PushSdkClient;

public final class SdkNotificationModule_AppInfoUseCaseFactory implements Factory<AppInfoUseCase> {
  private final SdkNotificationModule module;

  private final Provider<PushSdkClient> pushSdkClientProvider;

  public SdkNotificationModule_AppInfoUseCaseFactory(SdkNotificationModule module, Provider<PushSdkClient> pushSdkClientProvider) {
    this.module = module;
    this.pushSdkClientProvider = pushSdkClientProvider;
  }

  @Override
  public AppInfoUseCase get() {
    // This factory keeps no instance: every get() fetches a client and calls the module again, and
    // a null result from the module throws.
    return appInfoUseCase(module, pushSdkClientProvider.get());
  }

  public static SdkNotificationModule_AppInfoUseCaseFactory create(SdkNotificationModule module, Provider<PushSdkClient> pushSdkClientProvider) {
    return new SdkNotificationModule_AppInfoUseCaseFactory(module, pushSdkClientProvider);
  }

  public static AppInfoUseCase appInfoUseCase(SdkNotificationModule instance, PushSdkClient pushSdkClient) {
    return Preconditions.checkNotNullFromProvides(instance.appInfoUseCase(pushSdkClient));
  }
}
