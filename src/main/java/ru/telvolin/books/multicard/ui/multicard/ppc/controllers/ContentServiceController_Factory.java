/*
 * Builds ContentServiceController objects by implementing Dagger's Factory contract over seven
 * dependency providers. The constructor only stores the providers; each get() then asks every
 * provider for an instance, in constructor order, and hands the results to newInstance, which
 * calls the controller constructor. The factory keeps no built controller, so every get() call
 * yields a new controller. Whether two controllers share a dependency depends only on what each
 * provider returns. The static create and newInstance methods offer the same two steps, wiring and
 * building, without the caller using the constructor directly.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.controllers;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.core.manager.controllers.services.readstatus.ContentReadService;
import ru.telvolin.books.core.manager.controllers.services.state.BookWishService;
import ru.telvolin.books.core.manager.controllers.services.state.CollectionWishService;
import ru.telvolin.books.core.utils.lifecycle.RepeatOnLifecycleProvider;
import ru.telvolin.books.multicard.di.api.InputMultiCardApi;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.ContentServiceEventProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.DownloadObserveProvider;

/**
 * Suppresses the unchecked and rawtypes warning categories for the whole class body, not just one
 * member.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContentServiceController_Factory implements Factory<ContentServiceController> {
  // Holds a Provider of the event provider, not the event provider itself. The actual instance is
  // fetched only when get() runs, never at factory construction.
  private final Provider<ContentServiceEventProvider> contentServiceEventProvider;

  private final Provider<BookWishService> bookWishServiceProvider;

  private final Provider<CollectionWishService> collectionWishServiceProvider;

  private final Provider<ContentReadService> readServiceProvider;

  private final Provider<DownloadObserveProvider> downloadObserveProvider;

  private final Provider<InputMultiCardApi> inputMultiCardApiProvider;

  private final Provider<RepeatOnLifecycleProvider> repeatOnLifecycleProvider;

  // Stores the providers without calling them or checking them for null. A null provider therefore
  // fails with NullPointerException on the first get(), not here.
  public ContentServiceController_Factory(
      Provider<ContentServiceEventProvider> contentServiceEventProvider,
      Provider<BookWishService> bookWishServiceProvider,
      Provider<CollectionWishService> collectionWishServiceProvider,
      Provider<ContentReadService> readServiceProvider,
      Provider<DownloadObserveProvider> downloadObserveProvider,
      Provider<InputMultiCardApi> inputMultiCardApiProvider,
      Provider<RepeatOnLifecycleProvider> repeatOnLifecycleProvider) {
    this.contentServiceEventProvider = contentServiceEventProvider;
    this.bookWishServiceProvider = bookWishServiceProvider;
    this.collectionWishServiceProvider = collectionWishServiceProvider;
    this.readServiceProvider = readServiceProvider;
    this.downloadObserveProvider = downloadObserveProvider;
    this.inputMultiCardApiProvider = inputMultiCardApiProvider;
    this.repeatOnLifecycleProvider = repeatOnLifecycleProvider;
  }

  @Override
  public ContentServiceController get() {
    // Java evaluates these arguments left to right, so the providers are queried in exactly this
    // order. If one throws, the later ones are never called and no controller is created. Because
    // all seven parameter types differ, a reordered list fails type checking instead of silently
    // swapping dependencies.
    return newInstance(contentServiceEventProvider.get(), bookWishServiceProvider.get(), collectionWishServiceProvider.get(), readServiceProvider.get(), downloadObserveProvider.get(), inputMultiCardApiProvider.get(), repeatOnLifecycleProvider.get());
  }

  public static ContentServiceController_Factory create(
      Provider<ContentServiceEventProvider> contentServiceEventProvider,
      Provider<BookWishService> bookWishServiceProvider,
      Provider<CollectionWishService> collectionWishServiceProvider,
      Provider<ContentReadService> readServiceProvider,
      Provider<DownloadObserveProvider> downloadObserveProvider,
      Provider<InputMultiCardApi> inputMultiCardApiProvider,
      Provider<RepeatOnLifecycleProvider> repeatOnLifecycleProvider) {
    return new ContentServiceController_Factory(contentServiceEventProvider, bookWishServiceProvider, collectionWishServiceProvider, readServiceProvider, downloadObserveProvider, inputMultiCardApiProvider, repeatOnLifecycleProvider);
  }

  // Skips the providers entirely. The caller supplies already-resolved instances, which go to the
  // controller constructor in the same order.
  public static ContentServiceController newInstance(
      ContentServiceEventProvider contentServiceEventProvider, BookWishService bookWishService,
      CollectionWishService collectionWishService, ContentReadService contentReadService,
      DownloadObserveProvider downloadObserveProvider, InputMultiCardApi inputMultiCardApi,
      RepeatOnLifecycleProvider repeatOnLifecycleProvider) {
    return new ContentServiceController(contentServiceEventProvider, bookWishService, collectionWishService, contentReadService, downloadObserveProvider, inputMultiCardApi, repeatOnLifecycleProvider);
  }
}
