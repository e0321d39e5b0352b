/*
 * Supplies ContentTimerController objects from five Provider handles stored at construction. get()
 * pulls one value from each and passes them to newInstance, which calls the controller constructor
 * directly. Nothing is looked up before get() runs, and each get() yields a new controller.
 */
package ru.telvolin.books.epub.ppc.controller;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.core.manager.timer.ContentTimer;
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors;
import ru.telvolin.books.epub.ppc.provider.LifecycleObserveProvider;
import ru.telvolin.books.epub.ppc.provider.LoaderStateObserveProvider;
import ru.telvolin.books.epub.ui.screens.readers.EpubCoroutineScope;

public final class ContentTimerController_Factory implements Factory<ContentTimerController> {
  private final Provider<EpubCoroutineScope> scopeProvider;

  private final Provider<MediaContentWithAuthors> contentProvider;

  private final Provider<LoaderStateObserveProvider> loaderObserveProvider;

  /**
   * The controller is given the nested ContentTimer.Factory type, not a ContentTimer, so this
   * provider yields the factory object.
   */
  private final Provider<ContentTimer.Factory> timerFactoryProvider;

  private final Provider<LifecycleObserveProvider> lifecycleObserveProvider;

  public ContentTimerController_Factory(Provider<EpubCoroutineScope> scopeProvider,
      Provider<MediaContentWithAuthors> contentProvider,
      Provider<LoaderStateObserveProvider> loaderObserveProvider,
      Provider<ContentTimer.Factory> timerFactoryProvider,
      Provider<LifecycleObserveProvider> lifecycleObserveProvider) {
    this.scopeProvider = scopeProvider;
    this.contentProvider = contentProvider;
    this.loaderObserveProvider = loaderObserveProvider;
    this.timerFactoryProvider = timerFactoryProvider;
    this.lifecycleObserveProvider = lifecycleObserveProvider;
  }

  @Override
  public ContentTimerController get() {
    // Each provider's get() runs on every call, in the order of newInstance's parameters. A null
    // field would throw NullPointerException here, not at construction.
    return newInstance(scopeProvider.get(), contentProvider.get(), loaderObserveProvider.get(), timerFactoryProvider.get(), lifecycleObserveProvider.get());
  }

  public static ContentTimerController_Factory create(Provider<EpubCoroutineScope> scopeProvider,
      Provider<MediaContentWithAuthors> contentProvider,
      Provider<LoaderStateObserveProvider> loaderObserveProvider,
      Provider<ContentTimer.Factory> timerFactoryProvider,
      Provider<LifecycleObserveProvider> lifecycleObserveProvider) {
    // Same as calling the constructor; the argument order is the one get() later relies on.
    return new ContentTimerController_Factory(scopeProvider, contentProvider, loaderObserveProvider, timerFactoryProvider, lifecycleObserveProvider);
  }

  public static ContentTimerController newInstance(EpubCoroutineScope scope,
      MediaContentWithAuthors content, LoaderStateObserveProvider loaderObserveProvider,
      ContentTimer.Factory timerFactory, LifecycleObserveProvider lifecycleObserveProvider) {
    // Lets code that already holds the five values build a controller without any providers.
    return new ContentTimerController(scope, content, loaderObserveProvider, timerFactory, lifecycleObserveProvider);
  }
}
