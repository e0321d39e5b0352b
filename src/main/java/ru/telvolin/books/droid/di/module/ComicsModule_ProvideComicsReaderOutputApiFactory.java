/*
 * Supplies ComicsReaderOutputApi by resolving settings data, a ComposeClew, reader analytics
 * events and common app settings from their providers and passing them to
 * ComicsModule.provideComicsReaderOutputApi. get() is the per-request path. create() builds the
 * factory, and the static method accepts values that are already resolved. Nothing is cached here,
 * so every get() reaches the module again.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.core.manager.settings.provider.SettingsDataProvider;
import ru.telvolin.books.metrics.events.common.category.reader.ReaderAnalyticEvents;
import ru.telvolin.books.reader.di.ComicsReaderOutputApi;
import ru.telvolin.books.settings.AppCommonSettings;

public final class ComicsModule_ProvideComicsReaderOutputApiFactory implements Factory<ComicsReaderOutputApi> {
  private final ComicsModule module;

  private final Provider<SettingsDataProvider> settingsDataProvider;

  private final Provider<ComposeClew> clewProvider;

  private final Provider<ReaderAnalyticEvents> readerAnalyticEventsProvider;

  private final Provider<AppCommonSettings> appCommonSettingsProvider;

  public ComicsModule_ProvideComicsReaderOutputApiFactory(ComicsModule module,
      Provider<SettingsDataProvider> settingsDataProvider, Provider<ComposeClew> clewProvider,
      Provider<ReaderAnalyticEvents> readerAnalyticEventsProvider,
      Provider<AppCommonSettings> appCommonSettingsProvider) {
    this.module = module;
    this.settingsDataProvider = settingsDataProvider;
    this.clewProvider = clewProvider;
    this.readerAnalyticEventsProvider = readerAnalyticEventsProvider;
    this.appCommonSettingsProvider = appCommonSettingsProvider;
  }

  /**
   * Providers are read in the order settings data, clew, reader analytics, common settings. A
   * provider that throws stops the later ones from being asked.
   */
  @Override
  public ComicsReaderOutputApi get() {
    return provideComicsReaderOutputApi(module, settingsDataProvider.get(), clewProvider.get(), readerAnalyticEventsProvider.get(), appCommonSettingsProvider.get());
  }

  public static ComicsModule_ProvideComicsReaderOutputApiFactory create(ComicsModule module,
      Provider<SettingsDataProvider> settingsDataProvider, Provider<ComposeClew> clewProvider,
      Provider<ReaderAnalyticEvents> readerAnalyticEventsProvider,
      Provider<AppCommonSettings> appCommonSettingsProvider) {
    return new ComicsModule_ProvideComicsReaderOutputApiFactory(module, settingsDataProvider, clewProvider, readerAnalyticEventsProvider, appCommonSettingsProvider);
  }

  /**
   * The parameter named clewProvider holds a resolved ComposeClew, not a Provider, and is passed
   * to the module as is.
   */
  public static ComicsReaderOutputApi provideComicsReaderOutputApi(ComicsModule module,
      SettingsDataProvider settingsDataProvider, ComposeClew clewProvider,
      ReaderAnalyticEvents readerAnalyticEvents, AppCommonSettings appCommonSettings) {
    // A null result from the module becomes a NullPointerException here instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(module.provideComicsReaderOutputApi(settingsDataProvider, clewProvider, readerAnalyticEvents, appCommonSettings));
  }
}
