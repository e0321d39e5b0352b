/*
 * Builds the list of base PlayerController objects. It resolves eighteen controllers from their
 * providers and passes them, with a PlayerModule, to that module's provideBaseControllers method.
 * Construction only stores references, and all resolution happens inside get. Each get asks every
 * provider again and calls the module method again, so reuse of controllers or of the list depends
 * on the providers passed in, not on this class. The result has the same List of PlayerController
 * type as the audio controllers factory. A null list from the module is turned into an exception
 * instead of being returned.
 */
package ru.telvolin.books.player.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import ru.telvolin.books.player.service.ppc.controllers.PlayerController;
import ru.telvolin.books.player.service.ppc.controllers.base.AnalyticNotificationController;
import ru.telvolin.books.player.service.ppc.controllers.base.AudioDataCommandController;
import ru.telvolin.books.player.service.ppc.controllers.base.AudioDataController;
import ru.telvolin.books.player.service.ppc.controllers.base.BottomSheetStateController;
import ru.telvolin.books.player.service.ppc.controllers.base.CastingAvailableDevicesController;
import ru.telvolin.books.player.service.ppc.controllers.base.DialogController;
import ru.telvolin.books.player.service.ppc.controllers.base.ErrorController;
import ru.telvolin.books.player.service.ppc.controllers.base.ExternalDataController;
import ru.telvolin.books.player.service.ppc.controllers.base.FragmentBtnStateController;
import ru.telvolin.books.player.service.ppc.controllers.base.FullController;
import ru.telvolin.books.player.service.ppc.controllers.base.LoginController;
import ru.telvolin.books.player.service.ppc.controllers.base.NotificationController;
import ru.telvolin.books.player.service.ppc.controllers.base.PlayerScreenStateController;
import ru.telvolin.books.player.service.ppc.controllers.base.PlayerServiceCommandController;
import ru.telvolin.books.player.service.ppc.controllers.base.SleepTimerController;
import ru.telvolin.books.player.service.ppc.controllers.base.SpeedController;
import ru.telvolin.books.player.service.ppc.controllers.base.StreamingOnboardingController;
import ru.telvolin.books.player.service.ppc.controllers.base.TimerController;

/**
 * Holds no state besides the module and the eighteen providers, and all of these are final.
 * Calling get from several places therefore shares nothing that this class itself could change.
 */
public final class PlayerModule_ProvideBaseControllersFactory implements Factory<List<PlayerController>> {
  /**
   * Module whose provideBaseControllers method decides which of the eighteen controllers end up in
   * the list and in what order. This class does not reorder or filter anything.
   */
  private final PlayerModule module;

  /**
   * The eighteen provider fields run in the same order as the constructor parameters, the get
   * arguments and the module method parameters. Adding or moving a controller means keeping all
   * four lists aligned, because the module method's parameters are matched by position.
   */
  private final Provider<AudioDataCommandController> audioDataCommandControllerProvider;

  private final Provider<AudioDataController> audioDataControllerProvider;

  private final Provider<ExternalDataController> externalDataControllerProvider;

  private final Provider<NotificationController> notificationControllerProvider;

  private final Provider<PlayerServiceCommandController> playerServiceCommandControllerProvider;

  private final Provider<FragmentBtnStateController> fragmentBtnStateControllerProvider;

  private final Provider<FullController> fullControllerProvider;

  private final Provider<LoginController> loginControllerProvider;

  private final Provider<TimerController> timerControllerProvider;

  private final Provider<ErrorController> errorControllerProvider;

  private final Provider<PlayerScreenStateController> playerScreenStateControllerProvider;

  private final Provider<SleepTimerController> sleepTimerControllerProvider;

  private final Provider<SpeedController> speedControllerProvider;

  private final Provider<StreamingOnboardingController> streamingOnboardingControllerProvider;

  private final Provider<BottomSheetStateController> bottomSheetStateControllerProvider;

  private final Provider<DialogController> dialogControllerProvider;

