/*
 * Wires the app's analytics: it builds four analytic agents (AppMetrica, Firebase, AppsFlyer,
 * Mts), a set of per-category event facades, and the ObligatoryParamsProvider that every agent
 * receives. Each category facade is a delegate handed a fixed list of agents, so which agents see
 * a category's events is decided here. The agents are linked through lambdas: the Mts and
 * AppMetrica agents read the Firebase client id and the AppsFlyer UID from those agents only when
 * the lambdas are called, not at construction. AuthProxy is taken as a Lazy, so it is resolved
 * only when user data is first requested.
 */
package ru.telvolin.books.droid.di.module

import android.content.Context
import dagger.Lazy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import ru.telvolin.books.core.utils.DarkModeState
import ru.telvolin.books.core.utils.getAndroidId
import ru.telvolin.books.core.utils.getNightMode
import ru.telvolin.books.droid.source.proxy.AuthProxy
import ru.telvolin.books.entity.pojo.kids.ChildModeSettingsKey
import ru.telvolin.books.entity.pojo.subscriptions.isActive
import ru.telvolin.books.metrics.AnalyticAgentsCreator
import ru.telvolin.books.metrics.agent.appsflayer.AppsFlyerAnalyticAgent
import ru.telvolin.books.metrics.agent.common.AppMetricaAgent
import ru.telvolin.books.metrics.agent.common.AppMetricaManager
import ru.telvolin.books.metrics.agent.common.AppMetricaManagerImpl
import ru.telvolin.books.metrics.agent.common.AppTheme
import ru.telvolin.books.metrics.agent.common.FirebaseAnalyticAgent
import ru.telvolin.books.metrics.agent.common.ObligatoryParamsProvider
import ru.telvolin.books.metrics.agent.mts.analytics.MtsAnalyticsAgent
import ru.telvolin.books.metrics.events.appsflayer.AppsFlyerAnalyticEvents
import ru.telvolin.books.metrics.events.appsflayer.AppsFlyerEventsDelegate
import ru.telvolin.books.metrics.events.common.category.content.ContentAnalyticEvents
import ru.telvolin.books.metrics.events.common.category.content.ContentEventsDelegate
import ru.telvolin.books.metrics.events.common.category.curtain.CurtainAnalyticEvents
import ru.telvolin.books.metrics.events.common.category.curtain.CurtainEventsDelegate
import ru.telvolin.books.metrics.events.common.category.divination.DivinationAnalyticEvents
import ru.telvolin.books.metrics.events.common.category.divination.DivinationEventsDelegate
import ru.telvolin.books.metrics.events.common.category.login.LoginAnalyticEvents
import ru.telvolin.books.metrics.events.common.category.login.LoginEventsDelegate
import ru.telvolin.books.metrics.events.common.category.media.MediaAnalyticEvents
import ru.telvolin.books.metrics.events.common.category.media.MediaEventsDelegate
import ru.telvolin.books.metrics.events.common.category.orientation.OrientationAnalyticEvents
import ru.telvolin.books.metrics.events.common.category.orientation.OrientationEventsDelegate
import ru.telvolin.books.metrics.events.common.category.parallelReading.ParallelReadingAnalyticsEvents
import ru.telvolin.books.metrics.events.common.category.parallelReading.ParallelReadingEventsDelegate
import ru.telvolin.books.metrics.events.common.category.player.PlayerAnalyticEvents
import ru.telvolin.books.metrics.events.common.category.player.PlayerEventsDelegate
import ru.telvolin.books.metrics.events.common.category.profile.ProfileAnalyticEvent
import ru.telvolin.books.metrics.events.common.category.profile.ProfileEventDelegate
import ru.telvolin.books.metrics.events.common.category.promocode.PromoCodeAnalyticEvents
import ru.telvolin.books.metrics.events.common.category.promocode.PromoCodeEventsDelegate
import ru.telvolin.books.metrics.events.common.category.quotes.QuotesAnalyticsEvents
import ru.telvolin.books.metrics.events.common.category.quotes.QuotesEventsDelegate
import ru.telvolin.books.metrics.events.common.category.reader.ReaderAnalyticEvents
import ru.telvolin.books.metrics.events.common.category.reader.ReaderEventsDelegate
import ru.telvolin.books.metrics.events.common.category.remote.WaterBaseConfigEvents
import ru.telvolin.books.metrics.events.common.category.remote.WaterBaseConfigEventsDelegate
import ru.telvolin.books.metrics.events.common.category.school.SchoolAnalyticEvents
import ru.telvolin.books.metrics.events.common.category.school.SchoolEventsDelegate
import ru.telvolin.books.metrics.events.common.category.search.SearchAnalyticEvents
import ru.telvolin.books.metrics.events.common.category.search.SearchEventsDelegate
import ru.telvolin.books.metrics.events.common.category.session.SessionAnalyticEvents
import ru.telvolin.books.metrics.events.common.category.session.SessionEventsDelegate
import ru.telvolin.books.metrics.events.common.category.subscription.SubscriptionAnalyticEvents
import ru.telvolin.books.metrics.events.common.category.subscription.SubscriptionEventsDelegate
import ru.telvolin.books.metrics.events.common.screen.ScreenAnalyticEvents
import ru.telvolin.books.metrics.events.common.screen.ScreenEventsDelegate
import ru.telvolin.books.metrics.push.PushProvider
import ru.telvolin.books.player.service.PlayerServiceStateManager
import ru.telvolin.books.response.toResult
import ru.telvolin.books.room.storage.ChildSettingsStorage
import ru.telvolin.books.room.storage.PaymentStorage
import ru.telvolin.books.settings.AppCommonSettings
import ru.telvolin.books.settings.AppSettings
import ru.telvolin.books.ui.utils.isNightMode

