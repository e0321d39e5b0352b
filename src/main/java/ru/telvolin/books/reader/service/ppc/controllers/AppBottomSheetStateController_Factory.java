/*
 * Builds AppBottomSheetStateController objects on demand from eleven injected Providers, one per
 * constructor argument, and implements Dagger's Factory so a component can ask it for controllers.
 * Control runs from create() or the constructor, which only store the Providers, to get(), which
 * pulls one value from every Provider and hands them to newInstance(), which calls the controller
 * constructor. The factory keeps no controller of its own, so each get() call yields a new one.
 * Whether the dependencies are shared between controllers depends on the Providers passed in, not
 * on this class.
 */
package ru.telvolin.books.reader.service.ppc.controllers;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.core.manager.controllers.services.state.PdfBookmarksService;
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors;
import ru.telvolin.books.reader.service.ppc.producers.BottomSheetStateEventProducer;
import ru.telvolin.books.reader.service.ppc.providers.ActionsBottomSheetObserveProvider;
import ru.telvolin.books.reader.service.ppc.providers.BookmarksEventProvider;
import ru.telvolin.books.reader.service.ppc.providers.BottomSheetStateObserveProvider;
import ru.telvolin.books.reader.service.ppc.providers.CatalogObserveProvider;
import ru.telvolin.books.reader.service.ppc.providers.FullObserveProvider;
import ru.telvolin.books.reader.service.ppc.providers.LoginObserveProvider;
import ru.telvolin.books.reader.service.ppc.providers.PdfSettingsObserveProvider;
import ru.telvolin.books.reader.utils.ComicsCoroutineScope;

public final class AppBottomSheetStateController_Factory implements Factory<AppBottomSheetStateController> {
  /**
   * Each field holds a Provider rather than a value, so nothing is resolved until get() runs and
   * the factory can exist before any dependency has been created.
   */
  private final Provider<BottomSheetStateObserveProvider> bottomSheetStateObserveProvider;

  private final Provider<BottomSheetStateEventProducer> bottomSheetStateEventProducerProvider;

  private final Provider<PdfSettingsObserveProvider> pdfSettingsObserveProvider;

  private final Provider<ActionsBottomSheetObserveProvider> actionsBottomSheetObserveProvider;

  private final Provider<CatalogObserveProvider> catalogObserveProvider;

  /**
   * loginProvider supplies a LoginObserveProvider; the field name differs from the type, but it
   * feeds the sixth constructor argument.
   */
  private final Provider<LoginObserveProvider> loginProvider;

  private final Provider<FullObserveProvider> fullObserveProvider;

  private final Provider<ComicsCoroutineScope> coroutineScopeProvider;

  private final Provider<PdfBookmarksService> pdfBookmarksServiceProvider;

  /**
   * Supplies the MediaContentWithAuthors passed as the tenth argument, the only dependency here
   * taken from the entity.pojo package rather than the reader's providers, producers, services or
   * scope.
   */
  private final Provider<MediaContentWithAuthors> contentProvider;

  private final Provider<BookmarksEventProvider> bookmarksEventProvider;

  /**
   * Only assigns fields and calls no Provider, so building the factory starts no dependency
   * lookups.
   */
  public AppBottomSheetStateController_Factory(
      Provider<BottomSheetStateObserveProvider> bottomSheetStateObserveProvider,
      Provider<BottomSheetStateEventProducer> bottomSheetStateEventProducerProvider,
      Provider<PdfSettingsObserveProvider> pdfSettingsObserveProvider,
      Provider<ActionsBottomSheetObserveProvider> actionsBottomSheetObserveProvider,
      Provider<CatalogObserveProvider> catalogObserveProvider,
      Provider<LoginObserveProvider> loginProvider,
      Provider<FullObserveProvider> fullObserveProvider,
      Provider<ComicsCoroutineScope> coroutineScopeProvider,
      Provider<PdfBookmarksService> pdfBookmarksServiceProvider,
      Provider<MediaContentWithAuthors> contentProvider,
      Provider<BookmarksEventProvider> bookmarksEventProvider) {
    this.bottomSheetStateObserveProvider = bottomSheetStateObserveProvider;
    this.bottomSheetStateEventProducerProvider = bottomSheetStateEventProducerProvider;
    this.pdfSettingsObserveProvider = pdfSettingsObserveProvider;
    this.actionsBottomSheetObserveProvider = actionsBottomSheetObserveProvider;
    this.catalogObserveProvider = catalogObserveProvider;
    this.loginProvider = loginProvider;
    this.fullObserveProvider = fullObserveProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.pdfBookmarksServiceProvider = pdfBookmarksServiceProvider;
    this.contentProvider = contentProvider;
    this.bookmarksEventProvider = bookmarksEventProvider;
  }

