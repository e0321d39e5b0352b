/*
 * Assembles the InputLastOpenedBookWidgetApi, which feeds the last-opened-book widget from five
 * sources: the current-book proxy, the EPUB and PDF position proxies, the ContentAccessManager and
 * the PlayerServiceStateManager. The constructor and create store the module and five providers
 * without calling them. get() resolves all five and forwards them to
 * LastOpenedBookModule.provideInputLastOpenedBookWidgetApi through the static helper. That helper
 * also serves callers that pass instances directly.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.core.manager.ContentAccessManager;
import ru.telvolin.books.droid.source.proxy.CurrentBookProxy;
import ru.telvolin.books.droid.source.proxy.EpubPositionProxy;
import ru.telvolin.books.droid.source.proxy.PdfPositionProxy;
import ru.telvolin.books.lib.android.widget.di.api.InputLastOpenedBookWidgetApi;
import ru.telvolin.books.player.service.PlayerServiceStateManager;

public final class LastOpenedBookModule_ProvideInputLastOpenedBookWidgetApiFactory implements Factory<InputLastOpenedBookWidgetApi> {
  private final LastOpenedBookModule module;

  private final Provider<CurrentBookProxy> currentBookProxyProvider;

  private final Provider<EpubPositionProxy> epubPositionProxyProvider;

  /**
   * Yields PdfPositionProxy instances and is passed third, after the EPUB provider, both here and
   * in create.
   */
  private final Provider<PdfPositionProxy> pdfPositionsProxyProvider;

  private final Provider<ContentAccessManager> contentAccessManagerProvider;

  private final Provider<PlayerServiceStateManager> playerServiceStateManagerProvider;

  /**
   * Parameters are positional and each has a distinct type, so a reordered call fails to compile
   * rather than miswiring silently.
   */
  public LastOpenedBookModule_ProvideInputLastOpenedBookWidgetApiFactory(LastOpenedBookModule module,
      Provider<CurrentBookProxy> currentBookProxyProvider,
      Provider<EpubPositionProxy> epubPositionProxyProvider,
      Provider<PdfPositionProxy> pdfPositionsProxyProvider,
      Provider<ContentAccessManager> contentAccessManagerProvider,
      Provider<PlayerServiceStateManager> playerServiceStateManagerProvider) {
    this.module = module;
    this.currentBookProxyProvider = currentBookProxyProvider;
    this.epubPositionProxyProvider = epubPositionProxyProvider;
    this.pdfPositionsProxyProvider = pdfPositionsProxyProvider;
    this.contentAccessManagerProvider = contentAccessManagerProvider;
    this.playerServiceStateManagerProvider = playerServiceStateManagerProvider;
  }

  /**
   * Java evaluates the arguments left to right, so the providers are queried in this order:
   * current book, EPUB, PDF, access manager, player state. If any provider throws, the later ones
   * are never called and the module method does not run.
   */
  @Override
  public InputLastOpenedBookWidgetApi get() {
    return provideInputLastOpenedBookWidgetApi(module, currentBookProxyProvider.get(), epubPositionProxyProvider.get(), pdfPositionsProxyProvider.get(), contentAccessManagerProvider.get(), playerServiceStateManagerProvider.get());
  }

  public static LastOpenedBookModule_ProvideInputLastOpenedBookWidgetApiFactory create(
      LastOpenedBookModule module, Provider<CurrentBookProxy> currentBookProxyProvider,
      Provider<EpubPositionProxy> epubPositionProxyProvider,
      Provider<PdfPositionProxy> pdfPositionsProxyProvider,
      Provider<ContentAccessManager> contentAccessManagerProvider,
      Provider<PlayerServiceStateManager> playerServiceStateManagerProvider) {
    return new LastOpenedBookModule_ProvideInputLastOpenedBookWidgetApiFactory(module, currentBookProxyProvider, epubPositionProxyProvider, pdfPositionsProxyProvider, contentAccessManagerProvider, playerServiceStateManagerProvider);
  }

  /**
   * Accepts already resolved instances in the same order as the module method. It is how the
   * providers' values reach the module.
   */
  public static InputLastOpenedBookWidgetApi provideInputLastOpenedBookWidgetApi(
      LastOpenedBookModule instance, CurrentBookProxy currentBookProxy,
      EpubPositionProxy epubPositionProxy, PdfPositionProxy pdfPositionsProxy,
      ContentAccessManager contentAccessManager,
      PlayerServiceStateManager playerServiceStateManager) {
    // Wraps the module result in checkNotNullFromProvides, which throws NullPointerException if
    // provideInputLastOpenedBookWidgetApi returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideInputLastOpenedBookWidgetApi(currentBookProxy, epubPositionProxy, pdfPositionsProxy, contentAccessManager, playerServiceStateManager));
  }
}