/**
 * Provider methods with no shared fields; every dependency comes in as a parameter, so the order
 * in which objects are built follows from the parameter lists alone.
 */
class AnalyticModule {

    /**
     * A new PushProvider is created on each call; this method keeps no instance of its own.
     */
    fun providePushProvider(): PushProvider = PushProvider()

    fun provideAppsFlyerAnalyticEvents(
        appsFlyerAnalyticAgent: AppsFlyerAnalyticAgent,
    ): AppsFlyerAnalyticEvents {
        // The AppsFlyer category is routed to the AppsFlyer agent alone, unlike the other
        // categories, which go to AppMetrica and Mts.
        return AppsFlyerEventsDelegate(
            listOf(
                appsFlyerAnalyticAgent
            )
        )
    }

    /**
     * This and most of the category providers below pass AppMetrica and Mts, in that order. The
     * Firebase agent appears in no category list; it is used only as a client-id source and inside
     * AnalyticAgentsCreator.
     */
    fun provideSchoolAnalyticEvents(
        appMetricaAgent: AppMetricaAgent,
        mtsAnalyticsAgent: MtsAnalyticsAgent,
    ): SchoolAnalyticEvents {
        return SchoolEventsDelegate(listOf(appMetricaAgent, mtsAnalyticsAgent))
    }

    fun provideLoginAnalyticEvents(
        appMetricaAgent: AppMetricaAgent,
        mtsAnalyticsAgent: MtsAnalyticsAgent,
    ): LoginAnalyticEvents {
        return LoginEventsDelegate(listOf(appMetricaAgent, mtsAnalyticsAgent))
    }

    fun provideContentAnalyticEvents(
        appMetricaAgent: AppMetricaAgent,
        mtsAnalyticsAgent: MtsAnalyticsAgent,
    ): ContentAnalyticEvents {
        return ContentEventsDelegate(listOf(appMetricaAgent, mtsAnalyticsAgent))
    }

    fun provideSearchAnalyticEvents(
        appMetricaAgent: AppMetricaAgent,
        mtsAnalyticsAgent: MtsAnalyticsAgent,
    ): SearchAnalyticEvents {
        return SearchEventsDelegate(listOf(appMetricaAgent, mtsAnalyticsAgent))
    }

