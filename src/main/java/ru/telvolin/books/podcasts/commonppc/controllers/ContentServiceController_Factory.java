/*
 * Produces ContentServiceController objects by pairing a WishStateEventProvider with a
 * BookWishService. The constructor only stores both providers. Each get() pulls one value from
 * each and passes them to newInstance, which calls the controller constructor.
 */
package ru.telvolin.books.podcasts.commonppc.controllers;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.core.manager.controllers.services.state.BookWishService;
import ru.telvolin.books.podcasts.parent.ppc.providers.WishStateEventProvider;

public final class ContentServiceController_Factory implements Factory<ContentServiceController> {
  private final Provider<WishStateEventProvider> wishStateEventProvider;

  private final Provider<BookWishService> bookWishServiceProvider;

  public ContentServiceController_Factory(
      Provider<WishStateEventProvider> wishStateEventProvider,
      Provider<BookWishService> bookWishServiceProvider) {
    this.wishStateEventProvider = wishStateEventProvider;
    this.bookWishServiceProvider = bookWishServiceProvider;
  }

  @Override
  public ContentServiceController get() {
    // Nothing is resolved when the factory is built. The wish-state provider is read first, then
    // the service provider, and every call yields a new controller.
    return newInstance(wishStateEventProvider.get(), bookWishServiceProvider.get());
  }

  public static ContentServiceController_Factory create(
      Provider<WishStateEventProvider> wishStateEventProvider,
      Provider<BookWishService> bookWishServiceProvider) {
    return new ContentServiceController_Factory(wishStateEventProvider, bookWishServiceProvider);
  }

  public static ContentServiceController newInstance(WishStateEventProvider wishStateEventProvider,
      BookWishService bookWishService) {
    return new ContentServiceController(wishStateEventProvider, bookWishService);
  }
}
