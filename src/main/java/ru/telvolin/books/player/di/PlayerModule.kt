/*
 * Registers the player feature's objects with Dagger. Most methods take one implementation class
 * and return it as a narrower event, observe or action interface, so a consumer can depend on just
 * the side it uses. The other methods build platform objects: a coroutine scope whose uncaught
 * errors go to the error action provider, audio attributes, an ExoPlayer, and a MediaSession
 * around that player. Controllers come in three lists. ControllerCreator gets the base list
 * through Lazy and a content-specific list through Provider. That second list is picked from the
 * StartCommand most recently replayed by the audio data command flow: the audio set for AUDIO
 * content, the podcast set otherwise.
 */
package ru.telvolin.books.player.di

import android.content.Context
import androidx.annotation.OptIn
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.session.MediaSession
import dagger.Lazy
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.logger.Logger
import ru.telvolin.books.player.service.connector.PlayerConnector
import ru.telvolin.books.player.service.connector.ScreenPlayerConnector
import ru.telvolin.books.player.service.connector.ServicePlayerConnector
import ru.telvolin.books.player.service.player.AudioPlayer
import ru.telvolin.books.player.service.player.AudioPlayerImpl
import ru.telvolin.books.player.service.player.CastEventProvider
import ru.telvolin.books.player.service.ppc.controllers.ControllerCreator
import ru.telvolin.books.player.service.ppc.controllers.PlayerController
import ru.telvolin.books.player.service.ppc.controllers.audio.AudioDownloadCommandController
import ru.telvolin.books.player.service.ppc.controllers.audio.AudioMediaItemsProvider
import ru.telvolin.books.player.service.ppc.controllers.audio.CurrentBookController
import ru.telvolin.books.player.service.ppc.controllers.audio.LinksController
import ru.telvolin.books.player.service.ppc.controllers.audio.PlayerCommandController
import ru.telvolin.books.player.service.ppc.controllers.audio.PlayerInfoController
import ru.telvolin.books.player.service.ppc.controllers.audio.PlayerOpenController
import ru.telvolin.books.player.service.ppc.controllers.audio.PlayerScreenUiStateController
import ru.telvolin.books.player.service.ppc.controllers.audio.PositionController
import ru.telvolin.books.player.service.ppc.controllers.audio.PurchaseController
import ru.telvolin.books.player.service.ppc.controllers.audio.ReadServiceController
import ru.telvolin.books.player.service.ppc.controllers.base.AnalyticNotificationController
import ru.telvolin.books.player.service.ppc.controllers.base.AudioDataCommandController
import ru.telvolin.books.player.service.ppc.controllers.base.AudioDataController
import ru.telvolin.books.player.service.ppc.controllers.base.BottomSheetStateController
import ru.telvolin.books.player.service.ppc.controllers.base.CastingAvailableDevicesController
import ru.telvolin.books.player.service.ppc.controllers.base.DialogController
import ru.telvolin.books.player.service.ppc.controllers.base.ErrorController
import ru.telvolin.books.player.service.ppc.controllers.base.ExternalDataController
import ru.telvolin.books.player.service.ppc.controllers.base.FragmentBtnStateController
import ru.telvolin.books.player.service.ppc.controllers.base.FullController
import ru.telvolin.books.player.service.ppc.controllers.base.LoginController
import ru.telvolin.books.player.service.ppc.controllers.base.NotificationController
import ru.telvolin.books.player.service.ppc.controllers.base.PlayerScreenStateController
import ru.telvolin.books.player.service.ppc.controllers.base.PlayerServiceCommandController
import ru.telvolin.books.player.service.ppc.controllers.base.SleepTimerController
import ru.telvolin.books.player.service.ppc.controllers.base.SpeedController
import ru.telvolin.books.player.service.ppc.controllers.base.StreamingOnboardingController
import ru.telvolin.books.player.service.ppc.controllers.base.TimerController
import ru.telvolin.books.player.service.ppc.controllers.podcast.PodcastActionsSheetStateController
import ru.telvolin.books.player.service.ppc.controllers.podcast.PodcastCurrentBookController
import ru.telvolin.books.player.service.ppc.controllers.podcast.PodcastDownloadCommandController
import ru.telvolin.books.player.service.ppc.controllers.podcast.PodcastEpisodeListController
import ru.telvolin.books.player.service.ppc.controllers.podcast.PodcastMediaItemsProvider
import ru.telvolin.books.player.service.ppc.controllers.podcast.PodcastPlayerCommandController
import ru.telvolin.books.player.service.ppc.controllers.podcast.PodcastPlayerInfoController
import ru.telvolin.books.player.service.ppc.controllers.podcast.PodcastPlayerOpenController
import ru.telvolin.books.player.service.ppc.controllers.podcast.PodcastPlayerScreenUiStateController
import ru.telvolin.books.player.service.ppc.controllers.podcast.PodcastPositionController
import ru.telvolin.books.player.service.ppc.controllers.podcast.PodcastReadServiceController
import ru.telvolin.books.player.service.ppc.producers.ActionsSheetStateEventProducer
import ru.telvolin.books.player.service.ppc.producers.ActionsSheetStateObserveProducer
import ru.telvolin.books.player.service.ppc.producers.ActionsSheetStateProducer
import ru.telvolin.books.player.service.ppc.producers.BottomSheetStateEventProducer
import ru.telvolin.books.player.service.ppc.producers.BottomSheetStateObserveProducer
import ru.telvolin.books.player.service.ppc.producers.BottomSheetStateProducerImpl
import ru.telvolin.books.player.service.ppc.producers.ChaptersEventProducer
import ru.telvolin.books.player.service.ppc.producers.ChaptersObserveProducer
import ru.telvolin.books.player.service.ppc.producers.ChaptersProducerImpl
import ru.telvolin.books.player.service.ppc.producers.DialogStateEventProducer
import ru.telvolin.books.player.service.ppc.producers.DialogStateObserveProducer
import ru.telvolin.books.player.service.ppc.producers.DialogStateProducer
import ru.telvolin.books.player.service.ppc.producers.NotificationEventProducer
import ru.telvolin.books.player.service.ppc.producers.NotificationObserveProducer
import ru.telvolin.books.player.service.ppc.producers.NotificationProducerImpl
import ru.telvolin.books.player.service.ppc.producers.PlayStateEventProducer
import ru.telvolin.books.player.service.ppc.producers.PlayStateObserveProducer
import ru.telvolin.books.player.service.ppc.producers.PlayStateProducerImpl
import ru.telvolin.books.player.service.ppc.producers.PlayerScreenStateEventProducer
import ru.telvolin.books.player.service.ppc.producers.PlayerScreenStateObserveProducer
import ru.telvolin.books.player.service.ppc.producers.PlayerScreenStateProducerImpl
import ru.telvolin.books.player.service.ppc.producers.PlayerScreenUiDataEventProducer
import ru.telvolin.books.player.service.ppc.producers.PlayerScreenUiDataObserveProducer
import ru.telvolin.books.player.service.ppc.producers.PlayerScreenUiDataProducerImpl
import ru.telvolin.books.player.service.ppc.producers.PlayerServiceCommandEventProducer
import ru.telvolin.books.player.service.ppc.producers.PlayerServiceCommandObserveProducer
import ru.telvolin.books.player.service.ppc.producers.PlayerServiceCommandProducerImpl
import ru.telvolin.books.player.service.ppc.providers.ActionsSheetStateActionProvider
import ru.telvolin.books.player.service.ppc.providers.ActionsSheetStateEventProvider
import ru.telvolin.books.player.service.ppc.providers.ActionsSheetStateObserveProvider
import ru.telvolin.books.player.service.ppc.providers.ActionsSheetStateProvider
import ru.telvolin.books.player.service.ppc.providers.AnalyticNotificationEventProvider
import ru.telvolin.books.player.service.ppc.providers.AnalyticNotificationObserveProvider
import ru.telvolin.books.player.service.ppc.providers.AnalyticNotificationProvider
import ru.telvolin.books.player.service.ppc.providers.AudioDataCommandActionProvider
import ru.telvolin.books.player.service.ppc.providers.AudioDataCommandObserveProvider
import ru.telvolin.books.player.service.ppc.providers.AudioDataCommandProviderImpl
import ru.telvolin.books.player.service.ppc.providers.AudioDataEventProvider
import ru.telvolin.books.player.service.ppc.providers.AudioDataObserveProvider
import ru.telvolin.books.player.service.ppc.providers.AudioDataProviderImpl
import ru.telvolin.books.player.service.ppc.providers.BottomSheetStateActionProvider
import ru.telvolin.books.player.service.ppc.providers.BottomSheetStateEventProvider
import ru.telvolin.books.player.service.ppc.providers.BottomSheetStateObserveProvider
import ru.telvolin.books.player.service.ppc.providers.BottomSheetStateProviderImpl
import ru.telvolin.books.player.service.ppc.providers.CastingAvailableDevicesEventProvider
import ru.telvolin.books.player.service.ppc.providers.CastingAvailableDevicesObserveProvider
import ru.telvolin.books.player.service.ppc.providers.CastingAvailableDevicesProvider
import ru.telvolin.books.player.service.ppc.providers.CatalogStateEventProvider
import ru.telvolin.books.player.service.ppc.providers.CatalogStateObserveProvider
import ru.telvolin.books.player.service.ppc.providers.CatalogStateProviderImpl
import ru.telvolin.books.player.service.ppc.providers.CurrentBookEventProvider
import ru.telvolin.books.player.service.ppc.providers.CurrentBookObserveProvider
import ru.telvolin.books.player.service.ppc.providers.CurrentBookProviderImpl
import ru.telvolin.books.player.service.ppc.providers.DialogStateEventProvider
import ru.telvolin.books.player.service.ppc.providers.DialogStateObserveProvider
import ru.telvolin.books.player.service.ppc.providers.DialogStateProvider
import ru.telvolin.books.player.service.ppc.providers.DownloadCommandEventProvider
import ru.telvolin.books.player.service.ppc.providers.DownloadCommandObserveProvider
import ru.telvolin.books.player.service.ppc.providers.DownloadCommandProviderImpl
import ru.telvolin.books.player.service.ppc.providers.ErrorActionProvider
import ru.telvolin.books.player.service.ppc.providers.ErrorEventProvider
import ru.telvolin.books.player.service.ppc.providers.ErrorObserveProvider
import ru.telvolin.books.player.service.ppc.providers.ErrorProviderImpl
import ru.telvolin.books.player.service.ppc.providers.ExternalCommandEventProvider
import ru.telvolin.books.player.service.ppc.providers.ExternalCommandObserveProvider
import ru.telvolin.books.player.service.ppc.providers.ExternalCommandProviderImpl
import ru.telvolin.books.player.service.ppc.providers.ExternalDataEventProvider
import ru.telvolin.books.player.service.ppc.providers.ExternalDataObserveProvider
import ru.telvolin.books.player.service.ppc.providers.ExternalDataProviderImpl
import ru.telvolin.books.player.service.ppc.providers.FragmentBtnStateEventProvider
import ru.telvolin.books.player.service.ppc.providers.FragmentBtnStateObserveProvider
import ru.telvolin.books.player.service.ppc.providers.FragmentBtnStateProviderImpl
import ru.telvolin.books.player.service.ppc.providers.FullEventProvider
import ru.telvolin.books.player.service.ppc.providers.FullObserveProvider
import ru.telvolin.books.player.service.ppc.providers.FullProviderImpl
import ru.telvolin.books.player.service.ppc.providers.LifecycleActionProvider
import ru.telvolin.books.player.service.ppc.providers.LifecycleObserveProvider
import ru.telvolin.books.player.service.ppc.providers.LifecycleProviderImpl
import ru.telvolin.books.player.service.ppc.providers.LinksEventProvider
import ru.telvolin.books.player.service.ppc.providers.LinksObserveProvider
import ru.telvolin.books.player.service.ppc.providers.LinksProviderImpl
import ru.telvolin.books.player.service.ppc.providers.LoadingPositionEventProvider
import ru.telvolin.books.player.service.ppc.providers.LoadingPositionObserveProvider
import ru.telvolin.books.player.service.ppc.providers.LoadingPositionProvider
import ru.telvolin.books.player.service.ppc.providers.LoginEventProvider
import ru.telvolin.books.player.service.ppc.providers.LoginObserveProvider
import ru.telvolin.books.player.service.ppc.providers.LoginProviderImpl
import ru.telvolin.books.player.service.ppc.providers.PlayerCommandActionProvider
import ru.telvolin.books.player.service.ppc.providers.PlayerCommandEventProvider
import ru.telvolin.books.player.service.ppc.providers.PlayerCommandObserveProvider
import ru.telvolin.books.player.service.ppc.providers.PlayerCommandProviderImpl
import ru.telvolin.books.player.service.ppc.providers.PlayerInfoEventProvider
import ru.telvolin.books.player.service.ppc.providers.PlayerInfoObserveProvider
import ru.telvolin.books.player.service.ppc.providers.PlayerInfoProviderImpl
import ru.telvolin.books.player.service.ppc.providers.PlayerScreenStateActionProvider
import ru.telvolin.books.player.service.ppc.providers.PlayerScreenStateEventProvider
import ru.telvolin.books.player.service.ppc.providers.PlayerScreenStateObserveProvider
import ru.telvolin.books.player.service.ppc.providers.PlayerScreenStateProviderImpl
import ru.telvolin.books.player.service.ppc.providers.PlayerServiceCommandEventProvider
import ru.telvolin.books.player.service.ppc.providers.PlayerServiceCommandObserveProvider
import ru.telvolin.books.player.service.ppc.providers.PlayerServiceCommandProviderImpl
import ru.telvolin.books.player.service.ppc.providers.PlayerStateEventProvider
import ru.telvolin.books.player.service.ppc.providers.PlayerStateObserveProvider
import ru.telvolin.books.player.service.ppc.providers.PlayerStateProviderImpl
import ru.telvolin.books.player.service.ppc.providers.PodcastEpisodeListEventProvider
import ru.telvolin.books.player.service.ppc.providers.PodcastEpisodeListObserveProvider
import ru.telvolin.books.player.service.ppc.providers.PodcastEpisodeListProvider
import ru.telvolin.books.player.service.ppc.providers.PodcastNextPageActionProvider
import ru.telvolin.books.player.service.ppc.providers.PodcastNextPageEventProvider
import ru.telvolin.books.player.service.ppc.providers.PodcastNextPageObserveProvider
import ru.telvolin.books.player.service.ppc.providers.PodcastNextPageProvider
import ru.telvolin.books.player.service.ppc.providers.PurchaseEventProvider
import ru.telvolin.books.player.service.ppc.providers.PurchaseObserveProvider
import ru.telvolin.books.player.service.ppc.providers.PurchaseProcessEventProvider
import ru.telvolin.books.player.service.ppc.providers.PurchaseProcessObserveProvider
import ru.telvolin.books.player.service.ppc.providers.PurchaseProcessProvider
import ru.telvolin.books.player.service.ppc.providers.PurchaseProvider
import ru.telvolin.books.player.service.ppc.providers.SleepTimerCommandEventProvider
import ru.telvolin.books.player.service.ppc.providers.SleepTimerCommandObserveProvider
import ru.telvolin.books.player.service.ppc.providers.SleepTimerCommandProviderImpl
import ru.telvolin.books.player.service.ppc.providers.SleepTimerDataEventProvider
import ru.telvolin.books.player.service.ppc.providers.SleepTimerDataObserveProvider
import ru.telvolin.books.player.service.ppc.providers.SleepTimerDataProviderImpl
import ru.telvolin.books.player.service.ppc.providers.SpeedStateEventProvider
import ru.telvolin.books.player.service.ppc.providers.SpeedStateObserveProvider
import ru.telvolin.books.player.service.ppc.providers.SpeedTimerStateProviderImpl
import ru.telvolin.books.player.service.ppc.providers.StartCommand
import ru.telvolin.books.player.utils.PlayerCoroutineScope

