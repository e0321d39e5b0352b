/*
 * Builds a PdfSettingsEventProvider. On get, a PdfSettingsProvider is fetched from the held
 * Provider and handed to BaseReaderModule.providePdfSettingsEventProvider, whose result must be
 * non-null.
 */
package ru.telvolin.books.reader.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.reader.service.ppc.providers.PdfSettingsEventProvider;
import ru.telvolin.books.reader.service.ppc.providers.PdfSettingsProvider;

public final class BaseReaderModule_ProvidePdfSettingsEventProviderFactory implements Factory<PdfSettingsEventProvider> {
  private final BaseReaderModule module;

  private final Provider<PdfSettingsProvider> providerProvider;

  public BaseReaderModule_ProvidePdfSettingsEventProviderFactory(BaseReaderModule module, Provider<PdfSettingsProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  /**
   * The factory stores no state beyond its two constructor arguments. Each call performs a fresh
   * lookup and module call.
   */
  @Override
  public PdfSettingsEventProvider get() {
    return providePdfSettingsEventProvider(module, providerProvider.get());
  }

  public static BaseReaderModule_ProvidePdfSettingsEventProviderFactory create(BaseReaderModule module, Provider<PdfSettingsProvider> providerProvider) {
    return new BaseReaderModule_ProvidePdfSettingsEventProviderFactory(module, providerProvider);
  }

  /**
   * Static helper shared with direct callers. checkNotNullFromProvides turns a null module result
   * into a NullPointerException.
   */
  public static PdfSettingsEventProvider providePdfSettingsEventProvider(BaseReaderModule instance, PdfSettingsProvider provider) {
    return Preconditions.checkNotNullFromProvides(instance.providePdfSettingsEventProvider(provider));
  }
}
