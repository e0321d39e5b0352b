/*
 * Builds LoaderController instances from eighteen dependencies, each stored as a Provider when the
 * factory is constructed. Calling get() invokes all eighteen providers once, left to right in
 * newInstance's parameter order. newInstance passes the values unchanged to the LoaderController
 * constructor, so every get() call yields a new controller. Several dependencies come in pairs
 * that observe and emit the same kind of state, such as loaderStateObserveProvider and
 * loaderStateEventProvider, or epubPathObserveProvider and epubPathEventProvider. This factory
 * only delivers both halves and does not connect them. Whether two controllers share those objects
 * is decided by the providers supplied through create or the constructor.
 */
package ru.telvolin.books.epub.ppc.controller;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors;
import ru.telvolin.books.epub.di.api.EpubAnalyticsApi;
import ru.telvolin.books.epub.di.api.EpubInputApi;
import ru.telvolin.books.epub.ppc.producer.EpubUiNotifierEventProducer;
import ru.telvolin.books.epub.ppc.provider.BottomSheetStateEventProvider;
import ru.telvolin.books.epub.ppc.provider.EpubLoadingStateEventProvider;
import ru.telvolin.books.epub.ppc.provider.EpubPathEventProvider;
import ru.telvolin.books.epub.ppc.provider.EpubPathObserveProvider;
import ru.telvolin.books.epub.ppc.provider.FullObserveProvider;
import ru.telvolin.books.epub.ppc.provider.LoaderStateEventProvider;
import ru.telvolin.books.epub.ppc.provider.LoaderStateObserveProvider;
import ru.telvolin.books.epub.ppc.provider.MenuStateEventProvider;
import ru.telvolin.books.epub.ppc.provider.PageDataEventProvider;
import ru.telvolin.books.epub.ppc.provider.PrepareDataInitialStateEventProvider;
import ru.telvolin.books.epub.ppc.provider.RenderedEventProvider;
import ru.telvolin.books.epub.ppc.provider.SettingsObserveProvider;
import ru.telvolin.books.epub.ui.screens.readers.EpubCoroutineScope;

public final class LoaderController_Factory implements Factory<LoaderController> {
  /**
   * Content for the controller; each get() fetches it again from the provider, which decides
   * whether the same object comes back.
   */
  private final Provider<MediaContentWithAuthors> contentProvider;

  private final Provider<EpubCoroutineScope> coroutineScopeProvider;

  /**
   * The only producer-type dependency here; like the providers, it is obtained at get() time.
   */
  private final Provider<EpubUiNotifierEventProducer> epubUiNotifierEventProducerProvider;

  private final Provider<LoaderStateObserveProvider> loaderStateObserveProvider;

  /**
   * Menu, bottom-sheet, page-data and rendered event providers have no observe counterparts among
   * these dependencies, unlike the loader-state and epub-path pairs.
   */
  private final Provider<MenuStateEventProvider> menuStateEventProvider;

  private final Provider<BottomSheetStateEventProvider> bottomSheetStateEventProvider;

  private final Provider<PageDataEventProvider> pageDataEventProvider;

  private final Provider<LoaderStateEventProvider> loaderStateEventProvider;

  private final Provider<RenderedEventProvider> renderedEventProvider;

  /**
   * FullObserveProvider is only the observe side here; FullEventProvider is not among this
   * controller's dependencies.
   */
  private final Provider<FullObserveProvider> fullObserveProvider;

  /**
   * The field name differs from its type: it wraps an EpubLoadingStateEventProvider, a separate
   * type from LoaderStateEventProvider.
   */
  private final Provider<EpubLoadingStateEventProvider> loadingStateEventProvider;

  private final Provider<EpubPathObserveProvider> epubPathObserveProvider;

  private final Provider<EpubPathEventProvider> epubPathEventProvider;

  /**
   * Also named apart from its type: the provider yields a PrepareDataInitialStateEventProvider.
   */
  private final Provider<PrepareDataInitialStateEventProvider> prepareDataProvider;

  private final Provider<SettingsObserveProvider> settingsObserveProvider;

  private final Provider<EpubInputApi> inputApiProvider;

  private final Provider<EpubAnalyticsApi> analyticsApiProvider;

  /**
   * Supplies the ComposeClew instance, the only dependency imported from the compose package.
   */
  private final Provider<ComposeClew> clewProvider;

  public LoaderController_Factory(Provider<MediaContentWithAuthors> contentProvider,
      Provider<EpubCoroutineScope> coroutineScopeProvider,
      Provider<EpubUiNotifierEventProducer> epubUiNotifierEventProducerProvider,
      Provider<LoaderStateObserveProvider> loaderStateObserveProvider,
      Provider<MenuStateEventProvider> menuStateEventProvider,
      Provider<BottomSheetStateEventProvider> bottomSheetStateEventProvider,
      Provider<PageDataEventProvider> pageDataEventProvider,
      Provider<LoaderStateEventProvider> loaderStateEventProvider,
      Provider<RenderedEventProvider> renderedEventProvider,
      Provider<FullObserveProvider> fullObserveProvider,
      Provider<EpubLoadingStateEventProvider> loadingStateEventProvider,
      Provider<EpubPathObserveProvider> epubPathObserveProvider,
      Provider<EpubPathEventProvider> epubPathEventProvider,
      Provider<PrepareDataInitialStateEventProvider> prepareDataProvider,
      Provider<SettingsObserveProvider> settingsObserveProvider,
      Provider<EpubInputApi> inputApiProvider, Provider<EpubAnalyticsApi> analyticsApiProvider,
      Provider<ComposeClew> clewProvider) {
    // Only assignments: no provider is called here, so building the factory cannot fail because of
    // a dependency, and a null provider goes unnoticed until get() dereferences it.
    this.contentProvider = contentProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.epubUiNotifierEventProducerProvider = epubUiNotifierEventProducerProvider;
    this.loaderStateObserveProvider = loaderStateObserveProvider;
    this.menuStateEventProvider = menuStateEventProvider;
    this.bottomSheetStateEventProvider = bottomSheetStateEventProvider;
    this.pageDataEventProvider = pageDataEventProvider;
    this.loaderStateEventProvider = loaderStateEventProvider;
    this.renderedEventProvider = renderedEventProvider;
    this.fullObserveProvider = fullObserveProvider;
    this.loadingStateEventProvider = loadingStateEventProvider;
    this.epubPathObserveProvider = epubPathObserveProvider;
    this.epubPathEventProvider = epubPathEventProvider;
    this.prepareDataProvider = prepareDataProvider;
    this.settingsObserveProvider = settingsObserveProvider;
    this.inputApiProvider = inputApiProvider;
    this.analyticsApiProvider = analyticsApiProvider;
    this.clewProvider = clewProvider;
  }

