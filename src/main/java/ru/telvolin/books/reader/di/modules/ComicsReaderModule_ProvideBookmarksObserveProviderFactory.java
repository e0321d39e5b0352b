/*
 * Produces a BookmarksObserveProvider. Each get pulls a BookmarksProvider through the held
 * Provider and passes it to the stored ComicsReaderModule's provideBookmarksObserveProvider,
 * failing if that returns null.
 */
package ru.telvolin.books.reader.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.reader.service.ppc.providers.BookmarksObserveProvider;
import ru.telvolin.books.reader.service.ppc.providers.BookmarksProvider;

public final class ComicsReaderModule_ProvideBookmarksObserveProviderFactory implements Factory<BookmarksObserveProvider> {
  private final ComicsReaderModule module;

  private final Provider<BookmarksProvider> providerProvider;

  public ComicsReaderModule_ProvideBookmarksObserveProviderFactory(ComicsReaderModule module, Provider<BookmarksProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  /**
   * No caching happens here. Each call repeats the Provider lookup and the module call, so
   * instance sharing depends on the Provider and the module.
   */
  @Override
  public BookmarksObserveProvider get() {
    return provideBookmarksObserveProvider(module, providerProvider.get());
  }

  public static ComicsReaderModule_ProvideBookmarksObserveProviderFactory create(ComicsReaderModule module, Provider<BookmarksProvider> providerProvider) {
    return new ComicsReaderModule_ProvideBookmarksObserveProviderFactory(module, providerProvider);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException when the module returns null, so
   * callers of get never see null.
   */
  public static BookmarksObserveProvider provideBookmarksObserveProvider(ComicsReaderModule instance, BookmarksProvider provider) {
    return Preconditions.checkNotNullFromProvides(instance.provideBookmarksObserveProvider(provider));
  }
}
