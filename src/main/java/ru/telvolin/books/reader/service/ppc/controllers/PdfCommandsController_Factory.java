/*
 * Builds PdfCommandsController objects on demand from thirteen injected providers. The constructor
 * and create only store the providers and never call them; get() resolves each one and hands the
 * resulting objects to newInstance, which passes them to the controller's constructor in the same
 * order. Callers that already hold the dependencies can call newInstance directly and skip the
 * providers. Nothing is cached here, so every get() yields a new controller, and whether its
 * dependencies are shared with other controllers depends on what each provider returns.
 */
package ru.telvolin.books.reader.service.ppc.controllers;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.reader.service.ppc.producers.OrientationEventProducer;
import ru.telvolin.books.reader.service.ppc.producers.PdfCommandsEventProducer;
import ru.telvolin.books.reader.service.ppc.providers.BaseSettingsObserveProvider;
import ru.telvolin.books.reader.service.ppc.providers.FileObserveProvider;
import ru.telvolin.books.reader.service.ppc.providers.LifecycleObserveProvider;
import ru.telvolin.books.reader.service.ppc.providers.MenuStateEventProvider;
import ru.telvolin.books.reader.service.ppc.providers.MenuStateObserveProvider;
import ru.telvolin.books.reader.service.ppc.providers.PdfCommandsEventProvider;
import ru.telvolin.books.reader.service.ppc.providers.PdfCommandsObserveProvider;
import ru.telvolin.books.reader.service.ppc.providers.PositionEventProvider;
import ru.telvolin.books.reader.service.ppc.providers.PositionObserveProvider;
import ru.telvolin.books.reader.service.ppc.providers.ReaderStateEventProvider;
import ru.telvolin.books.reader.utils.ComicsCoroutineScope;

/**
 * Implements Dagger's Factory, which is also a javax.inject.Provider, so this object can be
 * injected wherever a Provider<PdfCommandsController> is expected.
 */
public final class PdfCommandsController_Factory implements Factory<PdfCommandsController> {
  /**
   * Each field holds a provider rather than a resolved object, so building the factory never
   * creates or looks up a dependency; resolution waits until get().
   */
  private final Provider<FileObserveProvider> fileObserveProvider;

  private final Provider<PdfCommandsEventProducer> pdfCommandsEventProducerProvider;

  private final Provider<PositionObserveProvider> positionObserveProvider;

  private final Provider<PositionEventProvider> positionEventProvider;

  private final Provider<BaseSettingsObserveProvider> baseSettingsObserveProvider;

  private final Provider<PdfCommandsObserveProvider> pdfCommandsObserveProvider;

  private final Provider<PdfCommandsEventProvider> pdfCommandsEventProvider;

  private final Provider<ReaderStateEventProvider> readerStateEventProvider;

  private final Provider<MenuStateObserveProvider> menuStateObserveProvider;

  private final Provider<MenuStateEventProvider> menuStateEventProvider;

  /**
   * The coroutine scope arrives through a provider like every other dependency. The settings and
   * purchase controller factories also request a ComicsCoroutineScope, and whether they all
   * receive one scope object is decided by this provider's binding, not here.
   */
  private final Provider<ComicsCoroutineScope> readerScopeProvider;

  private final Provider<OrientationEventProducer> orientationEventProducerProvider;

  private final Provider<LifecycleObserveProvider> lifecycleObserveProvider;

  /**
   * Accepts the providers in the same order as the controller's constructor parameters. No
   * argument is checked for null, so a null provider fails only later, with a
   * NullPointerException, when get() dereferences it.
   */
  public PdfCommandsController_Factory(Provider<FileObserveProvider> fileObserveProvider,
      Provider<PdfCommandsEventProducer> pdfCommandsEventProducerProvider,
      Provider<PositionObserveProvider> positionObserveProvider,
      Provider<PositionEventProvider> positionEventProvider,
      Provider<BaseSettingsObserveProvider> baseSettingsObserveProvider,
      Provider<PdfCommandsObserveProvider> pdfCommandsObserveProvider,
      Provider<PdfCommandsEventProvider> pdfCommandsEventProvider,
      Provider<ReaderStateEventProvider> readerStateEventProvider,
      Provider<MenuStateObserveProvider> menuStateObserveProvider,
      Provider<MenuStateEventProvider> menuStateEventProvider,
      Provider<ComicsCoroutineScope> readerScopeProvider,
      Provider<OrientationEventProducer> orientationEventProducerProvider,
      Provider<LifecycleObserveProvider> lifecycleObserveProvider) {
    this.fileObserveProvider = fileObserveProvider;
    this.pdfCommandsEventProducerProvider = pdfCommandsEventProducerProvider;
    this.positionObserveProvider = positionObserveProvider;
    this.positionEventProvider = positionEventProvider;
    this.baseSettingsObserveProvider = baseSettingsObserveProvider;
    this.pdfCommandsObserveProvider = pdfCommandsObserveProvider;
    this.pdfCommandsEventProvider = pdfCommandsEventProvider;
    this.readerStateEventProvider = readerStateEventProvider;
    this.menuStateObserveProvider = menuStateObserveProvider;
    this.menuStateEventProvider = menuStateEventProvider;
    this.readerScopeProvider = readerScopeProvider;
    this.orientationEventProducerProvider = orientationEventProducerProvider;
    this.lifecycleObserveProvider = lifecycleObserveProvider;
  }

