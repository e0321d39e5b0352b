/*
 * Builds FullController instances from four providers: the content, the ContentAccessManager, a
 * FullEventProvider and a LoginObserveProvider. The constructor and create only store them. get
 * resolves each one once per call, in that order, and passes the values to newInstance, which
 * calls the controller constructor.
 */
package ru.telvolin.books.reader.service.ppc.controllers;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.core.manager.ContentAccessManager;
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors;
import ru.telvolin.books.reader.service.ppc.providers.FullEventProvider;
import ru.telvolin.books.reader.service.ppc.providers.LoginObserveProvider;

public final class FullController_Factory implements Factory<FullController> {
  private final Provider<MediaContentWithAuthors> contentProvider;

  private final Provider<ContentAccessManager> contentAccessManagerProvider;

  /**
   * Holds the FullEventProvider source, which is passed as the third constructor argument and is
   * named fullAction in newInstance.
   */
  private final Provider<FullEventProvider> fullActionProvider;

  private final Provider<LoginObserveProvider> loginObserveProvider;

  public FullController_Factory(Provider<MediaContentWithAuthors> contentProvider,
      Provider<ContentAccessManager> contentAccessManagerProvider,
      Provider<FullEventProvider> fullActionProvider,
      Provider<LoginObserveProvider> loginObserveProvider) {
    this.contentProvider = contentProvider;
    this.contentAccessManagerProvider = contentAccessManagerProvider;
    this.fullActionProvider = fullActionProvider;
    this.loginObserveProvider = loginObserveProvider;
  }

  @Override
  public FullController get() {
    // Each call resolves all four providers again and builds a new FullController, so repeated get
    // calls never return the same controller object.
    return newInstance(contentProvider.get(), contentAccessManagerProvider.get(), fullActionProvider.get(), loginObserveProvider.get());
  }

  public static FullController_Factory create(Provider<MediaContentWithAuthors> contentProvider,
      Provider<ContentAccessManager> contentAccessManagerProvider,
      Provider<FullEventProvider> fullActionProvider,
      Provider<LoginObserveProvider> loginObserveProvider) {
    return new FullController_Factory(contentProvider, contentAccessManagerProvider, fullActionProvider, loginObserveProvider);
  }

  public static FullController newInstance(MediaContentWithAuthors content,
      ContentAccessManager contentAccessManager, FullEventProvider fullAction,
      LoginObserveProvider loginObserve) {
    return new FullController(content, contentAccessManager, fullAction, loginObserve);
  }
}
