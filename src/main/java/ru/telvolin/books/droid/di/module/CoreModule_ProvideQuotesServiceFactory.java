/*
 * Produces a QuotesService from CoreModule using a WishQuoteProxy. The field is named
 * quotesProxyProvider and the static parameter wishQuoteProxy, but both carry the same
 * WishQuoteProxy value, fetched on each get().
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.core.manager.controllers.services.state.QuotesService;
import ru.telvolin.books.droid.source.proxy.WishQuoteProxy;

public final class CoreModule_ProvideQuotesServiceFactory implements Factory<QuotesService> {
  private final CoreModule module;

  private final Provider<WishQuoteProxy> quotesProxyProvider;

  public CoreModule_ProvideQuotesServiceFactory(CoreModule module,
      Provider<WishQuoteProxy> quotesProxyProvider) {
    this.module = module;
    this.quotesProxyProvider = quotesProxyProvider;
  }

  @Override
  public QuotesService get() {
    return provideQuotesService(module, quotesProxyProvider.get());
  }

  public static CoreModule_ProvideQuotesServiceFactory create(CoreModule module,
      Provider<WishQuoteProxy> quotesProxyProvider) {
    return new CoreModule_ProvideQuotesServiceFactory(module, quotesProxyProvider);
  }

  /**
   * The proxy is passed to the module unchanged. A null return throws a NullPointerException.
   */
  public static QuotesService provideQuotesService(CoreModule instance,
      WishQuoteProxy wishQuoteProxy) {
    return Preconditions.checkNotNullFromProvides(instance.provideQuotesService(wishQuoteProxy));
  }
}
