/*
 * Supplies an ArticlesInteractor by calling InteractorModule.articleCardInteractor with an Octopus
 * and a RemoteLogger. Both are taken from providers only when get() runs, and the module's result
 * is rejected if null.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.interactors.article.ArticlesInteractor;
import ru.telvolin.books.logger.RemoteLogger;
import ru.telvolin.books.octopus.Octopus;

public final class InteractorModule_ArticleCardInteractorFactory implements Factory<ArticlesInteractor> {
  private final InteractorModule module;

  private final Provider<Octopus> octopusProvider;

  private final Provider<RemoteLogger> loggerProvider;

  public InteractorModule_ArticleCardInteractorFactory(InteractorModule module,
      Provider<Octopus> octopusProvider, Provider<RemoteLogger> loggerProvider) {
    this.module = module;
    this.octopusProvider = octopusProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public ArticlesInteractor get() {
    // Both providers are queried on every call, and the module method runs again each time; this
    // method keeps no instance.
    return articleCardInteractor(module, octopusProvider.get(), loggerProvider.get());
  }

  public static InteractorModule_ArticleCardInteractorFactory create(InteractorModule module,
      Provider<Octopus> octopusProvider, Provider<RemoteLogger> loggerProvider) {
    return new InteractorModule_ArticleCardInteractorFactory(module, octopusProvider, loggerProvider);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException when the module yields null, so callers
   * get either an interactor or an exception.
   */
  public static ArticlesInteractor articleCardInteractor(InteractorModule instance, Octopus octopus,
      RemoteLogger logger) {
    return Preconditions.checkNotNullFromProvides(instance.articleCardInteractor(octopus, logger));
  }
}
