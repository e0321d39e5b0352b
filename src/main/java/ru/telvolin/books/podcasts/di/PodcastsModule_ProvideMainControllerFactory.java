/*
 * Assembles a PodcastControllerCreator from a coroutine scope, a ContentObserveProvider and two
 * lists of MainPodcastsController, passing each in a different form. The scope and content data
 * are resolved immediately, the base controller list is deferred behind a memoizing Lazy, and the
 * remaining list is handed over as a raw Provider, so PodcastsModule decides when and how often to
 * fetch it.
 */
package ru.telvolin.books.podcasts.di;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import ru.telvolin.books.podcasts.commonppc.MainPodcastsController;
import ru.telvolin.books.podcasts.commonppc.PodcastControllerCreator;
import ru.telvolin.books.podcasts.parent.ppc.providers.ContentObserveProvider;
import ru.telvolin.books.podcasts.parent.ui.utils.PodcastsCoroutineScope;

public final class PodcastsModule_ProvideMainControllerFactory implements Factory<PodcastControllerCreator> {
  private final PodcastsModule module;

  private final Provider<PodcastsCoroutineScope> scopeProvider;

  private final Provider<ContentObserveProvider> contentDataProvider;

  /**
   * This and controllersProvider have the same type, so only their position in the constructor and
   * create() tells them apart; swapping the two arguments would compile and silently exchange the
   * lists.
   */
  private final Provider<List<MainPodcastsController>> baseControllersProvider;

  private final Provider<List<MainPodcastsController>> controllersProvider;

  public PodcastsModule_ProvideMainControllerFactory(PodcastsModule module,
      Provider<PodcastsCoroutineScope> scopeProvider,
      Provider<ContentObserveProvider> contentDataProvider,
      Provider<List<MainPodcastsController>> baseControllersProvider,
      Provider<List<MainPodcastsController>> controllersProvider) {
    this.module = module;
    this.scopeProvider = scopeProvider;
    this.contentDataProvider = contentDataProvider;
    this.baseControllersProvider = baseControllersProvider;
    this.controllersProvider = controllersProvider;
  }

  @Override
  public PodcastControllerCreator get() {
    // DoubleCheck.lazy builds the base list at most once, on the first Lazy.get(), and returns
    // that same list afterwards; a new Lazy is made on each call here, so the cache lasts for one
    // created creator. controllersProvider is passed unwrapped, so each of its get() calls can
    // yield a fresh list.
    return provideMainController(module, scopeProvider.get(), contentDataProvider.get(), DoubleCheck.lazy(baseControllersProvider), controllersProvider);
  }

  public static PodcastsModule_ProvideMainControllerFactory create(PodcastsModule module,
      Provider<PodcastsCoroutineScope> scopeProvider,
      Provider<ContentObserveProvider> contentDataProvider,
      Provider<List<MainPodcastsController>> baseControllersProvider,
      Provider<List<MainPodcastsController>> controllersProvider) {
    return new PodcastsModule_ProvideMainControllerFactory(module, scopeProvider, contentDataProvider, baseControllersProvider, controllersProvider);
  }

  public static PodcastControllerCreator provideMainController(PodcastsModule instance,
      PodcastsCoroutineScope scope, ContentObserveProvider contentData,
      Lazy<List<MainPodcastsController>> baseControllers,
      Provider<List<MainPodcastsController>> controllers) {
    return Preconditions.checkNotNullFromProvides(instance.provideMainController(scope, contentData, baseControllers, controllers));
  }
}