  /**
   * dagger.internal.Factory extends Provider, so this factory can itself be passed wherever a
   * Provider<LoaderController> is expected.
   */
  @Override
  public LoaderController get() {
    // Eighteen provider calls happen before the controller exists. For example, if
    // settingsObserveProvider, the fifteenth, throws, fourteen values have already been produced
    // and are discarded, and no LoaderController is returned.
    return newInstance(contentProvider.get(), coroutineScopeProvider.get(), epubUiNotifierEventProducerProvider.get(), loaderStateObserveProvider.get(), menuStateEventProvider.get(), bottomSheetStateEventProvider.get(), pageDataEventProvider.get(), loaderStateEventProvider.get(), renderedEventProvider.get(), fullObserveProvider.get(), loadingStateEventProvider.get(), epubPathObserveProvider.get(), epubPathEventProvider.get(), prepareDataProvider.get(), settingsObserveProvider.get(), inputApiProvider.get(), analyticsApiProvider.get(), clewProvider.get());
  }

  public static LoaderController_Factory create(
      Provider<MediaContentWithAuthors> contentProvider,
      Provider<EpubCoroutineScope> coroutineScopeProvider,
      Provider<EpubUiNotifierEventProducer> epubUiNotifierEventProducerProvider,
      Provider<LoaderStateObserveProvider> loaderStateObserveProvider,
      Provider<MenuStateEventProvider> menuStateEventProvider,
      Provider<BottomSheetStateEventProvider> bottomSheetStateEventProvider,
      Provider<PageDataEventProvider> pageDataEventProvider,
      Provider<LoaderStateEventProvider> loaderStateEventProvider,
      Provider<RenderedEventProvider> renderedEventProvider,
      Provider<FullObserveProvider> fullObserveProvider,
      Provider<EpubLoadingStateEventProvider> loadingStateEventProvider,
      Provider<EpubPathObserveProvider> epubPathObserveProvider,
      Provider<EpubPathEventProvider> epubPathEventProvider,
      Provider<PrepareDataInitialStateEventProvider> prepareDataProvider,
      Provider<SettingsObserveProvider> settingsObserveProvider,
      Provider<EpubInputApi> inputApiProvider, Provider<EpubAnalyticsApi> analyticsApiProvider,
      Provider<ComposeClew> clewProvider) {
    // Static wrapper with the same argument order as the constructor; it adds no checks.
    return new LoaderController_Factory(contentProvider, coroutineScopeProvider, epubUiNotifierEventProducerProvider, loaderStateObserveProvider, menuStateEventProvider, bottomSheetStateEventProvider, pageDataEventProvider, loaderStateEventProvider, renderedEventProvider, fullObserveProvider, loadingStateEventProvider, epubPathObserveProvider, epubPathEventProvider, prepareDataProvider, settingsObserveProvider, inputApiProvider, analyticsApiProvider, clewProvider);
  }

  public static LoaderController newInstance(MediaContentWithAuthors content,
      EpubCoroutineScope coroutineScope,
      EpubUiNotifierEventProducer epubUiNotifierEventProducer,
      LoaderStateObserveProvider loaderStateObserveProvider,
      MenuStateEventProvider menuStateEventProvider,
      BottomSheetStateEventProvider bottomSheetStateEventProvider,
      PageDataEventProvider pageDataEventProvider,
      LoaderStateEventProvider loaderStateEventProvider,
      RenderedEventProvider renderedEventProvider, FullObserveProvider fullObserveProvider,
      EpubLoadingStateEventProvider loadingStateEventProvider,
      EpubPathObserveProvider epubPathObserveProvider,
      EpubPathEventProvider epubPathEventProvider,
      PrepareDataInitialStateEventProvider prepareDataProvider,
      SettingsObserveProvider settingsObserveProvider, EpubInputApi inputApi,
      EpubAnalyticsApi analyticsApi, ComposeClew clew) {
    // Position is the only link to the LoaderController constructor, so inserting a new dependency
    // means updating this call, the parameter list above, get(), create, the constructor and the
    // fields together. Callers holding ready values can build a controller here without providers.
    return new LoaderController(content, coroutineScope, epubUiNotifierEventProducer, loaderStateObserveProvider, menuStateEventProvider, bottomSheetStateEventProvider, pageDataEventProvider, loaderStateEventProvider, renderedEventProvider, fullObserveProvider, loadingStateEventProvider, epubPathObserveProvider, epubPathEventProvider, prepareDataProvider, settingsObserveProvider, inputApi, analyticsApi, clew);
  }
}
