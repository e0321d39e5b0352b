/*
 * Wires six collaborators into an existing PushSdkImpl: a Unc, the uid, notification settings and
 * token repositories, a NotificationContract.PushNotification, and an event publisher. The
 * constructor and create only keep Dagger providers, so nothing is resolved until injectMembers
 * runs. injectMembers then pulls one value from each provider and passes it to a static setter
 * that writes the matching field. The fields are set one after another, so a provider that fails
 * part way leaves the earlier fields set and the later ones still at their prior values.
 */
package ru.telvolin.push.sdk;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telvolin.push.metrica.PushSdkEventPublisher;
import ru.telvolin.push.presentation.notification.presenter.NotificationContract;
import ru.telvolin.push.repository.settings.NotificationSettingsRepository;
import ru.telvolin.push.repository.token.TokensRepository;
import ru.telvolin.push.repository.uid.UidRepository;
import ru.telvolin.push.unc.Unc;

public final class PushSdkImpl_MembersInjector implements MembersInjector<PushSdkImpl> {
  private final Provider<Unc> uncProvider;

  private final Provider<UidRepository> uidRepositoryProvider;

  private final Provider<NotificationContract.PushNotification> pushNotificationProvider;

  private final Provider<PushSdkEventPublisher> pushSdkEventPublisherProvider;

  private final Provider<NotificationSettingsRepository> notificationSettingsRepositoryProvider;

  private final Provider<TokensRepository> tokensRepositoryProvider;

  /**
   * Providers are stored in the order injectMembers uses them; none is called here.
   */
  public PushSdkImpl_MembersInjector(Provider<Unc> uncProvider,
      Provider<UidRepository> uidRepositoryProvider,
      Provider<NotificationContract.PushNotification> pushNotificationProvider,
      Provider<PushSdkEventPublisher> pushSdkEventPublisherProvider,
      Provider<NotificationSettingsRepository> notificationSettingsRepositoryProvider,
      Provider<TokensRepository> tokensRepositoryProvider) {
    this.uncProvider = uncProvider;
    this.uidRepositoryProvider = uidRepositoryProvider;
    this.pushNotificationProvider = pushNotificationProvider;
    this.pushSdkEventPublisherProvider = pushSdkEventPublisherProvider;
    this.notificationSettingsRepositoryProvider = notificationSettingsRepositoryProvider;
    this.tokensRepositoryProvider = tokensRepositoryProvider;
  }

  public static MembersInjector<PushSdkImpl> create(Provider<Unc> uncProvider,
      Provider<UidRepository> uidRepositoryProvider,
      Provider<NotificationContract.PushNotification> pushNotificationProvider,
      Provider<PushSdkEventPublisher> pushSdkEventPublisherProvider,
      Provider<NotificationSettingsRepository> notificationSettingsRepositoryProvider,
      Provider<TokensRepository> tokensRepositoryProvider) {
    return new PushSdkImpl_MembersInjector(uncProvider, uidRepositoryProvider, pushNotificationProvider, pushSdkEventPublisherProvider, notificationSettingsRepositoryProvider, tokensRepositoryProvider);
  }

  /**
   * Order is fixed, unc first and tokensRepository last; any work a provider does when asked runs
   * in this order, and PushSdkImpl's fields are only complete after the last line.
   */
  @Override
  public void injectMembers(PushSdkImpl instance) {
    injectUnc(instance, uncProvider.get());
    injectUidRepository(instance, uidRepositoryProvider.get());
    injectPushNotification(instance, pushNotificationProvider.get());
    injectPushSdkEventPublisher(instance, pushSdkEventPublisherProvider.get());
    injectNotificationSettingsRepository(instance, notificationSettingsRepositoryProvider.get());
    injectTokensRepository(instance, tokensRepositoryProvider.get());
  }

  /**
   * Each setter is static and public so a caller can set one field alone without this injector;
   * the fields must not be private for these writes to compile.
   */
  public static void injectUnc(PushSdkImpl instance, Unc unc) {
    instance.unc = unc;
  }

  public static void injectUidRepository(PushSdkImpl instance, UidRepository uidRepository) {
    instance.uidRepository = uidRepository;
  }

  public static void injectPushNotification(PushSdkImpl instance,
      NotificationContract.PushNotification pushNotification) {
    instance.pushNotification = pushNotification;
  }

  public static void injectPushSdkEventPublisher(PushSdkImpl instance,
      PushSdkEventPublisher pushSdkEventPublisher) {
    instance.pushSdkEventPublisher = pushSdkEventPublisher;
  }

  public static void injectNotificationSettingsRepository(PushSdkImpl instance,
      NotificationSettingsRepository notificationSettingsRepository) {
    instance.notificationSettingsRepository = notificationSettingsRepository;
  }

  public static void injectTokensRepository(PushSdkImpl instance,
      TokensRepository tokensRepository) {
    // Calling injectMembers again on the same instance replaces all six fields with new provider
    // values.
    instance.tokensRepository = tokensRepository;
  }
}
