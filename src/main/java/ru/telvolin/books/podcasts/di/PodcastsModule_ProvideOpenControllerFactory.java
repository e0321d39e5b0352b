/*
 * Produces a List of MainPodcastsController by giving PodcastsModule the episode and podcast
 * controller lists as lazy values together with an eagerly resolved ContentObserveProvider.
 * Because both lists are deferred, neither set of controllers is built unless the module calls
 * get() on it, which lets the module choose between them from the content data.
 */
package ru.telvolin.books.podcasts.di;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import ru.telvolin.books.podcasts.commonppc.MainPodcastsController;
import ru.telvolin.books.podcasts.parent.ppc.providers.ContentObserveProvider;

public final class PodcastsModule_ProvideOpenControllerFactory implements Factory<List<MainPodcastsController>> {
  private final PodcastsModule module;

  /**
   * This and podcastControllersProvider share one type, so they are told apart only by position;
   * swapping them in the constructor or create() compiles but exchanges the lists.
   */
  private final Provider<List<MainPodcastsController>> episodeControllersProvider;

  private final Provider<List<MainPodcastsController>> podcastControllersProvider;

  private final Provider<ContentObserveProvider> contentDataProvider;

  public PodcastsModule_ProvideOpenControllerFactory(PodcastsModule module,
      Provider<List<MainPodcastsController>> episodeControllersProvider,
      Provider<List<MainPodcastsController>> podcastControllersProvider,
      Provider<ContentObserveProvider> contentDataProvider) {
    this.module = module;
    this.episodeControllersProvider = episodeControllersProvider;
    this.podcastControllersProvider = podcastControllersProvider;
    this.contentDataProvider = contentDataProvider;
  }

  @Override
  public List<MainPodcastsController> get() {
    // Each DoubleCheck.lazy builds its list at most once, on the first get(), and reuses it
    // afterwards; new Lazy objects are made on every call here, so that reuse covers only one
    // returned list. contentDataProvider is resolved immediately.
    return provideOpenController(module, DoubleCheck.lazy(episodeControllersProvider), DoubleCheck.lazy(podcastControllersProvider), contentDataProvider.get());
  }

  public static PodcastsModule_ProvideOpenControllerFactory create(PodcastsModule module,
      Provider<List<MainPodcastsController>> episodeControllersProvider,
      Provider<List<MainPodcastsController>> podcastControllersProvider,
      Provider<ContentObserveProvider> contentDataProvider) {
    return new PodcastsModule_ProvideOpenControllerFactory(module, episodeControllersProvider, podcastControllersProvider, contentDataProvider);
  }

  public static List<MainPodcastsController> provideOpenController(PodcastsModule instance,
      Lazy<List<MainPodcastsController>> episodeControllers,
      Lazy<List<MainPodcastsController>> podcastControllers, ContentObserveProvider contentData) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideOpenController(episodeControllers, podcastControllers, contentData));
  }
}
