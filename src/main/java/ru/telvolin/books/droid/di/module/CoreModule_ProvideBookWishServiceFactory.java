/*
 * Produces a BookWishService by handing app-wide settings and two wish-book proxies, a
 * ChildWishBooksProxy and a WishBooksProxy, to CoreModule.provideBookWishService. get() resolves
 * all three inputs eagerly, in constructor order. create wraps the same providers in a new
 * factory. The static provide method is the single point where the module is called and its result
 * null-checked.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.core.manager.controllers.services.state.BookWishService;
import ru.telvolin.books.droid.source.proxy.ChildWishBooksProxy;
import ru.telvolin.books.droid.source.proxy.WishBooksProxy;
import ru.telvolin.books.settings.AppCommonSettings;

public final class CoreModule_ProvideBookWishServiceFactory implements Factory<BookWishService> {
  private final CoreModule module;

  private final Provider<AppCommonSettings> appCommonSettingsProvider;

  private final Provider<ChildWishBooksProxy> childBookWishProxyProvider;

  private final Provider<WishBooksProxy> appBookWishProxyProvider;

  public CoreModule_ProvideBookWishServiceFactory(CoreModule module,
      Provider<AppCommonSettings> appCommonSettingsProvider,
      Provider<ChildWishBooksProxy> childBookWishProxyProvider,
      Provider<WishBooksProxy> appBookWishProxyProvider) {
    this.module = module;
    this.appCommonSettingsProvider = appCommonSettingsProvider;
    this.childBookWishProxyProvider = childBookWishProxyProvider;
    this.appBookWishProxyProvider = appBookWishProxyProvider;
  }

  /**
   * All three providers are resolved on every call, however the module then uses them. This means
   * each proxy must be constructible whenever a BookWishService is requested. Nothing is cached
   * between calls.
   */
  @Override
  public BookWishService get() {
    return provideBookWishService(module, appCommonSettingsProvider.get(), childBookWishProxyProvider.get(), appBookWishProxyProvider.get());
  }

  public static CoreModule_ProvideBookWishServiceFactory create(CoreModule module,
      Provider<AppCommonSettings> appCommonSettingsProvider,
      Provider<ChildWishBooksProxy> childBookWishProxyProvider,
      Provider<WishBooksProxy> appBookWishProxyProvider) {
    return new CoreModule_ProvideBookWishServiceFactory(module, appCommonSettingsProvider, childBookWishProxyProvider, appBookWishProxyProvider);
  }

  public static BookWishService provideBookWishService(CoreModule instance,
      AppCommonSettings appCommonSettings, ChildWishBooksProxy childBookWishProxy,
      WishBooksProxy appBookWishProxy) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideBookWishService(appCommonSettings, childBookWishProxy, appBookWishProxy));
  }
}