/**
 * Holds no state apart from the companion tag. No method here has a scope annotation, so Dagger
 * runs a method again for every request of its type. Whether two interfaces bound to one class
 * share an instance therefore depends on how that implementation class is scoped, not on this
 * module.
 */
@Module
class PlayerModule {

    /**
     * Exposes AudioPlayerImpl as CastEventProvider. provideAudioPlayer at the end of the module
     * exposes the same class as AudioPlayer, so both interfaces resolve to whatever instance
     * Dagger supplies for AudioPlayerImpl.
     */
    @Provides
    fun provideCastEventProvider(
        playerImpl: AudioPlayerImpl,
    ): CastEventProvider = playerImpl

    /**
     * NotificationProducerImpl is bound here for observing and again a few methods below for
     * publishing events. The other producer classes in this module follow the same pairing.
     */
    @Provides
    fun provideNotificationObserveProducer(
        producer: NotificationProducerImpl,
    ): NotificationObserveProducer = producer

    /**
     * PlayerConnector backs both ScreenPlayerConnector and the ServicePlayerConnector binding that
     * follows. Injecting either interface yields the object Dagger supplies for PlayerConnector.
     */
    @Provides
    fun provideScreenPlayerConnector(
        connector: PlayerConnector,
    ): ScreenPlayerConnector = connector

