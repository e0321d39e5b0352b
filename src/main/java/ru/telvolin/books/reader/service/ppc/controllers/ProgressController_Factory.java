/*
 * Builds ProgressController from three providers: a ProgressEventProducer, a
 * PositionObserveProvider and a BaseSettingsObserveProvider. get() resolves them in that order and
 * passes them to newInstance, which calls the controller's constructor. The constructor and create
 * only store the providers, and each get() yields a new controller.
 */
package ru.telvolin.books.reader.service.ppc.controllers;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.reader.service.ppc.producers.ProgressEventProducer;
import ru.telvolin.books.reader.service.ppc.providers.BaseSettingsObserveProvider;
import ru.telvolin.books.reader.service.ppc.providers.PositionObserveProvider;

public final class ProgressController_Factory implements Factory<ProgressController> {
  private final Provider<ProgressEventProducer> progressEventProducerProvider;

  private final Provider<PositionObserveProvider> positionObserveProvider;

  private final Provider<BaseSettingsObserveProvider> baseSettingsObserveProvider;

  public ProgressController_Factory(
      Provider<ProgressEventProducer> progressEventProducerProvider,
      Provider<PositionObserveProvider> positionObserveProvider,
      Provider<BaseSettingsObserveProvider> baseSettingsObserveProvider) {
    this.progressEventProducerProvider = progressEventProducerProvider;
    this.positionObserveProvider = positionObserveProvider;
    this.baseSettingsObserveProvider = baseSettingsObserveProvider;
  }

  /**
   * Resolves the three providers only now, left to right, so building the factory triggers no
   * provider calls. An exception from one provider stops the calls after it.
   */
  @Override
  public ProgressController get() {
    return newInstance(progressEventProducerProvider.get(), positionObserveProvider.get(), baseSettingsObserveProvider.get());
  }

  public static ProgressController_Factory create(
      Provider<ProgressEventProducer> progressEventProducerProvider,
      Provider<PositionObserveProvider> positionObserveProvider,
      Provider<BaseSettingsObserveProvider> baseSettingsObserveProvider) {
    return new ProgressController_Factory(progressEventProducerProvider, positionObserveProvider, baseSettingsObserveProvider);
  }

  /**
   * Direct construction path for callers that already have the three dependencies; no provider is
   * consulted.
   */
  public static ProgressController newInstance(ProgressEventProducer progressEventProducer,
      PositionObserveProvider positionObserveProvider,
      BaseSettingsObserveProvider baseSettingsObserveProvider) {
    return new ProgressController(progressEventProducer, positionObserveProvider, baseSettingsObserveProvider);
  }
}
