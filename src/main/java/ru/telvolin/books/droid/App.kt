/*
 * Application entry point. It builds the Dagger graph lazily and, in the main process only, runs
 * app startup: it applies global settings and starts background tracking, then launches coroutines
 * for push token sync, reconnect updates and data migrations, and registers activity lifecycle
 * callbacks. Every feature provider interface is served by the same lazily built appComponent,
 * which is exposed as `dependencies`. The launched coroutines run on mainScope and start only
 * after onCreate returns, because Dispatchers.Main posts its work. So the synchronous setup calls
 * always finish before any of the launched blocks begin.
 */
package ru.telvolin.books.droid

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatDelegate
import androidx.work.Configuration
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import javax.net.ssl.HttpsURLConnection
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.mapLatest
import ru.telvolin.books.article.di.ArticlesDependenciesProvider
import ru.telvolin.books.author.di.AuthorCardDependenciesProvider
import ru.telvolin.books.childmode.di.ChildDependenciesProvider
import ru.telvolin.books.coins.di.CoinsDependenciesProvider
import ru.telvolin.books.compilation.di.CompilationDependenciesProvider
import ru.telvolin.books.core.CoreDependenciesProvider
import ru.telvolin.books.core.manager.image.GlideProvider
import ru.telvolin.books.core.utils.isMainProcess
import ru.telvolin.books.curtain.CurtainDependenciesProvider
import ru.telvolin.books.detailimageloader.di.DetailImageDependenciesProvider
import ru.telvolin.books.divination.di.DivinationDependenciesProvider
import ru.telvolin.books.droid.di.DaggerAppComponent
import ru.telvolin.books.droid.di.dependencies.AppDependencies
import ru.telvolin.books.droid.di.dependencies.AppDependenciesProvider
import ru.telvolin.books.droid.pdfviewer.di.PdfViewerDependenciesProvider
import ru.telvolin.books.droid.utils.migration.MIGRATION_TO_5_10_1
import ru.telvolin.books.droid.utils.migration.MIGRATION_TO_5_16
import ru.telvolin.books.droid.utils.migration.MIGRATION_TO_5_17_1
import ru.telvolin.books.droid.utils.migration.MIGRATION_TO_5_21
import ru.telvolin.books.droid.utils.migration.MIGRATION_TO_5_22
import ru.telvolin.books.droid.utils.migration.MIGRATION_TO_5_27
import ru.telvolin.books.droid.utils.migration.MIGRATION_TO_5_31
import ru.telvolin.books.droid.utils.migration.MIGRATION_TO_5_5
import ru.telvolin.books.droid.utils.migration.MigrationManager
import ru.telvolin.books.droid.utils.ums.PushSdk
import ru.telvolin.books.epub.di.EpubDependenciesProvider
import ru.telvolin.books.favorites.di.FavoriteDependenciesProvider
import ru.telvolin.books.feature.banners.premium.di.PremiumDependenciesProvider
import ru.telvolin.books.feed.di.FeedDependenciesProvider
import ru.telvolin.books.feedback.di.FeedbackDependenciesProvider
import ru.telvolin.books.genres.di.TopGenresDependenciesProvider
import ru.telvolin.books.lib.android.widget.di.LastOpenedWidgetDependenciesProvider
import ru.telvolin.books.login.di.LoginDependenciesProvider
import ru.telvolin.books.metrics.push.FireBaseDependenciesProvider
import ru.telvolin.books.multicard.di.MultiCardDependenciesProvider
import ru.telvolin.books.offer.di.OfferDependenciesProvider
import ru.telvolin.books.parallel.reading.di.ParallelReadingDependenciesProvider
import ru.telvolin.books.payment.di.PaymentDependenciesProvider
import ru.telvolin.books.pdf.di.PdfReaderDependenciesProvider
import ru.telvolin.books.player.di.PlayerDependenciesProvider
import ru.telvolin.books.podcasts.di.PodcastsDependenciesProvider
import ru.telvolin.books.poll.PollDependenciesProvider
import ru.telvolin.books.profile.di.ProfileDependenciesProvider
import ru.telvolin.books.publisher.di.PublishersCardDependenciesProvider
import ru.telvolin.books.reader.di.ComicsReaderDependenciesProvider
import ru.telvolin.books.reader.di.UserPdfReaderDependenciesProvider
import ru.telvolin.books.room.di.DaggerRoomComponent
import ru.telvolin.books.room.di.RoomComponent
import ru.telvolin.books.school.di.SchoolDependenciesProvider
import ru.telvolin.books.search.di.SearchDependenciesProvider
import ru.telvolin.books.series.di.SeriesCardDependenciesProvider
import ru.telvolin.books.splash.di.SplashDependenciesProvider
import ru.telvolin.books.subscription.onboarding.di.SubscriptionOnBoardingDependenciesProvider
import ru.telvolin.books.updater.UpdateType
import ru.telvolin.books.wallet.di.WalletDependenciesProvider
import ru.telvolin.clew.modo.android.activity.attachSharedActivityState
import ru.telvolin.orientation.attachOrientationActivityState