    @Provides
    fun provideServicePlayerConnector(
        connector: PlayerConnector,
    ): ServicePlayerConnector = connector

    /**
     * Event side of the NotificationProducerImpl pair started by
     * provideNotificationObserveProducer.
     */
    @Provides
    fun provideNotificationEventProducer(
        producer: NotificationProducerImpl,
    ): NotificationEventProducer = producer

    /**
     * PlayStateProducerImpl is exposed as observe and event producer interfaces by this method and
     * the next one.
     */
    @Provides
    fun providePlayStateObserveProducer(
        producer: PlayStateProducerImpl,
    ): PlayStateObserveProducer = producer

    @Provides
    fun providePlayStateEventProducer(
        producer: PlayStateProducerImpl,
    ): PlayStateEventProducer = producer

    /**
     * Dagger keys a binding by return type and qualifier, never by method name. This method binds
     * AudioDataEventProvider even though its name says Action, and renaming it changes nothing for
     * consumers.
     */
    @Provides
    fun provideAudioDataActionProvider(
        provider: AudioDataProviderImpl,
    ): AudioDataEventProvider = provider

    @Provides
    fun provideAudioDataObserveProvider(
        provider: AudioDataProviderImpl,
    ): AudioDataObserveProvider {
        return provider
    }

    /**
     * PlayerInfoProviderImpl gets an event and an observe binding. There is no action interface
     * for it in this module.
     */
    @Provides
    fun providePlayerInfoEventProvider(
        provider: PlayerInfoProviderImpl,
    ): PlayerInfoEventProvider = provider

