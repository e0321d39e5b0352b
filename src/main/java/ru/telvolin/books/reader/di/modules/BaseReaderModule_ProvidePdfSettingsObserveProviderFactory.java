/*
 * Builds a PdfSettingsObserveProvider. get takes a PdfSettingsProvider from its Provider, calls
 * the stored module's providePdfSettingsObserveProvider, and rejects a null answer.
 */
package ru.telvolin.books.reader.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.reader.service.ppc.providers.PdfSettingsObserveProvider;
import ru.telvolin.books.reader.service.ppc.providers.PdfSettingsProvider;

public final class BaseReaderModule_ProvidePdfSettingsObserveProviderFactory implements Factory<PdfSettingsObserveProvider> {
  private final BaseReaderModule module;

  private final Provider<PdfSettingsProvider> providerProvider;

  /**
   * Keeps references only, with no null checks and no early lookup. The Provider is not touched
   * until get runs.
   */
  public BaseReaderModule_ProvidePdfSettingsObserveProviderFactory(BaseReaderModule module, Provider<PdfSettingsProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public PdfSettingsObserveProvider get() {
    return providePdfSettingsObserveProvider(module, providerProvider.get());
  }

  public static BaseReaderModule_ProvidePdfSettingsObserveProviderFactory create(BaseReaderModule module, Provider<PdfSettingsProvider> providerProvider) {
    return new BaseReaderModule_ProvidePdfSettingsObserveProviderFactory(module, providerProvider);
  }

  /**
   * The Provider is resolved by the caller before this runs, so the module always receives a
   * concrete PdfSettingsProvider. A null result throws a NullPointerException.
   */
  public static PdfSettingsObserveProvider providePdfSettingsObserveProvider(BaseReaderModule instance, PdfSettingsProvider provider) {
    return Preconditions.checkNotNullFromProvides(instance.providePdfSettingsObserveProvider(provider));
  }
}
