/*
 * Builds VolumeScrollController objects for Dagger's dependency graph from five injected
 * Providers: a coroutine scope, a volume-scroll observer, a UI-notifier event producer, a settings
 * observer and a volume-scroll-enabled event producer. The providers are stored once at
 * construction and never change, and nothing is resolved until get() runs. Each get() pulls one
 * value from every provider, left to right in argument order, and passes them to newInstance,
 * which calls the controller constructor directly. create() is a static alias for the constructor,
 * and newInstance can be used alone when the five dependencies are already in hand.
 */
package ru.telvolin.books.epub.ppc.controller;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.epub.ppc.producer.EpubUiNotifierEventProducer;
import ru.telvolin.books.epub.ppc.producer.VolumeScrollEnabledEventProducer;
import ru.telvolin.books.epub.ppc.provider.SettingsObserveProvider;
import ru.telvolin.books.epub.ppc.provider.VolumeScrollObserveProvider;
import ru.telvolin.books.epub.ui.screens.readers.EpubCoroutineScope;

public final class VolumeScrollController_Factory implements Factory<VolumeScrollController> {
  /**
   * Held, not resolved: the scope is fetched from this provider anew on every get() call.
   */
  private final Provider<EpubCoroutineScope> scopeProvider;

  private final Provider<VolumeScrollObserveProvider> volumeScrollObserveProvider;

  private final Provider<EpubUiNotifierEventProducer> epubUiNotifierEventProducerProvider;

  private final Provider<SettingsObserveProvider> settingsObserveProvider;

  private final Provider<VolumeScrollEnabledEventProducer> volumeScrollEnabledEventProducerProvider;

  public VolumeScrollController_Factory(Provider<EpubCoroutineScope> scopeProvider,
      Provider<VolumeScrollObserveProvider> volumeScrollObserveProvider,
      Provider<EpubUiNotifierEventProducer> epubUiNotifierEventProducerProvider,
      Provider<SettingsObserveProvider> settingsObserveProvider,
      Provider<VolumeScrollEnabledEventProducer> volumeScrollEnabledEventProducerProvider) {
    this.scopeProvider = scopeProvider;
    this.volumeScrollObserveProvider = volumeScrollObserveProvider;
    this.epubUiNotifierEventProducerProvider = epubUiNotifierEventProducerProvider;
    this.settingsObserveProvider = settingsObserveProvider;
    this.volumeScrollEnabledEventProducerProvider = volumeScrollEnabledEventProducerProvider;
  }

  @Override
  public VolumeScrollController get() {
    // Each call yields a fresh controller because newInstance always uses new; nothing is cached
    // here, so sharing one controller depends on how the caller wraps this factory.
    return newInstance(scopeProvider.get(), volumeScrollObserveProvider.get(), epubUiNotifierEventProducerProvider.get(), settingsObserveProvider.get(), volumeScrollEnabledEventProducerProvider.get());
  }

  public static VolumeScrollController_Factory create(
      Provider<EpubCoroutineScope> scopeProvider, Provider<VolumeScrollObserveProvider> volumeScrollObserveProvider,
      Provider<EpubUiNotifierEventProducer> epubUiNotifierEventProducerProvider,
      Provider<SettingsObserveProvider> settingsObserveProvider,
      Provider<VolumeScrollEnabledEventProducer> volumeScrollEnabledEventProducerProvider) {
    return new VolumeScrollController_Factory(scopeProvider, volumeScrollObserveProvider, epubUiNotifierEventProducerProvider, settingsObserveProvider, volumeScrollEnabledEventProducerProvider);
  }

  public static VolumeScrollController newInstance(EpubCoroutineScope scope,
      VolumeScrollObserveProvider volumeScrollObserveProvider,
      EpubUiNotifierEventProducer epubUiNotifierEventProducer,
      SettingsObserveProvider settingsObserveProvider,
      VolumeScrollEnabledEventProducer volumeScrollEnabledEventProducer) {
    return new VolumeScrollController(scope, volumeScrollObserveProvider, epubUiNotifierEventProducer, settingsObserveProvider, volumeScrollEnabledEventProducer);
  }
}
