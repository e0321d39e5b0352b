/*
 * Produces FullController instances: five Provider handles are saved at construction, and get()
 * fetches one value from each, in parameter order, then builds a new controller through
 * newInstance. No dependency is resolved before get(), and this factory caches none of them.
 */
package ru.telvolin.books.epub.ppc.controller;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.core.manager.ContentAccessManager;
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors;
import ru.telvolin.books.epub.ppc.provider.FullEventProvider;
import ru.telvolin.books.epub.ppc.provider.LoginObserveProvider;
import ru.telvolin.books.epub.ui.screens.readers.EpubCoroutineScope;

public final class FullController_Factory implements Factory<FullController> {
  private final Provider<MediaContentWithAuthors> contentProvider;

  private final Provider<EpubCoroutineScope> coroutineScopeProvider;

  private final Provider<FullEventProvider> fullEventProvider;

  private final Provider<LoginObserveProvider> loginObserveProvider;

  /**
   * ContentAccessManager comes from the core manager package. Like the other fields, its provider
   * is called on each get(), and the provider decides whether the same object comes back.
   */
  private final Provider<ContentAccessManager> contentAccessManagerProvider;

  public FullController_Factory(Provider<MediaContentWithAuthors> contentProvider,
      Provider<EpubCoroutineScope> coroutineScopeProvider,
      Provider<FullEventProvider> fullEventProvider,
      Provider<LoginObserveProvider> loginObserveProvider,
      Provider<ContentAccessManager> contentAccessManagerProvider) {
    this.contentProvider = contentProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.fullEventProvider = fullEventProvider;
    this.loginObserveProvider = loginObserveProvider;
    this.contentAccessManagerProvider = contentAccessManagerProvider;
  }

  @Override
  public FullController get() {
    // The five values are evaluated left to right; an exception from any provider stops the build
    // and leaves get() without a result.
    return newInstance(contentProvider.get(), coroutineScopeProvider.get(), fullEventProvider.get(), loginObserveProvider.get(), contentAccessManagerProvider.get());
  }

  public static FullController_Factory create(
      Provider<MediaContentWithAuthors> contentProvider,
      Provider<EpubCoroutineScope> coroutineScopeProvider,
      Provider<FullEventProvider> fullEventProvider,
      Provider<LoginObserveProvider> loginObserveProvider,
      Provider<ContentAccessManager> contentAccessManagerProvider) {
    // Just forwards the five providers to the constructor unchanged.
    return new FullController_Factory(contentProvider, coroutineScopeProvider, fullEventProvider, loginObserveProvider, contentAccessManagerProvider);
  }

  public static FullController newInstance(MediaContentWithAuthors content,
      EpubCoroutineScope coroutineScope, FullEventProvider fullEventProvider,
      LoginObserveProvider loginObserveProvider,
      ContentAccessManager contentAccessManager) {
    // Argument order must stay aligned with the FullController constructor, since nothing but
    // position links them.
    return new FullController(content, coroutineScope, fullEventProvider, loginObserveProvider, contentAccessManager);
  }
}
