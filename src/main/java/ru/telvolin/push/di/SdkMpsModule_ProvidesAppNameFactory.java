/*
 * Supplies a String app name: get() gets the PushSdkClient from its provider and lets
 * SdkMpsModule.providesAppName derive the name from it.
 */
package ru.telvolin.push.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.push.sdk.PushSdkClient;

public final class SdkMpsModule_ProvidesAppNameFactory implements Factory<String> {
  private final SdkMpsModule module;

  private final Provider<PushSdkClient> pushSdkClientProvider;

  public SdkMpsModule_ProvidesAppNameFactory(SdkMpsModule module, Provider<PushSdkClient> pushSdkClientProvider) {
    this.module = module;
    this.pushSdkClientProvider = pushSdkClientProvider;
  }

  @Override
  public String get() {
    // The client is requested on each call, so the name comes from whatever client that provider
    // returns at that moment.
    return providesAppName(module, pushSdkClientProvider.get());
  }

  public static SdkMpsModule_ProvidesAppNameFactory create(SdkMpsModule module, Provider<PushSdkClient> pushSdkClientProvider) {
    return new SdkMpsModule_ProvidesAppNameFactory(module, pushSdkClientProvider);
  }

  /**
   * The String is checked for null only; an empty name passes through unchanged.
   */
  public static String providesAppName(SdkMpsModule instance, PushSdkClient pushSdkClient) {
    return Preconditions.checkNotNullFromProvides(instance.providesAppName(pushSdkClient));
  }
}
