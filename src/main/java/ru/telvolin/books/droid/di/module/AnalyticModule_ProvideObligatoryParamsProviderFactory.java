/*
 * Builds the ObligatoryParamsProvider from an Android Context, PaymentStorage, AuthProxy,
 * AppSettings, ChildSettingsStorage and AppCommonSettings through
 * AnalyticModule.provideObligatoryParamsProvider. The MTS agent factory in this package consumes
 * this type. On each get(), five inputs are resolved at once. The AuthProxy is handed over as a
 * Lazy, so it is only obtained when the built object first reads it. The static method expects the
 * caller to supply that Lazy.
 */
package ru.telvolin.books.droid.di.module;

import android.content.Context;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.droid.source.proxy.AuthProxy;
import ru.telvolin.books.metrics.agent.common.ObligatoryParamsProvider;
import ru.telvolin.books.room.storage.ChildSettingsStorage;
import ru.telvolin.books.room.storage.PaymentStorage;
import ru.telvolin.books.settings.AppCommonSettings;
import ru.telvolin.books.settings.AppSettings;

public final class AnalyticModule_ProvideObligatoryParamsProviderFactory implements Factory<ObligatoryParamsProvider> {
  private final AnalyticModule module;

  private final Provider<Context> contextProvider;

  private final Provider<PaymentStorage> paymentStorageProvider;

  /**
   * This provider is never called directly. get() wraps it in a Lazy, so building this factory's
   * product does not itself create an AuthProxy.
   */
  private final Provider<AuthProxy> authProxyProvider;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<ChildSettingsStorage> childSettingsStorageProvider;

  private final Provider<AppCommonSettings> appCommonSettingsProvider;

  public AnalyticModule_ProvideObligatoryParamsProviderFactory(AnalyticModule module,
      Provider<Context> contextProvider, Provider<PaymentStorage> paymentStorageProvider,
      Provider<AuthProxy> authProxyProvider, Provider<AppSettings> appSettingsProvider,
      Provider<ChildSettingsStorage> childSettingsStorageProvider,
      Provider<AppCommonSettings> appCommonSettingsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.paymentStorageProvider = paymentStorageProvider;
    this.authProxyProvider = authProxyProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.childSettingsStorageProvider = childSettingsStorageProvider;
    this.appCommonSettingsProvider = appCommonSettingsProvider;
  }

  @Override
  public ObligatoryParamsProvider get() {
    // DoubleCheck.lazy fetches the AuthProxy on the first Lazy.get() and returns that same
    // instance afterwards. It uses locking so that two threads racing on the first read still see
    // one instance. A new Lazy is made per get() call, so each ObligatoryParamsProvider holds its
    // own. Calling authProxyProvider.get() here instead would create the proxy during
    // construction.
    return provideObligatoryParamsProvider(module, contextProvider.get(), paymentStorageProvider.get(), DoubleCheck.lazy(authProxyProvider), appSettingsProvider.get(), childSettingsStorageProvider.get(), appCommonSettingsProvider.get());
  }

  public static AnalyticModule_ProvideObligatoryParamsProviderFactory create(AnalyticModule module,
      Provider<Context> contextProvider, Provider<PaymentStorage> paymentStorageProvider,
      Provider<AuthProxy> authProxyProvider, Provider<AppSettings> appSettingsProvider,
      Provider<ChildSettingsStorage> childSettingsStorageProvider,
      Provider<AppCommonSettings> appCommonSettingsProvider) {
    return new AnalyticModule_ProvideObligatoryParamsProviderFactory(module, contextProvider, paymentStorageProvider, authProxyProvider, appSettingsProvider, childSettingsStorageProvider, appCommonSettingsProvider);
  }

  /**
   * Because the parameter is Lazy<AuthProxy>, a direct caller must wrap its source itself, for
   * example with DoubleCheck.lazy(provider). A null result from the module is turned into a
   * NullPointerException.
   */
  public static ObligatoryParamsProvider provideObligatoryParamsProvider(AnalyticModule module,
      Context context, PaymentStorage paymentStorage, Lazy<AuthProxy> authProxy,
      AppSettings appSettings, ChildSettingsStorage childSettingsStorage,
      AppCommonSettings appCommonSettings) {
    return Preconditions.checkNotNullFromProvides(module.provideObligatoryParamsProvider(context, paymentStorage, authProxy, appSettings, childSettingsStorage, appCommonSettings));
  }
}