    @Provides
    fun providePlayerInfoObserveProvider(
        provider: PlayerInfoProviderImpl,
    ): PlayerInfoObserveProvider {
        return provider
    }

    /**
     * CurrentBookProviderImpl is bound under its event and observe interfaces. Those are the only
     * two bindings for that class here.
     */
    @Provides
    fun provideCurrentBookEventProvider(
        provider: CurrentBookProviderImpl,
    ): CurrentBookEventProvider = provider

    @Provides
    fun provideCurrentBookObserveProvider(
        provider: CurrentBookProviderImpl,
    ): CurrentBookObserveProvider {
        return provider
    }

    /**
     * Same naming rule as the audio data binding: this binds CatalogStateEventProvider.
     * CatalogStateProviderImpl has no action binding in this module.
     */
    @Provides
    fun provideCatalogStateActionProvider(
        provider: CatalogStateProviderImpl,
    ): CatalogStateEventProvider = provider

    @Provides
    fun provideCatalogStateObserveProvider(
        provider: CatalogStateProviderImpl,
    ): CatalogStateObserveProvider {
        return provider
    }

    /**
     * PlayerCommandProviderImpl is exposed three ways: as an action interface here, and as event
     * and observe interfaces in the two methods after the links pair.
     */
    @Provides
    fun providePlayerCommandActionProvider(
        provider: PlayerCommandProviderImpl,
    ): PlayerCommandActionProvider = provider

    /**
     * LinksProviderImpl serves the links channel through event and observe interfaces.
     * LinksController, used only in the audio controller list, lives in the same feature area.
     */
    @Provides
    fun provideLinksEventProvider(
        provider: LinksProviderImpl,
    ): LinksEventProvider = provider

    @Provides
    fun provideLinksObserveProvider(
        provider: LinksProviderImpl,
    ): LinksObserveProvider {
        return provider
    }

    /**
     * Event side of PlayerCommandProviderImpl; together with the action binding above and the
     * observe binding below, all three resolve to the same class.
     */
    @Provides
    fun providePlayerCommandEventProvider(
        provider: PlayerCommandProviderImpl,
    ): PlayerCommandEventProvider = provider

    @Provides
    fun providePlayerCommandObserveProvider(
        provider: PlayerCommandProviderImpl,
    ): PlayerCommandObserveProvider {
        return provider
    }

    /**
     * AudioDataCommandProviderImpl has action and observe bindings but no event binding. Its
     * observe side is what provideMainController and provideOpenController inject to read the
     * start command.
     */
    @Provides
    fun provideAudioDataCommandActionProvider(
        provider: AudioDataCommandProviderImpl,
    ): AudioDataCommandActionProvider = provider

    @Provides
    fun provideAudioDataCommandObserveProvider(
        provider: AudioDataCommandProviderImpl,
    ): AudioDataCommandObserveProvider {
        return provider
    }

    /**
     * LifecycleProviderImpl gets an action and an observe binding but no event binding.
     */
    @Provides
    fun provideLifecycleActionProvider(
        provider: LifecycleProviderImpl,
    ): LifecycleActionProvider = provider

    @Provides
    fun provideLifecycleObserveProvider(
        provider: LifecycleProviderImpl,
    ): LifecycleObserveProvider {
        return provider
    }

    /**
     * LoginProviderImpl is bound for publishing and observing login events.
     */
    @Provides
    fun provideLoginEventProvider(
        provider: LoginProviderImpl,
    ): LoginEventProvider = provider

    @Provides
    fun provideLoginObserveProvider(
        provider: LoginProviderImpl,
    ): LoginObserveProvider {
        return provider
    }

    /**
     * One-line bindings for purchase and podcast paging. In this run, PodcastNextPageProvider is
     * the only class exposed as event, observe and action.
     */
    @Provides
    fun providePurchaseEventProvider(provider: PurchaseProvider): PurchaseEventProvider = provider

    @Provides
    fun providePurchaseObserveProvider(provider: PurchaseProvider): PurchaseObserveProvider = provider

    @Provides
    fun providePodcastNextPageEventProvider(provider: PodcastNextPageProvider): PodcastNextPageEventProvider = provider

    @Provides
    fun providePodcastNextPageObserveProvider(provider: PodcastNextPageProvider): PodcastNextPageObserveProvider =
        provider

