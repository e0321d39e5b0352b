/*
 * Builds the list of audio PlayerController objects. It resolves ten controllers from their
 * providers and passes them, with a PlayerModule, to that module's provideAudioControllers method.
 * The constructor and create only store references, and nothing is resolved until get is called.
 * Each get asks every provider again and calls the module method again, so whether controllers or
 * the list are reused depends on the providers passed in. A null result from the module method
 * becomes an exception instead of being returned.
 */
package ru.telvolin.books.player.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import ru.telvolin.books.player.service.ppc.controllers.PlayerController;
import ru.telvolin.books.player.service.ppc.controllers.audio.AudioDownloadCommandController;
import ru.telvolin.books.player.service.ppc.controllers.audio.CurrentBookController;
import ru.telvolin.books.player.service.ppc.controllers.audio.LinksController;
import ru.telvolin.books.player.service.ppc.controllers.audio.PlayerCommandController;
import ru.telvolin.books.player.service.ppc.controllers.audio.PlayerInfoController;
import ru.telvolin.books.player.service.ppc.controllers.audio.PlayerOpenController;
import ru.telvolin.books.player.service.ppc.controllers.audio.PlayerScreenUiStateController;
import ru.telvolin.books.player.service.ppc.controllers.audio.PositionController;
import ru.telvolin.books.player.service.ppc.controllers.audio.PurchaseController;
import ru.telvolin.books.player.service.ppc.controllers.audio.ReadServiceController;

public final class PlayerModule_ProvideAudioControllersFactory implements Factory<List<PlayerController>> {
  /**
   * Module whose provideAudioControllers method decides the contents and order of the returned
   * list. This class only holds it and calls it on every get.
   */
  private final PlayerModule module;

  /**
   * One provider per controller. The ten provider fields are read only in get, and in the order
   * they are passed to the module method, which matches their declaration order here.
   */
  private final Provider<PlayerCommandController> playerCommandControllerProvider;

  private final Provider<LinksController> linksControllerProvider;

  private final Provider<PlayerInfoController> playerInfoControllerProvider;

  private final Provider<PlayerOpenController> playerOpenControllerProvider;

  private final Provider<PlayerScreenUiStateController> playerScreenUiStateControllerProvider;

  private final Provider<PositionController> positionControllerProvider;

  private final Provider<PurchaseController> purchaseControllerProvider;

  private final Provider<ReadServiceController> readServiceControllerProvider;

  private final Provider<AudioDownloadCommandController> audioDownloadCommandControllerProvider;

  private final Provider<CurrentBookController> currentBookControllerProvider;

  /**
   * Stores each argument without any check, so a null module or provider goes unnoticed until get
   * dereferences it.
   */
  public PlayerModule_ProvideAudioControllersFactory(PlayerModule module,
      Provider<PlayerCommandController> playerCommandControllerProvider,
      Provider<LinksController> linksControllerProvider,
      Provider<PlayerInfoController> playerInfoControllerProvider,
      Provider<PlayerOpenController> playerOpenControllerProvider,
      Provider<PlayerScreenUiStateController> playerScreenUiStateControllerProvider,
      Provider<PositionController> positionControllerProvider,
      Provider<PurchaseController> purchaseControllerProvider,
      Provider<ReadServiceController> readServiceControllerProvider,
      Provider<AudioDownloadCommandController> audioDownloadCommandControllerProvider,
      Provider<CurrentBookController> currentBookControllerProvider) {
    this.module = module;
    this.playerCommandControllerProvider = playerCommandControllerProvider;
    this.linksControllerProvider = linksControllerProvider;
    this.playerInfoControllerProvider = playerInfoControllerProvider;
    this.playerOpenControllerProvider = playerOpenControllerProvider;
    this.playerScreenUiStateControllerProvider = playerScreenUiStateControllerProvider;
    this.positionControllerProvider = positionControllerProvider;
    this.purchaseControllerProvider = purchaseControllerProvider;
    this.readServiceControllerProvider = readServiceControllerProvider;
    this.audioDownloadCommandControllerProvider = audioDownloadCommandControllerProvider;
    this.currentBookControllerProvider = currentBookControllerProvider;
  }

  @Override
  public List<PlayerController> get() {
    // Java evaluates arguments left to right, so the providers are asked in field order, from the
    // command controller to the current-book controller. If, for example, the fourth provider
    // (player open) throws, only the first three have been asked, and the module method is not
    // called.
    return provideAudioControllers(module, playerCommandControllerProvider.get(), linksControllerProvider.get(), playerInfoControllerProvider.get(), playerOpenControllerProvider.get(), playerScreenUiStateControllerProvider.get(), positionControllerProvider.get(), purchaseControllerProvider.get(), readServiceControllerProvider.get(), audioDownloadCommandControllerProvider.get(), currentBookControllerProvider.get());
  }

  /**
   * Does exactly what the constructor does and adds no caching or checks. Every get on the
   * returned factory still builds the list anew.
   */
  public static PlayerModule_ProvideAudioControllersFactory create(PlayerModule module,
      Provider<PlayerCommandController> playerCommandControllerProvider,
      Provider<LinksController> linksControllerProvider,
      Provider<PlayerInfoController> playerInfoControllerProvider,
      Provider<PlayerOpenController> playerOpenControllerProvider,
      Provider<PlayerScreenUiStateController> playerScreenUiStateControllerProvider,
      Provider<PositionController> positionControllerProvider,
      Provider<PurchaseController> purchaseControllerProvider,
      Provider<ReadServiceController> readServiceControllerProvider,
      Provider<AudioDownloadCommandController> audioDownloadCommandControllerProvider,
      Provider<CurrentBookController> currentBookControllerProvider) {
    return new PlayerModule_ProvideAudioControllersFactory(module, playerCommandControllerProvider, linksControllerProvider, playerInfoControllerProvider, playerOpenControllerProvider, playerScreenUiStateControllerProvider, positionControllerProvider, purchaseControllerProvider, readServiceControllerProvider, audioDownloadCommandControllerProvider, currentBookControllerProvider);
  }

  /**
   * Lets code that already holds the ten controller instances get the list without any providers.
   * The same null check applies as in get.
   */
  public static List<PlayerController> provideAudioControllers(PlayerModule instance,
      PlayerCommandController playerCommandController, LinksController linksController,
      PlayerInfoController playerInfoController, PlayerOpenController playerOpenController,
      PlayerScreenUiStateController playerScreenUiStateController,
      PositionController positionController, PurchaseController purchaseController,
      ReadServiceController readServiceController,
      AudioDownloadCommandController audioDownloadCommandController,
      CurrentBookController currentBookController) {
    // checkNotNullFromProvides returns the list unchanged when it is non-null and throws
    // NullPointerException when the module method returns null. So get never hands a null list to
    // its caller.
    return Preconditions.checkNotNullFromProvides(instance.provideAudioControllers(playerCommandController, linksController, playerInfoController, playerOpenController, playerScreenUiStateController, positionController, purchaseController, readServiceController, audioDownloadCommandController, currentBookController));
  }
}
