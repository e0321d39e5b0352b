/*
 * Gathers ten podcast-screen controllers, from reading with content and commands through login,
 * tab index and logging, into one List of MainPodcastsController built by PodcastsModule. Each
 * get() resolves every controller from its own provider and makes one module call, and nothing is
 * reused between calls. The only check made here is that the module's list is not null; its size,
 * order and contents come from the module.
 */
package ru.telvolin.books.podcasts.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import ru.telvolin.books.podcasts.commonppc.MainPodcastsController;
import ru.telvolin.books.podcasts.parent.ppc.controllers.AdultPodcastController;
import ru.telvolin.books.podcasts.parent.ppc.controllers.CommandsPodcastController;
import ru.telvolin.books.podcasts.parent.ppc.controllers.CurrentTabIndexController;
import ru.telvolin.books.podcasts.parent.ppc.controllers.LogController;
import ru.telvolin.books.podcasts.parent.ppc.controllers.LoginController;
import ru.telvolin.books.podcasts.parent.ppc.controllers.PodcastCurtainCommandsController;
import ru.telvolin.books.podcasts.parent.ppc.controllers.PodcastEpisodeListController;
import ru.telvolin.books.podcasts.parent.ppc.controllers.PodcastsController;
import ru.telvolin.books.podcasts.parent.ppc.controllers.RateController;
import ru.telvolin.books.podcasts.parent.ppc.controllers.ReadWithContentController;

public final class PodcastsModule_ProvideMainPodcastControllerFactory implements Factory<List<MainPodcastsController>> {
  /**
   * The module instance that owns provideMainPodcastController; it is called on every get() rather
   * than once.
   */
  private final PodcastsModule module;

  private final Provider<ReadWithContentController> readWithContentControllerProvider;

  private final Provider<CommandsPodcastController> commandsPodcastControllerProvider;

  private final Provider<PodcastCurtainCommandsController> curtainCommandsControllerProvider;

  private final Provider<PodcastEpisodeListController> podcastEpisodeListControllerProvider;

  private final Provider<AdultPodcastController> adultPodcastControllerProvider;

  private final Provider<RateController> rateControllerProvider;

  private final Provider<PodcastsController> podcastsControllerProvider;

  private final Provider<LoginController> loginControllerProvider;

  private final Provider<CurrentTabIndexController> currentTabIndexControllerProvider;

  /**
   * Supplies the LogController, the last argument and so the last provider asked on each call.
   */
  private final Provider<LogController> logControllerProvider;

  /**
   * All eleven references are stored untouched; none is called here, so constructing the factory
   * has no side effects on the controllers.
   */
  public PodcastsModule_ProvideMainPodcastControllerFactory(PodcastsModule module,
      Provider<ReadWithContentController> readWithContentControllerProvider,
      Provider<CommandsPodcastController> commandsPodcastControllerProvider,
      Provider<PodcastCurtainCommandsController> curtainCommandsControllerProvider,
      Provider<PodcastEpisodeListController> podcastEpisodeListControllerProvider,
      Provider<AdultPodcastController> adultPodcastControllerProvider,
      Provider<RateController> rateControllerProvider,
      Provider<PodcastsController> podcastsControllerProvider,
      Provider<LoginController> loginControllerProvider,
      Provider<CurrentTabIndexController> currentTabIndexControllerProvider,
      Provider<LogController> logControllerProvider) {
    this.module = module;
    this.readWithContentControllerProvider = readWithContentControllerProvider;
    this.commandsPodcastControllerProvider = commandsPodcastControllerProvider;
    this.curtainCommandsControllerProvider = curtainCommandsControllerProvider;
    this.podcastEpisodeListControllerProvider = podcastEpisodeListControllerProvider;
    this.adultPodcastControllerProvider = adultPodcastControllerProvider;
    this.rateControllerProvider = rateControllerProvider;
    this.podcastsControllerProvider = podcastsControllerProvider;
    this.loginControllerProvider = loginControllerProvider;
    this.currentTabIndexControllerProvider = currentTabIndexControllerProvider;
    this.logControllerProvider = logControllerProvider;
  }

  @Override
  public List<MainPodcastsController> get() {
    // Providers run one at a time in argument order, from readWithContentControllerProvider to
    // logControllerProvider. A failure stops the rest: if loginControllerProvider throws,
    // currentTabIndexControllerProvider and logControllerProvider are never asked and no list
    // reaches the caller. Since every controller is fetched eagerly, building this list constructs
    // all ten controllers even if a caller uses only some of them.
    return provideMainPodcastController(module, readWithContentControllerProvider.get(), commandsPodcastControllerProvider.get(), curtainCommandsControllerProvider.get(), podcastEpisodeListControllerProvider.get(), adultPodcastControllerProvider.get(), rateControllerProvider.get(), podcastsControllerProvider.get(), loginControllerProvider.get(), currentTabIndexControllerProvider.get(), logControllerProvider.get());
  }

  /**
   * Same argument order as the constructor; each controller type is distinct, so a mix-up is
   * caught at compile time.
   */
  public static PodcastsModule_ProvideMainPodcastControllerFactory create(PodcastsModule module,
      Provider<ReadWithContentController> readWithContentControllerProvider,
      Provider<CommandsPodcastController> commandsPodcastControllerProvider,
      Provider<PodcastCurtainCommandsController> curtainCommandsControllerProvider,
      Provider<PodcastEpisodeListController> podcastEpisodeListControllerProvider,
      Provider<AdultPodcastController> adultPodcastControllerProvider,
      Provider<RateController> rateControllerProvider,
      Provider<PodcastsController> podcastsControllerProvider,
      Provider<LoginController> loginControllerProvider,
      Provider<CurrentTabIndexController> currentTabIndexControllerProvider,
      Provider<LogController> logControllerProvider) {
    return new PodcastsModule_ProvideMainPodcastControllerFactory(module, readWithContentControllerProvider, commandsPodcastControllerProvider, curtainCommandsControllerProvider, podcastEpisodeListControllerProvider, adultPodcastControllerProvider, rateControllerProvider, podcastsControllerProvider, loginControllerProvider, currentTabIndexControllerProvider, logControllerProvider);
  }

  /**
   * Static route for callers that already hold the ten controllers; it skips the providers but
   * applies the same module call and null check.
   */
  public static List<MainPodcastsController> provideMainPodcastController(PodcastsModule instance,
      ReadWithContentController readWithContentController,
      CommandsPodcastController commandsPodcastController,
      PodcastCurtainCommandsController curtainCommandsController,
      PodcastEpisodeListController podcastEpisodeListController,
      AdultPodcastController adultPodcastController, RateController rateController,
      PodcastsController podcastsController, LoginController loginController,
      CurrentTabIndexController currentTabIndexController, LogController logController) {
    // A null list from the module makes checkNotNullFromProvides throw NullPointerException; an
    // empty list or null elements pass through unchecked.
    return Preconditions.checkNotNullFromProvides(instance.provideMainPodcastController(readWithContentController, commandsPodcastController, curtainCommandsController, podcastEpisodeListController, adultPodcastController, rateController, podcastsController, loginController, currentTabIndexController, logController));
  }
}