    @Provides
    fun providePodcastNextPageActionProvider(provider: PodcastNextPageProvider): PodcastNextPageActionProvider =
        provider

    /**
     * Service commands use two separate classes with separate bindings: this provider pair
     * (PlayerServiceCommandProviderImpl) and, further down, a producer pair
     * (PlayerServiceCommandProducerImpl).
     */
    @Provides
    fun providePlayerServiceCommandEventProvider(
        provider: PlayerServiceCommandProviderImpl
    ): PlayerServiceCommandEventProvider = provider

    @Provides
    fun providePlayerServiceCommandObserveProvider(
        provider: PlayerServiceCommandProviderImpl
    ): PlayerServiceCommandObserveProvider {
        return provider
    }

    /**
     * SleepTimerCommandProviderImpl carries timer commands. SleepTimerDataProviderImpl, bound a
     * few methods below, is a different class for timer data.
     */
    @Provides
    fun provideSleepTimerCommandEventProvider(
        provider: SleepTimerCommandProviderImpl
    ): SleepTimerCommandEventProvider {
        return provider
    }

    @Provides
    fun provideSleepTimerCommandObserveProvider(
        provider: SleepTimerCommandProviderImpl
    ): SleepTimerCommandObserveProvider {
        return provider
    }

    /**
     * Producer pair for service commands. It is distinct from the PlayerServiceCommandProviderImpl
     * bindings above.
     */
    @Provides
    fun providePlayerServiceCommandEventProducer(
        producer: PlayerServiceCommandProducerImpl,
    ): PlayerServiceCommandEventProducer = producer

    @Provides
    fun providePlayerServiceCommandObserveProducer(
        producer: PlayerServiceCommandProducerImpl,
    ): PlayerServiceCommandObserveProducer = producer

    /**
     * PlayerStateProviderImpl is exposed as event and observe interfaces only.
     */
    @Provides
    fun providePlayerStateEventProvider(
        provider: PlayerStateProviderImpl
    ): PlayerStateEventProvider {
        return provider
    }

    @Provides
    fun providePlayerStateObserveProvider(
        provider: PlayerStateProviderImpl
    ): PlayerStateObserveProvider {
        return provider
    }

    /**
     * Data side of the sleep timer. It is separate from the command provider bound above.
     */
    @Provides
    fun provideSleepTimerDataEventProvider(
        provider: SleepTimerDataProviderImpl
    ): SleepTimerDataEventProvider {
        return provider
    }

    @Provides
    fun provideSleepTimerDataObserveProvider(
        provider: SleepTimerDataProviderImpl
    ): SleepTimerDataObserveProvider {
        return provider
    }

    /**
     * ErrorProviderImpl is exposed three ways. Its action side is what provideExceptionHandler
     * injects. Uncaught coroutine errors reach the class that error observers read from, provided
     * Dagger resolves ErrorProviderImpl to one instance.
     */
    @Provides
    fun provideErrorEventProvider(
        provider: ErrorProviderImpl
    ): ErrorEventProvider {
        return provider
    }

    @Provides
    fun provideErrorObserveProvider(
        provider: ErrorProviderImpl
    ): ErrorObserveProvider {
        return provider
    }

    @Provides
    fun provideErrorActionProvider(
        provider: ErrorProviderImpl
    ): ErrorActionProvider {
        return provider
    }

    /**
     * PurchaseProcessProvider is a separate class from PurchaseProvider above. Each gets its own
     * event and observe bindings.
     */
    @Provides
    fun providePurchaseProcessEventProvider(
        provider: PurchaseProcessProvider
    ): PurchaseProcessEventProvider {
        return provider
    }

    @Provides
    fun providePurchaseProcessObserveProvider(
        provider: PurchaseProcessProvider
    ): PurchaseProcessObserveProvider {
        return provider
    }

    /**
     * Binds ExternalCommandObserveProvider, whatever the method name says.
     * ExternalCommandProviderImpl and ExternalDataProviderImpl, bound next, are separate classes.
     */
    @Provides
    fun provideExternalEventObserveProvider(
        provider: ExternalCommandProviderImpl
    ): ExternalCommandObserveProvider {
        return provider
    }

    @Provides
    fun provideExternalCommandEventProvider(
        provider: ExternalCommandProviderImpl
    ): ExternalCommandEventProvider {
        return provider
    }

    /**
     * External data has event and observe bindings. ExternalDataController in the base list sits
     * in the same area.
     */
    @Provides
    fun provideExternalDataEventProvider(
        provider: ExternalDataProviderImpl
    ): ExternalDataEventProvider {
        return provider
    }

    @Provides
    fun provideExternalDataObserveProvider(
        provider: ExternalDataProviderImpl
    ): ExternalDataObserveProvider {
        return provider
    }

    /**
     * DownloadCommandProviderImpl is shared by name with the audio and podcast download command
     * controllers. Only the event and observe interfaces are bound here.
     */
    @Provides
    fun provideDownloadCommandEventProvider(
        provider: DownloadCommandProviderImpl
    ): DownloadCommandEventProvider {
        return provider
    }

    @Provides
    fun provideDownloadCommandObserveProvider(
        provider: DownloadCommandProviderImpl
    ): DownloadCommandObserveProvider {
        return provider
    }

    /**
     * PlayerScreenUiDataProducerImpl is bound as event and observe producers; it has no provider
     * counterpart in this module.
     */
    @Provides
    fun providePlayerScreenUiDataEventProducer(
        producer: PlayerScreenUiDataProducerImpl
    ): PlayerScreenUiDataEventProducer {
        return producer
    }

    @Provides
    fun providePlayerScreenUiDataObserveProducer(
        producer: PlayerScreenUiDataProducerImpl
    ): PlayerScreenUiDataObserveProducer {
        return producer
    }