  /**
   * Calls get() on every provider in field order, because Java evaluates arguments left to right.
   * If one provider throws, the ones after it are not called and no controller is built. Each call
   * builds a new controller.
   */
  @Override
  public PdfCommandsController get() {
    return newInstance(fileObserveProvider.get(), pdfCommandsEventProducerProvider.get(), positionObserveProvider.get(), positionEventProvider.get(), baseSettingsObserveProvider.get(), pdfCommandsObserveProvider.get(), pdfCommandsEventProvider.get(), readerStateEventProvider.get(), menuStateObserveProvider.get(), menuStateEventProvider.get(), readerScopeProvider.get(), orientationEventProducerProvider.get(), lifecycleObserveProvider.get());
  }

  /**
   * Static entry point that passes the thirteen providers unchanged to the constructor. It keeps
   * no registry, so two calls give two independent factories.
   */
  public static PdfCommandsController_Factory create(
      Provider<FileObserveProvider> fileObserveProvider,
      Provider<PdfCommandsEventProducer> pdfCommandsEventProducerProvider,
      Provider<PositionObserveProvider> positionObserveProvider,
      Provider<PositionEventProvider> positionEventProvider,
      Provider<BaseSettingsObserveProvider> baseSettingsObserveProvider,
      Provider<PdfCommandsObserveProvider> pdfCommandsObserveProvider,
      Provider<PdfCommandsEventProvider> pdfCommandsEventProvider,
      Provider<ReaderStateEventProvider> readerStateEventProvider,
      Provider<MenuStateObserveProvider> menuStateObserveProvider,
      Provider<MenuStateEventProvider> menuStateEventProvider,
      Provider<ComicsCoroutineScope> readerScopeProvider,
      Provider<OrientationEventProducer> orientationEventProducerProvider,
      Provider<LifecycleObserveProvider> lifecycleObserveProvider) {
    return new PdfCommandsController_Factory(fileObserveProvider, pdfCommandsEventProducerProvider, positionObserveProvider, positionEventProvider, baseSettingsObserveProvider, pdfCommandsObserveProvider, pdfCommandsEventProvider, readerStateEventProvider, menuStateObserveProvider, menuStateEventProvider, readerScopeProvider, orientationEventProducerProvider, lifecycleObserveProvider);
  }

  /**
   * Builds the controller from already-resolved objects, with no provider involved. All thirteen
   * parameters have distinct types, so a wrong argument order fails to compile instead of silently
   * swapping values, for example the position observe and position event providers.
   */
  public static PdfCommandsController newInstance(FileObserveProvider fileObserveProvider,
      PdfCommandsEventProducer pdfCommandsEventProducer,
      PositionObserveProvider positionObserveProvider, PositionEventProvider positionEventProvider,
      BaseSettingsObserveProvider baseSettingsObserveProvider,
      PdfCommandsObserveProvider pdfCommandsObserveProvider,
      PdfCommandsEventProvider pdfCommandsEventProvider,
      ReaderStateEventProvider readerStateEventProvider,
      MenuStateObserveProvider menuStateObserveProvider,
      MenuStateEventProvider menuStateEventProvider, ComicsCoroutineScope readerScope,
      OrientationEventProducer orientationEventProducer,
      LifecycleObserveProvider lifecycleObserveProvider) {
    return new PdfCommandsController(fileObserveProvider, pdfCommandsEventProducer, positionObserveProvider, positionEventProvider, baseSettingsObserveProvider, pdfCommandsObserveProvider, pdfCommandsEventProvider, readerStateEventProvider, menuStateObserveProvider, menuStateEventProvider, readerScope, orientationEventProducer, lifecycleObserveProvider);
  }
}