  /**
   * Like every other provider here, this one is asked for an instance on each get, even when the
   * list that comes back does not include that controller.
   */
  private final Provider<CastingAvailableDevicesController> castingAvailableDevicesControllerProvider;

  private final Provider<AnalyticNotificationController> analyticNotificationControllerProvider;

  /**
   * Stores every argument without a null check. A null provider surfaces only later, as a
   * NullPointerException when get calls it.
   */
  public PlayerModule_ProvideBaseControllersFactory(PlayerModule module,
      Provider<AudioDataCommandController> audioDataCommandControllerProvider,
      Provider<AudioDataController> audioDataControllerProvider,
      Provider<ExternalDataController> externalDataControllerProvider,
      Provider<NotificationController> notificationControllerProvider,
      Provider<PlayerServiceCommandController> playerServiceCommandControllerProvider,
      Provider<FragmentBtnStateController> fragmentBtnStateControllerProvider,
      Provider<FullController> fullControllerProvider,
      Provider<LoginController> loginControllerProvider,
      Provider<TimerController> timerControllerProvider,
      Provider<ErrorController> errorControllerProvider,
      Provider<PlayerScreenStateController> playerScreenStateControllerProvider,
      Provider<SleepTimerController> sleepTimerControllerProvider,
      Provider<SpeedController> speedControllerProvider,
      Provider<StreamingOnboardingController> streamingOnboardingControllerProvider,
      Provider<BottomSheetStateController> bottomSheetStateControllerProvider,
      Provider<DialogController> dialogControllerProvider,
      Provider<CastingAvailableDevicesController> castingAvailableDevicesControllerProvider,
      Provider<AnalyticNotificationController> analyticNotificationControllerProvider) {
    // Plain field assignments with no work done. Building the factory therefore never triggers
    // creation of any controller.
    this.module = module;
    this.audioDataCommandControllerProvider = audioDataCommandControllerProvider;
    this.audioDataControllerProvider = audioDataControllerProvider;
    this.externalDataControllerProvider = externalDataControllerProvider;
    this.notificationControllerProvider = notificationControllerProvider;
    this.playerServiceCommandControllerProvider = playerServiceCommandControllerProvider;
    this.fragmentBtnStateControllerProvider = fragmentBtnStateControllerProvider;
    this.fullControllerProvider = fullControllerProvider;
    this.loginControllerProvider = loginControllerProvider;
    this.timerControllerProvider = timerControllerProvider;
    this.errorControllerProvider = errorControllerProvider;
    this.playerScreenStateControllerProvider = playerScreenStateControllerProvider;
    this.sleepTimerControllerProvider = sleepTimerControllerProvider;
    this.speedControllerProvider = speedControllerProvider;
    this.streamingOnboardingControllerProvider = streamingOnboardingControllerProvider;
    this.bottomSheetStateControllerProvider = bottomSheetStateControllerProvider;
    this.dialogControllerProvider = dialogControllerProvider;
    this.castingAvailableDevicesControllerProvider = castingAvailableDevicesControllerProvider;
    this.analyticNotificationControllerProvider = analyticNotificationControllerProvider;
  }

  @Override
  public List<PlayerController> get() {
    // Providers are asked strictly left to right, from audioDataCommandControllerProvider to
    // analyticNotificationControllerProvider. For example, if errorControllerProvider (the tenth)
    // throws, nine providers have already been asked, the remaining eight are not, and
    // provideBaseControllers is never reached. Any side effects of building a controller therefore
    // happen in this order.
    return provideBaseControllers(module, audioDataCommandControllerProvider.get(), audioDataControllerProvider.get(), externalDataControllerProvider.get(), notificationControllerProvider.get(), playerServiceCommandControllerProvider.get(), fragmentBtnStateControllerProvider.get(), fullControllerProvider.get(), loginControllerProvider.get(), timerControllerProvider.get(), errorControllerProvider.get(), playerScreenStateControllerProvider.get(), sleepTimerControllerProvider.get(), speedControllerProvider.get(), streamingOnboardingControllerProvider.get(), bottomSheetStateControllerProvider.get(), dialogControllerProvider.get(), castingAvailableDevicesControllerProvider.get(), analyticNotificationControllerProvider.get());
  }

