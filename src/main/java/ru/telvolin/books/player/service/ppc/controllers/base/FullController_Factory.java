/*
 * Builds FullController objects for dependency injection. The factory stores one Provider per
 * constructor dependency, and each get() asks all four for a value and passes the results to
 * newInstance, which calls the FullController constructor. create() is the static way to build the
 * factory from providers. newInstance() lets callers that already hold concrete dependencies skip
 * the providers. Nothing is cached, so every get() returns a new FullController.
 */
package ru.telvolin.books.player.service.ppc.controllers.base;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.core.manager.ContentAccessManager;
import ru.telvolin.books.player.service.ppc.providers.AudioDataObserveProvider;
import ru.telvolin.books.player.service.ppc.providers.FullEventProvider;
import ru.telvolin.books.player.service.ppc.providers.LoginObserveProvider;

/**
 * Stores providers rather than resolved objects, so dependencies are looked up only when get()
 * runs, not when the factory is built.
 */
public final class FullController_Factory implements Factory<FullController> {
  private final Provider<LoginObserveProvider> loginObserveProvider;

  private final Provider<AudioDataObserveProvider> audioDataObserveProvider;

  private final Provider<ContentAccessManager> contentAccessManagerProvider;

  private final Provider<FullEventProvider> fullEventProvider;

  public FullController_Factory(Provider<LoginObserveProvider> loginObserveProvider,
      Provider<AudioDataObserveProvider> audioDataObserveProvider,
      Provider<ContentAccessManager> contentAccessManagerProvider,
      Provider<FullEventProvider> fullEventProvider) {
    this.loginObserveProvider = loginObserveProvider;
    this.audioDataObserveProvider = audioDataObserveProvider;
    this.contentAccessManagerProvider = contentAccessManagerProvider;
    this.fullEventProvider = fullEventProvider;
  }

  @Override
  public FullController get() {
    // Each provider is asked once per call, in the constructor's parameter order. Whether it hands
    // back a shared or a fresh object is decided by that provider, not here.
    return newInstance(loginObserveProvider.get(), audioDataObserveProvider.get(), contentAccessManagerProvider.get(), fullEventProvider.get());
  }

  public static FullController_Factory create(
      Provider<LoginObserveProvider> loginObserveProvider,
      Provider<AudioDataObserveProvider> audioDataObserveProvider,
      Provider<ContentAccessManager> contentAccessManagerProvider,
      Provider<FullEventProvider> fullEventProvider) {
    return new FullController_Factory(loginObserveProvider, audioDataObserveProvider, contentAccessManagerProvider, fullEventProvider);
  }

  public static FullController newInstance(LoginObserveProvider loginObserveProvider,
      AudioDataObserveProvider audioDataObserveProvider,
      ContentAccessManager contentAccessManager, FullEventProvider fullEventProvider) {
    // The argument order must match the FullController constructor exactly. If that constructor
    // changes, get(), create() and this method must change with it.
    return new FullController(loginObserveProvider, audioDataObserveProvider, contentAccessManager, fullEventProvider);
  }
}