    fun provideDivinationAnalyticEvents(
        appMetricaAgent: AppMetricaAgent,
        mtsAnalyticsAgent: MtsAnalyticsAgent,
    ): DivinationAnalyticEvents {
        return DivinationEventsDelegate(listOf(appMetricaAgent, mtsAnalyticsAgent))
    }

    fun provideMediaAnalyticEvents(
        appMetricaAgent: AppMetricaAgent,
        mtsAnalyticsAgent: MtsAnalyticsAgent,
    ): MediaAnalyticEvents {
        return MediaEventsDelegate(listOf(appMetricaAgent, mtsAnalyticsAgent))
    }

    fun providePlayerAnalyticEvents(
        appMetricaAgent: AppMetricaAgent,
        mtsAnalyticsAgent: MtsAnalyticsAgent,
    ): PlayerAnalyticEvents {
        return PlayerEventsDelegate(listOf(appMetricaAgent, mtsAnalyticsAgent))
    }

    fun provideQuotesAnalyticEvents(
        appMetricaAgent: AppMetricaAgent,
        mtsAnalyticsAgent: MtsAnalyticsAgent,
    ): QuotesAnalyticsEvents {
        return QuotesEventsDelegate(listOf(appMetricaAgent, mtsAnalyticsAgent))
    }

    fun provideReaderAnalyticEvents(
        appMetricaAgent: AppMetricaAgent,
        mtsAnalyticsAgent: MtsAnalyticsAgent,
    ): ReaderAnalyticEvents {
        return ReaderEventsDelegate(listOf(appMetricaAgent, mtsAnalyticsAgent))
    }

    fun provideParallelReadingAnalyticEvents(
        appMetricaAgent: AppMetricaAgent,
        mtsAnalyticsAgent: MtsAnalyticsAgent,
    ): ParallelReadingAnalyticsEvents {
        return ParallelReadingEventsDelegate(listOf(appMetricaAgent, mtsAnalyticsAgent))
    }

    fun providePromoCodeAnalyticEvents(
        appMetricaAgent: AppMetricaAgent,
        mtsAnalyticsAgent: MtsAnalyticsAgent,
    ): PromoCodeAnalyticEvents {
        return PromoCodeEventsDelegate(listOf(appMetricaAgent, mtsAnalyticsAgent))
    }

    fun provideSessionAnalyticEvents(
        appMetricaAgent: AppMetricaAgent,
        mtsAnalyticsAgent: MtsAnalyticsAgent,
    ): SessionAnalyticEvents {
        return SessionEventsDelegate(listOf(appMetricaAgent, mtsAnalyticsAgent))
    }

    fun provideSubscriptionAnalyticEvents(
        appMetricaAgent: AppMetricaAgent,
        mtsAnalyticsAgent: MtsAnalyticsAgent,
    ): SubscriptionAnalyticEvents {
        return SubscriptionEventsDelegate(listOf(appMetricaAgent, mtsAnalyticsAgent))
    }

    fun provideCurtainAnalyticEvents(
        appMetricaAgent: AppMetricaAgent,
        mtsAnalyticsAgent: MtsAnalyticsAgent,
    ): CurtainAnalyticEvents {
        return CurtainEventsDelegate(listOf(appMetricaAgent, mtsAnalyticsAgent))
    }

    fun provideScreenAnalyticEvents(
        appMetricaAgent: AppMetricaAgent,
        appsFlyerAnalyticAgent: AppsFlyerAnalyticAgent,
        mtsAnalyticsAgent: MtsAnalyticsAgent,
    ): ScreenAnalyticEvents {
        // Screen events are the only category given three agents, adding AppsFlyer between
        // AppMetrica and Mts.
        return ScreenEventsDelegate(listOf(appMetricaAgent, appsFlyerAnalyticAgent, mtsAnalyticsAgent))
    }

    fun provideOrientationAnalyticEvents(
        appMetricaAgent: AppMetricaAgent,
        mtsAnalyticsAgent: MtsAnalyticsAgent,
    ): OrientationAnalyticEvents {
        return OrientationEventsDelegate(listOf(appMetricaAgent, mtsAnalyticsAgent))
    }

