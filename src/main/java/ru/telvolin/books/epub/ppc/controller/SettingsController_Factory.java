/*
 * Produces SettingsController instances from ten stored providers. They cover the coroutine scope,
 * settings event producers and providers, EPUB style settings, the UI notifier, and the
 * orientation and brightness producers. The constructor or create stores them, and get() resolves
 * them all and hands them to newInstance, which calls the SettingsController constructor. No
 * resolved value is kept between calls, so each get() builds a distinct controller, while reuse of
 * any dependency is governed by its provider.
 */
package ru.telvolin.books.epub.ppc.controller;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.epub.ppc.producer.BrightnessEventProducer;
import ru.telvolin.books.epub.ppc.producer.CurrentOrientationEventProducer;
import ru.telvolin.books.epub.ppc.producer.EpubUiNotifierEventProducer;
import ru.telvolin.books.epub.ppc.producer.SettingsEventProducer;
import ru.telvolin.books.epub.ppc.provider.EpubObserveProvider;
import ru.telvolin.books.epub.ppc.provider.SettingsCommandObserveProvider;
import ru.telvolin.books.epub.ppc.provider.SettingsEventProvider;
import ru.telvolin.books.epub.ppc.provider.SettingsObserveProvider;
import ru.telvolin.books.epub.ui.screens.readers.EpubCoroutineScope;
import ru.telvolin.books.settings.EpubStylesSettings;

public final class SettingsController_Factory implements Factory<SettingsController> {
  private final Provider<EpubCoroutineScope> scopeProvider;

  /**
   * Three settings dependencies have similar names but different types:
   * settingsEventProducerProvider, settingsObserveProvider and settingsEventProvider. get() pairs
   * each with the constructor parameter in the same position, so their order must stay aligned
   * with SettingsController.
   */
  private final Provider<SettingsEventProducer> settingsEventProducerProvider;

  private final Provider<SettingsObserveProvider> settingsObserveProvider;

  private final Provider<SettingsEventProvider> settingsEventProvider;

  private final Provider<EpubStylesSettings> stylesSettingsProvider;

  private final Provider<EpubObserveProvider> epubObserveProvider;

  private final Provider<EpubUiNotifierEventProducer> epubUiNotifierEventProducerProvider;

  /**
   * The orientation and brightness producers sit at positions eight and ten of the argument list.
   * Inserting a parameter before them shifts every later value and needs matching edits in the
   * constructor, get(), create and newInstance.
   */
  private final Provider<CurrentOrientationEventProducer> currentOrientationEventProducerProvider;

  private final Provider<SettingsCommandObserveProvider> settingsCommandObserveProvider;

  private final Provider<BrightnessEventProducer> brightnessEventProducerProvider;

  public SettingsController_Factory(Provider<EpubCoroutineScope> scopeProvider,
      Provider<SettingsEventProducer> settingsEventProducerProvider,
      Provider<SettingsObserveProvider> settingsObserveProvider,
      Provider<SettingsEventProvider> settingsEventProvider,
      Provider<EpubStylesSettings> stylesSettingsProvider,
      Provider<EpubObserveProvider> epubObserveProvider,
      Provider<EpubUiNotifierEventProducer> epubUiNotifierEventProducerProvider,
      Provider<CurrentOrientationEventProducer> currentOrientationEventProducerProvider,
      Provider<SettingsCommandObserveProvider> settingsCommandObserveProvider,
      Provider<BrightnessEventProducer> brightnessEventProducerProvider) {
    // These are plain assignments in parameter order. Nothing is resolved yet, so no dependency is
    // created while the factory itself is built.
    this.scopeProvider = scopeProvider;
    this.settingsEventProducerProvider = settingsEventProducerProvider;
    this.settingsObserveProvider = settingsObserveProvider;
    this.settingsEventProvider = settingsEventProvider;
    this.stylesSettingsProvider = stylesSettingsProvider;
    this.epubObserveProvider = epubObserveProvider;
    this.epubUiNotifierEventProducerProvider = epubUiNotifierEventProducerProvider;
    this.currentOrientationEventProducerProvider = currentOrientationEventProducerProvider;
    this.settingsCommandObserveProvider = settingsCommandObserveProvider;
    this.brightnessEventProducerProvider = brightnessEventProducerProvider;
  }

  @Override
  public SettingsController get() {
    // Every provider is called once per invocation, in argument order from scopeProvider to
    // brightnessEventProducerProvider. An exception from one stops the rest and propagates to the
    // caller with no controller created.
    return newInstance(scopeProvider.get(), settingsEventProducerProvider.get(), settingsObserveProvider.get(), settingsEventProvider.get(), stylesSettingsProvider.get(), epubObserveProvider.get(), epubUiNotifierEventProducerProvider.get(), currentOrientationEventProducerProvider.get(), settingsCommandObserveProvider.get(), brightnessEventProducerProvider.get());
  }

  /**
   * Static counterpart of the constructor, with identical parameters and no extra behaviour.
   */
  public static SettingsController_Factory create(Provider<EpubCoroutineScope> scopeProvider,
      Provider<SettingsEventProducer> settingsEventProducerProvider,
      Provider<SettingsObserveProvider> settingsObserveProvider,
      Provider<SettingsEventProvider> settingsEventProvider,
      Provider<EpubStylesSettings> stylesSettingsProvider,
      Provider<EpubObserveProvider> epubObserveProvider,
      Provider<EpubUiNotifierEventProducer> epubUiNotifierEventProducerProvider,
      Provider<CurrentOrientationEventProducer> currentOrientationEventProducerProvider,
      Provider<SettingsCommandObserveProvider> settingsCommandObserveProvider,
      Provider<BrightnessEventProducer> brightnessEventProducerProvider) {
    return new SettingsController_Factory(scopeProvider, settingsEventProducerProvider, settingsObserveProvider, settingsEventProvider, stylesSettingsProvider, epubObserveProvider, epubUiNotifierEventProducerProvider, currentOrientationEventProducerProvider, settingsCommandObserveProvider, brightnessEventProducerProvider);
  }

  /**
   * Takes already-resolved values, so it can build a SettingsController outside Dagger. Nothing is
   * validated, and the arguments reach the constructor unchanged and in order.
   */
  public static SettingsController newInstance(EpubCoroutineScope scope,
      SettingsEventProducer settingsEventProducer, SettingsObserveProvider settingsObserveProvider,
      SettingsEventProvider settingsEventProvider, EpubStylesSettings stylesSettings,
      EpubObserveProvider epubObserveProvider,
      EpubUiNotifierEventProducer epubUiNotifierEventProducer,
      CurrentOrientationEventProducer currentOrientationEventProducer,
      SettingsCommandObserveProvider settingsCommandObserveProvider,
      BrightnessEventProducer brightnessEventProducer) {
    return new SettingsController(scope, settingsEventProducer, settingsObserveProvider, settingsEventProvider, stylesSettings, epubObserveProvider, epubUiNotifierEventProducer, currentOrientationEventProducer, settingsCommandObserveProvider, brightnessEventProducer);
  }
}
