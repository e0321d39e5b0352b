/*
 * Supplies PushSdkClient by passing the Context from its provider to SdkClientModule.pushSdkClient
 * on every get().
 */
package ru.telvolin.push.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import android.content.Context;
import ru.telvolin.push.sdk.PushSdkClient;

public final class SdkClientModule_PushSdkClientFactory implements Factory<PushSdkClient> {
  private final SdkClientModule module;

  private final Provider<Context> contextProvider;

  public SdkClientModule_PushSdkClientFactory(SdkClientModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PushSdkClient get() {
    // The module method throws IllegalStateException while PushSdk.client is null, so this get()
    // fails the same way in that state.
    return pushSdkClient(module, contextProvider.get());
  }

  public static SdkClientModule_PushSdkClientFactory create(SdkClientModule module, Provider<Context> contextProvider) {
    return new SdkClientModule_PushSdkClientFactory(module, contextProvider);
  }

  /**
   * The Context only feeds the package name in that error message.
   */
  public static PushSdkClient pushSdkClient(SdkClientModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.pushSdkClient(context));
  }
}
