/*
 * Yields a PdfCommandsEventProvider. get takes a PdfCommandsProvider from the stored Provider and
 * passes it to the module's providePdfCommandsEventProvider, with a null check on the module's
 * answer.
 */
package ru.telvolin.books.reader.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.reader.service.ppc.providers.PdfCommandsEventProvider;
import ru.telvolin.books.reader.service.ppc.providers.PdfCommandsProvider;

public final class BaseReaderModule_ProvidePdfCommandsEventProviderFactory implements Factory<PdfCommandsEventProvider> {
  private final BaseReaderModule module;

  private final Provider<PdfCommandsProvider> providerProvider;

  public BaseReaderModule_ProvidePdfCommandsEventProviderFactory(BaseReaderModule module, Provider<PdfCommandsProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  /**
   * Each call repeats the whole chain of Provider lookup, module call and null check. No value is
   * kept between calls.
   */
  @Override
  public PdfCommandsEventProvider get() {
    return providePdfCommandsEventProvider(module, providerProvider.get());
  }

  /**
   * Equivalent to calling the constructor. It gives callers a static entry point that takes the
   * module and the Provider in the same order.
   */
  public static BaseReaderModule_ProvidePdfCommandsEventProviderFactory create(BaseReaderModule module, Provider<PdfCommandsProvider> providerProvider) {
    return new BaseReaderModule_ProvidePdfCommandsEventProviderFactory(module, providerProvider);
  }

  public static PdfCommandsEventProvider providePdfCommandsEventProvider(BaseReaderModule instance, PdfCommandsProvider provider) {
    return Preconditions.checkNotNullFromProvides(instance.providePdfCommandsEventProvider(provider));
  }
}
