/*
 * Builds UserPositionController objects under Dagger's Factory contract from seven injected
 * Provider handles. The constructor or create captures the providers. Each get() resolves all
 * seven and passes them to newInstance, which calls the controller's constructor. The inputs are
 * the UserBook content, position event and observe providers, a lifecycle observe provider, a
 * start-position observe provider, and the reader input and PDF settings APIs.
 */
package ru.telvolin.books.reader.service.ppc.controllers;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.entity.pojo.book.UserBook;
import ru.telvolin.books.reader.di.api.ComicsReaderInputApi;
import ru.telvolin.books.reader.di.api.PdfSettingsApi;
import ru.telvolin.books.reader.service.ppc.providers.LifecycleObserveProvider;
import ru.telvolin.books.reader.service.ppc.providers.PositionEventProvider;
import ru.telvolin.books.reader.service.ppc.providers.PositionObserveProvider;
import ru.telvolin.books.reader.service.ppc.providers.StartPositionObserveProvider;

/**
 * The seven final provider fields are its whole state. They are assigned once and only read by
 * get().
 */
public final class UserPositionController_Factory implements Factory<UserPositionController> {
  /**
   * Supplies the UserBook that becomes the controller's first argument, named content.
   */
  private final Provider<UserBook> contentProvider;

  private final Provider<PositionObserveProvider> positionObserveProvider;

  private final Provider<PositionEventProvider> positionEventProvider;

  /**
   * The field name differs from its type, LifecycleObserveProvider. newInstance keeps the field's
   * name for the matching parameter.
   */
  private final Provider<LifecycleObserveProvider> lifecycleEventObserveProvider;

  private final Provider<ComicsReaderInputApi> inputApiProvider;

  private final Provider<PdfSettingsApi> pdfSettingsApiProvider;

  private final Provider<StartPositionObserveProvider> startPositionObserveProvider;

  public UserPositionController_Factory(Provider<UserBook> contentProvider,
      Provider<PositionObserveProvider> positionObserveProvider,
      Provider<PositionEventProvider> positionEventProvider,
      Provider<LifecycleObserveProvider> lifecycleEventObserveProvider,
      Provider<ComicsReaderInputApi> inputApiProvider,
      Provider<PdfSettingsApi> pdfSettingsApiProvider,
      Provider<StartPositionObserveProvider> startPositionObserveProvider) {
    this.contentProvider = contentProvider;
    this.positionObserveProvider = positionObserveProvider;
    this.positionEventProvider = positionEventProvider;
    this.lifecycleEventObserveProvider = lifecycleEventObserveProvider;
    this.inputApiProvider = inputApiProvider;
    this.pdfSettingsApiProvider = pdfSettingsApiProvider;
    this.startPositionObserveProvider = startPositionObserveProvider;
  }

  /**
   * Makes seven provider calls left to right, contentProvider first and
   * startPositionObserveProvider last, then one constructor call. A new controller comes back
   * every time, and a provider that throws stops the rest from being asked.
   */
  @Override
  public UserPositionController get() {
    return newInstance(contentProvider.get(), positionObserveProvider.get(), positionEventProvider.get(), lifecycleEventObserveProvider.get(), inputApiProvider.get(), pdfSettingsApiProvider.get(), startPositionObserveProvider.get());
  }

  /**
   * Static counterpart of the constructor, with the same seven parameters in the same order.
   */
  public static UserPositionController_Factory create(Provider<UserBook> contentProvider,
      Provider<PositionObserveProvider> positionObserveProvider,
      Provider<PositionEventProvider> positionEventProvider,
      Provider<LifecycleObserveProvider> lifecycleEventObserveProvider,
      Provider<ComicsReaderInputApi> inputApiProvider,
      Provider<PdfSettingsApi> pdfSettingsApiProvider,
      Provider<StartPositionObserveProvider> startPositionObserveProvider) {
    return new UserPositionController_Factory(contentProvider, positionObserveProvider, positionEventProvider, lifecycleEventObserveProvider, inputApiProvider, pdfSettingsApiProvider, startPositionObserveProvider);
  }

  /**
   * Passes its arguments by position with no checks. Keep this order in step with the controller's
   * constructor, get() and create, since all four list the dependencies identically.
   */
  public static UserPositionController newInstance(UserBook content,
      PositionObserveProvider positionObserveProvider,
      PositionEventProvider positionEventProvider,
      LifecycleObserveProvider lifecycleEventObserveProvider,
      ComicsReaderInputApi inputApi, PdfSettingsApi pdfSettingsApi,
      StartPositionObserveProvider startPositionObserveProvider) {
    return new UserPositionController(content, positionObserveProvider, positionEventProvider, lifecycleEventObserveProvider, inputApi, pdfSettingsApi, startPositionObserveProvider);
  }
}
