/*
 * Assembles the list of MainPodcastsController objects that PodcastsModule builds from three
 * specific controllers: the content service, dialog and analytics controllers. Each get resolves
 * all three from their providers. The module method then combines them into a List, which is
 * checked for null before it is returned.
 */
package ru.telvolin.books.podcasts.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import ru.telvolin.books.podcasts.commonppc.MainPodcastsController;
import ru.telvolin.books.podcasts.commonppc.controllers.AnalyticsController;
import ru.telvolin.books.podcasts.commonppc.controllers.ContentServiceController;
import ru.telvolin.books.podcasts.commonppc.controllers.DialogController;

public final class PodcastsModule_ProvideBaseControllersFactory implements Factory<List<MainPodcastsController>> {
  private final PodcastsModule module;

  private final Provider<ContentServiceController> contentServiceControllerProvider;

  private final Provider<DialogController> dialogControllerProvider;

  private final Provider<AnalyticsController> analyticsControllerProvider;

  public PodcastsModule_ProvideBaseControllersFactory(PodcastsModule module,
      Provider<ContentServiceController> contentServiceControllerProvider,
      Provider<DialogController> dialogControllerProvider,
      Provider<AnalyticsController> analyticsControllerProvider) {
    this.module = module;
    this.contentServiceControllerProvider = contentServiceControllerProvider;
    this.dialogControllerProvider = dialogControllerProvider;
    this.analyticsControllerProvider = analyticsControllerProvider;
  }

  @Override
  public List<MainPodcastsController> get() {
    // The three providers are called in this order, content service, dialog, analytics, before the
    // module runs. The order and membership of the returned list are decided by
    // provideBaseControllers, not here.
    return provideBaseControllers(module, contentServiceControllerProvider.get(), dialogControllerProvider.get(), analyticsControllerProvider.get());
  }

  public static PodcastsModule_ProvideBaseControllersFactory create(PodcastsModule module,
      Provider<ContentServiceController> contentServiceControllerProvider,
      Provider<DialogController> dialogControllerProvider,
      Provider<AnalyticsController> analyticsControllerProvider) {
    return new PodcastsModule_ProvideBaseControllersFactory(module, contentServiceControllerProvider, dialogControllerProvider, analyticsControllerProvider);
  }

  public static List<MainPodcastsController> provideBaseControllers(PodcastsModule module,
      ContentServiceController contentServiceController, DialogController dialogController,
      AnalyticsController analyticsController) {
    // Only the list reference is checked: a null list throws a NullPointerException, but the check
    // does not look inside the list, so null elements would pass.
    return Preconditions.checkNotNullFromProvides(module.provideBaseControllers(contentServiceController, dialogController, analyticsController));
  }
}
