/*
 * Assembles a PaymentInputApi from six dependencies: the payment use case, user settings, an auth
 * proxy, the notification and subscription repositories and a remote-config API. These are passed
 * to SubscriptionModule.provideInputSubscriptionApi. Each dependency sits behind its own provider,
 * so constructing this factory touches none of them. get() resolves all six together and hands
 * them to the static helper, which performs the call and the non-null check.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.config.api.WaterBaseRemoteConfigApi;
import ru.telvolin.books.droid.source.proxy.AuthProxy;
import ru.telvolin.books.droid.source.repository.NotificationRepository;
import ru.telvolin.books.droid.source.repository.payment.SubscriptionRepository;
import ru.telvolin.books.droid.source.usecase.PaymentUseCase;
import ru.telvolin.books.payment.di.api.PaymentInputApi;
import ru.telvolin.books.settings.AppUserSettings;

public final class SubscriptionModule_ProvideInputSubscriptionApiFactory implements Factory<PaymentInputApi> {
  private final SubscriptionModule module;

  private final Provider<PaymentUseCase> paymentUseCaseProvider;

  private final Provider<AppUserSettings> appUserSettingsProvider;

  private final Provider<AuthProxy> authProxyProvider;

  private final Provider<NotificationRepository> notificationRepositoryProvider;

  /**
   * Named subscriptionsRepository with an extra s, while the type is SubscriptionRepository. The
   * constructor, create and the helper all use this name.
   */
  private final Provider<SubscriptionRepository> subscriptionsRepositoryProvider;

  private final Provider<WaterBaseRemoteConfigApi> waterBaseRemoteConfigApiProvider;

  /**
   * Every parameter has a distinct type, so passing arguments in the wrong order fails to compile
   * rather than wiring the wrong object.
   */
  public SubscriptionModule_ProvideInputSubscriptionApiFactory(SubscriptionModule module,
      Provider<PaymentUseCase> paymentUseCaseProvider,
      Provider<AppUserSettings> appUserSettingsProvider, Provider<AuthProxy> authProxyProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionsRepositoryProvider,
      Provider<WaterBaseRemoteConfigApi> waterBaseRemoteConfigApiProvider) {
    this.module = module;
    this.paymentUseCaseProvider = paymentUseCaseProvider;
    this.appUserSettingsProvider = appUserSettingsProvider;
    this.authProxyProvider = authProxyProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.subscriptionsRepositoryProvider = subscriptionsRepositoryProvider;
    this.waterBaseRemoteConfigApiProvider = waterBaseRemoteConfigApiProvider;
  }

  @Override
  public PaymentInputApi get() {
    // The six provider calls run left to right before the module is invoked. If one throws, the
    // providers after it are not queried and no PaymentInputApi is built.
    return provideInputSubscriptionApi(module, paymentUseCaseProvider.get(), appUserSettingsProvider.get(), authProxyProvider.get(), notificationRepositoryProvider.get(), subscriptionsRepositoryProvider.get(), waterBaseRemoteConfigApiProvider.get());
  }

  /**
   * Static alternative to the constructor. It keeps the providers unresolved, so it can be called
   * while the rest of the graph is still being set up.
   */
  public static SubscriptionModule_ProvideInputSubscriptionApiFactory create(
      SubscriptionModule module, Provider<PaymentUseCase> paymentUseCaseProvider,
      Provider<AppUserSettings> appUserSettingsProvider, Provider<AuthProxy> authProxyProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionsRepositoryProvider,
      Provider<WaterBaseRemoteConfigApi> waterBaseRemoteConfigApiProvider) {
    return new SubscriptionModule_ProvideInputSubscriptionApiFactory(module, paymentUseCaseProvider, appUserSettingsProvider, authProxyProvider, notificationRepositoryProvider, subscriptionsRepositoryProvider, waterBaseRemoteConfigApiProvider);
  }

  public static PaymentInputApi provideInputSubscriptionApi(SubscriptionModule instance,
      PaymentUseCase paymentUseCase, AppUserSettings appUserSettings, AuthProxy authProxy,
      NotificationRepository notificationRepository, SubscriptionRepository subscriptionsRepository,
      WaterBaseRemoteConfigApi waterBaseRemoteConfigApi) {
    // Forwards the six values in the order the module method declares them. A null result is
    // rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideInputSubscriptionApi(paymentUseCase, appUserSettings, authProxy, notificationRepository, subscriptionsRepository, waterBaseRemoteConfigApi));
  }
}
