/*
 * Produces a ContentReadService from app-wide settings and two read-status proxies, a
 * ChildContentReadProxy and a ContentReadProxy, through CoreModule.provideContentReadService. It
 * has the same shape as the book wish service factory. get() resolves every input eagerly, create
 * builds a factory around the providers, and the static method makes the module call and
 * null-checks the result.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.core.manager.controllers.services.readstatus.ContentReadService;
import ru.telvolin.books.droid.source.proxy.ChildContentReadProxy;
import ru.telvolin.books.droid.source.proxy.ContentReadProxy;
import ru.telvolin.books.settings.AppCommonSettings;

public final class CoreModule_ProvideContentReadServiceFactory implements Factory<ContentReadService> {
  private final CoreModule module;

  private final Provider<AppCommonSettings> appCommonSettingsProvider;

  private final Provider<ChildContentReadProxy> childContentReadProxyProvider;

  private final Provider<ContentReadProxy> appContentReadProxyProvider;

  public CoreModule_ProvideContentReadServiceFactory(CoreModule module,
      Provider<AppCommonSettings> appCommonSettingsProvider,
      Provider<ChildContentReadProxy> childContentReadProxyProvider,
      Provider<ContentReadProxy> appContentReadProxyProvider) {
    this.module = module;
    this.appCommonSettingsProvider = appCommonSettingsProvider;
    this.childContentReadProxyProvider = childContentReadProxyProvider;
    this.appContentReadProxyProvider = appContentReadProxyProvider;
  }

  /**
   * Both proxies are built and passed on every call. This class makes no choice between them based
   * on the settings and leaves any such choice to the module.
   */
  @Override
  public ContentReadService get() {
    return provideContentReadService(module, appCommonSettingsProvider.get(), childContentReadProxyProvider.get(), appContentReadProxyProvider.get());
  }

  public static CoreModule_ProvideContentReadServiceFactory create(CoreModule module,
      Provider<AppCommonSettings> appCommonSettingsProvider,
      Provider<ChildContentReadProxy> childContentReadProxyProvider,
      Provider<ContentReadProxy> appContentReadProxyProvider) {
    return new CoreModule_ProvideContentReadServiceFactory(module, appCommonSettingsProvider, childContentReadProxyProvider, appContentReadProxyProvider);
  }

  public static ContentReadService provideContentReadService(CoreModule instance,
      AppCommonSettings appCommonSettings, ChildContentReadProxy childContentReadProxy,
      ContentReadProxy appContentReadProxy) {
    // A null from the module raises NullPointerException here instead of reaching the injection
    // site.
    return Preconditions.checkNotNullFromProvides(instance.provideContentReadService(appCommonSettings, childContentReadProxy, appContentReadProxy));
  }
}
