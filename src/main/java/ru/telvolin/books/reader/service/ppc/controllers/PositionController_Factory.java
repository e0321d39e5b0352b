/*
 * Supplies PositionController instances built from eight providers, including the
 * MediaContentWithAuthors being read and a PdfSettingsApi. The constructor and create only store
 * the providers; get() resolves all of them and forwards the objects to newInstance, which calls
 * the controller's constructor in the same order. Each get() builds a new controller.
 */
package ru.telvolin.books.reader.service.ppc.controllers;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors;
import ru.telvolin.books.reader.di.api.ComicsReaderInputApi;
import ru.telvolin.books.reader.di.api.PdfSettingsApi;
import ru.telvolin.books.reader.service.ppc.providers.FullObserveProvider;
import ru.telvolin.books.reader.service.ppc.providers.LifecycleObserveProvider;
import ru.telvolin.books.reader.service.ppc.providers.PositionEventProvider;
import ru.telvolin.books.reader.service.ppc.providers.PositionObserveProvider;
import ru.telvolin.books.reader.service.ppc.providers.StartPageCountObserveProvider;

public final class PositionController_Factory implements Factory<PositionController> {
  /**
   * The content itself arrives through a Provider, so the controller sees whatever that provider
   * returns when get() is called, not what existed when the factory was built.
   */
  private final Provider<MediaContentWithAuthors> contentProvider;

  private final Provider<PositionObserveProvider> positionObserveProvider;

  private final Provider<PositionEventProvider> positionEventProvider;

  /**
   * Typed as LifecycleObserveProvider even though its field and parameter names carry an extra
   * "Event". newInstance passes it unchanged as the controller's fourth argument.
   */
  private final Provider<LifecycleObserveProvider> lifecycleEventObserveProvider;

  private final Provider<ComicsReaderInputApi> inputApiProvider;

  private final Provider<FullObserveProvider> fullObserveProvider;

  private final Provider<PdfSettingsApi> pdfSettingsApiProvider;

  /**
   * Provides a StartPageCountObserveProvider even though the field is named after a start
   * position. The object reaches the controller as its eighth and last argument.
   */
  private final Provider<StartPageCountObserveProvider> startPositionObserveProvider;

  public PositionController_Factory(Provider<MediaContentWithAuthors> contentProvider,
      Provider<PositionObserveProvider> positionObserveProvider,
      Provider<PositionEventProvider> positionEventProvider,
      Provider<LifecycleObserveProvider> lifecycleEventObserveProvider,
      Provider<ComicsReaderInputApi> inputApiProvider,
      Provider<FullObserveProvider> fullObserveProvider,
      Provider<PdfSettingsApi> pdfSettingsApiProvider,
      Provider<StartPageCountObserveProvider> startPositionObserveProvider) {
    this.contentProvider = contentProvider;
    this.positionObserveProvider = positionObserveProvider;
    this.positionEventProvider = positionEventProvider;
    this.lifecycleEventObserveProvider = lifecycleEventObserveProvider;
    this.inputApiProvider = inputApiProvider;
    this.fullObserveProvider = fullObserveProvider;
    this.pdfSettingsApiProvider = pdfSettingsApiProvider;
    this.startPositionObserveProvider = startPositionObserveProvider;
  }

  /**
   * Resolves the eight providers left to right and returns a new controller. If a provider throws,
   * the providers after it are not invoked.
   */
  @Override
  public PositionController get() {
    return newInstance(contentProvider.get(), positionObserveProvider.get(), positionEventProvider.get(), lifecycleEventObserveProvider.get(), inputApiProvider.get(), fullObserveProvider.get(), pdfSettingsApiProvider.get(), startPositionObserveProvider.get());
  }

  public static PositionController_Factory create(
      Provider<MediaContentWithAuthors> contentProvider,
      Provider<PositionObserveProvider> positionObserveProvider,
      Provider<PositionEventProvider> positionEventProvider,
      Provider<LifecycleObserveProvider> lifecycleEventObserveProvider,
      Provider<ComicsReaderInputApi> inputApiProvider,
      Provider<FullObserveProvider> fullObserveProvider,
      Provider<PdfSettingsApi> pdfSettingsApiProvider,
      Provider<StartPageCountObserveProvider> startPositionObserveProvider) {
    return new PositionController_Factory(contentProvider, positionObserveProvider, positionEventProvider, lifecycleEventObserveProvider, inputApiProvider, fullObserveProvider, pdfSettingsApiProvider, startPositionObserveProvider);
  }

  /**
   * Constructs the controller from resolved objects with no provider involved. The eight parameter
   * types are all distinct, so the compiler rejects a call with the arguments in the wrong order.
   */
  public static PositionController newInstance(MediaContentWithAuthors content,
      PositionObserveProvider positionObserveProvider, PositionEventProvider positionEventProvider,
      LifecycleObserveProvider lifecycleEventObserveProvider, ComicsReaderInputApi inputApi,
      FullObserveProvider fullObserveProvider, PdfSettingsApi pdfSettingsApi,
      StartPageCountObserveProvider startPositionObserveProvider) {
    return new PositionController(content, positionObserveProvider, positionEventProvider, lifecycleEventObserveProvider, inputApi, fullObserveProvider, pdfSettingsApi, startPositionObserveProvider);
  }
}
