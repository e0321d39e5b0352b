/*
 * Builds and holds the object graph for one player using Dagger. A factory checks the Android
 * context and a PlayerDependencies source, then creates a component whose constructor assigns two
 * hundred Provider fields in two ordered passes. Most bindings are wrapped in DoubleCheck, so one
 * instance is built on first request and reused. Paired interface views of a single state holder
 * are each built from that holder's memoized implementation, which is how the connector and the
 * controllers come to share state. Outside services come through small adapters that call a
 * PlayerDependencies getter and reject null. The public getters pull in whatever part of the graph
 * they need, on demand.
 */
package ru.telvolin.books.player.di;

import android.content.Context;

import androidx.media3.common.AudioAttributes;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.session.MediaSession;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineExceptionHandler;

import ru.telvolin.books.core.manager.ContentAccessManager;
import ru.telvolin.books.core.manager.controllers.services.readstatus.ContentReadService;
import ru.telvolin.books.core.manager.controllers.services.state.BookWishService;
import ru.telvolin.books.core.manager.timer.ContentTimer;
import ru.telvolin.books.core.utils.NetworkExceptionProvider;
import ru.telvolin.books.core.utils.bottomsheetapi.PodcastActionSheetApi;
import ru.telvolin.books.entity.pojo.NotificationChannelCreator;
import ru.telvolin.books.player.di.api.PlayerAnalyticsApi;
import ru.telvolin.books.player.di.api.PlayerInputApi;
import ru.telvolin.books.player.di.api.PlayerOutputApi;
import ru.telvolin.books.player.service.PlayerDownloadManager;
import ru.telvolin.books.player.service.PlayerServiceStateManager;
import ru.telvolin.books.player.service.connector.PlayerConnector;
import ru.telvolin.books.player.service.connector.PlayerConnector_Factory;
import ru.telvolin.books.player.service.connector.ScreenPlayerConnector;
import ru.telvolin.books.player.service.connector.ServicePlayerConnector;
import ru.telvolin.books.player.service.player.AudioPlayer;
import ru.telvolin.books.player.service.player.AudioPlayerImpl;
import ru.telvolin.books.player.service.player.AudioPlayerImpl_Factory;
import ru.telvolin.books.player.service.player.CastEventProvider;
import ru.telvolin.books.player.service.player.PlayerDataSourceProvider;
import ru.telvolin.books.player.service.ppc.controllers.ControllerCreator;
import ru.telvolin.books.player.service.ppc.controllers.PlayerController;
import ru.telvolin.books.player.service.ppc.controllers.audio.AudioDownloadCommandController;
import ru.telvolin.books.player.service.ppc.controllers.audio.AudioDownloadCommandController_Factory;
import ru.telvolin.books.player.service.ppc.controllers.audio.AudioMediaItemsProvider;
import ru.telvolin.books.player.service.ppc.controllers.audio.CurrentBookController;
import ru.telvolin.books.player.service.ppc.controllers.audio.CurrentBookController_Factory;
import ru.telvolin.books.player.service.ppc.controllers.audio.LinksController;
import ru.telvolin.books.player.service.ppc.controllers.audio.LinksController_Factory;
import ru.telvolin.books.player.service.ppc.controllers.audio.PlayerCommandController;
import ru.telvolin.books.player.service.ppc.controllers.audio.PlayerCommandController_Factory;
import ru.telvolin.books.player.service.ppc.controllers.audio.PlayerInfoController;
import ru.telvolin.books.player.service.ppc.controllers.audio.PlayerInfoController_Factory;
import ru.telvolin.books.player.service.ppc.controllers.audio.PlayerOpenController;
import ru.telvolin.books.player.service.ppc.controllers.audio.PlayerOpenController_Factory;
import ru.telvolin.books.player.service.ppc.controllers.audio.PlayerScreenUiStateController;
import ru.telvolin.books.player.service.ppc.controllers.audio.PlayerScreenUiStateController_Factory;
import ru.telvolin.books.player.service.ppc.controllers.audio.PositionController;
import ru.telvolin.books.player.service.ppc.controllers.audio.PositionController_Factory;
import ru.telvolin.books.player.service.ppc.controllers.audio.PurchaseController;
import ru.telvolin.books.player.service.ppc.controllers.audio.PurchaseController_Factory;
import ru.telvolin.books.player.service.ppc.controllers.audio.ReadServiceController;
import ru.telvolin.books.player.service.ppc.controllers.audio.ReadServiceController_Factory;
import ru.telvolin.books.player.service.ppc.controllers.base.AnalyticNotificationController;
import ru.telvolin.books.player.service.ppc.controllers.base.AnalyticNotificationController_Factory;
import ru.telvolin.books.player.service.ppc.controllers.base.AudioDataCommandController;
import ru.telvolin.books.player.service.ppc.controllers.base.AudioDataCommandController_Factory;
import ru.telvolin.books.player.service.ppc.controllers.base.AudioDataController;
import ru.telvolin.books.player.service.ppc.controllers.base.AudioDataController_Factory;
import ru.telvolin.books.player.service.ppc.controllers.base.BottomSheetStateController;
import ru.telvolin.books.player.service.ppc.controllers.base.BottomSheetStateController_Factory;
import ru.telvolin.books.player.service.ppc.controllers.base.CastingAvailableDevicesController;
import ru.telvolin.books.player.service.ppc.controllers.base.CastingAvailableDevicesController_Factory;
import ru.telvolin.books.player.service.ppc.controllers.base.DialogController;
import ru.telvolin.books.player.service.ppc.controllers.base.DialogController_Factory;
import ru.telvolin.books.player.service.ppc.controllers.base.ErrorController;
import ru.telvolin.books.player.service.ppc.controllers.base.ErrorController_Factory;
import ru.telvolin.books.player.service.ppc.controllers.base.ExternalDataController;
import ru.telvolin.books.player.service.ppc.controllers.base.ExternalDataController_Factory;
import ru.telvolin.books.player.service.ppc.controllers.base.FragmentBtnStateController;
import ru.telvolin.books.player.service.ppc.controllers.base.FragmentBtnStateController_Factory;
import ru.telvolin.books.player.service.ppc.controllers.base.FullController;
import ru.telvolin.books.player.service.ppc.controllers.base.FullController_Factory;
import ru.telvolin.books.player.service.ppc.controllers.base.LoginController;
import ru.telvolin.books.player.service.ppc.controllers.base.LoginController_Factory;
import ru.telvolin.books.player.service.ppc.controllers.base.NotificationController;
import ru.telvolin.books.player.service.ppc.controllers.base.NotificationController_Factory;
import ru.telvolin.books.player.service.ppc.controllers.base.PlayerScreenStateController;
import ru.telvolin.books.player.service.ppc.controllers.base.PlayerScreenStateController_Factory;
import ru.telvolin.books.player.service.ppc.controllers.base.PlayerServiceCommandController;
import ru.telvolin.books.player.service.ppc.controllers.base.PlayerServiceCommandController_Factory;
import ru.telvolin.books.player.service.ppc.controllers.base.SleepTimerController;
import ru.telvolin.books.player.service.ppc.controllers.base.SleepTimerController_Factory;
import ru.telvolin.books.player.service.ppc.controllers.base.SpeedController;
import ru.telvolin.books.player.service.ppc.controllers.base.SpeedController_Factory;
import ru.telvolin.books.player.service.ppc.controllers.base.StreamingOnboardingController;
import ru.telvolin.books.player.service.ppc.controllers.base.StreamingOnboardingController_Factory;
import ru.telvolin.books.player.service.ppc.controllers.base.TimerController;
import ru.telvolin.books.player.service.ppc.controllers.base.TimerController_Factory;
import ru.telvolin.books.player.service.ppc.controllers.podcast.PodcastActionsSheetStateController;
import ru.telvolin.books.player.service.ppc.controllers.podcast.PodcastActionsSheetStateController_Factory;
import ru.telvolin.books.player.service.ppc.controllers.podcast.PodcastCurrentBookController;
import ru.telvolin.books.player.service.ppc.controllers.podcast.PodcastCurrentBookController_Factory;
import ru.telvolin.books.player.service.ppc.controllers.podcast.PodcastDownloadCommandController;
import ru.telvolin.books.player.service.ppc.controllers.podcast.PodcastDownloadCommandController_Factory;
import ru.telvolin.books.player.service.ppc.controllers.podcast.PodcastEpisodeListController;
import ru.telvolin.books.player.service.ppc.controllers.podcast.PodcastEpisodeListController_Factory;
import ru.telvolin.books.player.service.ppc.controllers.podcast.PodcastMediaItemsProvider;
import ru.telvolin.books.player.service.ppc.controllers.podcast.PodcastPlayerCommandController;
import ru.telvolin.books.player.service.ppc.controllers.podcast.PodcastPlayerCommandController_Factory;
import ru.telvolin.books.player.service.ppc.controllers.podcast.PodcastPlayerInfoController;
import ru.telvolin.books.player.service.ppc.controllers.podcast.PodcastPlayerInfoController_Factory;
import ru.telvolin.books.player.service.ppc.controllers.podcast.PodcastPlayerOpenController;
import ru.telvolin.books.player.service.ppc.controllers.podcast.PodcastPlayerOpenController_Factory;
import ru.telvolin.books.player.service.ppc.controllers.podcast.PodcastPlayerScreenUiStateController;
import ru.telvolin.books.player.service.ppc.controllers.podcast.PodcastPlayerScreenUiStateController_Factory;
import ru.telvolin.books.player.service.ppc.controllers.podcast.PodcastPositionController;
import ru.telvolin.books.player.service.ppc.controllers.podcast.PodcastPositionController_Factory;
import ru.telvolin.books.player.service.ppc.controllers.podcast.PodcastReadServiceController;
import ru.telvolin.books.player.service.ppc.controllers.podcast.PodcastReadServiceController_Factory;
import ru.telvolin.books.player.service.ppc.producers.ActionsSheetStateEventProducer;
import ru.telvolin.books.player.service.ppc.producers.ActionsSheetStateObserveProducer;
import ru.telvolin.books.player.service.ppc.producers.ActionsSheetStateProducer;
import ru.telvolin.books.player.service.ppc.producers.ActionsSheetStateProducer_Factory;
import ru.telvolin.books.player.service.ppc.producers.BottomSheetStateEventProducer;
import ru.telvolin.books.player.service.ppc.producers.BottomSheetStateObserveProducer;
import ru.telvolin.books.player.service.ppc.producers.BottomSheetStateProducerImpl;
import ru.telvolin.books.player.service.ppc.producers.BottomSheetStateProducerImpl_Factory;
import ru.telvolin.books.player.service.ppc.producers.ChaptersEventProducer;
import ru.telvolin.books.player.service.ppc.producers.ChaptersObserveProducer;
import ru.telvolin.books.player.service.ppc.producers.ChaptersProducerImpl;
import ru.telvolin.books.player.service.ppc.producers.ChaptersProducerImpl_Factory;
import ru.telvolin.books.player.service.ppc.producers.DialogStateEventProducer;
import ru.telvolin.books.player.service.ppc.producers.DialogStateObserveProducer;
import ru.telvolin.books.player.service.ppc.producers.DialogStateProducer;
import ru.telvolin.books.player.service.ppc.producers.DialogStateProducer_Factory;
import ru.telvolin.books.player.service.ppc.producers.NotificationEventProducer;
import ru.telvolin.books.player.service.ppc.producers.NotificationObserveProducer;
import ru.telvolin.books.player.service.ppc.producers.NotificationProducerImpl;
import ru.telvolin.books.player.service.ppc.producers.NotificationProducerImpl_Factory;
import ru.telvolin.books.player.service.ppc.producers.PlayStateEventProducer;
import ru.telvolin.books.player.service.ppc.producers.PlayStateObserveProducer;
import ru.telvolin.books.player.service.ppc.producers.PlayStateProducerImpl;
import ru.telvolin.books.player.service.ppc.producers.PlayStateProducerImpl_Factory;
import ru.telvolin.books.player.service.ppc.producers.PlayerScreenStateEventProducer;
import ru.telvolin.books.player.service.ppc.producers.PlayerScreenStateObserveProducer;
import ru.telvolin.books.player.service.ppc.producers.PlayerScreenStateProducerImpl;
import ru.telvolin.books.player.service.ppc.producers.PlayerScreenStateProducerImpl_Factory;
import ru.telvolin.books.player.service.ppc.producers.PlayerScreenUiDataEventProducer;
import ru.telvolin.books.player.service.ppc.producers.PlayerScreenUiDataObserveProducer;
import ru.telvolin.books.player.service.ppc.producers.PlayerScreenUiDataProducerImpl;
import ru.telvolin.books.player.service.ppc.producers.PlayerScreenUiDataProducerImpl_Factory;
import ru.telvolin.books.player.service.ppc.producers.PlayerServiceCommandEventProducer;
import ru.telvolin.books.player.service.ppc.producers.PlayerServiceCommandObserveProducer;
import ru.telvolin.books.player.service.ppc.producers.PlayerServiceCommandProducerImpl;
import ru.telvolin.books.player.service.ppc.producers.PlayerServiceCommandProducerImpl_Factory;
import ru.telvolin.books.player.service.ppc.providers.ActionsSheetStateActionProvider;
import ru.telvolin.books.player.service.ppc.providers.ActionsSheetStateEventProvider;
import ru.telvolin.books.player.service.ppc.providers.ActionsSheetStateObserveProvider;
import ru.telvolin.books.player.service.ppc.providers.ActionsSheetStateProvider;
import ru.telvolin.books.player.service.ppc.providers.ActionsSheetStateProvider_Factory;
import ru.telvolin.books.player.service.ppc.providers.AnalyticNotificationEventProvider;
import ru.telvolin.books.player.service.ppc.providers.AnalyticNotificationObserveProvider;
import ru.telvolin.books.player.service.ppc.providers.AnalyticNotificationProvider;
import ru.telvolin.books.player.service.ppc.providers.AnalyticNotificationProvider_Factory;
import ru.telvolin.books.player.service.ppc.providers.AudioDataCommandActionProvider;
import ru.telvolin.books.player.service.ppc.providers.AudioDataCommandObserveProvider;
import ru.telvolin.books.player.service.ppc.providers.AudioDataCommandProviderImpl;
import ru.telvolin.books.player.service.ppc.providers.AudioDataCommandProviderImpl_Factory;
import ru.telvolin.books.player.service.ppc.providers.AudioDataEventProvider;
import ru.telvolin.books.player.service.ppc.providers.AudioDataObserveProvider;
import ru.telvolin.books.player.service.ppc.providers.AudioDataProviderImpl;
import ru.telvolin.books.player.service.ppc.providers.AudioDataProviderImpl_Factory;
import ru.telvolin.books.player.service.ppc.providers.BottomSheetStateActionProvider;
import ru.telvolin.books.player.service.ppc.providers.BottomSheetStateEventProvider;
import ru.telvolin.books.player.service.ppc.providers.BottomSheetStateObserveProvider;
import ru.telvolin.books.player.service.ppc.providers.BottomSheetStateProviderImpl;
import ru.telvolin.books.player.service.ppc.providers.BottomSheetStateProviderImpl_Factory;
import ru.telvolin.books.player.service.ppc.providers.CastingAvailableDevicesEventProvider;
import ru.telvolin.books.player.service.ppc.providers.CastingAvailableDevicesObserveProvider;
import ru.telvolin.books.player.service.ppc.providers.CastingAvailableDevicesProvider;
import ru.telvolin.books.player.service.ppc.providers.CastingAvailableDevicesProvider_Factory;
import ru.telvolin.books.player.service.ppc.providers.CatalogStateEventProvider;
import ru.telvolin.books.player.service.ppc.providers.CatalogStateObserveProvider;
import ru.telvolin.books.player.service.ppc.providers.CatalogStateProviderImpl;
import ru.telvolin.books.player.service.ppc.providers.CatalogStateProviderImpl_Factory;
import ru.telvolin.books.player.service.ppc.providers.CurrentBookEventProvider;
import ru.telvolin.books.player.service.ppc.providers.CurrentBookObserveProvider;
import ru.telvolin.books.player.service.ppc.providers.CurrentBookProviderImpl;
import ru.telvolin.books.player.service.ppc.providers.CurrentBookProviderImpl_Factory;
import ru.telvolin.books.player.service.ppc.providers.DialogStateEventProvider;
import ru.telvolin.books.player.service.ppc.providers.DialogStateObserveProvider;
import ru.telvolin.books.player.service.ppc.providers.DialogStateProvider;
import ru.telvolin.books.player.service.ppc.providers.DialogStateProvider_Factory;
import ru.telvolin.books.player.service.ppc.providers.DownloadCommandEventProvider;
import ru.telvolin.books.player.service.ppc.providers.DownloadCommandObserveProvider;
import ru.telvolin.books.player.service.ppc.providers.DownloadCommandProviderImpl;
import ru.telvolin.books.player.service.ppc.providers.DownloadCommandProviderImpl_Factory;
import ru.telvolin.books.player.service.ppc.providers.ErrorActionProvider;
import ru.telvolin.books.player.service.ppc.providers.ErrorEventProvider;
import ru.telvolin.books.player.service.ppc.providers.ErrorObserveProvider;
import ru.telvolin.books.player.service.ppc.providers.ErrorProviderImpl;
import ru.telvolin.books.player.service.ppc.providers.ErrorProviderImpl_Factory;
import ru.telvolin.books.player.service.ppc.providers.ExternalCommandEventProvider;
import ru.telvolin.books.player.service.ppc.providers.ExternalCommandObserveProvider;
import ru.telvolin.books.player.service.ppc.providers.ExternalCommandProviderImpl;
import ru.telvolin.books.player.service.ppc.providers.ExternalCommandProviderImpl_Factory;
import ru.telvolin.books.player.service.ppc.providers.ExternalDataEventProvider;
import ru.telvolin.books.player.service.ppc.providers.ExternalDataObserveProvider;
import ru.telvolin.books.player.service.ppc.providers.ExternalDataProviderImpl;
import ru.telvolin.books.player.service.ppc.providers.ExternalDataProviderImpl_Factory;
import ru.telvolin.books.player.service.ppc.providers.FragmentBtnStateEventProvider;
import ru.telvolin.books.player.service.ppc.providers.FragmentBtnStateObserveProvider;
import ru.telvolin.books.player.service.ppc.providers.FragmentBtnStateProviderImpl;
import ru.telvolin.books.player.service.ppc.providers.FragmentBtnStateProviderImpl_Factory;
import ru.telvolin.books.player.service.ppc.providers.FullEventProvider;
import ru.telvolin.books.player.service.ppc.providers.FullObserveProvider;
import ru.telvolin.books.player.service.ppc.providers.FullProviderImpl;
import ru.telvolin.books.player.service.ppc.providers.FullProviderImpl_Factory;
import ru.telvolin.books.player.service.ppc.providers.LifecycleActionProvider;
import ru.telvolin.books.player.service.ppc.providers.LifecycleObserveProvider;
import ru.telvolin.books.player.service.ppc.providers.LifecycleProviderImpl;
import ru.telvolin.books.player.service.ppc.providers.LifecycleProviderImpl_Factory;
import ru.telvolin.books.player.service.ppc.providers.LinksEventProvider;
import ru.telvolin.books.player.service.ppc.providers.LinksObserveProvider;
import ru.telvolin.books.player.service.ppc.providers.LinksProviderImpl;
import ru.telvolin.books.player.service.ppc.providers.LinksProviderImpl_Factory;
import ru.telvolin.books.player.service.ppc.providers.LoadingPositionEventProvider;
import ru.telvolin.books.player.service.ppc.providers.LoadingPositionObserveProvider;
import ru.telvolin.books.player.service.ppc.providers.LoadingPositionProvider;
import ru.telvolin.books.player.service.ppc.providers.LoadingPositionProvider_Factory;
import ru.telvolin.books.player.service.ppc.providers.LoginEventProvider;
import ru.telvolin.books.player.service.ppc.providers.LoginObserveProvider;
import ru.telvolin.books.player.service.ppc.providers.LoginProviderImpl;
import ru.telvolin.books.player.service.ppc.providers.LoginProviderImpl_Factory;
import ru.telvolin.books.player.service.ppc.providers.PlayerCommandActionProvider;
import ru.telvolin.books.player.service.ppc.providers.PlayerCommandEventProvider;
import ru.telvolin.books.player.service.ppc.providers.PlayerCommandObserveProvider;
import ru.telvolin.books.player.service.ppc.providers.PlayerCommandProviderImpl;
import ru.telvolin.books.player.service.ppc.providers.PlayerCommandProviderImpl_Factory;
import ru.telvolin.books.player.service.ppc.providers.PlayerInfoEventProvider;
import ru.telvolin.books.player.service.ppc.providers.PlayerInfoObserveProvider;
import ru.telvolin.books.player.service.ppc.providers.PlayerInfoProviderImpl;
import ru.telvolin.books.player.service.ppc.providers.PlayerInfoProviderImpl_Factory;
import ru.telvolin.books.player.service.ppc.providers.PlayerScreenStateActionProvider;
import ru.telvolin.books.player.service.ppc.providers.PlayerScreenStateEventProvider;
import ru.telvolin.books.player.service.ppc.providers.PlayerScreenStateObserveProvider;
import ru.telvolin.books.player.service.ppc.providers.PlayerScreenStateProviderImpl;
import ru.telvolin.books.player.service.ppc.providers.PlayerScreenStateProviderImpl_Factory;
import ru.telvolin.books.player.service.ppc.providers.PlayerServiceCommandEventProvider;
import ru.telvolin.books.player.service.ppc.providers.PlayerServiceCommandObserveProvider;
import ru.telvolin.books.player.service.ppc.providers.PlayerServiceCommandProviderImpl;
import ru.telvolin.books.player.service.ppc.providers.PlayerServiceCommandProviderImpl_Factory;
import ru.telvolin.books.player.service.ppc.providers.PlayerStateEventProvider;
import ru.telvolin.books.player.service.ppc.providers.PlayerStateObserveProvider;
import ru.telvolin.books.player.service.ppc.providers.PlayerStateProviderImpl;
import ru.telvolin.books.player.service.ppc.providers.PlayerStateProviderImpl_Factory;
import ru.telvolin.books.player.service.ppc.providers.PodcastEpisodeListEventProvider;
import ru.telvolin.books.player.service.ppc.providers.PodcastEpisodeListObserveProvider;
import ru.telvolin.books.player.service.ppc.providers.PodcastEpisodeListProvider;
import ru.telvolin.books.player.service.ppc.providers.PodcastEpisodeListProvider_Factory;
import ru.telvolin.books.player.service.ppc.providers.PodcastNextPageActionProvider;
import ru.telvolin.books.player.service.ppc.providers.PodcastNextPageEventProvider;
import ru.telvolin.books.player.service.ppc.providers.PodcastNextPageObserveProvider;
import ru.telvolin.books.player.service.ppc.providers.PodcastNextPageProvider;
import ru.telvolin.books.player.service.ppc.providers.PodcastNextPageProvider_Factory;
import ru.telvolin.books.player.service.ppc.providers.PurchaseEventProvider;
import ru.telvolin.books.player.service.ppc.providers.PurchaseObserveProvider;
import ru.telvolin.books.player.service.ppc.providers.PurchaseProcessEventProvider;
import ru.telvolin.books.player.service.ppc.providers.PurchaseProcessObserveProvider;
import ru.telvolin.books.player.service.ppc.providers.PurchaseProcessProvider;
import ru.telvolin.books.player.service.ppc.providers.PurchaseProcessProvider_Factory;
import ru.telvolin.books.player.service.ppc.providers.PurchaseProvider;
import ru.telvolin.books.player.service.ppc.providers.PurchaseProvider_Factory;
import ru.telvolin.books.player.service.ppc.providers.SleepTimerCommandEventProvider;
import ru.telvolin.books.player.service.ppc.providers.SleepTimerCommandObserveProvider;
import ru.telvolin.books.player.service.ppc.providers.SleepTimerCommandProviderImpl;
import ru.telvolin.books.player.service.ppc.providers.SleepTimerCommandProviderImpl_Factory;
import ru.telvolin.books.player.service.ppc.providers.SleepTimerDataEventProvider;
import ru.telvolin.books.player.service.ppc.providers.SleepTimerDataObserveProvider;
import ru.telvolin.books.player.service.ppc.providers.SleepTimerDataProviderImpl;
import ru.telvolin.books.player.service.ppc.providers.SleepTimerDataProviderImpl_Factory;
import ru.telvolin.books.player.service.ppc.providers.SpeedStateEventProvider;
import ru.telvolin.books.player.service.ppc.providers.SpeedStateObserveProvider;
import ru.telvolin.books.player.service.ppc.providers.SpeedTimerStateProviderImpl;
import ru.telvolin.books.player.service.ppc.providers.SpeedTimerStateProviderImpl_Factory;
import ru.telvolin.books.player.ui.EndDialogPlayerApi;
import ru.telvolin.books.player.ui.PaymentRoadMapApi;
import ru.telvolin.books.player.ui.PurchaseByCoinsRoadMapPlayerApi;
import ru.telvolin.books.player.ui.StreamingOnboardingPlayerApi;
import ru.telvolin.books.player.utils.PlayerCoroutineScope;