    /**
     * PlayerScreenState has a provider with observe, event and action bindings, and a separate
     * producer with observe and event bindings. The five methods from here interleave those two
     * classes.
     */
    @Provides
    fun providePlayerScreenStateObserveProvider(
        provider: PlayerScreenStateProviderImpl
    ): PlayerScreenStateObserveProvider {
        return provider
    }

    @Provides
    fun providePlayerScreenStateObserveProducer(
        producer: PlayerScreenStateProducerImpl
    ): PlayerScreenStateObserveProducer = producer

    @Provides
    fun providePlayerScreenStateEventProvider(
        provider: PlayerScreenStateProviderImpl
    ): PlayerScreenStateEventProvider = provider

    @Provides
    fun providePlayerScreenStateEventProducer(
        producer: PlayerScreenStateProducerImpl
    ): PlayerScreenStateEventProducer = producer

    @Provides
    fun providePlayerScreenStateActionProvider(
        provider: PlayerScreenStateProviderImpl
    ): PlayerScreenStateActionProvider = provider

    /**
     * FragmentBtnStateProviderImpl is a provider. Despite the name of the next method, it binds
     * FragmentBtnStateEventProvider, not a producer interface.
     */
    @Provides
    fun provideFragmentBtnStateObserveProvider(
        provider: FragmentBtnStateProviderImpl
    ): FragmentBtnStateObserveProvider = provider

    @Provides
    fun provideFragmentBtnStateEventProducer(
        provider: FragmentBtnStateProviderImpl
    ): FragmentBtnStateEventProvider = provider

    /**
     * FullProviderImpl is exposed as observe and event interfaces.
     */
    @Provides
    fun provideFullObserveProvider(
        provider: FullProviderImpl
    ): FullObserveProvider = provider

    @Provides
    fun provideFullEventProvider(
        provider: FullProviderImpl
    ): FullEventProvider = provider

    /**
     * ChaptersProducerImpl is a producer with event and observe bindings only.
     */
    @Provides
    fun provideChaptersEventProducer(
        producer: ChaptersProducerImpl
    ): ChaptersEventProducer = producer

    @Provides
    fun provideChaptersObserveProducer(
        producer: ChaptersProducerImpl
    ): ChaptersObserveProducer = producer

    /**
     * SpeedTimerStateProviderImpl backs both speed interfaces. The return types are providers even
     * though the method names say producer.
     */
    @Provides
    fun provideSpeedStateEventProducer(
        provider: SpeedTimerStateProviderImpl
    ): SpeedStateEventProvider = provider

    @Provides
    fun provideSpeedStateObserveProducer(
        provider: SpeedTimerStateProviderImpl
    ): SpeedStateObserveProvider = provider

    /**
     * LoadingPositionProvider gets observe and event bindings only.
     */
    @Provides
    fun provideLoadingPositionObserveProvider(
        provider: LoadingPositionProvider
    ): LoadingPositionObserveProvider = provider

    @Provides
    fun provideLoadingPositionEventProvider(
        provider: LoadingPositionProvider
    ): LoadingPositionEventProvider = provider

    /**
     * The method names say ListPodcastEpisode, while the bound types are PodcastEpisodeList
     * interfaces. Dagger only looks at the types.
     */
    @Provides
    fun provideListPodcastEpisodeObserveProvider(
        provider: PodcastEpisodeListProvider
    ): PodcastEpisodeListObserveProvider = provider

    @Provides
    fun provideListPodcastEpisodeEventProvider(
        provider: PodcastEpisodeListProvider
    ): PodcastEpisodeListEventProvider = provider

    /**
     * Dialogs, the actions sheet and the bottom sheet each use a provider class and a producer
     * class. ActionsSheetStateProvider and BottomSheetStateProviderImpl also get action bindings;
     * DialogStateProvider does not.
     */
    @Provides
    fun provideDialogStateObserveProvider(
        provider: DialogStateProvider
    ): DialogStateObserveProvider = provider

    @Provides
    fun provideDialogStateEventProvider(
        provider: DialogStateProvider
    ): DialogStateEventProvider = provider

    @Provides
    fun provideDialogStateObserveProducer(
        producer: DialogStateProducer
    ): DialogStateObserveProducer = producer

    @Provides
    fun provideDialogStateEventProducer(
        producer: DialogStateProducer
    ): DialogStateEventProducer = producer

    /**
     * ActionsSheetStateProvider is exposed as observe and event here, and as action in the last
     * method of this group.
     */
    @Provides
    fun provideActionsSheetStateObserveProvider(
        provider: ActionsSheetStateProvider
    ): ActionsSheetStateObserveProvider = provider

    @Provides
    fun provideActionsSheetStateEventProvider(
        provider: ActionsSheetStateProvider
    ): ActionsSheetStateEventProvider = provider

    @Provides
    fun provideActionsSheetStateObserveProducer(
        producer: ActionsSheetStateProducer
    ): ActionsSheetStateObserveProducer = producer

    @Provides
    fun provideActionsSheetStateEventProducer(
        producer: ActionsSheetStateProducer
    ): ActionsSheetStateEventProducer = producer

    @Provides
    fun provideActionsSheetStateActionProvider(
        provider: ActionsSheetStateProvider
    ): ActionsSheetStateActionProvider = provider

    /**
     * CastingAvailableDevicesProvider has observe and event bindings and no producer counterpart.
     */
    @Provides
    fun provideCastingAvailableDevicesObserveProvider(
        provider: CastingAvailableDevicesProvider
    ): CastingAvailableDevicesObserveProvider = provider

    @Provides
    fun provideCastingAvailableDevicesEventProvider(
        provider: CastingAvailableDevicesProvider
    ): CastingAvailableDevicesEventProvider = provider

    /**
     * BottomSheetStateProviderImpl and BottomSheetStateProducerImpl are interleaved over the next
     * five methods. The provider gets observe, event and action; the producer gets observe and
     * event.
     */
    @Provides
    fun provideBottomSheetStateObserveProvider(
        provider: BottomSheetStateProviderImpl
    ): BottomSheetStateObserveProvider = provider

