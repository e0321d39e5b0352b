/*
 * Supplies a FeedbackRepository to the Dagger graph by taking twelve dependencies from their
 * Providers and passing them, with the RepositoryModule instance, to the module's
 * provideFeedbackRepository. create and the constructor only store the providers, so building the
 * factory resolves nothing. Each get resolves every provider and hands the values to the static
 * provideFeedbackRepository. Code that already holds concrete values can call that static method
 * directly. A null result from the module method is turned into an exception by Dagger's
 * Preconditions instead of being returned.
 */
package ru.telvolin.books.droid.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.droid.source.mediastorage.BookStorage;
import ru.telvolin.books.droid.source.mediastorage.PressStorage;
import ru.telvolin.books.droid.source.mediastorage.SummaryStorage;
import ru.telvolin.books.droid.source.proxy.AuthProxy;
import ru.telvolin.books.droid.source.proxy.ContentReadProxy;
import ru.telvolin.books.droid.source.proxy.CurrentBookProxy;
import ru.telvolin.books.droid.source.proxy.OfflineContentProxy;
import ru.telvolin.books.droid.source.proxy.WishBooksProxy;
import ru.telvolin.books.droid.source.repository.FeedbackRepository;
import ru.telvolin.books.interactors.feedback.FeedbackInteractor;
import ru.telvolin.books.player.service.PlayerDownloadManager;
import ru.telvolin.books.room.storage.PaymentStorage;

public final class RepositoryModule_ProvideFeedbackRepositoryFactory implements Factory<FeedbackRepository> {
  /**
   * The module that builds the repository. It is fixed when the factory is made and used on every
   * get.
   */
  private final RepositoryModule module;

  /**
   * Each field holds a provider, not a value, so no dependency is created until get runs. Every
   * get asks each provider for a value exactly once.
   */
  private final Provider<Context> contextProvider;

  private final Provider<FeedbackInteractor> feedbackInteractorProvider;

  private final Provider<WishBooksProxy> wishBooksProxyProvider;

  private final Provider<ContentReadProxy> contentReadProxyProvider;

  private final Provider<PlayerDownloadManager> playerDownloadManagerProvider;

  private final Provider<PaymentStorage> paymentStorageProvider;

  private final Provider<AuthProxy> authProxyProvider;

  private final Provider<PressStorage> pressStorageProvider;

  private final Provider<BookStorage> bookStorageProvider;

  private final Provider<SummaryStorage> summaryStorageProvider;

  private final Provider<CurrentBookProxy> currentBookProxyProvider;

  private final Provider<OfflineContentProxy> offlineContentProxyProvider;

  /**
   * Only assigns fields and calls no provider. The cost of resolving dependencies, and any failure
   * in doing so, is deferred to get.
   */
  public RepositoryModule_ProvideFeedbackRepositoryFactory(RepositoryModule module,
      Provider<Context> contextProvider, Provider<FeedbackInteractor> feedbackInteractorProvider,
      Provider<WishBooksProxy> wishBooksProxyProvider,
      Provider<ContentReadProxy> contentReadProxyProvider,
      Provider<PlayerDownloadManager> playerDownloadManagerProvider,
      Provider<PaymentStorage> paymentStorageProvider, Provider<AuthProxy> authProxyProvider,
      Provider<PressStorage> pressStorageProvider, Provider<BookStorage> bookStorageProvider,
      Provider<SummaryStorage> summaryStorageProvider,
      Provider<CurrentBookProxy> currentBookProxyProvider,
      Provider<OfflineContentProxy> offlineContentProxyProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.feedbackInteractorProvider = feedbackInteractorProvider;
    this.wishBooksProxyProvider = wishBooksProxyProvider;
    this.contentReadProxyProvider = contentReadProxyProvider;
    this.playerDownloadManagerProvider = playerDownloadManagerProvider;
    this.paymentStorageProvider = paymentStorageProvider;
    this.authProxyProvider = authProxyProvider;
    this.pressStorageProvider = pressStorageProvider;
    this.bookStorageProvider = bookStorageProvider;
    this.summaryStorageProvider = summaryStorageProvider;
    this.currentBookProxyProvider = currentBookProxyProvider;
    this.offlineContentProxyProvider = offlineContentProxyProvider;
  }

  /**
   * Java evaluates the twelve arguments left to right. A provider that throws therefore stops the
   * later providers and the module method from running. The factory keeps no result, so each call
   * reaches the module method again.
   */
  @Override
  public FeedbackRepository get() {
    return provideFeedbackRepository(module, contextProvider.get(), feedbackInteractorProvider.get(), wishBooksProxyProvider.get(), contentReadProxyProvider.get(), playerDownloadManagerProvider.get(), paymentStorageProvider.get(), authProxyProvider.get(), pressStorageProvider.get(), bookStorageProvider.get(), summaryStorageProvider.get(), currentBookProxyProvider.get(), offlineContentProxyProvider.get());
  }

  /**
   * Static creation hook taking the same positional parameters as the constructor. It adds no
   * checks or caching of its own.
   */
  public static RepositoryModule_ProvideFeedbackRepositoryFactory create(RepositoryModule module,
      Provider<Context> contextProvider, Provider<FeedbackInteractor> feedbackInteractorProvider,
      Provider<WishBooksProxy> wishBooksProxyProvider,
      Provider<ContentReadProxy> contentReadProxyProvider,
      Provider<PlayerDownloadManager> playerDownloadManagerProvider,
      Provider<PaymentStorage> paymentStorageProvider, Provider<AuthProxy> authProxyProvider,
      Provider<PressStorage> pressStorageProvider, Provider<BookStorage> bookStorageProvider,
      Provider<SummaryStorage> summaryStorageProvider,
      Provider<CurrentBookProxy> currentBookProxyProvider,
      Provider<OfflineContentProxy> offlineContentProxyProvider) {
    return new RepositoryModule_ProvideFeedbackRepositoryFactory(module, contextProvider, feedbackInteractorProvider, wishBooksProxyProvider, contentReadProxyProvider, playerDownloadManagerProvider, paymentStorageProvider, authProxyProvider, pressStorageProvider, bookStorageProvider, summaryStorageProvider, currentBookProxyProvider, offlineContentProxyProvider);
  }

  /**
   * Lets callers skip the Provider layer: they pass concrete values and get the module's result
   * after the same null check that get applies.
   */
  public static FeedbackRepository provideFeedbackRepository(RepositoryModule instance,
      Context context, FeedbackInteractor feedbackInteractor, WishBooksProxy wishBooksProxy,
      ContentReadProxy contentReadProxy, PlayerDownloadManager playerDownloadManager,
      PaymentStorage paymentStorage, AuthProxy authProxy, PressStorage pressStorage,
      BookStorage bookStorage, SummaryStorage summaryStorage, CurrentBookProxy currentBookProxy,
      OfflineContentProxy offlineContentProxy) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a
    // FeedbackRepository obtained here is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideFeedbackRepository(context, feedbackInteractor, wishBooksProxy, contentReadProxy, playerDownloadManager, paymentStorage, authProxy, pressStorage, bookStorage, summaryStorage, currentBookProxy, offlineContentProxy));
  }
}