  /**
   * Resolves all eleven Providers left to right in parameter order, then constructs the
   * controller. If a Provider throws, the ones after it are not called, no controller is built and
   * the exception leaves get(). For example, two get() calls invoke every Provider twice and
   * return two distinct controllers.
   */
  @Override
  public AppBottomSheetStateController get() {
    return newInstance(bottomSheetStateObserveProvider.get(), bottomSheetStateEventProducerProvider.get(), pdfSettingsObserveProvider.get(), actionsBottomSheetObserveProvider.get(), catalogObserveProvider.get(), loginProvider.get(), fullObserveProvider.get(), coroutineScopeProvider.get(), pdfBookmarksServiceProvider.get(), contentProvider.get(), bookmarksEventProvider.get());
  }

  /**
   * Static entry point that only wraps the constructor; javax.inject.Provider written out in full
   * is the same type as the imported Provider.
   */
  public static AppBottomSheetStateController_Factory create(
      javax.inject.Provider<BottomSheetStateObserveProvider> bottomSheetStateObserveProvider,
      javax.inject.Provider<BottomSheetStateEventProducer> bottomSheetStateEventProducerProvider,
      javax.inject.Provider<PdfSettingsObserveProvider> pdfSettingsObserveProvider,
      javax.inject.Provider<ActionsBottomSheetObserveProvider> actionsBottomSheetObserveProvider,
      javax.inject.Provider<CatalogObserveProvider> catalogObserveProvider,
      javax.inject.Provider<LoginObserveProvider> loginProvider,
      javax.inject.Provider<FullObserveProvider> fullObserveProvider,
      javax.inject.Provider<ComicsCoroutineScope> coroutineScopeProvider,
      javax.inject.Provider<PdfBookmarksService> pdfBookmarksServiceProvider,
      javax.inject.Provider<MediaContentWithAuthors> contentProvider,
      javax.inject.Provider<BookmarksEventProvider> bookmarksEventProvider) {
    return new AppBottomSheetStateController_Factory(bottomSheetStateObserveProvider, bottomSheetStateEventProducerProvider, pdfSettingsObserveProvider, actionsBottomSheetObserveProvider, catalogObserveProvider, loginProvider, fullObserveProvider, coroutineScopeProvider, pdfBookmarksServiceProvider, contentProvider, bookmarksEventProvider);
  }

  /**
   * Builds the controller straight from resolved dependencies, skipping Providers. All eleven
   * parameter types differ, so misordered arguments fail to compile instead of silently swapping
   * values. A new constructor parameter on AppBottomSheetStateController needs a matching field,
   * constructor parameter, create() parameter and argument here.
   */
  public static AppBottomSheetStateController newInstance(
      BottomSheetStateObserveProvider bottomSheetStateObserveProvider,
      BottomSheetStateEventProducer bottomSheetStateEventProducer,
      PdfSettingsObserveProvider pdfSettingsObserveProvider,
      ActionsBottomSheetObserveProvider actionsBottomSheetObserveProvider,
      CatalogObserveProvider catalogObserveProvider, LoginObserveProvider loginProvider,
      FullObserveProvider fullObserveProvider, ComicsCoroutineScope coroutineScope,
      PdfBookmarksService pdfBookmarksService, MediaContentWithAuthors content,
      BookmarksEventProvider bookmarksEventProvider) {
    return new AppBottomSheetStateController(bottomSheetStateObserveProvider, bottomSheetStateEventProducer, pdfSettingsObserveProvider, actionsBottomSheetObserveProvider, catalogObserveProvider, loginProvider, fullObserveProvider, coroutineScope, pdfBookmarksService, content, bookmarksEventProvider);
  }
}