/**
 * Also acts as the CoroutineScope for app-wide work, as the WorkManager configuration source and
 * as the Glide provider for feature modules.
 */
class App :
    Application(),
    Configuration.Provider,
    AppDependenciesProvider,
    CoreDependenciesProvider,
    SearchDependenciesProvider,
    FavoriteDependenciesProvider,
    CompilationDependenciesProvider,
    CurtainDependenciesProvider,
    AuthorCardDependenciesProvider,
    PublishersCardDependenciesProvider,
    FeedDependenciesProvider,
    MultiCardDependenciesProvider,
    PaymentDependenciesProvider,
    CoinsDependenciesProvider,
    ProfileDependenciesProvider,
    SeriesCardDependenciesProvider,
    ChildDependenciesProvider,
    TopGenresDependenciesProvider,
    DivinationDependenciesProvider,
    EpubDependenciesProvider,
    FeedbackDependenciesProvider,
    SplashDependenciesProvider,
    WalletDependenciesProvider,
    PlayerDependenciesProvider,
    LastOpenedWidgetDependenciesProvider,
    DetailImageDependenciesProvider,
    FireBaseDependenciesProvider,
    LoginDependenciesProvider,
    PremiumDependenciesProvider,
    PdfReaderDependenciesProvider,
    ComicsReaderDependenciesProvider,
    UserPdfReaderDependenciesProvider,
    PdfViewerDependenciesProvider,
    SchoolDependenciesProvider,
    PollDependenciesProvider,
    ArticlesDependenciesProvider,
    ParallelReadingDependenciesProvider,
    SubscriptionOnBoardingDependenciesProvider,
    PodcastsDependenciesProvider,
    OfferDependenciesProvider,
    GlideProvider,
    CoroutineScope {

    /**
     * MainScope combines a SupervisorJob with Dispatchers.Main, so a failure in one launched block
     * does not cancel the others.
     */
    private val mainScope = MainScope()

    /**
     * Because App is its own scope, the bare launch calls below and the `this` passed to the
     * attach helpers all use mainScope's context.
     */
    override val coroutineContext: CoroutineContext
        get() = mainScope.coroutineContext

    /**
     * Creating this graph first forces roomComponent to be built, since the factory needs it.
     * Being lazy, it is built on first access, whether that comes from onCreate, WorkManager or a
     * feature provider.
     */
    internal val appComponent by lazy {
        DaggerAppComponent
            .factory()
            .create(this, roomComponent)
    }

    private val roomComponent: RoomComponent by lazy {
        DaggerRoomComponent
            .factory()
            .create(this)
    }
    /**
     * Built on its first use in onCreateMainProcess, at which point authProxy and pushProvider are
     * taken from the already-built appComponent.
     */
    private val pushSdk by lazy {
        PushSdk(
            context = this,
            authProxy = appComponent.authProxy,
            pushProvider = appComponent.pushProvider
        )
    }

    /**
     * Returns the same component instance on every call, so all providers share one graph.
     */
    override val dependencies: AppDependencies get() = appComponent

    override fun onCreate() {
        super.onCreate()
        // When isMainProcess() is false, only super.onCreate runs. In such a process `instance` is
        // never set, and reading App.instance there throws UninitializedPropertyAccessException.
        if (isMainProcess()) return onCreateMainProcess()
    }

    private fun onCreateMainProcess() {
        initStrictMode()
        // Assigned before the later steps, so anything they trigger can already read App.instance.
        instance = this@App
        // Runs before any activity is created, so the first screen already uses the stored night
        // mode.
        setDefaultNightMode()
        // The default SSL socket factory is replaced here, before any of the coroutines below are
        // launched. HttpsURLConnection instances created after this call use the certificate
        // manager's factory.
        HttpsURLConnection.setDefaultSSLSocketFactory(dependencies.certificateManager.sslSocketFactory)
        appComponent.analyticAgentsCreator.create(this@App)
        appComponent.configsCreator.create(this@App)
        appComponent.sessionAnalyticEvents.run {
            onOpenApp()
            fixateAppStartTime()
        }
        // These three tracking calls run synchronously on the main thread during onCreate.
        appComponent.updateUseCase.startTrackUpdateUseCase()
        appComponent.offlineContentProxy.startTrackPlayerDownload()
        appComponent.clearUseCase.startTrackClearUseCase()
        launch {
            appComponent.webReaderRepository.updateWebCore()
        }
        launch {
            // combine emits only after both flows have emitted once, then again whenever either
            // one emits. The settings value is dropped, so each settings change resends the latest
            // token. If the token changes, that new token is sent.
            combine(
                flow = appComponent.settingsRepository.observeSettingsChanges(),
                flow2 = appComponent.pushProvider.observePushToken()
            ) { _, token ->
                token
            }.collect { token ->
                withContext(Dispatchers.IO) {
                    // The network call runs on IO, while collection itself stays on the main
                    // dispatcher.
                    appComponent.commonApiManager.sendPushToken(token)
                }
            }
        }
        // Trace for internetFlow emitting true, false, true: filter passes the two true values and
        // updateIfFirst runs for each one. drop discards the first result, so startUpdater runs
        // once. mapLatest cancels an unfinished updateIfFirst when a newer true arrives, and
        // buffer(0) makes the hand-off to the downstream steps rendezvous.
        launch {
            // Skips the first result so storages update only when the connection comes back
            appComponent.networkChecker.internetFlow
                .filter { it }
                .mapLatest { appComponent.settingsRepository.updateIfFirst() }
                .buffer(0)
                .drop(1)
                .collect {
                    appComponent.updaterScheduler.startUpdater(UpdateType.STORAGES)
                }
        }

        // Migrations are chained in ascending version order and handed appSettings in build. Since
        // this block is dispatched, it runs after pushSdk.start() and the lifecycle registrations.
        launch {
            MigrationManager.addMigrations(MIGRATION_TO_5_5(dependencies))
                .addMigrations(MIGRATION_TO_5_10_1(dependencies))
                .addMigrations(MIGRATION_TO_5_16(dependencies))
                .addMigrations(MIGRATION_TO_5_17_1(dependencies))
                .addMigrations(MIGRATION_TO_5_21(dependencies))
                .addMigrations(MIGRATION_TO_5_22(dependencies))
                .addMigrations(MIGRATION_TO_5_27(dependencies))
                .addMigrations(MIGRATION_TO_5_31(dependencies))
                .build(appComponent.appSettings)
        }
        // Application.onCreate runs before any activity exists, so these callbacks see every
        // activity start.
        attachLoginCheckState(this, this)
        attachSharedActivityState(this)
        appComponent.run {
            // this@App is needed here because inside run, `this` is the component, whose
            // orientationObserver and activityEventObserver are read as members.
            this@App.attachOrientationActivityState(
                coroutineScope = this@App,
                orientation = orientationObserver,
                activityEventObserver = activityEventObserver
            )
        }
        attachAnalyticActivityState(this, this)
        // The first access to pushSdk constructs it here.
        pushSdk.start()
    }

    /**
     * A new Configuration is built on each read. Reading it builds appComponent if that has not
     * happened yet, even in a non-main process.
     */
    override val workManagerConfiguration: Configuration get() {
        return Configuration.Builder()
            .setWorkerFactory(appComponent.workerFactory)
            .build()
    }

    /**
     * Each activity start launches a separate coroutine, including switches between activities and
     * returns from the background, and earlier launches are not cancelled. The other callbacks are
     * intentionally empty.
     */
    private fun attachLoginCheckState(app: Application, coroutineScope: CoroutineScope) {
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityStarted(activity: Activity) {
                coroutineScope.launch {
                    with(appComponent.authProxy) {
                        // Inside one coroutine these run in sequence, so validateSso starts only
                        // after checkUserLogin returns.
                        checkUserLogin()
                        validateSso()
                    }
                }
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            }

            override fun onActivityResumed(activity: Activity) {
            }

            override fun onActivityPaused(activity: Activity) {
            }

            override fun onActivityStopped(activity: Activity) {
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            }

            override fun onActivityDestroyed(activity: Activity) {
            }
        })
    }

    /**
     * On every activity start, all remote config tests are fetched and then reported as an
     * analytics event.
     */
    private fun attachAnalyticActivityState(app: Application, coroutineScope: CoroutineScope) {
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityStarted(activity: Activity) {
                coroutineScope.launch {
                    with(appComponent) {
                        // The local val is not in scope inside its own initializer, so the right
                        // side resolves to the component's waterBaseRemoteConfig property through
                        // `with`.
                        val waterBaseRemoteConfig = waterBaseRemoteConfig.getAllTest()
                        waterBaseConfigEvents.waterBaseAllTests(waterBaseRemoteConfig)
                    }
                }
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            }

            override fun onActivityResumed(activity: Activity) {
            }

            override fun onActivityPaused(activity: Activity) {
            }

            override fun onActivityStopped(activity: Activity) {
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            }

            override fun onActivityDestroyed(activity: Activity) {
            }
        })
    }

    private fun setDefaultNightMode() {
        AppCompatDelegate.setDefaultNightMode(appComponent.appCommonSettings.nightModeState)
    }

    private fun initStrictMode() {
    }

    /**
     * Glide.with scopes the request manager to the given context, so requests made with an
     * activity context follow that activity's lifecycle.
     */
    override fun getGlide(context: Context): RequestManager {
        return Glide.with(context)
    }

    companion object {

        /**
         * The setter is private and is called only in onCreateMainProcess.
         */
        lateinit var instance: App
            private set

        /**
         * The companion initializer runs when the App class is initialized, which is before the
         * first instance is created. This enables AppCompat vector drawables from resources ahead
         * of any onCreate work.
         */
        init {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }
    }
}