  /**
   * Equivalent to calling the constructor with the same arguments. It wraps nothing in a caching
   * provider, so each get on the result still rebuilds the list.
   */
  public static PlayerModule_ProvideBaseControllersFactory create(PlayerModule module,
      Provider<AudioDataCommandController> audioDataCommandControllerProvider,
      Provider<AudioDataController> audioDataControllerProvider,
      Provider<ExternalDataController> externalDataControllerProvider,
      Provider<NotificationController> notificationControllerProvider,
      Provider<PlayerServiceCommandController> playerServiceCommandControllerProvider,
      Provider<FragmentBtnStateController> fragmentBtnStateControllerProvider,
      Provider<FullController> fullControllerProvider,
      Provider<LoginController> loginControllerProvider,
      Provider<TimerController> timerControllerProvider,
      Provider<ErrorController> errorControllerProvider,
      Provider<PlayerScreenStateController> playerScreenStateControllerProvider,
      Provider<SleepTimerController> sleepTimerControllerProvider,
      Provider<SpeedController> speedControllerProvider,
      Provider<StreamingOnboardingController> streamingOnboardingControllerProvider,
      Provider<BottomSheetStateController> bottomSheetStateControllerProvider,
      Provider<DialogController> dialogControllerProvider,
      Provider<CastingAvailableDevicesController> castingAvailableDevicesControllerProvider,
      Provider<AnalyticNotificationController> analyticNotificationControllerProvider) {
    // Passes the arguments straight through in the same positional order as the constructor's
    // parameter list.
    return new PlayerModule_ProvideBaseControllersFactory(module, audioDataCommandControllerProvider, audioDataControllerProvider, externalDataControllerProvider, notificationControllerProvider, playerServiceCommandControllerProvider, fragmentBtnStateControllerProvider, fullControllerProvider, loginControllerProvider, timerControllerProvider, errorControllerProvider, playerScreenStateControllerProvider, sleepTimerControllerProvider, speedControllerProvider, streamingOnboardingControllerProvider, bottomSheetStateControllerProvider, dialogControllerProvider, castingAvailableDevicesControllerProvider, analyticNotificationControllerProvider);
  }

  /**
   * Lets code that already holds all eighteen controller instances build the list without
   * providers. The null check on the result still applies.
   */
  public static List<PlayerController> provideBaseControllers(PlayerModule instance,
      AudioDataCommandController audioDataCommandController,
      AudioDataController audioDataController, ExternalDataController externalDataController,
      NotificationController notificationController,
      PlayerServiceCommandController playerServiceCommandController,
      FragmentBtnStateController fragmentBtnStateController, FullController fullController,
      LoginController loginController, TimerController timerController,
      ErrorController errorController, PlayerScreenStateController playerScreenStateController,
      SleepTimerController sleepTimerController, SpeedController speedController,
      StreamingOnboardingController streamingOnboardingController,
      BottomSheetStateController bottomSheetStateController, DialogController dialogController,
      CastingAvailableDevicesController castingAvailableDevicesController,
      AnalyticNotificationController analyticNotificationController) {
    // checkNotNullFromProvides returns the module's list unchanged when it is non-null and throws
    // NullPointerException when it is null. So get never returns a null list, though an empty list
    // passes through unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideBaseControllers(audioDataCommandController, audioDataController, externalDataController, notificationController, playerServiceCommandController, fragmentBtnStateController, fullController, loginController, timerController, errorController, playerScreenStateController, sleepTimerController, speedController, streamingOnboardingController, bottomSheetStateController, dialogController, castingAvailableDevicesController, analyticNotificationController));
  }
}
