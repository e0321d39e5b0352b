/*
 * Produces a PermissionDialogApi through AppModule.provideWishPermissionDialogApi from
 * WishBooksProxy, AppCommonSettings and Context. Construction only stores the module and the
 * providers. get() resolves them in order and delegates to the static method, which throws on a
 * null result.
 */
package ru.telvolin.books.droid.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.droid.screen.containers.main.screen.PermissionDialogApi;
import ru.telvolin.books.droid.source.proxy.WishBooksProxy;
import ru.telvolin.books.settings.AppCommonSettings;

public final class AppModule_ProvideWishPermissionDialogApiFactory implements Factory<PermissionDialogApi> {
  private final AppModule module;

  private final Provider<WishBooksProxy> wishBooksProxyProvider;

  private final Provider<AppCommonSettings> appCommonSettingsProvider;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideWishPermissionDialogApiFactory(AppModule module,
      Provider<WishBooksProxy> wishBooksProxyProvider,
      Provider<AppCommonSettings> appCommonSettingsProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.wishBooksProxyProvider = wishBooksProxyProvider;
    this.appCommonSettingsProvider = appCommonSettingsProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public PermissionDialogApi get() {
    // Each get() asks all three providers and the module again. A caller that wants one shared
    // PermissionDialogApi must hold on to the first result.
    return provideWishPermissionDialogApi(module, wishBooksProxyProvider.get(), appCommonSettingsProvider.get(), contextProvider.get());
  }

  public static AppModule_ProvideWishPermissionDialogApiFactory create(AppModule module,
      Provider<WishBooksProxy> wishBooksProxyProvider,
      Provider<AppCommonSettings> appCommonSettingsProvider, Provider<Context> contextProvider) {
    return new AppModule_ProvideWishPermissionDialogApiFactory(module, wishBooksProxyProvider, appCommonSettingsProvider, contextProvider);
  }

  /**
   * Callers with already resolved dependencies can invoke this directly; the argument order
   * matches the module method's parameters.
   */
  public static PermissionDialogApi provideWishPermissionDialogApi(AppModule instance,
      WishBooksProxy wishBooksProxy, AppCommonSettings appCommonSettings, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideWishPermissionDialogApi(wishBooksProxy, appCommonSettings, context));
  }
}