    fun providerProfileAnalyticEvent(
        appMetricaAgent: AppMetricaAgent,
        mtsAnalyticsAgent: MtsAnalyticsAgent,
    ): ProfileAnalyticEvent {
        return ProfileEventDelegate(listOf(appMetricaAgent, mtsAnalyticsAgent))
    }

    fun provideWaterBaseConfigAnalyticEvent(
        appMetricaAgent: AppMetricaAgent,
        mtsAnalyticsAgent: MtsAnalyticsAgent,
    ): WaterBaseConfigEvents {
        return WaterBaseConfigEventsDelegate(listOf(appMetricaAgent, mtsAnalyticsAgent))
    }

    /**
     * The agent gets its own CoroutineScope on Dispatchers.IO, with no job tied to any lifecycle.
     * onUserId calls authProxy.get() each time it runs, so AuthProxy is created on first use. It
     * falls back to an empty string when there is no auth or no appsFlayerId.
     */
    fun provideAppsFlyerAnalyticAgent(
        paramsProvider: ObligatoryParamsProvider,
        authProxy: Lazy<AuthProxy>,
    ): AppsFlyerAnalyticAgent = AppsFlyerAnalyticAgent(
        scope = CoroutineScope(Dispatchers.IO),
        paramsProvider = paramsProvider,
        storeKey = "googleplay",
        onUserId = {
            authProxy.get().getAuth()?.appsFlayerId ?: ""
        }
    )

    /**
     * Like the other agents, it gets its own IO-dispatcher scope rather than a shared one.
     */
    fun provideFirebaseAnalyticAgent(
        paramsProvider: ObligatoryParamsProvider,
    ): FirebaseAnalyticAgent = FirebaseAnalyticAgent(
        scope = CoroutineScope(Dispatchers.IO),
        paramsProvider = paramsProvider
    )

    /**
     * Depends on the Firebase and AppsFlyer agents, so those must be providable first. The
     * clientId and appsFlyerUID lambdas are evaluated when the Mts agent calls them. They
     * therefore return whatever those agents report at that moment, and a null AppsFlyer UID
     * becomes an empty string.
     */
    fun provideMtsAnalyticsAgent(
        paramsProvider: ObligatoryParamsProvider,
        firebaseAnalyticAgent: FirebaseAnalyticAgent,
        appsFlyerAnalyticAgent: AppsFlyerAnalyticAgent,
    ): MtsAnalyticsAgent = MtsAnalyticsAgent(
        scope = CoroutineScope(Dispatchers.IO),
        paramsProvider = paramsProvider,
        clientId = {
            firebaseAnalyticAgent.requestClientID()
        },
        appsFlyerUID = {
            appsFlyerAnalyticAgent.getAppsFlyerUID() ?: ""
        }
    )

    /**
     * Uses the same client-id and UID lambdas as the Mts agent. It also receives the player
     * service's isStartedFlow as playerExistFlow, together with the AppMetricaManager from the
     * method below.
     */
    fun provideAppMetricaAgent(
        appMetricaManager: AppMetricaManager,
        paramsProvider: ObligatoryParamsProvider,
        firebaseAnalyticAgent: FirebaseAnalyticAgent,
        appsFlyerAnalyticAgent: AppsFlyerAnalyticAgent,
        playerServiceStateManager: PlayerServiceStateManager,
    ): AppMetricaAgent = AppMetricaAgent(
        appMetricaManager = appMetricaManager,
        playerExistFlow = playerServiceStateManager.isStartedFlow(),
        scope = CoroutineScope(Dispatchers.IO),
        paramsProvider = paramsProvider,
        clientId = {
            firebaseAnalyticAgent.requestClientID()
        },
        appsFlyerUID = {
            appsFlyerAnalyticAgent.getAppsFlyerUID() ?: ""
        }
    )

    /**
     * Returns a plain AppMetricaManagerImpl with no configuration applied here.
     */
    fun provideAppMetricaManager(): AppMetricaManager {
        val manager = AppMetricaManagerImpl()
        return manager
    }

