/*
 * Supplies an EpubBookmarksService by getting an EpubBookmarksProxy from its provider and passing
 * it to CoreModule.provideBookmarksService. create is the constructor shortcut, and the static
 * provide method makes the call and the null check.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.core.manager.controllers.services.state.EpubBookmarksService;
import ru.telvolin.books.droid.source.proxy.EpubBookmarksProxy;

public final class CoreModule_ProvideBookmarksServiceFactory implements Factory<EpubBookmarksService> {
  private final CoreModule module;

  private final Provider<EpubBookmarksProxy> epubBookmarksProxyProvider;

  public CoreModule_ProvideBookmarksServiceFactory(CoreModule module,
      Provider<EpubBookmarksProxy> epubBookmarksProxyProvider) {
    this.module = module;
    this.epubBookmarksProxyProvider = epubBookmarksProxyProvider;
  }

  /**
   * No instance is cached here, so each call resolves the proxy and invokes the module again.
   */
  @Override
  public EpubBookmarksService get() {
    return provideBookmarksService(module, epubBookmarksProxyProvider.get());
  }

  public static CoreModule_ProvideBookmarksServiceFactory create(CoreModule module,
      Provider<EpubBookmarksProxy> epubBookmarksProxyProvider) {
    return new CoreModule_ProvideBookmarksServiceFactory(module, epubBookmarksProxyProvider);
  }

  public static EpubBookmarksService provideBookmarksService(CoreModule instance,
      EpubBookmarksProxy epubBookmarksProxy) {
    // A null result from the module is rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideBookmarksService(epubBookmarksProxy));
  }
}
