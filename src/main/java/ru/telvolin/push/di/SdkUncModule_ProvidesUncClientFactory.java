/*
 * Supplies an UncClient by resolving a PushSdkClient and passing it to
 * SdkUncModule.providesUncClient. Each get() resolves the client provider and calls the module
 * again. A null result fails at Preconditions.checkNotNullFromProvides.
 */
package ru.telvolin.push.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.push.sdk.PushSdkClient;
import ru.telvolin.push.unc.UncClient;

public final class SdkUncModule_ProvidesUncClientFactory implements Factory<UncClient> {
  private final SdkUncModule module;

  private final Provider<PushSdkClient> pushSdkClientProvider;

  public SdkUncModule_ProvidesUncClientFactory(SdkUncModule module, Provider<PushSdkClient> pushSdkClientProvider) {
    this.module = module;
    this.pushSdkClientProvider = pushSdkClientProvider;
  }

  @Override
  public UncClient get() {
    return providesUncClient(module, pushSdkClientProvider.get());
  }

  public static SdkUncModule_ProvidesUncClientFactory create(SdkUncModule module, Provider<PushSdkClient> pushSdkClientProvider) {
    return new SdkUncModule_ProvidesUncClientFactory(module, pushSdkClientProvider);
  }

  /**
   * This entry serves callers that already hold a PushSdkClient, and the same null check applies
   * here as on the get() path.
   */
  public static UncClient providesUncClient(SdkUncModule instance, PushSdkClient pushSdkClient) {
    return Preconditions.checkNotNullFromProvides(instance.providesUncClient(pushSdkClient));
  }
}
