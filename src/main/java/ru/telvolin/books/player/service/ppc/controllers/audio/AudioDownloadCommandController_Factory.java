/*
 * Builds AudioDownloadCommandController instances for the dependency-injection graph. The factory
 * keeps eight javax.inject Providers, one for each controller constructor argument. get() pulls
 * one value from each provider and hands them to newInstance, which calls the controller
 * constructor with the arguments in the same order. create is the static way to wrap a set of
 * providers in a factory, and newInstance lets a caller that already holds the concrete objects
 * skip the providers. The factory keeps no state beyond the provider references, so each get()
 * yields a new controller.
 */
package ru.telvolin.books.player.service.ppc.controllers.audio;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.player.di.api.PlayerInputApi;
import ru.telvolin.books.player.service.PlayerDownloadManager;
import ru.telvolin.books.player.service.ppc.providers.AudioDataObserveProvider;
import ru.telvolin.books.player.service.ppc.providers.DialogStateEventProvider;
import ru.telvolin.books.player.service.ppc.providers.DownloadCommandObserveProvider;
import ru.telvolin.books.player.service.ppc.providers.FullObserveProvider;
import ru.telvolin.books.player.service.ppc.providers.LinksObserveProvider;
import ru.telvolin.books.player.service.ppc.providers.LoginObserveProvider;

public final class AudioDownloadCommandController_Factory implements Factory<AudioDownloadCommandController> {
  /**
   * Fields whose names end in ObserveProvider or EventProvider hold a Provider of that type, not
   * the object itself, so get() must be called to reach the instance the controller receives.
   */
  private final Provider<AudioDataObserveProvider> audioDataObserveProvider;

  private final Provider<DownloadCommandObserveProvider> downloadCommandObserveProvider;

  private final Provider<LinksObserveProvider> linksObserveProvider;

  private final Provider<FullObserveProvider> fullObserveProvider;

  private final Provider<PlayerDownloadManager> playerDownloadManagerProvider;

  private final Provider<LoginObserveProvider> loginObserveProvider;

  private final Provider<DialogStateEventProvider> dialogStateEventProvider;

  /**
   * Named inputApiProvider, while the newInstance parameter it feeds is called inputApi.
   */
  private final Provider<PlayerInputApi> inputApiProvider;

  public AudioDownloadCommandController_Factory(
      Provider<AudioDataObserveProvider> audioDataObserveProvider,
      Provider<DownloadCommandObserveProvider> downloadCommandObserveProvider,
      Provider<LinksObserveProvider> linksObserveProvider,
      Provider<FullObserveProvider> fullObserveProvider,
      Provider<PlayerDownloadManager> playerDownloadManagerProvider,
      Provider<LoginObserveProvider> loginObserveProvider,
      Provider<DialogStateEventProvider> dialogStateEventProvider,
      Provider<PlayerInputApi> inputApiProvider) {
    // Providers are stored without a null check, so a null one only fails, with a
    // NullPointerException, when get() later dereferences it.
    this.audioDataObserveProvider = audioDataObserveProvider;
    this.downloadCommandObserveProvider = downloadCommandObserveProvider;
    this.linksObserveProvider = linksObserveProvider;
    this.fullObserveProvider = fullObserveProvider;
    this.playerDownloadManagerProvider = playerDownloadManagerProvider;
    this.loginObserveProvider = loginObserveProvider;
    this.dialogStateEventProvider = dialogStateEventProvider;
    this.inputApiProvider = inputApiProvider;
  }

  @Override
  public AudioDownloadCommandController get() {
    // Java evaluates arguments left to right, so the providers are resolved in declaration order,
    // audio data first and input API last. Each provider's own binding decides whether its value
    // is shared or fresh.
    return newInstance(audioDataObserveProvider.get(), downloadCommandObserveProvider.get(), linksObserveProvider.get(), fullObserveProvider.get(), playerDownloadManagerProvider.get(), loginObserveProvider.get(), dialogStateEventProvider.get(), inputApiProvider.get());
  }

  /**
   * Does the same as the constructor and passes the eight providers through in unchanged order.
   */
  public static AudioDownloadCommandController_Factory create(
      Provider<AudioDataObserveProvider> audioDataObserveProvider,
      Provider<DownloadCommandObserveProvider> downloadCommandObserveProvider,
      Provider<LinksObserveProvider> linksObserveProvider,
      Provider<FullObserveProvider> fullObserveProvider,
      Provider<PlayerDownloadManager> playerDownloadManagerProvider,
      Provider<LoginObserveProvider> loginObserveProvider,
      Provider<DialogStateEventProvider> dialogStateEventProvider,
      Provider<PlayerInputApi> inputApiProvider) {
    return new AudioDownloadCommandController_Factory(audioDataObserveProvider, downloadCommandObserveProvider, linksObserveProvider, fullObserveProvider, playerDownloadManagerProvider, loginObserveProvider, dialogStateEventProvider, inputApiProvider);
  }

  public static AudioDownloadCommandController newInstance(
      AudioDataObserveProvider audioDataObserveProvider,
      DownloadCommandObserveProvider downloadCommandObserveProvider,
      LinksObserveProvider linksObserveProvider, FullObserveProvider fullObserveProvider,
      PlayerDownloadManager playerDownloadManager, LoginObserveProvider loginObserveProvider,
      DialogStateEventProvider dialogStateEventProvider, PlayerInputApi inputApi) {
    // Passes the eight dependencies positionally, in the same slots get() fills. Reordering the
    // controller's constructor parameters therefore means changing this call and get() together.
    return new AudioDownloadCommandController(audioDataObserveProvider, downloadCommandObserveProvider, linksObserveProvider, fullObserveProvider, playerDownloadManager, loginObserveProvider, dialogStateEventProvider, inputApi);
  }
}
