/*
 * Builds a ReaderStateEventProvider. get takes a ReaderStateProvider from the field named
 * producerProvider and passes it to the module's readerStateEventProvider, whose result is
 * null-checked.
 */
package ru.telvolin.books.reader.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.reader.service.ppc.providers.ReaderStateEventProvider;
import ru.telvolin.books.reader.service.ppc.providers.ReaderStateProvider;

public final class BaseReaderModule_ReaderStateEventProviderFactory implements Factory<ReaderStateEventProvider> {
  private final BaseReaderModule module;

  /**
   * Despite its name, this holds a Provider of ReaderStateProvider. It is asked again on every get
   * call.
   */
  private final Provider<ReaderStateProvider> producerProvider;

  public BaseReaderModule_ReaderStateEventProviderFactory(BaseReaderModule module, Provider<ReaderStateProvider> producerProvider) {
    this.module = module;
    this.producerProvider = producerProvider;
  }

  @Override
  public ReaderStateEventProvider get() {
    return readerStateEventProvider(module, producerProvider.get());
  }

  public static BaseReaderModule_ReaderStateEventProviderFactory create(BaseReaderModule module, Provider<ReaderStateProvider> producerProvider) {
    return new BaseReaderModule_ReaderStateEventProviderFactory(module, producerProvider);
  }

  /**
   * Resolution order is fixed: the Provider is called first, then the module method, then the null
   * check, which throws a NullPointerException on null.
   */
  public static ReaderStateEventProvider readerStateEventProvider(BaseReaderModule instance, ReaderStateProvider producer) {
    return Preconditions.checkNotNullFromProvides(instance.readerStateEventProvider(producer));
  }
}