/**
 * Entry point that hands out component factories. It keeps no state and exposes only the static
 * factory() method; all wiring lives in the nested component implementation.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class DaggerNewPlayerComponent {
  // Returns a new stateless Factory on every call. Since create() keeps nothing between calls,
  // callers may keep one factory or ask for a new one each time.
  public static NewPlayerComponent.Factory factory() {
    return new Factory();
  }

  // Each create() call builds a separate component with its own PlayerModule and its own memoized
  // providers. Objects built inside one component are therefore not shared with another; objects
  // taken from PlayerDependencies are whatever that source returns.
  private static final class Factory implements NewPlayerComponent.Factory {
    @Override
    public NewPlayerComponent create(Context context, PlayerDependencies playerDependencies) {
      // Both arguments are checked before any wiring and a null one raises NullPointerException.
      // That stops a component from being built around a null context, which would reach
      // InstanceFactory, or a null dependency source, which every adapter provider would later
      // call into.
      Preconditions.checkNotNull(context);
      Preconditions.checkNotNull(playerDependencies);
      // A new PlayerModule is made for each component, so any state the module keeps lasts only as
      // long as this component. The same module instance is passed to every module-backed factory
      // in both wiring passes.
      return new NewPlayerComponentImpl(new PlayerModule(), playerDependencies, context);
    }
  }

  // Holds the wired graph. The constructor only creates provider wrappers; real objects are built
  // lazily when a public getter, or another provider's get(), asks for them. DoubleCheck wrappers
  // turn a binding into a per-component singleton and use double-checked locking, so concurrent
  // first calls still produce one instance.
  private static final class NewPlayerComponentImpl implements NewPlayerComponent {
    private final NewPlayerComponentImpl newPlayerComponentImpl = this;

    /**
     * Returns the context given to create() on every get(). It feeds the ExoPlayer,
     * AudioPlayerImpl, both media item providers, the casting devices controller, both screen UI
     * state controllers and the media session.
     */
    private Provider<Context> contextProvider;

    /**
     * The one NotificationProducerImpl of this component. Both its observe view for
     * PlayerConnector and its event view for NotificationController are built from this provider,
     * so the two views receive the same implementation object.
     */
    private Provider<NotificationProducerImpl> notificationProducerImplProvider;

    private Provider<NotificationObserveProducer> provideNotificationObserveProducerProvider;

    private Provider<PlayerServiceCommandProducerImpl> playerServiceCommandProducerImplProvider;

    private Provider<PlayerServiceCommandObserveProducer> providePlayerServiceCommandObserveProducerProvider;

    private Provider<PlayerScreenStateProducerImpl> playerScreenStateProducerImplProvider;

    private Provider<PlayerScreenStateObserveProducer> providePlayerScreenStateObserveProducerProvider;

    private Provider<ChaptersProducerImpl> chaptersProducerImplProvider;

    private Provider<ChaptersObserveProducer> provideChaptersObserveProducerProvider;

    private Provider<BottomSheetStateProducerImpl> bottomSheetStateProducerImplProvider;

    private Provider<BottomSheetStateObserveProducer> provideBottomSheetStateObserveProducerProvider;

    private Provider<PlayerScreenUiDataProducerImpl> playerScreenUiDataProducerImplProvider;

    private Provider<PlayerScreenUiDataObserveProducer> providePlayerScreenUiDataObserveProducerProvider;

    private Provider<DialogStateProducer> dialogStateProducerProvider;

    private Provider<DialogStateObserveProducer> provideDialogStateObserveProducerProvider;

    private Provider<ExternalDataProviderImpl> externalDataProviderImplProvider;

    private Provider<ExternalDataObserveProvider> provideExternalDataObserveProvider;

    private Provider<ActionsSheetStateProducer> actionsSheetStateProducerProvider;

    private Provider<ActionsSheetStateObserveProducer> provideActionsSheetStateObserveProducerProvider;

    private Provider<PlayStateProducerImpl> playStateProducerImplProvider;

    private Provider<PlayStateObserveProducer> providePlayStateObserveProducerProvider;

    /**
     * Adapter binding with no memoization: each get() asks PlayerDependencies again.
     * PlayerConnector is its only consumer in this graph.
     */
    private Provider<PlayerServiceStateManager> getPlayerServiceStateManagerProvider;

    private Provider<AudioDataProviderImpl> audioDataProviderImplProvider;

    private Provider<AudioDataObserveProvider> provideAudioDataObserveProvider;

    private Provider<ErrorProviderImpl> errorProviderImplProvider;

    private Provider<ErrorActionProvider> provideErrorActionProvider;

    /**
     * Coroutine exception handler built from the error action view. Because the player scope is
     * built from it, failures handled by that scope are connected to the same error implementation
     * that ErrorController observes.
     */
    private Provider<CoroutineExceptionHandler> provideExceptionHandlerProvider;

    /**
     * The single PlayerCoroutineScope of the component. AudioPlayerImpl, many controllers, the
     * main controller, PlayerConnector and the media session all receive it, and getScope()
     * returns this same instance.
     */
    private Provider<PlayerCoroutineScope> providePlayerScopeProvider;

    private Provider<AudioDataCommandProviderImpl> audioDataCommandProviderImplProvider;

    private Provider<AudioDataCommandObserveProvider> provideAudioDataCommandObserveProvider;

    /**
     * Adapter for PlayerInputApi. It is used by more bindings than any other adapter. It is not
     * memoized, so every get() calls PlayerDependencies.getInputApi() and checks the result for
     * null.
     */
    private Provider<PlayerInputApi> getInputApiProvider;

    private Provider<AudioDataCommandController> audioDataCommandControllerProvider;

    private Provider<AudioDataEventProvider> provideAudioDataActionProvider;

    private Provider<AudioDataController> audioDataControllerProvider;

    private Provider<PlayerScreenStateProviderImpl> playerScreenStateProviderImplProvider;

    private Provider<PlayerScreenStateEventProvider> providePlayerScreenStateEventProvider;

    private Provider<PlayerAnalyticsApi> getAnalyticsApiProvider;

    private Provider<ExternalDataEventProvider> provideExternalDataEventProvider;

    private Provider<ExternalCommandProviderImpl> externalCommandProviderImplProvider;

    private Provider<ExternalCommandObserveProvider> provideExternalEventObserveProvider;

    private Provider<PlayerCommandProviderImpl> playerCommandProviderImplProvider;

    private Provider<PlayerCommandEventProvider> providePlayerCommandEventProvider;

    private Provider<PlayerInfoProviderImpl> playerInfoProviderImplProvider;

    private Provider<PlayerInfoObserveProvider> providePlayerInfoObserveProvider;

    private Provider<ExternalDataController> externalDataControllerProvider;

    private Provider<LifecycleProviderImpl> lifecycleProviderImplProvider;

    private Provider<LifecycleObserveProvider> provideLifecycleObserveProvider;

    private Provider<ErrorObserveProvider> provideErrorObserveProvider;

    private Provider<PlayerStateProviderImpl> playerStateProviderImplProvider;

    private Provider<PlayerStateObserveProvider> providePlayerStateObserveProvider;

    private Provider<NotificationEventProducer> provideNotificationEventProducerProvider;

    private Provider<AudioAttributes> provideAudioAttributesProvider;

    /**
     * One ExoPlayer per component, built from the context and the memoized audio attributes.
     * AudioPlayerImpl and the MediaSession are both built from this provider, so they drive the
     * same player instance.
     */
    private Provider<ExoPlayer> providePlayerProvider;

    private Provider<PlayerDataSourceProvider> getPlayerDataSourceProvider;

    /**
     * Memoized AudioPlayerImpl. Three bindings read this provider directly: the AudioPlayer
     * interface binding, the CastEventProvider binding and, through the interface binding, every
     * controller that controls playback. All of them therefore reach this one object.
     */
    private Provider<AudioPlayerImpl> audioPlayerImplProvider;

    /**
     * AudioPlayer interface view of AudioPlayerImpl. Controllers depend on this interface rather
     * than on the implementation, but because it is derived from the memoized implementation
     * provider it resolves to the same instance.
     */
    private Provider<AudioPlayer> provideAudioPlayerProvider;

    private Provider<NotificationController> notificationControllerProvider;

    private Provider<PlayerServiceCommandProviderImpl> playerServiceCommandProviderImplProvider;

    private Provider<PlayerServiceCommandObserveProvider> providePlayerServiceCommandObserveProvider;

    private Provider<PlayerServiceCommandEventProducer> providePlayerServiceCommandEventProducerProvider;

    private Provider<PlayerServiceCommandController> playerServiceCommandControllerProvider;

    private Provider<FullProviderImpl> fullProviderImplProvider;

    private Provider<FullObserveProvider> provideFullObserveProvider;

    private Provider<LoginProviderImpl> loginProviderImplProvider;

    private Provider<LoginObserveProvider> provideLoginObserveProvider;

    private Provider<FragmentBtnStateProviderImpl> fragmentBtnStateProviderImplProvider;

    private Provider<FragmentBtnStateEventProvider> provideFragmentBtnStateEventProducerProvider;

    private Provider<FragmentBtnStateController> fragmentBtnStateControllerProvider;

    private Provider<ContentAccessManager> getContentAccessManagerProvider;

    private Provider<FullEventProvider> provideFullEventProvider;

    private Provider<FullController> fullControllerProvider;

    private Provider<LoginEventProvider> provideLoginEventProvider;

    private Provider<DialogStateEventProducer> provideDialogStateEventProducerProvider;

    private Provider<BookWishService> getBookWishServiceProvider;

    private Provider<PlayerOutputApi> getOutputApiProvider;

    private Provider<LoginController> loginControllerProvider;

    private Provider<ContentTimer.Factory> getContentTimerFactoryProvider;

    private Provider<TimerController> timerControllerProvider;

    private Provider<ErrorEventProvider> provideErrorEventProvider;

    private Provider<ErrorController> errorControllerProvider;

    private Provider<PlayerScreenStateObserveProvider> providePlayerScreenStateObserveProvider;

    private Provider<PlayerScreenStateEventProducer> providePlayerScreenStateEventProducerProvider;

    private Provider<CatalogStateProviderImpl> catalogStateProviderImplProvider;

    private Provider<CatalogStateEventProvider> provideCatalogStateActionProvider;

    private Provider<PlayerScreenStateController> playerScreenStateControllerProvider;

    private Provider<SleepTimerCommandProviderImpl> sleepTimerCommandProviderImplProvider;

    private Provider<SleepTimerCommandObserveProvider> provideSleepTimerCommandObserveProvider;

    private Provider<SleepTimerCommandEventProvider> provideSleepTimerCommandEventProvider;

    private Provider<SleepTimerDataProviderImpl> sleepTimerDataProviderImplProvider;

    private Provider<SleepTimerDataObserveProvider> provideSleepTimerDataObserveProvider;

    private Provider<SleepTimerDataEventProvider> provideSleepTimerDataEventProvider;

    private Provider<SleepTimerController> sleepTimerControllerProvider;

    private Provider<SpeedTimerStateProviderImpl> speedTimerStateProviderImplProvider;

    private Provider<SpeedStateEventProvider> provideSpeedStateEventProducerProvider;

    private Provider<SpeedController> speedControllerProvider;

    private Provider<StreamingOnboardingPlayerApi> getStreamingOnboardingPlayerApiProvider;

    private Provider<StreamingOnboardingController> streamingOnboardingControllerProvider;

    private Provider<BottomSheetStateProviderImpl> bottomSheetStateProviderImplProvider;

    private Provider<BottomSheetStateObserveProvider> provideBottomSheetStateObserveProvider;

    private Provider<BottomSheetStateEventProducer> provideBottomSheetStateEventProducerProvider;

    private Provider<BottomSheetStateEventProvider> provideBottomSheetStateEventProvider;

    private Provider<SpeedStateObserveProvider> provideSpeedStateObserveProducerProvider;

    private Provider<CastingAvailableDevicesProvider> castingAvailableDevicesProvider;

    private Provider<CastingAvailableDevicesObserveProvider> provideCastingAvailableDevicesObserveProvider;

    private Provider<BottomSheetStateController> bottomSheetStateControllerProvider;

    private Provider<DialogStateProvider> dialogStateProvider;

    private Provider<DialogStateObserveProvider> provideDialogStateObserveProvider;

    private Provider<DialogController> dialogControllerProvider;

    private Provider<CastingAvailableDevicesEventProvider> provideCastingAvailableDevicesEventProvider;

    private Provider<CastingAvailableDevicesController> castingAvailableDevicesControllerProvider;

    private Provider<AnalyticNotificationProvider> analyticNotificationProvider;

    private Provider<AnalyticNotificationObserveProvider> provideAnalyticNotificationObserveProvider;

    private Provider<AnalyticNotificationController> analyticNotificationControllerProvider;

    /**
     * List of the controllers that are always part of the main controller, whatever content is
     * open. It is built once from eighteen controller providers, all memoized.
     */
    private Provider<List<PlayerController>> provideBaseControllersProvider;

    private Provider<PlayerCommandObserveProvider> providePlayerCommandObserveProvider;

    private Provider<PlayerCommandController> playerCommandControllerProvider;

    private Provider<PlayerDownloadManager> getPlayerDownloadManagerProvider;

    private Provider<LinksProviderImpl> linksProviderImplProvider;

    private Provider<LinksObserveProvider> provideLinksObserveProvider;

    private Provider<LinksEventProvider> provideLinksEventProvider;

    private Provider<ChaptersEventProducer> provideChaptersEventProducerProvider;

    private Provider<DownloadCommandProviderImpl> downloadCommandProviderImplProvider;

    private Provider<DownloadCommandEventProvider> provideDownloadCommandEventProvider;

    private Provider<CurrentBookProviderImpl> currentBookProviderImplProvider;

    private Provider<CurrentBookEventProvider> provideCurrentBookEventProvider;

    private Provider<PlayerServiceCommandEventProvider> providePlayerServiceCommandEventProvider;

    private Provider<LinksController> linksControllerProvider;

    private Provider<PlayStateEventProducer> providePlayStateEventProducerProvider;

    private Provider<PlayerInfoEventProvider> providePlayerInfoEventProvider;

    private Provider<PlayerInfoController> playerInfoControllerProvider;

    private Provider<AudioMediaItemsProvider> provideAudioPlayerMediaItemProvider;

    private Provider<PlayerStateEventProvider> providePlayerStateEventProvider;

    private Provider<PlayerOpenController> playerOpenControllerProvider;

    private Provider<FragmentBtnStateObserveProvider> provideFragmentBtnStateObserveProvider;

    private Provider<CatalogStateObserveProvider> provideCatalogStateObserveProvider;

    private Provider<PlayerScreenUiDataEventProducer> providePlayerScreenUiDataEventProducerProvider;

    private Provider<PlayerScreenUiStateController> playerScreenUiStateControllerProvider;

    private Provider<PositionController> positionControllerProvider;

    private Provider<PurchaseProvider> purchaseProvider;

    private Provider<PurchaseObserveProvider> providePurchaseObserveProvider;

    private Provider<PurchaseProcessProvider> purchaseProcessProvider;

    private Provider<PurchaseProcessEventProvider> providePurchaseProcessEventProvider;

    private Provider<PaymentRoadMapApi> getPayRoadMapPlayerApiProvider;

    private Provider<PurchaseByCoinsRoadMapPlayerApi> getPurchaseByCoinsRoadMapPlayerApiProvider;

    private Provider<PurchaseProcessObserveProvider> providePurchaseProcessObserveProvider;

    private Provider<EndDialogPlayerApi> getEndDialogPlayerApiProvider;

    private Provider<PurchaseController> purchaseControllerProvider;

    private Provider<ContentReadService> getContentReadServiceProvider;

    private Provider<PurchaseEventProvider> providePurchaseEventProvider;

    private Provider<ReadServiceController> readServiceControllerProvider;

    private Provider<DownloadCommandObserveProvider> provideDownloadCommandObserveProvider;

    private Provider<DialogStateEventProvider> provideDialogStateEventProvider;

    private Provider<AudioDownloadCommandController> audioDownloadCommandControllerProvider;

    private Provider<CurrentBookObserveProvider> provideCurrentBookObserveProvider;

    private Provider<CurrentBookController> currentBookControllerProvider;

    /**
     * Memoized list of the ten controllers for audiobook playback. It is one of the two lists the
     * open-controller binding chooses between.
     */
    private Provider<List<PlayerController>> provideAudioControllersProvider;

    private Provider<PodcastMediaItemsProvider> providePodcastMediaItemProvider;

    /**
     * Unlike its neighbours, this binding is not wrapped in DoubleCheck. Every get() on it
     * constructs a new PodcastPlayerOpenController from the current dependency instances.
     */
    private Provider<PodcastPlayerOpenController> podcastPlayerOpenControllerProvider;

    private Provider<PodcastPlayerCommandController> podcastPlayerCommandControllerProvider;

    private Provider<NetworkExceptionProvider> getNetworkExceptionProvider;

    /**
     * Not memoized: every get() calls the module's IO dispatcher method again.
     * PodcastEpisodeListController is its only consumer.
     */
    private Provider<CoroutineDispatcher> providesIoDispatcherProvider;

    private Provider<ActionsSheetStateProvider> actionsSheetStateProvider;

    private Provider<ActionsSheetStateEventProvider> provideActionsSheetStateEventProvider;

    private Provider<PodcastNextPageProvider> podcastNextPageProvider;

    private Provider<PodcastNextPageEventProvider> providePodcastNextPageEventProvider;

    private Provider<PodcastNextPageObserveProvider> providePodcastNextPageObserveProvider;

    private Provider<PodcastEpisodeListController> podcastEpisodeListControllerProvider;

    private Provider<PodcastEpisodeListProvider> podcastEpisodeListProvider;

    private Provider<PodcastEpisodeListObserveProvider> provideListPodcastEpisodeObserveProvider;

    private Provider<PodcastEpisodeListEventProvider> provideListPodcastEpisodeEventProvider;

    private Provider<LoadingPositionProvider> loadingPositionProvider;

    private Provider<LoadingPositionEventProvider> provideLoadingPositionEventProvider;

    private Provider<LoadingPositionObserveProvider> provideLoadingPositionObserveProvider;

    private Provider<PodcastPlayerInfoController> podcastPlayerInfoControllerProvider;

    private Provider<PodcastPlayerScreenUiStateController> podcastPlayerScreenUiStateControllerProvider;

    private Provider<PodcastPositionController> podcastPositionControllerProvider;

    private Provider<PodcastReadServiceController> podcastReadServiceControllerProvider;

    private Provider<ActionsSheetStateObserveProvider> provideActionsSheetStateObserveProvider;

    private Provider<ActionsSheetStateEventProducer> provideActionsSheetStateEventProducerProvider;

    private Provider<PodcastActionsSheetStateController> podcastActionsSheetStateControllerProvider;

    private Provider<PodcastDownloadCommandController> podcastDownloadCommandControllerProvider;

    private Provider<PodcastCurrentBookController> podcastCurrentBookControllerProvider;

    /**
     * Memoized list of the ten podcast controllers. It mirrors the audio list, with episode list,
     * actions sheet and podcast-specific variants in place of links, purchase and player open.
     */
    private Provider<List<PlayerController>> providePodcastControllersProvider;

    /**
     * Not memoized. Every get() calls the module's provideOpenController again, passing the
     * memoized audio list, the memoized podcast list and the audio data command observe view, so
     * the choice between the lists is made afresh on each request.
     */
    private Provider<List<PlayerController>> provideOpenControllerProvider;

    /**
     * Memoized ControllerCreator. It is built from the scope, the audio data command observe view,
     * the base controller list and the provider of the open-controller list, and PlayerConnector
     * receives it.
     */
    private Provider<ControllerCreator> provideMainControllerProvider;

    private Provider<LifecycleActionProvider> provideLifecycleActionProvider;

    private Provider<AudioDataCommandActionProvider> provideAudioDataCommandActionProvider;

    private Provider<ExternalCommandEventProvider> provideExternalCommandEventProvider;

    private Provider<PlayerScreenStateActionProvider> providePlayerScreenStateActionProvider;

    private Provider<BottomSheetStateActionProvider> provideBottomSheetStateActionProvider;

    private Provider<PodcastActionSheetApi> getPodcastActionSheetApiProvider;

    private Provider<PodcastNextPageActionProvider> providePodcastNextPageActionProvider;

    private Provider<ActionsSheetStateActionProvider> provideActionsSheetStateActionProvider;

    private Provider<PlayerCommandActionProvider> providePlayerCommandActionProvider;

    /**
     * The single PlayerConnector. It is the meeting point of the graph: it receives the
     * ObserveProducer views, the Action views, the main controller and several outside APIs. Both
     * the service connector and the screen connector are derived from it.
     */
    private Provider<PlayerConnector> playerConnectorProvider;

    private Provider<ServicePlayerConnector> provideServicePlayerConnectorProvider;

    private Provider<ScreenPlayerConnector> provideScreenPlayerConnectorProvider;

    private Provider<AnalyticNotificationEventProvider> provideAnalyticNotificationEventProvider;

    /**
     * Memoized MediaSession, built from the context, the shared ExoPlayer, the scope and the
     * analytic notification event view. getMediaSession() returns this one instance.
     */
    private Provider<MediaSession> provideMediaSessionProvider;

    /**
     * Memoized CastEventProvider, derived from AudioPlayerImpl directly rather than from the
     * AudioPlayer interface binding. Both derive from the same memoized provider, so both see one
     * player object.
     */
    private Provider<CastEventProvider> provideCastEventProvider;

    /**
     * Builds only provider wrappers; no player, controller or connector exists until something
     * calls get().
     */
    private NewPlayerComponentImpl(PlayerModule playerModule,
        PlayerDependencies playerDependenciesParam, Context contextParam) {
      // Stored first, before the two wiring passes. getAnalyticsApi() and getNotificationCreator()
      // read this field, while the adapter providers receive the parameter directly.
      this.playerDependencies = playerDependenciesParam;
      // The first pass must run before the second. initialize2 passes fields that only initialize
      // assigns, such as the bottom sheet implementation, the speed implementation, the scope and
      // the audio player. If they were read before assignment, those factories would receive null
      // instead of a provider.
      initialize(playerModule, playerDependenciesParam, contextParam);
      initialize2(playerModule, playerDependenciesParam, contextParam);
    }

    /**
     * First wiring pass. It creates the producer and provider implementations with their views,
     * the scope chain, the ExoPlayer and audio player, and most base controllers. Within the pass
     * every field is assigned before any later line passes it to a factory, because reading an
     * unassigned field would pass null.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final PlayerModule playerModule,
        final PlayerDependencies playerDependenciesParam, final Context contextParam) {
      // Wraps the context object itself rather than a factory. The instance already exists, so
      // there is nothing to memoize.
      this.contextProvider = InstanceFactory.create(contextParam);
      // The implementation factory takes no arguments. The DoubleCheck wrapper makes this the
      // single instance that both the observe view built next and the NotificationController event
      // view built later receive.
      this.notificationProducerImplProvider = DoubleCheck.provider(NotificationProducerImpl_Factory.create());
      // ObserveProducer view for PlayerConnector. It is built from the memoized implementation and
      // wrapped again, so the module method runs once per component.
      this.provideNotificationObserveProducerProvider = DoubleCheck.provider(PlayerModule_ProvideNotificationObserveProducerFactory.create(playerModule, notificationProducerImplProvider));
      // Same pattern for each producer implementation from here: one memoized Impl followed by its
      // ObserveProducer view. Every ObserveProducer view goes to PlayerConnector, while the
      // matching EventProducer views, built later, go to controllers. The Impl is the shared
      // object that links the two sides.
      this.playerServiceCommandProducerImplProvider = DoubleCheck.provider(PlayerServiceCommandProducerImpl_Factory.create());
      this.providePlayerServiceCommandObserveProducerProvider = DoubleCheck.provider(PlayerModule_ProvidePlayerServiceCommandObserveProducerFactory.create(playerModule, playerServiceCommandProducerImplProvider));
      this.playerScreenStateProducerImplProvider = DoubleCheck.provider(PlayerScreenStateProducerImpl_Factory.create());
      this.providePlayerScreenStateObserveProducerProvider = DoubleCheck.provider(PlayerModule_ProvidePlayerScreenStateObserveProducerFactory.create(playerModule, playerScreenStateProducerImplProvider));
      this.chaptersProducerImplProvider = DoubleCheck.provider(ChaptersProducerImpl_Factory.create());
      this.provideChaptersObserveProducerProvider = DoubleCheck.provider(PlayerModule_ProvideChaptersObserveProducerFactory.create(playerModule, chaptersProducerImplProvider));
      this.bottomSheetStateProducerImplProvider = DoubleCheck.provider(BottomSheetStateProducerImpl_Factory.create());
      this.provideBottomSheetStateObserveProducerProvider = DoubleCheck.provider(PlayerModule_ProvideBottomSheetStateObserveProducerFactory.create(playerModule, bottomSheetStateProducerImplProvider));
      this.playerScreenUiDataProducerImplProvider = DoubleCheck.provider(PlayerScreenUiDataProducerImpl_Factory.create());
      this.providePlayerScreenUiDataObserveProducerProvider = DoubleCheck.provider(PlayerModule_ProvidePlayerScreenUiDataObserveProducerFactory.create(playerModule, playerScreenUiDataProducerImplProvider));
      this.dialogStateProducerProvider = DoubleCheck.provider(DialogStateProducer_Factory.create());
      this.provideDialogStateObserveProducerProvider = DoubleCheck.provider(PlayerModule_ProvideDialogStateObserveProducerFactory.create(playerModule, dialogStateProducerProvider));
      // Wired among the producers because its observe view goes to PlayerConnector, like theirs.
      // Its event view goes to ExternalDataController.
      this.externalDataProviderImplProvider = DoubleCheck.provider(ExternalDataProviderImpl_Factory.create());
      this.provideExternalDataObserveProvider = DoubleCheck.provider(PlayerModule_ProvideExternalDataObserveProviderFactory.create(playerModule, externalDataProviderImplProvider));
      this.actionsSheetStateProducerProvider = DoubleCheck.provider(ActionsSheetStateProducer_Factory.create());
      this.provideActionsSheetStateObserveProducerProvider = DoubleCheck.provider(PlayerModule_ProvideActionsSheetStateObserveProducerFactory.create(playerModule, actionsSheetStateProducerProvider));
      // The play state implementation's event view goes to both PlayerInfoController and
      // PodcastPlayerInfoController. Whichever player info controller is active writes to the same
      // object the connector observes.
      this.playStateProducerImplProvider = DoubleCheck.provider(PlayStateProducerImpl_Factory.create());
      this.providePlayStateObserveProducerProvider = DoubleCheck.provider(PlayerModule_ProvidePlayStateObserveProducerFactory.create(playerModule, playStateProducerImplProvider));
      // Adapter created from the constructor parameter. It is not memoized, so the dependency is
      // looked up each time it is requested.
      this.getPlayerServiceStateManagerProvider = new GetPlayerServiceStateManagerProvider(playerDependenciesParam);
      // The error implementation exposes three views from one instance. The action view feeds the
      // exception handler. The observe view goes to NotificationController and ErrorController.
      // The event view goes to ErrorController, LinksController and PodcastEpisodeListController.
      this.errorProviderImplProvider = DoubleCheck.provider(ErrorProviderImpl_Factory.create());
      this.provideErrorActionProvider = DoubleCheck.provider(PlayerModule_ProvideErrorActionProviderFactory.create(playerModule, errorProviderImplProvider));
      // The handler is built from the error action view, and the scope in the next step is built
      // from this handler. These three steps must stay in this order: moving the scope above them
      // would give its factory a null handler provider.
      this.provideExceptionHandlerProvider = DoubleCheck.provider(PlayerModule_ProvideExceptionHandlerFactory.create(playerModule, provideErrorActionProvider));
      this.providePlayerScopeProvider = DoubleCheck.provider(PlayerModule_ProvidePlayerScopeFactory.create(playerModule, provideExceptionHandlerProvider));
      // The audio data implementation feeds more consumers than any other state holder. Its
      // observe view goes to most controllers, and its action view, typed as
      // AudioDataEventProvider, goes to AudioDataCommandController, PodcastPlayerCommandController
      // and PodcastEpisodeListController.
      this.audioDataProviderImplProvider = DoubleCheck.provider(AudioDataProviderImpl_Factory.create());
      this.provideAudioDataObserveProvider = DoubleCheck.provider(PlayerModule_ProvideAudioDataObserveProviderFactory.create(playerModule, audioDataProviderImplProvider));
      // The audio data command implementation has an observe view, used by
      // AudioDataCommandController, the open-controller binding and the main controller, and an
      // action view built later for PlayerConnector.
      this.audioDataCommandProviderImplProvider = DoubleCheck.provider(AudioDataCommandProviderImpl_Factory.create());
      this.provideAudioDataCommandObserveProvider = DoubleCheck.provider(PlayerModule_ProvideAudioDataCommandObserveProviderFactory.create(playerModule, audioDataCommandProviderImplProvider));
      // Built from the same audio data implementation as the observe view above. Values written
      // through this action view are therefore on the object the observe view reads.
      this.provideAudioDataActionProvider = DoubleCheck.provider(PlayerModule_ProvideAudioDataActionProviderFactory.create(playerModule, audioDataProviderImplProvider));
      this.getInputApiProvider = new GetInputApiProvider(playerDependenciesParam);
      // Takes the audio data command observe view, the audio data action view and the input API.
      // It is memoized, so the base list and any other holder get the same controller.
      this.audioDataCommandControllerProvider = DoubleCheck.provider(AudioDataCommandController_Factory.create(provideAudioDataCommandObserveProvider, provideAudioDataActionProvider, getInputApiProvider));
      this.playerScreenStateProviderImplProvider = DoubleCheck.provider(PlayerScreenStateProviderImpl_Factory.create());
      this.providePlayerScreenStateEventProvider = DoubleCheck.provider(PlayerModule_ProvidePlayerScreenStateEventProviderFactory.create(playerModule, playerScreenStateProviderImplProvider));
      this.getAnalyticsApiProvider = new GetAnalyticsApiProvider(playerDependenciesParam);
      // Takes the audio data observe view, the player screen state event view and the analytics
      // adapter.
      this.audioDataControllerProvider = DoubleCheck.provider(AudioDataController_Factory.create(provideAudioDataObserveProvider, providePlayerScreenStateEventProvider, getAnalyticsApiProvider));
      this.provideExternalDataEventProvider = DoubleCheck.provider(PlayerModule_ProvideExternalDataEventProviderFactory.create(playerModule, externalDataProviderImplProvider));
      this.externalCommandProviderImplProvider = DoubleCheck.provider(ExternalCommandProviderImpl_Factory.create());
      this.provideExternalEventObserveProvider = DoubleCheck.provider(PlayerModule_ProvideExternalEventObserveProviderFactory.create(playerModule, externalCommandProviderImplProvider));
      this.playerCommandProviderImplProvider = DoubleCheck.provider(PlayerCommandProviderImpl_Factory.create());
      this.providePlayerCommandEventProvider = DoubleCheck.provider(PlayerModule_ProvidePlayerCommandEventProviderFactory.create(playerModule, playerCommandProviderImplProvider));
      this.playerInfoProviderImplProvider = DoubleCheck.provider(PlayerInfoProviderImpl_Factory.create());
      this.providePlayerInfoObserveProvider = DoubleCheck.provider(PlayerModule_ProvidePlayerInfoObserveProviderFactory.create(playerModule, playerInfoProviderImplProvider));
      // Connects five views: the external data event view, the external command observe view, the
      // player command event view, the audio data observe view and the player info observe view.
      // The external command action view, built later, goes to PlayerConnector, so the connector
      // and this controller share the external command implementation.
      this.externalDataControllerProvider = DoubleCheck.provider(ExternalDataController_Factory.create(provideExternalDataEventProvider, provideExternalEventObserveProvider, providePlayerCommandEventProvider, provideAudioDataObserveProvider, providePlayerInfoObserveProvider));
      this.lifecycleProviderImplProvider = DoubleCheck.provider(LifecycleProviderImpl_Factory.create());
      this.provideLifecycleObserveProvider = DoubleCheck.provider(PlayerModule_ProvideLifecycleObserveProviderFactory.create(playerModule, lifecycleProviderImplProvider));
      this.provideErrorObserveProvider = DoubleCheck.provider(PlayerModule_ProvideErrorObserveProviderFactory.create(playerModule, errorProviderImplProvider));
      this.playerStateProviderImplProvider = DoubleCheck.provider(PlayerStateProviderImpl_Factory.create());
      this.providePlayerStateObserveProvider = DoubleCheck.provider(PlayerModule_ProvidePlayerStateObserveProviderFactory.create(playerModule, playerStateProviderImplProvider));
      this.provideNotificationEventProducerProvider = DoubleCheck.provider(PlayerModule_ProvideNotificationEventProducerFactory.create(playerModule, notificationProducerImplProvider));
      // Audio attributes are memoized and built with no arguments. They must exist before the
      // ExoPlayer binding, which takes them together with the context.
      this.provideAudioAttributesProvider = DoubleCheck.provider(PlayerModule_ProvideAudioAttributesFactory.create(playerModule));
      this.providePlayerProvider = DoubleCheck.provider(PlayerModule_ProvidePlayerFactory.create(playerModule, contextProvider, provideAudioAttributesProvider));
      // Adapter for the data source used by AudioPlayerImpl. It is not memoized and is checked for
      // null on every get().
      this.getPlayerDataSourceProvider = new GetPlayerDataSourceProviderProvider(playerDependenciesParam);
      // AudioPlayerImpl takes the context, the shared ExoPlayer, the scope, the data source
      // adapter and the input API. All of these must be assigned above, which is why this binding
      // follows the scope chain and the ExoPlayer.
      this.audioPlayerImplProvider = DoubleCheck.provider(AudioPlayerImpl_Factory.create(contextProvider, providePlayerProvider, providePlayerScopeProvider, getPlayerDataSourceProvider, getInputApiProvider));
      this.provideAudioPlayerProvider = DoubleCheck.provider(PlayerModule_ProvideAudioPlayerFactory.create(playerModule, audioPlayerImplProvider));
      // NotificationController reads four observe views (audio data, lifecycle, error, player
      // state), writes through the notification event producer, and uses the audio player.
      this.notificationControllerProvider = DoubleCheck.provider(NotificationController_Factory.create(provideAudioDataObserveProvider, provideLifecycleObserveProvider, provideErrorObserveProvider, providePlayerStateObserveProvider, provideNotificationEventProducerProvider, provideAudioPlayerProvider));
      // Player service commands use two separate implementations. This provider implementation's
      // observe view goes to PlayerServiceCommandController, and its event view goes to the links,
      // screen UI and episode list controllers. The producer implementation, whose observe view
      // goes to PlayerConnector, receives the controller's output.
      this.playerServiceCommandProviderImplProvider = DoubleCheck.provider(PlayerServiceCommandProviderImpl_Factory.create());
      this.providePlayerServiceCommandObserveProvider = DoubleCheck.provider(PlayerModule_ProvidePlayerServiceCommandObserveProviderFactory.create(playerModule, playerServiceCommandProviderImplProvider));
      this.providePlayerServiceCommandEventProducerProvider = DoubleCheck.provider(PlayerModule_ProvidePlayerServiceCommandEventProducerFactory.create(playerModule, playerServiceCommandProducerImplProvider));
      // Bridges the two player service command implementations. It reads the provider-side observe
      // view and writes through the producer-side event view.
      this.playerServiceCommandControllerProvider = DoubleCheck.provider(PlayerServiceCommandController_Factory.create(providePlayerServiceCommandObserveProvider, providePlayerServiceCommandEventProducerProvider));
      this.fullProviderImplProvider = DoubleCheck.provider(FullProviderImpl_Factory.create());
      this.provideFullObserveProvider = DoubleCheck.provider(PlayerModule_ProvideFullObserveProviderFactory.create(playerModule, fullProviderImplProvider));
      this.loginProviderImplProvider = DoubleCheck.provider(LoginProviderImpl_Factory.create());
      this.provideLoginObserveProvider = DoubleCheck.provider(PlayerModule_ProvideLoginObserveProviderFactory.create(playerModule, loginProviderImplProvider));
      this.fragmentBtnStateProviderImplProvider = DoubleCheck.provider(FragmentBtnStateProviderImpl_Factory.create());
      this.provideFragmentBtnStateEventProducerProvider = DoubleCheck.provider(PlayerModule_ProvideFragmentBtnStateEventProducerFactory.create(playerModule, fragmentBtnStateProviderImplProvider));
      // Built from the full and login observe views and the fragment button event view. Its
      // observe view, built later, goes to both screen UI state controllers.
      this.fragmentBtnStateControllerProvider = DoubleCheck.provider(FragmentBtnStateController_Factory.create(provideFullObserveProvider, provideLoginObserveProvider, provideFragmentBtnStateEventProducerProvider));
      // Adapter for ContentAccessManager, not memoized. FullController is its only consumer.
      this.getContentAccessManagerProvider = new GetContentAccessManagerProvider(playerDependenciesParam);
      this.provideFullEventProvider = DoubleCheck.provider(PlayerModule_ProvideFullEventProviderFactory.create(playerModule, fullProviderImplProvider));
      // FullController reads the login and audio data observe views and the content access
      // manager, and writes through the full event view. The full observe view goes to the
      // fragment button, links, open, position, read service and download controllers.
      this.fullControllerProvider = DoubleCheck.provider(FullController_Factory.create(provideLoginObserveProvider, provideAudioDataObserveProvider, getContentAccessManagerProvider, provideFullEventProvider));
      this.provideLoginEventProvider = DoubleCheck.provider(PlayerModule_ProvideLoginEventProviderFactory.create(playerModule, loginProviderImplProvider));
      this.provideDialogStateEventProducerProvider = DoubleCheck.provider(PlayerModule_ProvideDialogStateEventProducerFactory.create(playerModule, dialogStateProducerProvider));
      this.getBookWishServiceProvider = new GetBookWishServiceProvider(playerDependenciesParam);
      this.getOutputApiProvider = new GetOutputApiProvider(playerDependenciesParam);
      // LoginController writes through the login event view and the dialog state event producer.
      // It also uses input, output, analytics, the book wish service and the scope.
      this.loginControllerProvider = DoubleCheck.provider(LoginController_Factory.create(provideLoginEventProvider, getInputApiProvider, provideDialogStateEventProducerProvider, getBookWishServiceProvider, getOutputApiProvider, getAnalyticsApiProvider, providePlayerScopeProvider));
      this.getContentTimerFactoryProvider = new GetContentTimerFactoryProvider(playerDependenciesParam);
      // TimerController is built from the content timer factory adapter, the audio player, the
      // lifecycle observe view and the audio data observe view.
      this.timerControllerProvider = DoubleCheck.provider(TimerController_Factory.create(getContentTimerFactoryProvider, provideAudioPlayerProvider, provideLifecycleObserveProvider, provideAudioDataObserveProvider));
      this.provideErrorEventProvider = DoubleCheck.provider(PlayerModule_ProvideErrorEventProviderFactory.create(playerModule, errorProviderImplProvider));
      // ErrorController reads and writes the shared error implementation through its observe and
      // event views, and also uses the output API and the audio player.
      this.errorControllerProvider = DoubleCheck.provider(ErrorController_Factory.create(provideErrorObserveProvider, provideErrorEventProvider, getOutputApiProvider, provideAudioPlayerProvider));
      this.providePlayerScreenStateObserveProvider = DoubleCheck.provider(PlayerModule_ProvidePlayerScreenStateObserveProviderFactory.create(playerModule, playerScreenStateProviderImplProvider));
      this.providePlayerScreenStateEventProducerProvider = DoubleCheck.provider(PlayerModule_ProvidePlayerScreenStateEventProducerFactory.create(playerModule, playerScreenStateProducerImplProvider));
      // The catalog state implementation has an action view, built next, and an observe view,
      // built in the second pass. The action view goes to PlayerScreenStateController and both
      // screen UI state controllers; the observe view goes only to the two screen UI state
      // controllers.
      this.catalogStateProviderImplProvider = DoubleCheck.provider(CatalogStateProviderImpl_Factory.create());
      this.provideCatalogStateActionProvider = DoubleCheck.provider(PlayerModule_ProvideCatalogStateActionProviderFactory.create(playerModule, catalogStateProviderImplProvider));
      // PlayerScreenStateController reads the screen state observe view and writes through the
      // screen state event producer, whose observe view goes to PlayerConnector. It also writes
      // catalog state and uses analytics and the audio data observe view.
      this.playerScreenStateControllerProvider = DoubleCheck.provider(PlayerScreenStateController_Factory.create(providePlayerScreenStateObserveProvider, providePlayerScreenStateEventProducerProvider, provideCatalogStateActionProvider, getAnalyticsApiProvider, provideAudioDataObserveProvider));
      // Sleep timer commands: both views of one implementation go to SleepTimerController, and the
      // event view also goes to BottomSheetStateController. A command written from the bottom
      // sheet therefore reaches the sleep timer controller's observe view.
      this.sleepTimerCommandProviderImplProvider = DoubleCheck.provider(SleepTimerCommandProviderImpl_Factory.create());
      this.provideSleepTimerCommandObserveProvider = DoubleCheck.provider(PlayerModule_ProvideSleepTimerCommandObserveProviderFactory.create(playerModule, sleepTimerCommandProviderImplProvider));
      this.provideSleepTimerCommandEventProvider = DoubleCheck.provider(PlayerModule_ProvideSleepTimerCommandEventProviderFactory.create(playerModule, sleepTimerCommandProviderImplProvider));
      // The sleep timer data implementation's observe view goes to SleepTimerController,
      // BottomSheetStateController and both screen UI state controllers. Its event view goes only
      // to SleepTimerController.
      this.sleepTimerDataProviderImplProvider = DoubleCheck.provider(SleepTimerDataProviderImpl_Factory.create());
      this.provideSleepTimerDataObserveProvider = DoubleCheck.provider(PlayerModule_ProvideSleepTimerDataObserveProviderFactory.create(playerModule, sleepTimerDataProviderImplProvider));
      this.provideSleepTimerDataEventProvider = DoubleCheck.provider(PlayerModule_ProvideSleepTimerDataEventProviderFactory.create(playerModule, sleepTimerDataProviderImplProvider));
      this.sleepTimerControllerProvider = DoubleCheck.provider(SleepTimerController_Factory.create(provideSleepTimerCommandObserveProvider, provideAudioPlayerProvider, provideSleepTimerCommandEventProvider, provideSleepTimerDataObserveProvider, provideSleepTimerDataEventProvider));
      // Speed state uses one implementation with two views. The event view, stored under a name
      // ending in EventProducerProvider, goes to SpeedController. The observe view, stored under a
      // name ending in ObserveProducerProvider, goes to the bottom sheet and both screen UI state
      // controllers.
      this.speedTimerStateProviderImplProvider = DoubleCheck.provider(SpeedTimerStateProviderImpl_Factory.create());
      this.provideSpeedStateEventProducerProvider = DoubleCheck.provider(PlayerModule_ProvideSpeedStateEventProducerFactory.create(playerModule, speedTimerStateProviderImplProvider));
      // SpeedController takes the input API, the audio player and the speed event view.
      this.speedControllerProvider = DoubleCheck.provider(SpeedController_Factory.create(getInputApiProvider, provideAudioPlayerProvider, provideSpeedStateEventProducerProvider));
      this.getStreamingOnboardingPlayerApiProvider = new GetStreamingOnboardingPlayerApiProvider(playerDependenciesParam);
      // StreamingOnboardingController takes the audio data observe view, the input API, the
      // onboarding API adapter and the audio player.
      this.streamingOnboardingControllerProvider = DoubleCheck.provider(StreamingOnboardingController_Factory.create(provideAudioDataObserveProvider, getInputApiProvider, getStreamingOnboardingPlayerApiProvider, provideAudioPlayerProvider));
      // Bottom sheet state involves two implementations. This provider implementation has observe,
      // event and action views. The producer implementation, wired earlier, has an ObserveProducer
      // view for PlayerConnector and the event producer view built next.
      this.bottomSheetStateProviderImplProvider = DoubleCheck.provider(BottomSheetStateProviderImpl_Factory.create());
      this.provideBottomSheetStateObserveProvider = DoubleCheck.provider(PlayerModule_ProvideBottomSheetStateObserveProviderFactory.create(playerModule, bottomSheetStateProviderImplProvider));
      this.provideBottomSheetStateEventProducerProvider = DoubleCheck.provider(PlayerModule_ProvideBottomSheetStateEventProducerFactory.create(playerModule, bottomSheetStateProducerImplProvider));
    }

    /**
     * Second wiring pass. It continues the same rule: each field is assigned before a later
     * factory receives it. It relies on fields that initialize has already assigned.
     */
    @SuppressWarnings("unchecked")
    private void initialize2(final PlayerModule playerModule,
        final PlayerDependencies playerDependenciesParam, final Context contextParam) {
      // Derived from the bottom sheet implementation created in the first pass. The bottom sheet
      // controller and both screen UI state controllers get this event view.
      this.provideBottomSheetStateEventProvider = DoubleCheck.provider(PlayerModule_ProvideBottomSheetStateEventProviderFactory.create(playerModule, bottomSheetStateProviderImplProvider));
      // Observe view of the speed implementation created in the first pass. It shares that
      // instance with SpeedController's event view.
      this.provideSpeedStateObserveProducerProvider = DoubleCheck.provider(PlayerModule_ProvideSpeedStateObserveProducerFactory.create(playerModule, speedTimerStateProviderImplProvider));
      // The casting devices implementation has an observe view, used by the bottom sheet and both
      // screen UI state controllers, and an event view, used by CastingAvailableDevicesController.
      this.castingAvailableDevicesProvider = DoubleCheck.provider(CastingAvailableDevicesProvider_Factory.create());
      this.provideCastingAvailableDevicesObserveProvider = DoubleCheck.provider(PlayerModule_ProvideCastingAvailableDevicesObserveProviderFactory.create(playerModule, castingAvailableDevicesProvider));
      // BottomSheetStateController takes fourteen dependencies. Among them are both bottom sheet
      // views, the sleep timer command event and data observe views, the speed observe view, the
      // casting observe view, the scope and the input, output, analytics and book wish services.
      this.bottomSheetStateControllerProvider = DoubleCheck.provider(BottomSheetStateController_Factory.create(provideAudioDataObserveProvider, provideBottomSheetStateObserveProvider, provideBottomSheetStateEventProducerProvider, provideBottomSheetStateEventProvider, provideSleepTimerCommandEventProvider, provideSleepTimerDataObserveProvider, provideSpeedStateObserveProducerProvider, providePlayerScopeProvider, getAnalyticsApiProvider, getInputApiProvider, providePlayerScreenStateEventProvider, getBookWishServiceProvider, getOutputApiProvider, provideCastingAvailableDevicesObserveProvider));
      // The dialog state provider implementation has an observe view, used by DialogController,
      // and an event view, used by AudioDownloadCommandController and
      // PodcastDownloadCommandController. The separate DialogStateProducer feeds PlayerConnector.
      this.dialogStateProvider = DoubleCheck.provider(DialogStateProvider_Factory.create());
      this.provideDialogStateObserveProvider = DoubleCheck.provider(PlayerModule_ProvideDialogStateObserveProviderFactory.create(playerModule, dialogStateProvider));
      // DialogController reads the dialog state observe view, writes through the dialog state
      // event producer, and uses output, input, the scope and analytics.
      this.dialogControllerProvider = DoubleCheck.provider(DialogController_Factory.create(provideDialogStateObserveProvider, provideDialogStateEventProducerProvider, getOutputApiProvider, getInputApiProvider, providePlayerScopeProvider, getAnalyticsApiProvider));
      this.provideCastingAvailableDevicesEventProvider = DoubleCheck.provider(PlayerModule_ProvideCastingAvailableDevicesEventProviderFactory.create(playerModule, castingAvailableDevicesProvider));
      // CastingAvailableDevicesController takes the context and writes casting device data through
      // the casting event view.
      this.castingAvailableDevicesControllerProvider = DoubleCheck.provider(CastingAvailableDevicesController_Factory.create(contextProvider, provideCastingAvailableDevicesEventProvider));
      // The analytic notification implementation has an observe view, used by
      // AnalyticNotificationController, and an event view built at the end of the pass for the
      // MediaSession.
      this.analyticNotificationProvider = DoubleCheck.provider(AnalyticNotificationProvider_Factory.create());
      this.provideAnalyticNotificationObserveProvider = DoubleCheck.provider(PlayerModule_ProvideAnalyticNotificationObserveProviderFactory.create(playerModule, analyticNotificationProvider));
      this.analyticNotificationControllerProvider = DoubleCheck.provider(AnalyticNotificationController_Factory.create(provideAnalyticNotificationObserveProvider, getAnalyticsApiProvider, provideAudioDataObserveProvider));
      // Built once from all eighteen base controller providers listed here. Every provider it
      // receives is memoized, so the list holds the same controller instances that any other
      // holder gets.
      this.provideBaseControllersProvider = DoubleCheck.provider(PlayerModule_ProvideBaseControllersFactory.create(playerModule, audioDataCommandControllerProvider, audioDataControllerProvider, externalDataControllerProvider, notificationControllerProvider, playerServiceCommandControllerProvider, fragmentBtnStateControllerProvider, fullControllerProvider, loginControllerProvider, timerControllerProvider, errorControllerProvider, playerScreenStateControllerProvider, sleepTimerControllerProvider, speedControllerProvider, streamingOnboardingControllerProvider, bottomSheetStateControllerProvider, dialogControllerProvider, castingAvailableDevicesControllerProvider, analyticNotificationControllerProvider));
      // Observe view of the player command implementation created in the first pass. It goes to
      // PlayerCommandController, both position controllers and PodcastPlayerCommandController,
      // while the event view goes to external data, links and screen UI controllers.
      this.providePlayerCommandObserveProvider = DoubleCheck.provider(PlayerModule_ProvidePlayerCommandObserveProviderFactory.create(playerModule, playerCommandProviderImplProvider));
      // PlayerCommandController takes the player command observe view, the audio player,
      // analytics, the audio data observe view and the player screen state observe view.
      this.playerCommandControllerProvider = DoubleCheck.provider(PlayerCommandController_Factory.create(providePlayerCommandObserveProvider, provideAudioPlayerProvider, getAnalyticsApiProvider, provideAudioDataObserveProvider, providePlayerScreenStateObserveProvider));
      // Adapter for PlayerDownloadManager, not memoized. Links, both download command controllers
      // and the podcast episode list controller use it.
      this.getPlayerDownloadManagerProvider = new GetPlayerDownloadManagerProvider(playerDependenciesParam);
      // Links use one implementation with observe and event views. The event view goes only to
      // LinksController, while the observe view also goes to player info, player open and audio
      // download controllers.
      this.linksProviderImplProvider = DoubleCheck.provider(LinksProviderImpl_Factory.create());
      this.provideLinksObserveProvider = DoubleCheck.provider(PlayerModule_ProvideLinksObserveProviderFactory.create(playerModule, linksProviderImplProvider));
      this.provideLinksEventProvider = DoubleCheck.provider(PlayerModule_ProvideLinksEventProviderFactory.create(playerModule, linksProviderImplProvider));
      // Event side of the chapters producer created in the first pass. It goes to LinksController
      // and PodcastEpisodeListController, and the connector observes the same producer.
      this.provideChaptersEventProducerProvider = DoubleCheck.provider(PlayerModule_ProvideChaptersEventProducerFactory.create(playerModule, chaptersProducerImplProvider));
      // The download command implementation's event view goes to links and episode list
      // controllers. Its observe view, built later, goes to the audio and podcast download command
      // controllers.
      this.downloadCommandProviderImplProvider = DoubleCheck.provider(DownloadCommandProviderImpl_Factory.create());
      this.provideDownloadCommandEventProvider = DoubleCheck.provider(PlayerModule_ProvideDownloadCommandEventProviderFactory.create(playerModule, downloadCommandProviderImplProvider));
      // The current book implementation's event view goes to links, both screen UI state, episode
      // list and both current book controllers. Its observe view goes only to the two current book
      // controllers.
      this.currentBookProviderImplProvider = DoubleCheck.provider(CurrentBookProviderImpl_Factory.create());
      this.provideCurrentBookEventProvider = DoubleCheck.provider(PlayerModule_ProvideCurrentBookEventProviderFactory.create(playerModule, currentBookProviderImplProvider));
      this.providePlayerServiceCommandEventProvider = DoubleCheck.provider(PlayerModule_ProvidePlayerServiceCommandEventProviderFactory.create(playerModule, playerServiceCommandProviderImplProvider));
      // LinksController has fifteen dependencies, including the download manager, the links
      // observe and event views, and several event views (chapters, player command, download
      // command, error, current book, player service command) it can write to.
      this.linksControllerProvider = DoubleCheck.provider(LinksController_Factory.create(getPlayerDownloadManagerProvider, provideAudioDataObserveProvider, provideFullObserveProvider, provideLinksObserveProvider, provideLinksEventProvider, provideChaptersEventProducerProvider, providePlayerInfoObserveProvider, providePlayerCommandEventProvider, provideDownloadCommandEventProvider, getInputApiProvider, providePlayerScopeProvider, getAnalyticsApiProvider, provideErrorEventProvider, provideCurrentBookEventProvider, providePlayerServiceCommandEventProvider));
      // Event side of the play state producer from the first pass. It is shared by
      // PlayerInfoController and PodcastPlayerInfoController.
      this.providePlayStateEventProducerProvider = DoubleCheck.provider(PlayerModule_ProvidePlayStateEventProducerFactory.create(playerModule, playStateProducerImplProvider));
      this.providePlayerInfoEventProvider = DoubleCheck.provider(PlayerModule_ProvidePlayerInfoEventProviderFactory.create(playerModule, playerInfoProviderImplProvider));
      // PlayerInfoController takes the audio player, both player info views, the play state event
      // producer, the links observe view and the input API.
      this.playerInfoControllerProvider = DoubleCheck.provider(PlayerInfoController_Factory.create(provideAudioPlayerProvider, providePlayerInfoObserveProvider, providePlayStateEventProducerProvider, providePlayerInfoEventProvider, provideLinksObserveProvider, getInputApiProvider));
      // Audio media items are built from the context alone. Only PlayerOpenController receives
      // them.
      this.provideAudioPlayerMediaItemProvider = DoubleCheck.provider(PlayerModule_ProvideAudioPlayerMediaItemProviderFactory.create(playerModule, contextProvider));
      // Event view of the player state implementation from the first pass. It goes to
      // PlayerOpenController and PodcastPlayerOpenController, while the observe view went to
      // NotificationController.
      this.providePlayerStateEventProvider = DoubleCheck.provider(PlayerModule_ProvidePlayerStateEventProviderFactory.create(playerModule, playerStateProviderImplProvider));
      // PlayerOpenController takes the audio media item provider, the lifecycle, audio data, full,
      // links and login observe views, the player state event view, analytics, input and the audio
      // player.
      this.playerOpenControllerProvider = DoubleCheck.provider(PlayerOpenController_Factory.create(provideAudioPlayerMediaItemProvider, provideLifecycleObserveProvider, provideAudioDataObserveProvider, provideFullObserveProvider, provideLinksObserveProvider, providePlayerStateEventProvider, provideLoginObserveProvider, getAnalyticsApiProvider, getInputApiProvider, provideAudioPlayerProvider));
      this.provideFragmentBtnStateObserveProvider = DoubleCheck.provider(PlayerModule_ProvideFragmentBtnStateObserveProviderFactory.create(playerModule, fragmentBtnStateProviderImplProvider));
      this.provideCatalogStateObserveProvider = DoubleCheck.provider(PlayerModule_ProvideCatalogStateObserveProviderFactory.create(playerModule, catalogStateProviderImplProvider));
      // Event side of the screen UI data producer from the first pass. Both screen UI state
      // controllers receive it, and the connector observes the same producer.
      this.providePlayerScreenUiDataEventProducerProvider = DoubleCheck.provider(PlayerModule_ProvidePlayerScreenUiDataEventProducerFactory.create(playerModule, playerScreenUiDataProducerImplProvider));
      // Takes twenty dependencies, from speed, fragment button, sleep timer, catalog, casting,
      // player info, login and audio data state to several event views and the context. The
      // podcast variant below takes the same list, except that it drops the login observe view and
      // adds the actions sheet event view.
      this.playerScreenUiStateControllerProvider = DoubleCheck.provider(PlayerScreenUiStateController_Factory.create(provideSpeedStateObserveProducerProvider, provideFragmentBtnStateObserveProvider, contextProvider, provideSleepTimerDataObserveProvider, provideCatalogStateObserveProvider, provideCatalogStateActionProvider, provideAudioDataObserveProvider, providePlayerInfoObserveProvider, providePlayerScopeProvider, providePlayerScreenUiDataEventProducerProvider, getAnalyticsApiProvider, providePlayerServiceCommandEventProvider, provideBottomSheetStateEventProvider, provideCurrentBookEventProvider, providePlayerScreenStateEventProvider, providePlayerCommandEventProvider, provideLoginObserveProvider, getOutputApiProvider, getInputApiProvider, provideCastingAvailableDevicesObserveProvider));
      // PositionController reads audio data, full, lifecycle, player command, screen state and
      // player info observe views, and uses the audio player and input API. The podcast variant
      // takes the identical list.
      this.positionControllerProvider = DoubleCheck.provider(PositionController_Factory.create(provideAudioPlayerProvider, getInputApiProvider, provideAudioDataObserveProvider, provideFullObserveProvider, provideLifecycleObserveProvider, providePlayerCommandObserveProvider, providePlayerScreenStateObserveProvider, providePlayerInfoObserveProvider));
      // The purchase implementation's observe view goes to PurchaseController. Its event view goes
      // to both read service controllers.
      this.purchaseProvider = DoubleCheck.provider(PurchaseProvider_Factory.create());
      this.providePurchaseObserveProvider = DoubleCheck.provider(PlayerModule_ProvidePurchaseObserveProviderFactory.create(playerModule, purchaseProvider));
      // The purchase process implementation's event and observe views both go to
      // PurchaseController, so it writes and reads one shared object.
      this.purchaseProcessProvider = DoubleCheck.provider(PurchaseProcessProvider_Factory.create());
      this.providePurchaseProcessEventProvider = DoubleCheck.provider(PlayerModule_ProvidePurchaseProcessEventProviderFactory.create(playerModule, purchaseProcessProvider));
      this.getPayRoadMapPlayerApiProvider = new GetPayRoadMapPlayerApiProvider(playerDependenciesParam);
      this.getPurchaseByCoinsRoadMapPlayerApiProvider = new GetPurchaseByCoinsRoadMapPlayerApiProvider(playerDependenciesParam);
      this.providePurchaseProcessObserveProvider = DoubleCheck.provider(PlayerModule_ProvidePurchaseProcessObserveProviderFactory.create(playerModule, purchaseProcessProvider));
      this.getEndDialogPlayerApiProvider = new GetEndDialogPlayerApiProvider(playerDependenciesParam);
      // PurchaseController takes eleven dependencies: purchase and purchase process views, the
      // login and audio data observe views, both road map API adapters, the end dialog API, input,
      // output and analytics.
      this.purchaseControllerProvider = DoubleCheck.provider(PurchaseController_Factory.create(provideAudioDataObserveProvider, providePurchaseObserveProvider, getOutputApiProvider, getInputApiProvider, providePurchaseProcessEventProvider, provideLoginObserveProvider, getPayRoadMapPlayerApiProvider, getPurchaseByCoinsRoadMapPlayerApiProvider, providePurchaseProcessObserveProvider, getEndDialogPlayerApiProvider, getAnalyticsApiProvider));
      this.getContentReadServiceProvider = new GetContentReadServiceProvider(playerDependenciesParam);
      this.providePurchaseEventProvider = DoubleCheck.provider(PlayerModule_ProvidePurchaseEventProviderFactory.create(playerModule, purchaseProvider));
      // ReadServiceController takes eleven dependencies, including the content read service, the
      // purchase event view and the end dialog API. PodcastReadServiceController receives the
      // identical list.
      this.readServiceControllerProvider = DoubleCheck.provider(ReadServiceController_Factory.create(provideAudioDataObserveProvider, provideLoginObserveProvider, provideFullObserveProvider, getContentReadServiceProvider, provideAudioPlayerProvider, getAnalyticsApiProvider, getEndDialogPlayerApiProvider, getInputApiProvider, getOutputApiProvider, providePurchaseEventProvider, providePlayerScopeProvider));
      this.provideDownloadCommandObserveProvider = DoubleCheck.provider(PlayerModule_ProvideDownloadCommandObserveProviderFactory.create(playerModule, downloadCommandProviderImplProvider));
      this.provideDialogStateEventProvider = DoubleCheck.provider(PlayerModule_ProvideDialogStateEventProviderFactory.create(playerModule, dialogStateProvider));
      // AudioDownloadCommandController reads audio data, download command, links, full and login
      // observe views. It uses the download manager and writes through the dialog state event
      // view.
      this.audioDownloadCommandControllerProvider = DoubleCheck.provider(AudioDownloadCommandController_Factory.create(provideAudioDataObserveProvider, provideDownloadCommandObserveProvider, provideLinksObserveProvider, provideFullObserveProvider, getPlayerDownloadManagerProvider, provideLoginObserveProvider, provideDialogStateEventProvider, getInputApiProvider));
      this.provideCurrentBookObserveProvider = DoubleCheck.provider(PlayerModule_ProvideCurrentBookObserveProviderFactory.create(playerModule, currentBookProviderImplProvider));
      // CurrentBookController takes both current book views, the audio data observe view and
      // input. PodcastCurrentBookController receives the same four.
      this.currentBookControllerProvider = DoubleCheck.provider(CurrentBookController_Factory.create(provideCurrentBookEventProvider, provideCurrentBookObserveProvider, provideAudioDataObserveProvider, getInputApiProvider));
      // Built once from ten audio controller providers, all memoized.
      this.provideAudioControllersProvider = DoubleCheck.provider(PlayerModule_ProvideAudioControllersFactory.create(playerModule, playerCommandControllerProvider, linksControllerProvider, playerInfoControllerProvider, playerOpenControllerProvider, playerScreenUiStateControllerProvider, positionControllerProvider, purchaseControllerProvider, readServiceControllerProvider, audioDownloadCommandControllerProvider, currentBookControllerProvider));
      // Podcast media items are built from the context alone, like the audio ones. Only
      // PodcastPlayerOpenController receives them.
      this.providePodcastMediaItemProvider = DoubleCheck.provider(PlayerModule_ProvidePodcastMediaItemProviderFactory.create(playerModule, contextProvider));
      // Not memoized, so each get() on this provider constructs a new PodcastPlayerOpenController
      // with its eight dependencies.
      this.podcastPlayerOpenControllerProvider = PodcastPlayerOpenController_Factory.create(provideLifecycleObserveProvider, providePodcastMediaItemProvider, provideAudioDataObserveProvider, provideFullObserveProvider, providePlayerStateEventProvider, getAnalyticsApiProvider, getInputApiProvider, provideAudioPlayerProvider);
      // The episode list implementation's observe view goes to PodcastPlayerCommandController,
      // PodcastPlayerInfoController and PodcastDownloadCommandController. Its event view goes to
      // PodcastEpisodeListController.
      this.podcastEpisodeListProvider = DoubleCheck.provider(PodcastEpisodeListProvider_Factory.create());
      this.provideListPodcastEpisodeObserveProvider = DoubleCheck.provider(PlayerModule_ProvideListPodcastEpisodeObserveProviderFactory.create(playerModule, podcastEpisodeListProvider));
      // The next page implementation's event view goes to PodcastPlayerCommandController, its
      // observe view to PodcastEpisodeListController, and its action view to PlayerConnector.
      this.podcastNextPageProvider = DoubleCheck.provider(PodcastNextPageProvider_Factory.create());
      this.providePodcastNextPageEventProvider = DoubleCheck.provider(PlayerModule_ProvidePodcastNextPageEventProviderFactory.create(playerModule, podcastNextPageProvider));
      // The loading position implementation's event view goes to PodcastPlayerCommandController
      // and its observe view to PodcastPlayerInfoController.
      this.loadingPositionProvider = DoubleCheck.provider(LoadingPositionProvider_Factory.create());
      this.provideLoadingPositionEventProvider = DoubleCheck.provider(PlayerModule_ProvideLoadingPositionEventProviderFactory.create(playerModule, loadingPositionProvider));
      // PodcastPlayerCommandController takes eleven dependencies: player command, audio data,
      // episode list, player info and screen state observe views, the audio data action view, next
      // page and loading position event views, the audio player, analytics and input.
      this.podcastPlayerCommandControllerProvider = DoubleCheck.provider(PodcastPlayerCommandController_Factory.create(providePlayerCommandObserveProvider, provideAudioPlayerProvider, getAnalyticsApiProvider, provideAudioDataObserveProvider, provideAudioDataActionProvider, provideListPodcastEpisodeObserveProvider, providePlayerInfoObserveProvider, providePodcastNextPageEventProvider, providePlayerScreenStateObserveProvider, provideLoadingPositionEventProvider, getInputApiProvider));
      this.getNetworkExceptionProvider = new GetNetworkExceptionProviderProvider(playerDependenciesParam);
      // Built without DoubleCheck, so it is resolved again on every request.
      this.providesIoDispatcherProvider = PlayerModule_ProvidesIoDispatcherFactory.create(playerModule);
      this.provideListPodcastEpisodeEventProvider = DoubleCheck.provider(PlayerModule_ProvideListPodcastEpisodeEventProviderFactory.create(playerModule, podcastEpisodeListProvider));
      this.actionsSheetStateProvider = DoubleCheck.provider(ActionsSheetStateProvider_Factory.create());
      this.provideActionsSheetStateEventProvider = DoubleCheck.provider(PlayerModule_ProvideActionsSheetStateEventProviderFactory.create(playerModule, actionsSheetStateProvider));
      this.providePodcastNextPageObserveProvider = DoubleCheck.provider(PlayerModule_ProvidePodcastNextPageObserveProviderFactory.create(playerModule, podcastNextPageProvider));
      // PodcastEpisodeListController takes eighteen dependencies. Besides the network exception
      // adapter and the IO dispatcher, it receives event views for chapters, error, current book,
      // service commands, episode list, actions sheet, audio data and download commands, along
      // with the download manager and the read service.
      this.podcastEpisodeListControllerProvider = DoubleCheck.provider(PodcastEpisodeListController_Factory.create(getNetworkExceptionProvider, providesIoDispatcherProvider, provideAudioDataObserveProvider, provideChaptersEventProducerProvider, providePlayerInfoObserveProvider, getInputApiProvider, providePlayerScopeProvider, getAnalyticsApiProvider, provideErrorEventProvider, provideCurrentBookEventProvider, providePlayerServiceCommandEventProvider, provideListPodcastEpisodeEventProvider, provideActionsSheetStateEventProvider, getPlayerDownloadManagerProvider, getContentReadServiceProvider, providePodcastNextPageObserveProvider, provideAudioDataActionProvider, provideDownloadCommandEventProvider));
      this.provideLoadingPositionObserveProvider = DoubleCheck.provider(PlayerModule_ProvideLoadingPositionObserveProviderFactory.create(playerModule, loadingPositionProvider));
      // PodcastPlayerInfoController takes the same inputs as PlayerInfoController, except that it
      // reads episode list and loading position observe views in place of the links observe view.
      this.podcastPlayerInfoControllerProvider = DoubleCheck.provider(PodcastPlayerInfoController_Factory.create(provideAudioPlayerProvider, providePlayerInfoObserveProvider, providePlayStateEventProducerProvider, providePlayerInfoEventProvider, provideListPodcastEpisodeObserveProvider, provideLoadingPositionObserveProvider, getInputApiProvider));
      this.podcastPlayerScreenUiStateControllerProvider = DoubleCheck.provider(PodcastPlayerScreenUiStateController_Factory.create(provideSpeedStateObserveProducerProvider, provideFragmentBtnStateObserveProvider, contextProvider, provideSleepTimerDataObserveProvider, provideCatalogStateObserveProvider, provideCatalogStateActionProvider, provideAudioDataObserveProvider, providePlayerInfoObserveProvider, providePlayerScopeProvider, providePlayerScreenUiDataEventProducerProvider, getAnalyticsApiProvider, providePlayerServiceCommandEventProvider, provideBottomSheetStateEventProvider, provideActionsSheetStateEventProvider, provideCurrentBookEventProvider, providePlayerScreenStateEventProvider, providePlayerCommandEventProvider, getOutputApiProvider, getInputApiProvider, provideCastingAvailableDevicesObserveProvider));
      this.podcastPositionControllerProvider = DoubleCheck.provider(PodcastPositionController_Factory.create(provideAudioPlayerProvider, getInputApiProvider, provideAudioDataObserveProvider, provideFullObserveProvider, provideLifecycleObserveProvider, providePlayerCommandObserveProvider, providePlayerScreenStateObserveProvider, providePlayerInfoObserveProvider));
      this.podcastReadServiceControllerProvider = DoubleCheck.provider(PodcastReadServiceController_Factory.create(provideAudioDataObserveProvider, provideLoginObserveProvider, provideFullObserveProvider, getContentReadServiceProvider, provideAudioPlayerProvider, getAnalyticsApiProvider, getEndDialogPlayerApiProvider, getInputApiProvider, getOutputApiProvider, providePurchaseEventProvider, providePlayerScopeProvider));
      // Actions sheet state uses two implementations. This provider's observe view goes to
      // PodcastActionsSheetStateController, its event view to the episode list and podcast screen
      // UI controllers, and its action view to PlayerConnector. The producer's event view goes to
      // the same controller, and its observe view to PlayerConnector.
      this.provideActionsSheetStateObserveProvider = DoubleCheck.provider(PlayerModule_ProvideActionsSheetStateObserveProviderFactory.create(playerModule, actionsSheetStateProvider));
      this.provideActionsSheetStateEventProducerProvider = DoubleCheck.provider(PlayerModule_ProvideActionsSheetStateEventProducerFactory.create(playerModule, actionsSheetStateProducerProvider));
      this.podcastActionsSheetStateControllerProvider = DoubleCheck.provider(PodcastActionsSheetStateController_Factory.create(provideActionsSheetStateObserveProvider, provideActionsSheetStateEventProducerProvider));
      // PodcastDownloadCommandController takes the download command, episode list, full and login
      // observe views, the download manager and the dialog state event view.
      this.podcastDownloadCommandControllerProvider = DoubleCheck.provider(PodcastDownloadCommandController_Factory.create(provideDownloadCommandObserveProvider, provideListPodcastEpisodeObserveProvider, provideFullObserveProvider, getPlayerDownloadManagerProvider, provideLoginObserveProvider, provideDialogStateEventProvider));
      this.podcastCurrentBookControllerProvider = DoubleCheck.provider(PodcastCurrentBookController_Factory.create(provideCurrentBookEventProvider, provideCurrentBookObserveProvider, provideAudioDataObserveProvider, getInputApiProvider));
      // Built once from ten podcast controller providers. The podcast open controller provider is
      // unscoped and the other nine are memoized.
      this.providePodcastControllersProvider = DoubleCheck.provider(PlayerModule_ProvidePodcastControllersFactory.create(playerModule, podcastPlayerOpenControllerProvider, podcastPlayerCommandControllerProvider, podcastEpisodeListControllerProvider, podcastPlayerInfoControllerProvider, podcastPlayerScreenUiStateControllerProvider, podcastPositionControllerProvider, podcastReadServiceControllerProvider, podcastActionsSheetStateControllerProvider, podcastDownloadCommandControllerProvider, podcastCurrentBookControllerProvider));
      // Receives both memoized lists and the audio data command observe view. Because this binding
      // is not memoized, the module method runs on every get(). The lists it receives stay the
      // same objects across calls.
      this.provideOpenControllerProvider = PlayerModule_ProvideOpenControllerFactory.create(playerModule, provideAudioControllersProvider, providePodcastControllersProvider, provideAudioDataCommandObserveProvider);
      // Built once from the scope, the audio data command observe view, the base controller list
      // and the open-controller provider. This is the single ControllerCreator handed to
      // PlayerConnector.
      this.provideMainControllerProvider = DoubleCheck.provider(PlayerModule_ProvideMainControllerFactory.create(playerModule, providePlayerScopeProvider, provideAudioDataCommandObserveProvider, provideBaseControllersProvider, provideOpenControllerProvider));
      // The action views built from here go only to PlayerConnector. Each is derived from an
      // implementation whose observe view was already given to controllers, so the connector
      // writes to the same objects those controllers read.
      this.provideLifecycleActionProvider = DoubleCheck.provider(PlayerModule_ProvideLifecycleActionProviderFactory.create(playerModule, lifecycleProviderImplProvider));
      this.provideAudioDataCommandActionProvider = DoubleCheck.provider(PlayerModule_ProvideAudioDataCommandActionProviderFactory.create(playerModule, audioDataCommandProviderImplProvider));
      this.provideExternalCommandEventProvider = DoubleCheck.provider(PlayerModule_ProvideExternalCommandEventProviderFactory.create(playerModule, externalCommandProviderImplProvider));
      this.providePlayerScreenStateActionProvider = DoubleCheck.provider(PlayerModule_ProvidePlayerScreenStateActionProviderFactory.create(playerModule, playerScreenStateProviderImplProvider));
      this.provideBottomSheetStateActionProvider = DoubleCheck.provider(PlayerModule_ProvideBottomSheetStateActionProviderFactory.create(playerModule, bottomSheetStateProviderImplProvider));
      this.getPodcastActionSheetApiProvider = new GetPodcastActionSheetApiProvider(playerDependenciesParam);
      this.providePodcastNextPageActionProvider = DoubleCheck.provider(PlayerModule_ProvidePodcastNextPageActionProviderFactory.create(playerModule, podcastNextPageProvider));
      this.provideActionsSheetStateActionProvider = DoubleCheck.provider(PlayerModule_ProvideActionsSheetStateActionProviderFactory.create(playerModule, actionsSheetStateProvider));
      this.providePlayerCommandActionProvider = DoubleCheck.provider(PlayerModule_ProvidePlayerCommandActionProviderFactory.create(playerModule, playerCommandProviderImplProvider));
      // Takes twenty-four dependencies: ten observe views, the service state manager, the main
      // controller, eight action or event views, the scope, the input API, the podcast action
      // sheet API and analytics.
      this.playerConnectorProvider = DoubleCheck.provider(PlayerConnector_Factory.create(provideNotificationObserveProducerProvider, providePlayerServiceCommandObserveProducerProvider, providePlayerScreenStateObserveProducerProvider, provideChaptersObserveProducerProvider, provideBottomSheetStateObserveProducerProvider, providePlayerScreenUiDataObserveProducerProvider, provideDialogStateObserveProducerProvider, provideExternalDataObserveProvider, provideActionsSheetStateObserveProducerProvider, providePlayStateObserveProducerProvider, getPlayerServiceStateManagerProvider, provideMainControllerProvider, provideLifecycleActionProvider, getInputApiProvider, providePlayerScopeProvider, provideAudioDataCommandActionProvider, provideExternalCommandEventProvider, providePlayerScreenStateActionProvider, provideBottomSheetStateActionProvider, getPodcastActionSheetApiProvider, providePodcastNextPageActionProvider, provideActionsSheetStateActionProvider, getAnalyticsApiProvider, providePlayerCommandActionProvider));
      // The service and screen connector bindings are both derived from the one memoized
      // PlayerConnector, so getServiceConnector() and getScreenConnector() are backed by the same
      // connector object.
      this.provideServicePlayerConnectorProvider = DoubleCheck.provider(PlayerModule_ProvideServicePlayerConnectorFactory.create(playerModule, playerConnectorProvider));
      this.provideScreenPlayerConnectorProvider = DoubleCheck.provider(PlayerModule_ProvideScreenPlayerConnectorFactory.create(playerModule, playerConnectorProvider));
      // Event side of the analytic notification implementation. It is passed only to the media
      // session, while AnalyticNotificationController reads the observe side.
      this.provideAnalyticNotificationEventProvider = DoubleCheck.provider(PlayerModule_ProvideAnalyticNotificationEventProviderFactory.create(playerModule, analyticNotificationProvider));
      // The MediaSession takes the same ExoPlayer that AudioPlayerImpl drives. This keeps session
      // state and playback on one player.
      this.provideMediaSessionProvider = DoubleCheck.provider(PlayerModule_ProvideMediaSessionFactory.create(playerModule, contextProvider, providePlayerProvider, providePlayerScopeProvider, provideAnalyticNotificationEventProvider));
      this.provideCastEventProvider = DoubleCheck.provider(PlayerModule_ProvideCastEventProviderFactory.create(playerModule, audioPlayerImplProvider));
    }

    @Override
    public ServicePlayerConnector getServiceConnector() {
      // The first call builds the whole PlayerConnector subtree, including the main controller and
      // both controller lists. Later calls return the same object.
      return provideServicePlayerConnectorProvider.get();
    }

    @Override
    public ScreenPlayerConnector getScreenConnector() {
      // Returns an object derived from the same PlayerConnector as the service connector. Calling
      // either getter first builds the connector for both.
      return provideScreenPlayerConnectorProvider.get();
    }

    @Override
    public PlayerCoroutineScope getScope() {
      // Returns the same scope instance that the audio player, controllers, connector and media
      // session were given.
      return providePlayerScopeProvider.get();
    }

    @Override
    public MediaSession getMediaSession() {
      // The first call builds the MediaSession and, through it, the ExoPlayer, scope and analytic
      // notification implementation if they do not exist yet.
      return provideMediaSessionProvider.get();
    }

    @Override
    public PlayerAnalyticsApi getAnalyticsApi() {
      // Reads the dependency source directly instead of going through the adapter provider, with
      // the same null check. Each call asks PlayerDependencies again.
      return Preconditions.checkNotNullFromComponent(playerDependencies.getAnalyticsApi());
    }

    @Override
    public NotificationChannelCreator getNotificationCreator() {
      // Exposed only through this getter; no binding in the graph uses the notification channel
      // creator. A null from the dependency raises NullPointerException.
      return Preconditions.checkNotNullFromComponent(playerDependencies.getNotificationChannelCreator());
    }

    @Override
    public CastEventProvider getCastEventProvider() {
      // Returns the memoized cast event provider derived from AudioPlayerImpl. The first call
      // builds the audio player if it does not exist yet.
      return provideCastEventProvider.get();
    }

    /**
     * The dependency source kept for the two getters that read it directly. The adapter providers
     * hold their own reference to the same object.
     */
    private final PlayerDependencies playerDependencies;

    /**
     * Adapter used by StreamingOnboardingController. Like every adapter below, it keeps a
     * reference to the dependency source, calls one getter on each get() and throws
     * NullPointerException if that getter returns null.
     */
    private static final class GetStreamingOnboardingPlayerApiProvider implements Provider<StreamingOnboardingPlayerApi> {
      private final PlayerDependencies playerDependencies;

      GetStreamingOnboardingPlayerApiProvider(PlayerDependencies playerDependenciesParam) {
        this.playerDependencies = playerDependenciesParam;
      }

      @Override
      public StreamingOnboardingPlayerApi get() {
        return Preconditions.checkNotNullFromComponent(playerDependencies.getStreamingOnboardingPlayerApi());
      }
    }

    /**
     * Adapter used only by PurchaseController. It is not memoized, so each get() calls the
     * dependency getter again.
     */
    private static final class GetPurchaseByCoinsRoadMapPlayerApiProvider implements Provider<PurchaseByCoinsRoadMapPlayerApi> {
      private final PlayerDependencies playerDependencies;

      GetPurchaseByCoinsRoadMapPlayerApiProvider(PlayerDependencies playerDependenciesParam) {
        this.playerDependencies = playerDependenciesParam;
      }

      @Override
      public PurchaseByCoinsRoadMapPlayerApi get() {
        return Preconditions.checkNotNullFromComponent(playerDependencies.getPurchaseByCoinsRoadMapPlayerApi());
      }
    }

    /**
     * Adapter used only by PlayerConnector, for the podcast action sheet API.
     */
    private static final class GetPodcastActionSheetApiProvider implements Provider<PodcastActionSheetApi> {
      private final PlayerDependencies playerDependencies;

      GetPodcastActionSheetApiProvider(PlayerDependencies playerDependenciesParam) {
        this.playerDependencies = playerDependenciesParam;
      }

      @Override
      public PodcastActionSheetApi get() {
        return Preconditions.checkNotNullFromComponent(playerDependencies.getPodcastActionSheetApi());
      }
    }

    /**
     * Adapter used only by PlayerConnector. Each get() looks up the state manager again.
     */
    private static final class GetPlayerServiceStateManagerProvider implements Provider<PlayerServiceStateManager> {
      private final PlayerDependencies playerDependencies;

      GetPlayerServiceStateManagerProvider(PlayerDependencies playerDependenciesParam) {
        this.playerDependencies = playerDependenciesParam;
      }

      @Override
      public PlayerServiceStateManager get() {
        return Preconditions.checkNotNullFromComponent(playerDependencies.getPlayerServiceStateManager());
      }
    }

    /**
     * Adapter shared by LinksController, both download command controllers and
     * PodcastEpisodeListController, with a fresh lookup on every get().
     */
    private static final class GetPlayerDownloadManagerProvider implements Provider<PlayerDownloadManager> {
      private final PlayerDependencies playerDependencies;

      GetPlayerDownloadManagerProvider(PlayerDependencies playerDependenciesParam) {
        this.playerDependencies = playerDependenciesParam;
      }

      @Override
      public PlayerDownloadManager get() {
        return Preconditions.checkNotNullFromComponent(playerDependencies.getPlayerDownloadManager());
      }
    }

    /**
     * Adapter used only by AudioPlayerImpl. A null data source provider is rejected when the audio
     * player is first built.
     */
    private static final class GetPlayerDataSourceProviderProvider implements Provider<PlayerDataSourceProvider> {
      private final PlayerDependencies playerDependencies;

      GetPlayerDataSourceProviderProvider(PlayerDependencies playerDependenciesParam) {
        this.playerDependencies = playerDependenciesParam;
      }

      @Override
      public PlayerDataSourceProvider get() {
        return Preconditions.checkNotNullFromComponent(playerDependencies.getPlayerDataSourceProvider());
      }
    }

    /**
     * Adapter used only by PurchaseController, for the payment road map API.
     */
    private static final class GetPayRoadMapPlayerApiProvider implements Provider<PaymentRoadMapApi> {
      private final PlayerDependencies playerDependencies;

      GetPayRoadMapPlayerApiProvider(PlayerDependencies playerDependenciesParam) {
        this.playerDependencies = playerDependenciesParam;
      }

      @Override
      public PaymentRoadMapApi get() {
        return Preconditions.checkNotNullFromComponent(playerDependencies.getPayRoadMapPlayerApi());
      }
    }

    /**
     * Adapter shared by the login, error, bottom sheet, dialog, both screen UI state, purchase and
     * both read service controllers.
     */
    private static final class GetOutputApiProvider implements Provider<PlayerOutputApi> {
      private final PlayerDependencies playerDependencies;

      GetOutputApiProvider(PlayerDependencies playerDependenciesParam) {
        this.playerDependencies = playerDependenciesParam;
      }

      @Override
      public PlayerOutputApi get() {
        return Preconditions.checkNotNullFromComponent(playerDependencies.getOutputApi());
      }
    }

    /**
     * Adapter used only by PodcastEpisodeListController.
     */
    private static final class GetNetworkExceptionProviderProvider implements Provider<NetworkExceptionProvider> {
      private final PlayerDependencies playerDependencies;

      GetNetworkExceptionProviderProvider(PlayerDependencies playerDependenciesParam) {
        this.playerDependencies = playerDependenciesParam;
      }

      @Override
      public NetworkExceptionProvider get() {
        return Preconditions.checkNotNullFromComponent(playerDependencies.getNetworkExceptionProvider());
      }
    }

    /**
     * Adapter used by many controllers, AudioPlayerImpl and PlayerConnector. Each of them gets the
     * result of a separate call to the dependency getter.
     */
    private static final class GetInputApiProvider implements Provider<PlayerInputApi> {
      private final PlayerDependencies playerDependencies;

      GetInputApiProvider(PlayerDependencies playerDependenciesParam) {
        this.playerDependencies = playerDependenciesParam;
      }

      @Override
      public PlayerInputApi get() {
        return Preconditions.checkNotNullFromComponent(playerDependencies.getInputApi());
      }
    }

    /**
     * Adapter used by PurchaseController and both read service controllers.
     */
    private static final class GetEndDialogPlayerApiProvider implements Provider<EndDialogPlayerApi> {
      private final PlayerDependencies playerDependencies;

      GetEndDialogPlayerApiProvider(PlayerDependencies playerDependenciesParam) {
        this.playerDependencies = playerDependenciesParam;
      }

      @Override
      public EndDialogPlayerApi get() {
        return Preconditions.checkNotNullFromComponent(playerDependencies.getEndDialogPlayerApi());
      }
    }

    /**
     * Adapter used only by TimerController, returning the ContentTimer factory rather than a
     * timer.
     */
    private static final class GetContentTimerFactoryProvider implements Provider<ContentTimer.Factory> {
      private final PlayerDependencies playerDependencies;

      GetContentTimerFactoryProvider(PlayerDependencies playerDependenciesParam) {
        this.playerDependencies = playerDependenciesParam;
      }

      @Override
      public ContentTimer.Factory get() {
        return Preconditions.checkNotNullFromComponent(playerDependencies.getContentTimerFactory());
      }
    }

    /**
     * Adapter used by ReadServiceController, PodcastReadServiceController and
     * PodcastEpisodeListController.
     */
    private static final class GetContentReadServiceProvider implements Provider<ContentReadService> {
      private final PlayerDependencies playerDependencies;

      GetContentReadServiceProvider(PlayerDependencies playerDependenciesParam) {
        this.playerDependencies = playerDependenciesParam;
      }

      @Override
      public ContentReadService get() {
        return Preconditions.checkNotNullFromComponent(playerDependencies.getContentReadService());
      }
    }

    /**
     * Adapter used only by FullController.
     */
    private static final class GetContentAccessManagerProvider implements Provider<ContentAccessManager> {
      private final PlayerDependencies playerDependencies;

      GetContentAccessManagerProvider(PlayerDependencies playerDependenciesParam) {
        this.playerDependencies = playerDependenciesParam;
      }

      @Override
      public ContentAccessManager get() {
        return Preconditions.checkNotNullFromComponent(playerDependencies.getContentAccessManager());
      }
    }

    /**
     * Adapter used by LoginController and BottomSheetStateController.
     */
    private static final class GetBookWishServiceProvider implements Provider<BookWishService> {
      private final PlayerDependencies playerDependencies;

      GetBookWishServiceProvider(PlayerDependencies playerDependenciesParam) {
        this.playerDependencies = playerDependenciesParam;
      }

      @Override
      public BookWishService get() {
        return Preconditions.checkNotNullFromComponent(playerDependencies.getBookWishService());
      }
    }

    /**
     * Adapter used by many controllers and by PlayerConnector. The component's own
     * getAnalyticsApi() does the same lookup without going through it.
     */
    private static final class GetAnalyticsApiProvider implements Provider<PlayerAnalyticsApi> {
      private final PlayerDependencies playerDependencies;

      GetAnalyticsApiProvider(PlayerDependencies playerDependenciesParam) {
        this.playerDependencies = playerDependenciesParam;
      }

      @Override
      public PlayerAnalyticsApi get() {
        return Preconditions.checkNotNullFromComponent(playerDependencies.getAnalyticsApi());
      }
    }
  }
}
