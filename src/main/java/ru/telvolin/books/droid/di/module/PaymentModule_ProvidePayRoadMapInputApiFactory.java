/*
 * Builds the PayRoadMapInputApi by passing six dependencies to
 * PaymentModule.providePayRoadMapInputApi: the payment use case, the auth proxy, the ID token
 * repository, the settings repository, the common app settings and the notification repository.
 * The providers are held from construction and resolved only inside get(), so creating this
 * factory triggers no work in any dependency. The static providePayRoadMapInputApi is the shared
 * path: both get() and any caller with ready instances go through it, so its null check applies
 * either way.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.droid.source.proxy.AuthProxy;
import ru.telvolin.books.droid.source.repository.IdTokenRepository;
import ru.telvolin.books.droid.source.repository.NotificationRepository;
import ru.telvolin.books.droid.source.repository.SettingsRepository;
import ru.telvolin.books.droid.source.usecase.PaymentUseCase;
import ru.telvolin.books.pay.roadmap.PayRoadMapInputApi;
import ru.telvolin.books.settings.AppCommonSettings;

public final class PaymentModule_ProvidePayRoadMapInputApiFactory implements Factory<PayRoadMapInputApi> {
  private final PaymentModule module;

  private final Provider<PaymentUseCase> paymentUseCaseProvider;

  private final Provider<AuthProxy> authProxyProvider;

  private final Provider<IdTokenRepository> idTokenRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<AppCommonSettings> appCommonSettingsProvider;

  private final Provider<NotificationRepository> notificationRepositoryProvider;

  /**
   * The constructor keeps its seven arguments exactly as given and does not test them, so a null
   * provider surfaces only when get() dereferences it.
   */
  public PaymentModule_ProvidePayRoadMapInputApiFactory(PaymentModule module,
      Provider<PaymentUseCase> paymentUseCaseProvider, Provider<AuthProxy> authProxyProvider,
      Provider<IdTokenRepository> idTokenRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<AppCommonSettings> appCommonSettingsProvider,
      Provider<NotificationRepository> notificationRepositoryProvider) {
    this.module = module;
    this.paymentUseCaseProvider = paymentUseCaseProvider;
    this.authProxyProvider = authProxyProvider;
    this.idTokenRepositoryProvider = idTokenRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.appCommonSettingsProvider = appCommonSettingsProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
  }

  /**
   * Java evaluates the six provider.get() calls left to right, so the payment use case is resolved
   * first and the notification repository last. An exception from any of them stops the chain
   * before the module method is called.
   */
  @Override
  public PayRoadMapInputApi get() {
    return providePayRoadMapInputApi(module, paymentUseCaseProvider.get(), authProxyProvider.get(), idTokenRepositoryProvider.get(), settingsRepositoryProvider.get(), appCommonSettingsProvider.get(), notificationRepositoryProvider.get());
  }

  public static PaymentModule_ProvidePayRoadMapInputApiFactory create(PaymentModule module,
      Provider<PaymentUseCase> paymentUseCaseProvider, Provider<AuthProxy> authProxyProvider,
      Provider<IdTokenRepository> idTokenRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<AppCommonSettings> appCommonSettingsProvider,
      Provider<NotificationRepository> notificationRepositoryProvider) {
    return new PaymentModule_ProvidePayRoadMapInputApiFactory(module, paymentUseCaseProvider, authProxyProvider, idTokenRepositoryProvider, settingsRepositoryProvider, appCommonSettingsProvider, notificationRepositoryProvider);
  }

  public static PayRoadMapInputApi providePayRoadMapInputApi(PaymentModule module,
      PaymentUseCase paymentUseCase, AuthProxy authProxy, IdTokenRepository idTokenRepository,
      SettingsRepository settingsRepository, AppCommonSettings appCommonSettings,
      NotificationRepository notificationRepository) {
    // A null result from the module throws NullPointerException here, so every caller receives a
    // non-null PayRoadMapInputApi.
    return Preconditions.checkNotNullFromProvides(module.providePayRoadMapInputApi(paymentUseCase, authProxy, idTokenRepository, settingsRepository, appCommonSettings, notificationRepository));
  }
}
