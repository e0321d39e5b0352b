/*
 * Yields a CollectionWishService that CoreModule.provideCollectionWishService builds from a
 * WishCollectionProxy. The proxy is resolved through its provider on each get() call, and the
 * module's result is null-checked.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.core.manager.controllers.services.state.CollectionWishService;
import ru.telvolin.books.droid.source.proxy.WishCollectionProxy;

public final class CoreModule_ProvideCollectionWishServiceFactory implements Factory<CollectionWishService> {
  private final CoreModule module;

  private final Provider<WishCollectionProxy> wishCollectionProxyProvider;

  public CoreModule_ProvideCollectionWishServiceFactory(CoreModule module,
      Provider<WishCollectionProxy> wishCollectionProxyProvider) {
    this.module = module;
    this.wishCollectionProxyProvider = wishCollectionProxyProvider;
  }

  /**
   * Resolves the proxy first, so a failure while building the proxy surfaces before the module
   * method runs.
   */
  @Override
  public CollectionWishService get() {
    return provideCollectionWishService(module, wishCollectionProxyProvider.get());
  }

  public static CoreModule_ProvideCollectionWishServiceFactory create(CoreModule module,
      Provider<WishCollectionProxy> wishCollectionProxyProvider) {
    return new CoreModule_ProvideCollectionWishServiceFactory(module, wishCollectionProxyProvider);
  }

  public static CollectionWishService provideCollectionWishService(CoreModule instance,
      WishCollectionProxy wishCollectionProxy) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException instead of
    // passing it to the injection target.
    return Preconditions.checkNotNullFromProvides(instance.provideCollectionWishService(wishCollectionProxy));
  }
}
