/*
 * Produces a BookmarksEventProvider from ComicsReaderModule. get resolves a BookmarksProvider from
 * its Provider and hands it to provideBookmarksEventProvider, whose answer is checked for null
 * before it is returned.
 */
package ru.telvolin.books.reader.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.reader.service.ppc.providers.BookmarksEventProvider;
import ru.telvolin.books.reader.service.ppc.providers.BookmarksProvider;

public final class ComicsReaderModule_ProvideBookmarksEventProviderFactory implements Factory<BookmarksEventProvider> {
  private final ComicsReaderModule module;

  private final Provider<BookmarksProvider> providerProvider;

  /**
   * Only stores the module and the Provider. A null in either is noticed only when get
   * dereferences it.
   */
  public ComicsReaderModule_ProvideBookmarksEventProviderFactory(ComicsReaderModule module, Provider<BookmarksProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public BookmarksEventProvider get() {
    return provideBookmarksEventProvider(module, providerProvider.get());
  }

  public static ComicsReaderModule_ProvideBookmarksEventProviderFactory create(ComicsReaderModule module, Provider<BookmarksProvider> providerProvider) {
    return new ComicsReaderModule_ProvideBookmarksEventProviderFactory(module, providerProvider);
  }

  /**
   * Static path into the module that skips the factory. A null result throws a
   * NullPointerException rather than being injected.
   */
  public static BookmarksEventProvider provideBookmarksEventProvider(ComicsReaderModule instance, BookmarksProvider provider) {
    return Preconditions.checkNotNullFromProvides(instance.provideBookmarksEventProvider(provider));
  }
}
