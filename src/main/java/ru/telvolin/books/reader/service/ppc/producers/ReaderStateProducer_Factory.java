/*
 * Builds ReaderStateProducer objects around a ComicsCoroutineScope from an injected Provider; each
 * get() asks that provider again, so whether producers share a scope depends on how the provider
 * is bound.
 */
package ru.telvolin.books.reader.service.ppc.producers;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.reader.utils.ComicsCoroutineScope;

public final class ReaderStateProducer_Factory implements Factory<ReaderStateProducer> {
  private final Provider<ComicsCoroutineScope> readerScopeProvider;

  public ReaderStateProducer_Factory(Provider<ComicsCoroutineScope> readerScopeProvider) {
    this.readerScopeProvider = readerScopeProvider;
  }

  @Override
  public ReaderStateProducer get() {
    return newInstance(readerScopeProvider.get());
  }

  public static ReaderStateProducer_Factory create(
      Provider<ComicsCoroutineScope> readerScopeProvider) {
    // Unlike the holder-based factories, each create() call returns a separate factory; nothing is
    // cached.
    return new ReaderStateProducer_Factory(readerScopeProvider);
  }

  public static ReaderStateProducer newInstance(ComicsCoroutineScope readerScope) {
    return new ReaderStateProducer(readerScope);
  }
}
