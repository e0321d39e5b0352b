/*
 * Supplies a PdfCommandsObserveProvider. get resolves a PdfCommandsProvider through its Provider
 * and passes it to the stored module's providePdfCommandsObserveProvider, whose result is checked
 * for null before it is returned.
 */
package ru.telvolin.books.reader.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.reader.service.ppc.providers.PdfCommandsObserveProvider;
import ru.telvolin.books.reader.service.ppc.providers.PdfCommandsProvider;

public final class BaseReaderModule_ProvidePdfCommandsObserveProviderFactory implements Factory<PdfCommandsObserveProvider> {
  private final BaseReaderModule module;

  /**
   * Held as a Provider rather than as a value, so the PdfCommandsProvider is looked up at each get
   * and not when the factory is built.
   */
  private final Provider<PdfCommandsProvider> providerProvider;

  public BaseReaderModule_ProvidePdfCommandsObserveProviderFactory(BaseReaderModule module, Provider<PdfCommandsProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public PdfCommandsObserveProvider get() {
    return providePdfCommandsObserveProvider(module, providerProvider.get());
  }

  public static BaseReaderModule_ProvidePdfCommandsObserveProviderFactory create(BaseReaderModule module, Provider<PdfCommandsProvider> providerProvider) {
    return new BaseReaderModule_ProvidePdfCommandsObserveProviderFactory(module, providerProvider);
  }

  /**
   * Both arguments pass straight to the module method. A null return throws a NullPointerException
   * instead of being injected.
   */
  public static PdfCommandsObserveProvider providePdfCommandsObserveProvider(BaseReaderModule instance, PdfCommandsProvider provider) {
    return Preconditions.checkNotNullFromProvides(instance.providePdfCommandsObserveProvider(provider));
  }
}