    @Provides
    fun provideBottomSheetStateEventProvider(
        provider: BottomSheetStateProviderImpl
    ): BottomSheetStateEventProvider = provider

    @Provides
    fun provideBottomSheetStateObserveProducer(
        producer: BottomSheetStateProducerImpl
    ): BottomSheetStateObserveProducer = producer

    @Provides
    fun provideBottomSheetStateEventProducer(
        producer: BottomSheetStateProducerImpl
    ): BottomSheetStateEventProducer = producer

    @Provides
    fun provideBottomSheetStateActionProvider(
        provider: BottomSheetStateProviderImpl
    ): BottomSheetStateActionProvider = provider

    /**
     * AnalyticNotificationProvider's event side is also injected by provideMediaSession and handed
     * to the session callback.
     */
    @Provides
    fun provideAnalyticNotificationObserveProvider(
        provider: AnalyticNotificationProvider
    ): AnalyticNotificationObserveProvider = provider

    @Provides
    fun provideAnalyticNotificationEventProvider(
        provider: AnalyticNotificationProvider
    ): AnalyticNotificationEventProvider = provider

    /**
     * The bare CoroutineExceptionHandler in argument position is that interface's companion
     * object, which is the CoroutineContext key for exception handlers. ErrorExceptionHandler
     * receives it together with the error action provider. A context holds one element per key, so
     * adding another handler to the same context with plus replaces this one.
     */
    @Provides
    fun provideExceptionHandler(
        errorProvider: ErrorActionProvider
    ): CoroutineExceptionHandler = ErrorExceptionHandler(CoroutineExceptionHandler, errorProvider)

    /**
     * Builds a new scope on every call, because the method is unscoped. SupervisorJob keeps one
     * failed child from cancelling its siblings or the scope. Dispatchers.Default runs the work on
     * the shared CPU pool. The handler receives exceptions that escape coroutines started with
     * launch in this scope.
     */
    @Provides
    fun providePlayerScope(
        handler: CoroutineExceptionHandler
    ): PlayerCoroutineScope {
        // The order of the plus terms makes no difference, because each element has its own key.
        // Adding a second dispatcher or job later in the chain would replace the earlier one.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default + handler)
        return PlayerCoroutineScope(scope)
    }

    /**
     * This is the unqualified CoroutineDispatcher binding, so any class injecting a plain
     * CoroutineDispatcher gets Dispatchers.IO. A second unqualified dispatcher binding in the same
     * component would be a duplicate-binding error.
     */
    @Provides
    fun providesIoDispatcher(): CoroutineDispatcher = Dispatchers.IO

    /**
     * Declares music content with media usage. The object goes to providePlayer, where passing
     * true alongside it lets ExoPlayer request and abandon audio focus itself according to these
     * attributes.
     */
    @Provides
    fun provideAudioAttributes(): AudioAttributes = AudioAttributes.Builder()
        .setContentType(C.AUDIO_CONTENT_TYPE_MUSIC)
        .setUsage(C.USAGE_MEDIA)
        .build()

    @UnstableApi
    @Provides
    fun providePlayer(
        context: Context,
        audioAttributes: AudioAttributes,
    ): ExoPlayer = ExoPlayer.Builder(context, DefaultRenderersFactory(context))
        .setMediaSourceFactory(DefaultMediaSourceFactory(context))
        .setSeekBackIncrementMs(15_000L)
        .setSeekForwardIncrementMs(30_000L)
        .setAudioAttributes(audioAttributes, true)
        .setHandleAudioBecomingNoisy(true)
        .setWakeMode(C.WAKE_MODE_NETWORK)
        .setTrackSelector(DefaultTrackSelector(context))
        .build()

    /**
     * Wraps the injected ExoPlayer in a MediaSession whose callback gets the player scope, the
     * analytic notification event side and the same player. Because providePlayer has no scope
     * annotation, the player used here is whatever Dagger supplies for this particular request.
     */
    @Provides
    fun provideMediaSession(
        context: Context,
        player: ExoPlayer,
        playerScope: PlayerCoroutineScope,
        analyticNotificationEventProvider: AnalyticNotificationEventProvider,
    ): MediaSession {
        // The callback is constructed with the same player object that the session itself wraps.
        return MediaSession
            .Builder(context, player)
            .setCallback(
                MediaSessionCallback(
                    playerScope = playerScope,
                    analyticNotificationEventProvider = analyticNotificationEventProvider,
                    player = player,
                )
            )
            .build()
    }

    /**
     * Assembles ControllerCreator from the player scope, the audio data command observer and two
     * controller sources. Lazy gives the base list: Dagger builds it on the first get() and
     * returns that same list from the Lazy afterwards. Provider gives the unqualified list: every
     * get() reruns provideOpenController and so reads the replay cache again.
     */
    @Provides
    fun provideMainController(
        scope: PlayerCoroutineScope,
        audioDataCommand: AudioDataCommandObserveProvider,
        @Named("base") baseControllers: Lazy<List<PlayerController>>,
        controllers: Provider<List<PlayerController>>
    ): ControllerCreator {
        // Arguments are passed positionally: scope, base list, content-specific list, then command
        // observer.
        return ControllerCreator(
            scope,
            baseControllers,
            controllers,
            audioDataCommand
        )
    }

