/*
 * Supplies PushSdkLogger: each get() fetches the PushSdkClient from its provider and hands it to
 * SdkClientModule.sdkLogger, which returns the client's logger or a do-nothing one.
 */
package ru.telvolin.push.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.push.sdk.PushSdkClient;
import ru.telvolin.push.sdk.PushSdkLogger;

public final class SdkClientModule_SdkLoggerFactory implements Factory<PushSdkLogger> {
  private final SdkClientModule module;

  private final Provider<PushSdkClient> pushSdkClientProvider;

  public SdkClientModule_SdkLoggerFactory(SdkClientModule module, Provider<PushSdkClient> pushSdkClientProvider) {
    this.module = module;
    this.pushSdkClientProvider = pushSdkClientProvider;
  }

  @Override
  public PushSdkLogger get() {
    return sdkLogger(module, pushSdkClientProvider.get());
  }

  public static SdkClientModule_SdkLoggerFactory create(SdkClientModule module, Provider<PushSdkClient> pushSdkClientProvider) {
    return new SdkClientModule_SdkLoggerFactory(module, pushSdkClientProvider);
  }

  /**
   * sdkLogger falls back to a logger that ignores every message, so it does not return null and
   * this check passes; get() can still fail if the client provider throws.
   */
  public static PushSdkLogger sdkLogger(SdkClientModule instance, PushSdkClient pushSdkClient) {
    return Preconditions.checkNotNullFromProvides(instance.sdkLogger(pushSdkClient));
  }
}
