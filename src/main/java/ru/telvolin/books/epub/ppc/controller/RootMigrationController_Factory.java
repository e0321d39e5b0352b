/*
 * Creates RootMigrationController objects from seven providers. get() resolves the scope, content,
 * EPUB provider, UI notifier, root-migration observe provider, quotes service and bookmarks
 * service, then calls newInstance, which invokes the controller constructor with them in that
 * order. The factory holds no other state, so each get() yields a new controller.
 */
package ru.telvolin.books.epub.ppc.controller;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.core.manager.controllers.services.state.EpubBookmarksService;
import ru.telvolin.books.core.manager.controllers.services.state.QuotesService;
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors;
import ru.telvolin.books.epub.ppc.producer.EpubUiNotifierEventProducer;
import ru.telvolin.books.epub.ppc.provider.EpubProvider;
import ru.telvolin.books.epub.ppc.provider.RootMigrationObserveProvider;
import ru.telvolin.books.epub.ui.screens.readers.EpubCoroutineScope;

public final class RootMigrationController_Factory implements Factory<RootMigrationController> {
  private final Provider<EpubCoroutineScope> scopeProvider;

  private final Provider<MediaContentWithAuthors> contentProvider;

  /**
   * epubProvider is a Provider of EpubProvider, so get() unwraps one layer and passes the
   * EpubProvider object itself to the controller.
   */
  private final Provider<EpubProvider> epubProvider;

  private final Provider<EpubUiNotifierEventProducer> uiNotifierProvider;

  private final Provider<RootMigrationObserveProvider> rootMigrationProvider;

  private final Provider<QuotesService> quotesServiceProvider;

  private final Provider<EpubBookmarksService> bookmarksServiceProvider;

  public RootMigrationController_Factory(Provider<EpubCoroutineScope> scopeProvider,
      Provider<MediaContentWithAuthors> contentProvider, Provider<EpubProvider> epubProvider,
      Provider<EpubUiNotifierEventProducer> uiNotifierProvider,
      Provider<RootMigrationObserveProvider> rootMigrationProvider,
      Provider<QuotesService> quotesServiceProvider,
      Provider<EpubBookmarksService> bookmarksServiceProvider) {
    // Stores the providers without resolving them; a null provider only surfaces as a
    // NullPointerException once get() reaches it.
    this.scopeProvider = scopeProvider;
    this.contentProvider = contentProvider;
    this.epubProvider = epubProvider;
    this.uiNotifierProvider = uiNotifierProvider;
    this.rootMigrationProvider = rootMigrationProvider;
    this.quotesServiceProvider = quotesServiceProvider;
    this.bookmarksServiceProvider = bookmarksServiceProvider;
  }

  @Override
  public RootMigrationController get() {
    // Arguments are evaluated left to right, so scopeProvider is asked first and
    // bookmarksServiceProvider last. A failure in any provider aborts construction with that
    // exception.
    return newInstance(scopeProvider.get(), contentProvider.get(), epubProvider.get(), uiNotifierProvider.get(), rootMigrationProvider.get(), quotesServiceProvider.get(), bookmarksServiceProvider.get());
  }

  /**
   * Gives the same result as calling the constructor directly, through a static method.
   */
  public static RootMigrationController_Factory create(
      Provider<EpubCoroutineScope> scopeProvider,
      Provider<MediaContentWithAuthors> contentProvider, Provider<EpubProvider> epubProvider,
      Provider<EpubUiNotifierEventProducer> uiNotifierProvider,
      Provider<RootMigrationObserveProvider> rootMigrationProvider,
      Provider<QuotesService> quotesServiceProvider,
      Provider<EpubBookmarksService> bookmarksServiceProvider) {
    return new RootMigrationController_Factory(scopeProvider, contentProvider, epubProvider, uiNotifierProvider, rootMigrationProvider, quotesServiceProvider, bookmarksServiceProvider);
  }

  /**
   * Parameters named with a Provider suffix here receive resolved instances; for example,
   * quotesServiceProvider is a QuotesService. Callers therefore pass the objects themselves rather
   * than javax.inject providers.
   */
  public static RootMigrationController newInstance(EpubCoroutineScope scope,
      MediaContentWithAuthors content, EpubProvider epubProvider,
      EpubUiNotifierEventProducer uiNotifierProvider,
      RootMigrationObserveProvider rootMigrationProvider, QuotesService quotesServiceProvider,
      EpubBookmarksService bookmarksServiceProvider) {
    return new RootMigrationController(scope, content, epubProvider, uiNotifierProvider, rootMigrationProvider, quotesServiceProvider, bookmarksServiceProvider);
  }
}
