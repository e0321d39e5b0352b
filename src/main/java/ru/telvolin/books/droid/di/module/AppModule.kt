/*
 * Provides factory methods that build the app's shared objects, each taking its dependencies as
 * parameters and returning a ready instance. Apart from provideAppContext, which hands back the
 * application context, every method constructs new objects on each call. The channel list built
 * from string resources is the input of the notification channel creator, so it has to be produced
 * first. Several builders receive the same AppCoroutineScope, so the work they launch is tied to
 * that one scope.
 */
package ru.telvolin.books.droid.di.module

import android.content.Context

import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.core.manager.settings.provider.SettingsDataProvider
import ru.telvolin.books.core.utils.AppCoroutineScope
import ru.telvolin.books.core.utils.delayedEventRepeater.DelayedEventEmitter
import ru.telvolin.books.core.utils.delayedEventRepeater.DelayedEventEmitterApi
import ru.telvolin.books.droid.App
import ru.telvolin.books.droid.R
import ru.telvolin.books.droid.screen.containers.main.screen.PermissionDialogApi
import ru.telvolin.books.droid.screen.containers.main.screen.WarningVersionApi
import ru.telvolin.books.droid.source.manager.ChannelInfo
import ru.telvolin.books.droid.source.manager.NotificationChannelCreatorImpl
import ru.telvolin.books.droid.source.manager.ProcessDelayer
import ru.telvolin.books.droid.source.proxy.WishBooksProxy
import ru.telvolin.books.droid.source.repository.NotificationRepository
import ru.telvolin.books.droid.source.usecase.SubscriptionOverUseCase
import ru.telvolin.books.droid.source.usecase.VersionUpdateUseCase
import ru.telvolin.books.droid.utils.deeplink.controller.MtsBooksDeepLinkController
import ru.telvolin.books.entity.pojo.NotificationChannelCreator
import ru.telvolin.books.logger.RemoteLogger
import ru.telvolin.books.settings.AppCommonSettings
import ru.telvolin.books.ui.compose.common.dialog.SubscriptionOverDialogActions

class AppModule {

    /**
     * Reads the application-level context from the App singleton, so it depends on App.instance
     * already being set when it is called.
     */
    fun provideAppContext(): Context = App.instance.applicationContext

    /**
     * The settings come first here but are passed last, because the constructor takes them
     * positionally as (context, clew, settings).
     */
    fun provideMtsDeeplinkController(
        appCommonSettings: AppCommonSettings,
        context: Context,
        clew: ComposeClew,
    ): MtsBooksDeepLinkController = MtsBooksDeepLinkController(context, clew, appCommonSettings)

    fun provideChannelInfoList(context: Context): List<@JvmSuppressWildcards ChannelInfo> {
        val umsInfo = context.run {
            ChannelInfo(
                channelId = "UMS_NOTIFICATION_CHANNEL_ID",
                name = getString(R.string.app_ums_channel_name),
                description = getString(R.string.app_ums_channel_description)
            )
        }
        // This channel reuses the app name as its title; its id is a fixed literal that any code
        // posting to this channel must repeat exactly.
        val downloadServiceInfo: ChannelInfo = context.run {
            ChannelInfo(
                channelId = "77",
                name = getString(R.string.app_name),
                description = getString(R.string.app_download_channel_description)
            )
        }
        val playerServiceInfo: ChannelInfo = context.run {
            ChannelInfo(
                channelId = "PlayerService",
                name = getString(R.string.app_player_channel_name),
                description = getString(R.string.app_player_channel_description)
            )
        }
        // The list order is the order in which the channels reach the creator.
        return listOf(umsInfo, downloadServiceInfo, playerServiceInfo)
    }

    fun provideNotificationChannelCreator(
        context: Context,
        channelInfoList: List<@JvmSuppressWildcards ChannelInfo>
    ): NotificationChannelCreator {
        // Receives the list from provideChannelInfoList, so the channels it knows are exactly
        // those three.
        return NotificationChannelCreatorImpl(context, channelInfoList)
    }

    fun providePollTimer(appScope: AppCoroutineScope): DelayedEventEmitterApi {
        return DelayedEventEmitter(appScope)
    }

    fun provideSubscriptionOverActions(
        clew: ComposeClew,
        subscriptionOverUseCase: SubscriptionOverUseCase,
        notificationRepository: NotificationRepository,
        appScope: AppCoroutineScope,
    ): SubscriptionOverDialogActions {
        // Named arguments let the order here differ from the parameter order without swapping
        // values.
        return SubscriptionOverDialogActionsImpl(
            clew = clew,
            subscriptionOverUseCase = subscriptionOverUseCase,
            appScope = appScope,
            notificationRepository = notificationRepository
        )
    }

    fun provideProcessDelayer(appScope: AppCoroutineScope): ProcessDelayer {
        return ProcessDelayer(appScope)
    }

    fun provideRemoteLogger(
        context: Context,
        appScope: AppCoroutineScope
    ): RemoteLogger {
        // The constructor takes the scope first and the context second, the reverse of this
        // method's parameters.
        return RemoteLoggerImpl(appScope, context)
    }

    fun provideWishPermissionDialogApi(
        wishBooksProxy: WishBooksProxy,
        appCommonSettings: AppCommonSettings,
        context: Context,
    ): PermissionDialogApi {
        return WishPermissionDialogApiImpl(
            wishBooksProxy = wishBooksProxy,
            appCommonSettings = appCommonSettings,
            context = context,
        )
    }

    fun provideWarningVersionApi(
        versionUpdateUseCase: VersionUpdateUseCase,
        settingsDataProvider: SettingsDataProvider,
        context: Context
    ): WarningVersionApi {
        return WarningVersionApiImpl(
            versionUpdateUseCase = versionUpdateUseCase,
            settingsDataProvider = settingsDataProvider,
            context = context
        )
    }
}
