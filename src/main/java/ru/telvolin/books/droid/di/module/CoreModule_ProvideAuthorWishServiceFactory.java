/*
 * Supplies AuthorWishService by passing a WishAuthorProxy from its provider to
 * CoreModule.provideAuthorWishService. get() resolves the proxy and calls the static provide
 * method, which throws if the module returns null. create() just wraps the constructor.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.core.manager.controllers.services.state.AuthorWishService;
import ru.telvolin.books.droid.source.proxy.WishAuthorProxy;

public final class CoreModule_ProvideAuthorWishServiceFactory implements Factory<AuthorWishService> {
  private final CoreModule module;

  private final Provider<WishAuthorProxy> wishAuthorProxyProvider;

  public CoreModule_ProvideAuthorWishServiceFactory(CoreModule module,
      Provider<WishAuthorProxy> wishAuthorProxyProvider) {
    this.module = module;
    this.wishAuthorProxyProvider = wishAuthorProxyProvider;
  }

  /**
   * The proxy is fetched from its provider on each call, and no service is cached here.
   */
  @Override
  public AuthorWishService get() {
    return provideAuthorWishService(module, wishAuthorProxyProvider.get());
  }

  public static CoreModule_ProvideAuthorWishServiceFactory create(CoreModule module,
      Provider<WishAuthorProxy> wishAuthorProxyProvider) {
    return new CoreModule_ProvideAuthorWishServiceFactory(module, wishAuthorProxyProvider);
  }

  /**
   * Use directly with an existing proxy to skip the provider while keeping the null check.
   */
  public static AuthorWishService provideAuthorWishService(CoreModule module,
      WishAuthorProxy wishAuthorProxy) {
    return Preconditions.checkNotNullFromProvides(module.provideAuthorWishService(wishAuthorProxy));
  }
}
