/*
 * Supplies a PushIntentHandler from the module's pushIntentHandler method, which needs no inputs,
 * so only the module is held.
 */
package ru.telvolin.push.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.push.presentation.notification.handler.PushIntentHandler;

public final class SdkNotificationModule_PushIntentHandlerFactory implements Factory<PushIntentHandler> {
  private final SdkNotificationModule module;

  public SdkNotificationModule_PushIntentHandlerFactory(SdkNotificationModule module) {
    this.module = module;
  }

  @Override
  public PushIntentHandler get() {
    return pushIntentHandler(module);
  }

  public static SdkNotificationModule_PushIntentHandlerFactory create(SdkNotificationModule module) {
    return new SdkNotificationModule_PushIntentHandlerFactory(module);
  }

  public static PushIntentHandler pushIntentHandler(SdkNotificationModule instance) {
    // A null return from the module throws a NullPointerException here instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.pushIntentHandler());
  }
}
