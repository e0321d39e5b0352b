/*
 * Produces the PushNotification binding by passing a PushSdkClient, the notification presenter and
 * a PushIntentHandler to the module's pushNotification method. get() resolves the three providers
 * in that order on each call and goes through the static pushNotification, which throws on null.
 */
package ru.telvolin.push.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.push.presentation.notification.handler.PushIntentHandler;
import ru.telvolin.push.presentation.notification.presenter.NotificationContract.NotificationPresenter;
import ru.telvolin.push.presentation.notification.presenter.NotificationContract.PushNotification;
import ru.telvolin.push.sdk.PushSdkClient;

public final class SdkNotificationModule_PushNotificationFactory implements Factory<PushNotification> {
  private final SdkNotificationModule module;

  private final Provider<PushSdkClient> pushSdkClientProvider;

  /**
   * Supplies the presenter typed over PushNotification, while this factory returns a
   * PushNotification itself. The presenter is fetched only when get() runs, not when the factory
   * is built.
   */
  private final Provider<NotificationPresenter<PushNotification>> presenterProvider;

  private final Provider<PushIntentHandler> pushIntentHandlerProvider;

  public SdkNotificationModule_PushNotificationFactory(SdkNotificationModule module, Provider<PushSdkClient> pushSdkClientProvider, Provider<NotificationPresenter<PushNotification>> presenterProvider, Provider<PushIntentHandler> pushIntentHandlerProvider) {
    this.module = module;
    this.pushSdkClientProvider = pushSdkClientProvider;
    this.presenterProvider = presenterProvider;
    this.pushIntentHandlerProvider = pushIntentHandlerProvider;
  }

  @Override
  public PushNotification get() {
    // All three inputs are fetched fresh per call, so with unscoped providers each notification
    // gets its own presenter and handler.
    return pushNotification(module, pushSdkClientProvider.get(), presenterProvider.get(), pushIntentHandlerProvider.get());
  }

  public static SdkNotificationModule_PushNotificationFactory create(SdkNotificationModule module, Provider<PushSdkClient> pushSdkClientProvider, Provider<NotificationPresenter<PushNotification>> presenterProvider, Provider<PushIntentHandler> pushIntentHandlerProvider) {
    return new SdkNotificationModule_PushNotificationFactory(module, pushSdkClientProvider, presenterProvider, pushIntentHandlerProvider);
  }

  public static PushNotification pushNotification(SdkNotificationModule instance, PushSdkClient pushSdkClient, NotificationPresenter<PushNotification> presenter, PushIntentHandler pushIntentHandler) {
    return Preconditions.checkNotNullFromProvides(instance.pushNotification(pushSdkClient, presenter, pushIntentHandler));
  }
}
