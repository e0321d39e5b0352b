/*
 * Builds EpisodeContentServiceController objects from a wish-state event provider and the book
 * wish service. It resolves both on every get and passes them to the controller constructor
 * through newInstance.
 */
package ru.telvolin.books.podcasts.episode.ppc.controllers;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.core.manager.controllers.services.state.BookWishService;
import ru.telvolin.books.podcasts.parent.ppc.providers.WishStateEventProvider;

public final class EpisodeContentServiceController_Factory implements Factory<EpisodeContentServiceController> {
  private final Provider<WishStateEventProvider> wishStateEventProvider;

  /**
   * BookWishService is also requested by the commands controller factory, and sharing depends on
   * how it is scoped.
   */
  private final Provider<BookWishService> bookWishServiceProvider;

  public EpisodeContentServiceController_Factory(
      Provider<WishStateEventProvider> wishStateEventProvider,
      Provider<BookWishService> bookWishServiceProvider) {
    this.wishStateEventProvider = wishStateEventProvider;
    this.bookWishServiceProvider = bookWishServiceProvider;
  }

  @Override
  public EpisodeContentServiceController get() {
    // The wish-state event provider is resolved before the book wish service, so an error in the
    // first skips the second.
    return newInstance(wishStateEventProvider.get(), bookWishServiceProvider.get());
  }

  public static EpisodeContentServiceController_Factory create(
      Provider<WishStateEventProvider> wishStateEventProvider,
      Provider<BookWishService> bookWishServiceProvider) {
    return new EpisodeContentServiceController_Factory(wishStateEventProvider, bookWishServiceProvider);
  }

  public static EpisodeContentServiceController newInstance(
      WishStateEventProvider wishStateEventProvider, BookWishService bookWishService) {
    // Nothing is validated here, so null arguments reach the constructor as given.
    return new EpisodeContentServiceController(wishStateEventProvider, bookWishService);
  }
}
