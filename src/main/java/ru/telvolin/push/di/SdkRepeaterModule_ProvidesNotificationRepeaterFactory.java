/*
 * Supplies a NotificationRepeater by handing SdkRepeaterModule.providesNotificationRepeater a
 * provider of NotificationContract.PushNotification. Unlike the sibling factories, get() never
 * resolves that provider itself. The PushNotification is obtained only when, and as often as, the
 * module's code asks for it. A null return from the module is rejected by
 * Preconditions.checkNotNullFromProvides.
 */
package ru.telvolin.push.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import javax.inject.Provider;
import ru.telvolin.push.presentation.notification.presenter.NotificationContract;
import ru.telvolin.push.repeater.NotificationRepeater;

public final class SdkRepeaterModule_ProvidesNotificationRepeaterFactory implements Factory<NotificationRepeater> {
  private final SdkRepeaterModule module;

  private final Provider<NotificationContract.PushNotification> pushNotificationProvider;

  public SdkRepeaterModule_ProvidesNotificationRepeaterFactory(SdkRepeaterModule module, Provider<NotificationContract.PushNotification> pushNotificationProvider) {
    this.module = module;
    this.pushNotificationProvider = pushNotificationProvider;
  }

  @Override
  public NotificationRepeater get() {
    // The provider is passed as it is, not its value, so the PushNotification lookup is deferred
    // to the code that receives it.
    return providesNotificationRepeater(module, pushNotificationProvider);
  }

  public static SdkRepeaterModule_ProvidesNotificationRepeaterFactory create(SdkRepeaterModule module, Provider<NotificationContract.PushNotification> pushNotificationProvider) {
    return new SdkRepeaterModule_ProvidesNotificationRepeaterFactory(module, pushNotificationProvider);
  }

  public static NotificationRepeater providesNotificationRepeater(SdkRepeaterModule instance, Provider<NotificationContract.PushNotification> pushNotification) {
    return Preconditions.checkNotNullFromProvides(instance.providesNotificationRepeater(pushNotification));
  }
}
