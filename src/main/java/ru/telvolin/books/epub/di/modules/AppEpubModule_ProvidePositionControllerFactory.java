/*
 * Supplies an AppPositionController to the Dagger graph by resolving six dependencies and passing
 * them to AppEpubModule.providePositionController: the MediaContentWithAuthors, the full,
 * page-data and lifecycle observe providers, an EpubCoroutineScope and an AppSavePositionListener.
 * create() and the constructor store only the module and the six Providers, so nothing is resolved
 * until get() is called. The static providePositionController lets a caller that already holds the
 * resolved values build the controller without Provider wrappers.
 */
package ru.telvolin.books.epub.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors;
import ru.telvolin.books.epub.ppc.AppSavePositionListener;
import ru.telvolin.books.epub.ppc.controller.AppPositionController;
import ru.telvolin.books.epub.ppc.provider.FullObserveProvider;
import ru.telvolin.books.epub.ppc.provider.LifecycleObserveProvider;
import ru.telvolin.books.epub.ppc.provider.PageDataObserveProvider;
import ru.telvolin.books.epub.ui.screens.readers.EpubCoroutineScope;

public final class AppEpubModule_ProvidePositionControllerFactory implements Factory<AppPositionController> {
  private final AppEpubModule module;

  /**
   * Supplies the content passed as the first argument; the Providers below follow the module
   * method's parameter order.
   */
  private final Provider<MediaContentWithAuthors> contentProvider;

  private final Provider<FullObserveProvider> fullObserveProvider;

  private final Provider<PageDataObserveProvider> pageDataObserveProvider;

  private final Provider<EpubCoroutineScope> coroutineScopeProvider;

  private final Provider<LifecycleObserveProvider> lifecycleObserveProvider;

  private final Provider<AppSavePositionListener> savePositionListenerProvider;

  /**
   * create(), this constructor and providePositionController take the six dependencies in the same
   * sequence; since every parameter has a distinct type, a wrong order fails to compile rather
   * than miswiring.
   */
  public AppEpubModule_ProvidePositionControllerFactory(AppEpubModule module,
      Provider<MediaContentWithAuthors> contentProvider,
      Provider<FullObserveProvider> fullObserveProvider,
      Provider<PageDataObserveProvider> pageDataObserveProvider,
      Provider<EpubCoroutineScope> coroutineScopeProvider,
      Provider<LifecycleObserveProvider> lifecycleObserveProvider,
      Provider<AppSavePositionListener> savePositionListenerProvider) {
    this.module = module;
    this.contentProvider = contentProvider;
    this.fullObserveProvider = fullObserveProvider;
    this.pageDataObserveProvider = pageDataObserveProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.lifecycleObserveProvider = lifecycleObserveProvider;
    this.savePositionListenerProvider = savePositionListenerProvider;
  }

  @Override
  public AppPositionController get() {
    // All six Providers are queried on every get(), left to right in parameter order as Java
    // evaluates arguments, so any side effects of resolving them happen in that sequence; the
    // controller is not cached here.
    return providePositionController(module, contentProvider.get(), fullObserveProvider.get(), pageDataObserveProvider.get(), coroutineScopeProvider.get(), lifecycleObserveProvider.get(), savePositionListenerProvider.get());
  }

  public static AppEpubModule_ProvidePositionControllerFactory create(AppEpubModule module,
      Provider<MediaContentWithAuthors> contentProvider,
      Provider<FullObserveProvider> fullObserveProvider,
      Provider<PageDataObserveProvider> pageDataObserveProvider,
      Provider<EpubCoroutineScope> coroutineScopeProvider,
      Provider<LifecycleObserveProvider> lifecycleObserveProvider,
      Provider<AppSavePositionListener> savePositionListenerProvider) {
    return new AppEpubModule_ProvidePositionControllerFactory(module, contentProvider, fullObserveProvider, pageDataObserveProvider, coroutineScopeProvider, lifecycleObserveProvider, savePositionListenerProvider);
  }

  public static AppPositionController providePositionController(AppEpubModule instance,
      MediaContentWithAuthors content, FullObserveProvider fullObserveProvider,
      PageDataObserveProvider pageDataObserveProvider, EpubCoroutineScope coroutineScope,
      LifecycleObserveProvider lifecycleObserveProvider,
      AppSavePositionListener savePositionListener) {
    // checkNotNullFromProvides throws NullPointerException if providePositionController returns
    // null, so a missing controller fails at injection time.
    return Preconditions.checkNotNullFromProvides(instance.providePositionController(content, fullObserveProvider, pageDataObserveProvider, coroutineScope, lifecycleObserveProvider, savePositionListener));
  }
}
