/*
 * Builds PrepareController objects for Dagger from ten dependencies: the reader coroutine scope,
 * an event producer for UI notifications, the input API, and seven providers. Of those seven, five
 * are observe providers (rendered state, initial prepared data, settings, epub path, current
 * position) and one is an event provider for the initial prepared data. The last provider is named
 * CheckPrepareObserveProvider. get() resolves every provider in constructor order and passes the
 * values to newInstance, which calls the constructor. Since no two parameter types match, argument
 * order mistakes are compile errors.
 */
package ru.telvolin.books.epub.ppc.controller;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.epub.di.api.EpubInputApi;
import ru.telvolin.books.epub.ppc.producer.EpubUiNotifierEventProducer;
import ru.telvolin.books.epub.ppc.provider.CheckPrepareObserveProvider;
import ru.telvolin.books.epub.ppc.provider.CurrentPositionObserveProvider;
import ru.telvolin.books.epub.ppc.provider.EpubPathObserveProvider;
import ru.telvolin.books.epub.ppc.provider.PrepareDataInitialStateEventProvider;
import ru.telvolin.books.epub.ppc.provider.PrepareDataInitialStateObserveProvider;
import ru.telvolin.books.epub.ppc.provider.RenderedObserveProvider;
import ru.telvolin.books.epub.ppc.provider.SettingsObserveProvider;
import ru.telvolin.books.epub.ui.screens.readers.EpubCoroutineScope;

public final class PrepareController_Factory implements Factory<PrepareController> {
  private final Provider<EpubCoroutineScope> coroutineScopeProvider;

  /**
   * The field is named renderObserveProvider, but its type is RenderedObserveProvider. newInstance
   * passes the resolved value as renderObserve.
   */
  private final Provider<RenderedObserveProvider> renderObserveProvider;

  /**
   * Both the observe side and the event side of the initial prepared data state are injected. Each
   * has its own provider, so the controller receives two separate dependencies that get() resolves
   * independently.
   */
  private final Provider<PrepareDataInitialStateObserveProvider> prepareDataInitialStateObserveProvider;

  private final Provider<SettingsObserveProvider> settingsObserveProvider;

  private final Provider<PrepareDataInitialStateEventProvider> prepareDataInitialStateEventProvider;

  private final Provider<EpubPathObserveProvider> epubPathObserveProvider;

  private final Provider<CurrentPositionObserveProvider> currentPositionObserveProvider;

  private final Provider<EpubUiNotifierEventProducer> epubUiNotifierEventProducerProvider;

  private final Provider<EpubInputApi> inputApiProvider;

  /**
   * CheckPrepareObserveProvider is the last constructor argument and is therefore resolved last in
   * get().
   */
  private final Provider<CheckPrepareObserveProvider> checkPrepareObserveProvider;

  /**
   * Only copies the providers into final fields. A null provider is not rejected here and fails
   * with NullPointerException on the first get() call.
   */
  public PrepareController_Factory(Provider<EpubCoroutineScope> coroutineScopeProvider,
      Provider<RenderedObserveProvider> renderObserveProvider,
      Provider<PrepareDataInitialStateObserveProvider> prepareDataInitialStateObserveProvider,
      Provider<SettingsObserveProvider> settingsObserveProvider,
      Provider<PrepareDataInitialStateEventProvider> prepareDataInitialStateEventProvider,
      Provider<EpubPathObserveProvider> epubPathObserveProvider,
      Provider<CurrentPositionObserveProvider> currentPositionObserveProvider,
      Provider<EpubUiNotifierEventProducer> epubUiNotifierEventProducerProvider,
      Provider<EpubInputApi> inputApiProvider,
      Provider<CheckPrepareObserveProvider> checkPrepareObserveProvider) {
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.renderObserveProvider = renderObserveProvider;
    this.prepareDataInitialStateObserveProvider = prepareDataInitialStateObserveProvider;
    this.settingsObserveProvider = settingsObserveProvider;
    this.prepareDataInitialStateEventProvider = prepareDataInitialStateEventProvider;
    this.epubPathObserveProvider = epubPathObserveProvider;
    this.currentPositionObserveProvider = currentPositionObserveProvider;
    this.epubUiNotifierEventProducerProvider = epubUiNotifierEventProducerProvider;
    this.inputApiProvider = inputApiProvider;
    this.checkPrepareObserveProvider = checkPrepareObserveProvider;
  }

  /**
   * Each call resolves all ten providers again and returns a new PrepareController. Whether the
   * resolved dependencies are the same objects across calls depends on the provider bindings, not
   * on this factory.
   */
  @Override
  public PrepareController get() {
    return newInstance(coroutineScopeProvider.get(), renderObserveProvider.get(), prepareDataInitialStateObserveProvider.get(), settingsObserveProvider.get(), prepareDataInitialStateEventProvider.get(), epubPathObserveProvider.get(), currentPositionObserveProvider.get(), epubUiNotifierEventProducerProvider.get(), inputApiProvider.get(), checkPrepareObserveProvider.get());
  }

  /**
   * Static equivalent of the constructor with the same parameter order.
   */
  public static PrepareController_Factory create(Provider<EpubCoroutineScope> coroutineScopeProvider,
      Provider<RenderedObserveProvider> renderObserveProvider,
      Provider<PrepareDataInitialStateObserveProvider> prepareDataInitialStateObserveProvider,
      Provider<SettingsObserveProvider> settingsObserveProvider,
      Provider<PrepareDataInitialStateEventProvider> prepareDataInitialStateEventProvider,
      Provider<EpubPathObserveProvider> epubPathObserveProvider,
      Provider<CurrentPositionObserveProvider> currentPositionObserveProvider,
      Provider<EpubUiNotifierEventProducer> epubUiNotifierEventProducerProvider,
      Provider<EpubInputApi> inputApiProvider,
      Provider<CheckPrepareObserveProvider> checkPrepareObserveProvider) {
    return new PrepareController_Factory(coroutineScopeProvider, renderObserveProvider, prepareDataInitialStateObserveProvider, settingsObserveProvider, prepareDataInitialStateEventProvider, epubPathObserveProvider, currentPositionObserveProvider, epubUiNotifierEventProducerProvider, inputApiProvider, checkPrepareObserveProvider);
  }

  /**
   * Lets code holding already resolved dependencies construct the controller directly, using the
   * same argument order as get().
   */
  public static PrepareController newInstance(EpubCoroutineScope scope,
      RenderedObserveProvider renderObserve,
      PrepareDataInitialStateObserveProvider prepareDataInitialStateObserve,
      SettingsObserveProvider settingsObserve,
      PrepareDataInitialStateEventProvider prepareDataInitialStateEvent,
      EpubPathObserveProvider epubPathObserve,
      CurrentPositionObserveProvider currentPositionObserve,
      EpubUiNotifierEventProducer epubUiNotifier, EpubInputApi inputApi,
      CheckPrepareObserveProvider checkPrepareObserve) {
    return new PrepareController(scope, renderObserve, prepareDataInitialStateObserve, settingsObserve, prepareDataInitialStateEvent, epubPathObserve, currentPositionObserve, epubUiNotifier, inputApi, checkPrepareObserve);
  }
}