    /**
     * The only place where all four agents are gathered into one list, including Firebase.
     */
    fun provideAnalyticAgentsCreator(
        appMetricaAgent: AppMetricaAgent,
        firebaseAnalyticAgent: FirebaseAnalyticAgent,
        appsFlyerAnalyticAgent: AppsFlyerAnalyticAgent,
        mtsAnalyticsAgent: MtsAnalyticsAgent,
    ): AnalyticAgentsCreator = AnalyticAgentsCreator(
        listOf(
            appMetricaAgent,
            firebaseAnalyticAgent,
            appsFlyerAnalyticAgent,
            mtsAnalyticsAgent
        )
    )

    /**
     * Returns an anonymous object that captures the injected storages and settings. Every getter
     * reads them again on each call, so the values reflect current state rather than a snapshot.
     */
    fun provideObligatoryParamsProvider(
        context: Context,
        paymentStorage: PaymentStorage,
        authProxy: Lazy<AuthProxy>,
        appSettings: AppSettings,
        childSettingsStorage: ChildSettingsStorage,
        appCommonSettings: AppCommonSettings,
    ): ObligatoryParamsProvider {
        return object : ObligatoryParamsProvider {
            /**
             * Uses the same source as the AppsFlyer agent's onUserId, so both report the same id.
             * Without auth, or with no appsFlayerId, the result is an empty string.
             */
            override suspend fun getUserId() = authProxy.get().getAuth()?.appsFlayerId ?: ""

            /**
             * Device id comes from the Android id of the injected Context.
             */
            override fun getDid() = context.getAndroidId()

            /**
             * May return null when AuthProxy has no auth; callers must handle that.
             */
            override suspend fun getAuth() = authProxy.get().getAuth()

            // Name of each active subscription paired with whether it has trial days
            override suspend fun getSubscriptionList(): List<Pair<String, Boolean>> =
                toResult { paymentStorage.getSubscriptions() }.data()
                    ?.filter {
                        // Subscriptions that fail isActive() are dropped. If toResult(...).data()
                        // yields null, the whole chain falls back to emptyList().
                        it.isActive()
                    }
                    ?.map {
                        // Trial is true only for a positive trialDays value. For example, 7 gives
                        // true, 0 gives false, and a null trialDays or null value also gives
                        // false.
                        it.subscription.name to (it.subscription.trialDays?.value?.let { days -> days > 0 } ?: false)
                    } ?: emptyList()

            /**
             * Read from AppSettings on each call, not cached by this provider.
             */
            override suspend fun getMClientId(): String = appSettings.mClientId
            /**
             * Null means child mode is off, while 0 means child mode is on but no usable age is
             * stored, so callers can tell the two apart.
             */
            override suspend fun getChildAge(): Int? {
                if (!appCommonSettings.isChildMode) {
                    return null
                }
                // Parses the stored AGE setting. For example, "7" gives 7, while a missing entry
                // or a non-numeric value such as "seven" gives 0.
                return childSettingsStorage.getSetting(ChildModeSettingsKey.AGE)?.toIntOrNull() ?: 0
            }

            /**
             * An explicit user choice wins over the system setting. For example, DISABLED with the
             * system in dark mode yields USER_LIGHT.
             */
            override suspend fun getAppTheme(): AppTheme {
                val nightMode = appCommonSettings.nightModeState.getNightMode()
                // Computed before the branch even though only the fallback cases use it.
                val nightModeEnabled = context.isNightMode()
                // Only ENABLED and DISABLED map to the USER_ themes. Any other DarkModeState falls
                // through to the system check, giving SYSTEM_DARK when the Context is in night
                // mode and SYSTEM_LIGHT otherwise.
                return if (nightMode == DarkModeState.ENABLED) AppTheme.USER_DARK
                else if (nightMode == DarkModeState.DISABLED) AppTheme.USER_LIGHT
                else if (nightModeEnabled) AppTheme.SYSTEM_DARK
                else AppTheme.SYSTEM_LIGHT
            }
        }
    }
}