    // Chooses the audio or podcast controller set by the content type of the last start command.
    @Provides
    fun provideOpenController(
        @Named("audio") audioControllers: Lazy<List<PlayerController>>,
        @Named("podcast") podcastControllers: Lazy<List<PlayerController>>,
        audioData: AudioDataCommandObserveProvider
    ): List<PlayerController> {
        // The replay cache is read directly without collecting, so this sees only what the flow
        // holds when Dagger calls the method. If the cache is empty, for example before any start
        // command, the method returns an empty list.
        val command: StartCommand = audioData.state.replayCache.lastOrNull() ?: return emptyList()
        val contentType = command.content.contentType
        // Only a ContentType.AUDIO subtype selects the audio set. Every other subtype falls into
        // the else branch and gets the podcast set, so a newly added ContentType would be treated
        // as a podcast unless a branch is added.
        val openController = when (contentType) {
            is ContentType.AUDIO -> {
                // The debug log under PLAYER_DI records which branch ran.
                Logger.debug(DI_TAG, "AUDIO")
                // get() is called on only one of the two Lazy instances, so only the chosen list
                // and its controllers are constructed; the other set stays unbuilt.
                audioControllers.get()
            }

            else -> {
                Logger.debug(DI_TAG, "PODCAST")
                podcastControllers.get()
            }
        }
        return openController
    }

    /**
     * These eighteen controllers are used whatever the content type. ControllerCreator receives
     * the list order, not the parameter order: externalDataController is the third parameter but
     * the fourteenth entry, and timerController comes before fragmentBtnStateController. Each
     * parameter appears exactly once in the list.
     */
    @Provides
    @Named("base")
    fun provideBaseControllers(
        audioDataCommandController: AudioDataCommandController,
        audioDataController: AudioDataController,
        externalDataController: ExternalDataController,
        notificationController: NotificationController,
        playerServiceCommandController: PlayerServiceCommandController,
        fragmentBtnStateController: FragmentBtnStateController,
        fullController: FullController,
        loginController: LoginController,
        timerController: TimerController,
        errorController: ErrorController,
        playerScreenStateController: PlayerScreenStateController,
        sleepTimerController: SleepTimerController,
        speedController: SpeedController,
        streamingOnboardingController: StreamingOnboardingController,
        bottomSheetStateController: BottomSheetStateController,
        dialogController: DialogController,
        castingAvailableDevicesController: CastingAvailableDevicesController,
        analyticNotificationController: AnalyticNotificationController,
    ): List<PlayerController> {
        // Adding a controller needs both a parameter and an entry in this listOf. A parameter left
        // out of the list is still constructed by Dagger but never reaches the list.
        return listOf(
            audioDataCommandController,
            audioDataController,
            notificationController,
            playerServiceCommandController,
            timerController,
            fragmentBtnStateController,
            fullController,
            loginController,
            errorController,
            playerScreenStateController,
            sleepTimerController,
            speedController,
            streamingOnboardingController,
            externalDataController,
            bottomSheetStateController,
            dialogController,
            castingAvailableDevicesController,
            analyticNotificationController,
        )
    }

    /**
     * Ten controllers for AUDIO content. Links and purchase controllers appear only here, while
     * the podcast set has episode list and actions sheet controllers instead.
     * currentBookController is the last parameter but the sixth entry in the list.
     */
    @Provides
    @Named("audio")
    fun provideAudioControllers(
        playerCommandController: PlayerCommandController,
        linksController: LinksController,
        playerInfoController: PlayerInfoController,
        playerOpenController: PlayerOpenController,
        playerScreenUiStateController: PlayerScreenUiStateController,
        positionController: PositionController,
        purchaseController: PurchaseController,
        readServiceController: ReadServiceController,
        audioDownloadCommandController: AudioDownloadCommandController,
        currentBookController: CurrentBookController,
    ): List<PlayerController> {
        return listOf(
            playerCommandController,
            linksController,
            playerInfoController,
            playerOpenController,
            playerScreenUiStateController,
            currentBookController,
            positionController,
            purchaseController,
            readServiceController,
            audioDownloadCommandController,
        )
    }

    /**
     * Ten podcast controllers, listed in the same order as the parameters. provideOpenController
     * also returns this set for any content type that is not AUDIO.
     */
    @Provides
    @Named("podcast")
    fun providePodcastControllers(
        podcastPlayerOpenController: PodcastPlayerOpenController,
        podcastPlayerCommandController: PodcastPlayerCommandController,
        podcastEpisodeListController: PodcastEpisodeListController,
        podcastPlayerInfoController: PodcastPlayerInfoController,
        podcastPlayerScreenUiStateController: PodcastPlayerScreenUiStateController,
        podcastPositionController: PodcastPositionController,
        podcastReadServiceController: PodcastReadServiceController,
        podcastActionsSheetStateController: PodcastActionsSheetStateController,
        podcastDownloadCommandController: PodcastDownloadCommandController,
        podcastCurrentBookController: PodcastCurrentBookController,
    ): List<PlayerController> {
        return listOf(
            podcastPlayerOpenController,
            podcastPlayerCommandController,
            podcastEpisodeListController,
            podcastPlayerInfoController,
            podcastPlayerScreenUiStateController,
            podcastPositionController,
            podcastReadServiceController,
            podcastActionsSheetStateController,
            podcastDownloadCommandController,
            podcastCurrentBookController,
        )
    }

    @OptIn(UnstableApi::class)
    @Provides
    fun provideAudioPlayerMediaItemProvider(
        context: Context,
    ): AudioMediaItemsProvider = AudioPlayerMediaItemProvider(context)

    /**
     * Same pattern for podcasts: PodcastMediaItemsProviderImpl receives only the Context and is
     * created anew per request.
     */
    @OptIn(UnstableApi::class)
    @Provides
    fun providePodcastMediaItemProvider(
        context: Context,
    ): PodcastMediaItemsProvider = PodcastMediaItemsProviderImpl(context)

    /**
     * Exposes the same implementation class as the CastEventProvider binding at the top of the
     * module.
     */
    @Provides
    fun provideAudioPlayer(playerImpl: AudioPlayerImpl): AudioPlayer = playerImpl

    companion object {
        /**
         * Tag for the two debug lines in provideOpenController, its only use in this module.
         */
        private const val DI_TAG = "PLAYER_DI"
    }
}
