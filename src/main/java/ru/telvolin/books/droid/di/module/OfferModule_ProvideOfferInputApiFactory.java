/*
 * Supplies the OfferInputApi by combining the payment use case, user settings, the auth proxy and
 * the remote config API through OfferModule.provideOfferInputApi. The four providers are stored
 * unresolved at construction, so building this factory creates none of them. They are resolved
 * only when get runs, in the order the constructor lists them. The static helper is the one place
 * that calls the module, and it turns a null result into a NullPointerException.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.config.api.WaterBaseRemoteConfigApi;
import ru.telvolin.books.droid.source.proxy.AuthProxy;
import ru.telvolin.books.droid.source.usecase.PaymentUseCase;
import ru.telvolin.books.offer.api.OfferInputApi;
import ru.telvolin.books.settings.AppUserSettings;

public final class OfferModule_ProvideOfferInputApiFactory implements Factory<OfferInputApi> {
  private final OfferModule module;

  private final Provider<PaymentUseCase> paymentUseCaseProvider;

  private final Provider<AppUserSettings> appUserSettingsProvider;

  private final Provider<AuthProxy> authProxyProvider;

  private final Provider<WaterBaseRemoteConfigApi> waterBaseRemoteConfigApiProvider;

  public OfferModule_ProvideOfferInputApiFactory(OfferModule module,
      Provider<PaymentUseCase> paymentUseCaseProvider,
      Provider<AppUserSettings> appUserSettingsProvider, Provider<AuthProxy> authProxyProvider,
      Provider<WaterBaseRemoteConfigApi> waterBaseRemoteConfigApiProvider) {
    this.module = module;
    this.paymentUseCaseProvider = paymentUseCaseProvider;
    this.appUserSettingsProvider = appUserSettingsProvider;
    this.authProxyProvider = authProxyProvider;
    this.waterBaseRemoteConfigApiProvider = waterBaseRemoteConfigApiProvider;
  }

  @Override
  public OfferInputApi get() {
    // Every call resolves the four providers again and invokes the module once. Each get may
    // therefore return a distinct OfferInputApi unless the module or the providers reuse
    // instances.
    return provideOfferInputApi(module, paymentUseCaseProvider.get(), appUserSettingsProvider.get(), authProxyProvider.get(), waterBaseRemoteConfigApiProvider.get());
  }

  public static OfferModule_ProvideOfferInputApiFactory create(OfferModule module,
      Provider<PaymentUseCase> paymentUseCaseProvider,
      Provider<AppUserSettings> appUserSettingsProvider, Provider<AuthProxy> authProxyProvider,
      Provider<WaterBaseRemoteConfigApi> waterBaseRemoteConfigApiProvider) {
    return new OfferModule_ProvideOfferInputApiFactory(module, paymentUseCaseProvider, appUserSettingsProvider, authProxyProvider, waterBaseRemoteConfigApiProvider);
  }

  public static OfferInputApi provideOfferInputApi(OfferModule instance,
      PaymentUseCase paymentUseCase, AppUserSettings appUserSettings, AuthProxy authProxy,
      WaterBaseRemoteConfigApi waterBaseRemoteConfigApi) {
    // Arguments keep the constructor order: payment use case, user settings, auth proxy, remote
    // config.
    return Preconditions.checkNotNullFromProvides(instance.provideOfferInputApi(paymentUseCase, appUserSettings, authProxy, waterBaseRemoteConfigApi));
  }
}
