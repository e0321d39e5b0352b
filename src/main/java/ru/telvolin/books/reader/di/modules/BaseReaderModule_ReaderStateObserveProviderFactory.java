/*
 * Produces a ReaderStateObserveProvider. get looks up a ReaderStateProvider through the field
 * named producerProvider and hands it to BaseReaderModule.readerStateObserveProvider, checking
 * that the result is non-null.
 */
package ru.telvolin.books.reader.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.reader.service.ppc.providers.ReaderStateObserveProvider;
import ru.telvolin.books.reader.service.ppc.providers.ReaderStateProvider;

public final class BaseReaderModule_ReaderStateObserveProviderFactory implements Factory<ReaderStateObserveProvider> {
  private final BaseReaderModule module;

  private final Provider<ReaderStateProvider> producerProvider;

  /**
   * Assigns both references without validation. No lookup happens until get is called.
   */
  public BaseReaderModule_ReaderStateObserveProviderFactory(BaseReaderModule module, Provider<ReaderStateProvider> producerProvider) {
    this.module = module;
    this.producerProvider = producerProvider;
  }

  @Override
  public ReaderStateObserveProvider get() {
    return readerStateObserveProvider(module, producerProvider.get());
  }

  public static BaseReaderModule_ReaderStateObserveProviderFactory create(BaseReaderModule module, Provider<ReaderStateProvider> producerProvider) {
    return new BaseReaderModule_ReaderStateObserveProviderFactory(module, producerProvider);
  }

  /**
   * The argument arrives already resolved. checkNotNullFromProvides makes a null module result
   * fail with a NullPointerException at this point.
   */
  public static ReaderStateObserveProvider readerStateObserveProvider(BaseReaderModule instance, ReaderStateProvider producer) {
    return Preconditions.checkNotNullFromProvides(instance.readerStateObserveProvider(producer));
  }
}
