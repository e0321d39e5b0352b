/*
 * Holds the SDK's process-wide state in companion fields and hands out the navigation router,
 * share-data repository, analytics and metric use cases built from that state.
 * startMTSPaySdkActivity ignores taps that come within a second of the last launch. Otherwise it
 * stores the environment, starts metrics and launches MTSPayActivity. getInstance() later builds
 * the singleton and initializes PaySdkCore with that environment, or with Production if none was
 * stored. initShareDateRepository must run before initAnalyticsUseCase or any share-data access,
 * and configNavigationRouter must run before navigation, or requireNotNull throws. release()
 * clears the core, the metrics and most cached objects so the next launch starts fresh.
 */
package ru.telvolin.paysdk

import android.content.Context
import android.content.Intent
import android.os.SystemClock
import androidx.activity.result.ActivityResultLauncher
import kotlin.jvm.JvmStatic
import ru.telvolin.paymetric.MTSPayMetric
import ru.telvolin.paysdk.domain.repository.ShareDataRepository
import ru.telvolin.paysdk.domain.repository.ShareDataRepositoryImpl
import ru.telvolin.paysdk.domain.usecase.AnalyticsUseCase
import ru.telvolin.paysdk.domain.usecase.AnalyticsUseCaseImpl
import ru.telvolin.paysdk.domain.usecase.MetricPushEvent
import ru.telvolin.paysdk.domain.usecase.MetricPushEventImpl
import ru.telvolin.paysdk.navigation.NavigationController
import ru.telvolin.paysdk.navigation.NavigationRouter
import ru.telvolin.paysdk.navigation.NavigationRouterImpl
import ru.telvolin.paysdk.presentation.model.MTSPayInitOptions
import ru.telvolin.paysdkcommons.AsyncAuthProvider
import ru.telvolin.paysdkcore.PaySdkCore
import ru.telvolin.paysdkcore.data.network.MTSPaySdkEnvironment
import ru.telvolin.paysdkcore.domain.repository.PaySdkCoreRepository

class MTSPaySdkUI {

    /**
     * Returns the same instance so getInstance() can create and configure it in one expression.
     */
    private fun configure(environment: MTSPaySdkEnvironment): MTSPaySdkUI {
        PaySdkCore.initialize(environment)
        return this
    }

    /**
     * Методы для навигации работы
     * */

    internal fun getNavigationRouter(): NavigationRouter =
        requireNotNull(paySdkNavigationRouter)

    internal val navigationRouter: NavigationRouter
        @JvmName("navigationRouter") get() = getNavigationRouter()
    internal val analyticsUseCase: AnalyticsUseCase
        @JvmName("analyticsUseCase") get() = getAnalyticsUseCase()
    internal val coreApiRepository: PaySdkCoreRepository
        @JvmName("coreApiRepository") get() = getCoreApiRepository()
    internal val shareDateRepository: ShareDataRepository
        @JvmName("shareDateRepository") get() = getShareDateRepository()
    internal val metricPushUseCase: MetricPushEvent
        @JvmName("metricPushUseCase") get() = getMetricPushUseCase()
    internal val asyncAuthProvider: AsyncAuthProvider?
        @JvmName("asyncAuthProvider") get() = getAsyncAuthProvider()

    /**
     * Replaces any earlier router; until the first call, getNavigationRouter() throws
     * IllegalArgumentException.
     */
    internal fun configNavigationRouter(navigationController: NavigationController) {
        paySdkNavigationRouter = NavigationRouterImpl(navigationController)
    }


    /**
     * Методы для работы с передачей данных между SDK
     * */

    internal fun initShareDateRepository(payInitOptions: MTSPayInitOptions) {
        // The repository is created only once until release() clears it, while options are added
        // on every call, so repeated launches feed the same instance.
        if (paySdkShareDataRepository == null) {
            paySdkShareDataRepository = ShareDataRepositoryImpl()
        }
        paySdkShareDataRepository?.addInitOptions(payInitOptions)
    }

    /**
     * Needs the share-data repository to exist already, otherwise getShareDateRepository() throws;
     * release() does not clear this instance.
     */
    internal fun initAnalyticsUseCase() {
        analyticsUseCaseInstance = AnalyticsUseCaseImpl(eventListener = null,
            shareDataRepository = getShareDateRepository())
    }

    internal fun getAnalyticsUseCase(): AnalyticsUseCase =
        requireNotNull(analyticsUseCaseInstance)

    /**
     * Not cached here; each call asks the PaySdkCore singleton.
     */
    internal fun getCoreApiRepository(): PaySdkCoreRepository = PaySdkCore.getInstance().getPaySdkCoreApi()

    internal fun getShareDateRepository(): ShareDataRepository = requireNotNull(paySdkShareDataRepository)

    /**
     * Always returns null, so the asyncAuthProvider property is null too.
     */
    internal fun getAsyncAuthProvider(): AsyncAuthProvider? {
        return null
    }

    /**
     * Методы для работы с выгрузкой метрик
     * */

    internal fun getMetricPushUseCase(): MetricPushEvent {
        // Caches the use case in the companion, so every MTSPaySdkUI instance shares it until
        // release() sets it to null.
        val useCase = mtsPayMetric ?: MetricPushEventImpl()
        mtsPayMetric = useCase
        return useCase
    }

    internal fun sendMetricInitSdk(serviceToken: String?, host: String) {
        // The flag lets the init event go out once per launch; initPayMetric() and release() set
        // it back to true.
        if (isNeedSendMetricInitSdk) {
            getMetricPushUseCase().pushInitSdkEvent(serviceToken, host)
            isNeedSendMetricInitSdk = false
        }
    }

    /**
     * These fields live in the companion, so the whole process shares them and they outlive any
     * single instance.
     */
    companion object {

        private var analyticsUseCaseInstance: AnalyticsUseCase? = null
        private var environment: MTSPaySdkEnvironment? = null
        private var mtsPayMetric: MetricPushEvent? = null
        private var mtsPaySdkUi: MTSPaySdkUI? = null
        private var paySdkNavigationRouter: NavigationRouter? = null
        private var paySdkShareDataRepository: ShareDataRepository? = null
        /**
         * Uptime in milliseconds of the last accepted launch; zero means none yet, and release()
         * does not reset it.
         */
        private var startDelay = 0L
        private var isNeedSendMetricInitSdk = true

        internal val instance: MTSPaySdkUI
            @JvmName("instance") get() = getInstance()

        @JvmStatic
        internal fun getInstance(): MTSPaySdkUI {
            // The environment is read only when the singleton is created; an environment passed
            // later takes effect only after release() clears mtsPaySdkUi.
            if (mtsPaySdkUi == null) {
                mtsPaySdkUi = MTSPaySdkUI().configure(environment ?: MTSPaySdkEnvironment.Production())
            }
            return mtsPaySdkUi ?: throw IllegalArgumentException("Pay SDK not initialized! WAAAAAAH")
        }

        @JvmStatic
        @Deprecated("Cохранится до релиза мажорной версии 3.x.x")
        fun startMTSPaySdkActivity(
            context: Context,
            payInitOptions: MTSPayInitOptions,
            resultLauncher: ActivityResultLauncher<Intent>,
            environment: MTSPaySdkEnvironment?
        ) {
            if (checkDoubleClick()) {
                // Stored before launching so that a later getInstance() configures PaySdkCore with
                // it when the singleton is built.
                this.environment = environment
                startDelay = SystemClock.uptimeMillis()
                initPayMetric(payInitOptions)
                val launchIntent = createLaunchIntent(context, payInitOptions)
                resultLauncher.launch(launchIntent)
            }
        }

        @JvmStatic
        fun release() {
            PaySdkCore.release()
            // Sent before MTSPayMetric.release(). The cached instance is used if there is one,
            // and no new instance is configured here.
            (mtsPaySdkUi ?: MTSPaySdkUI()).getMetricPushUseCase().pushDestroySdkEvent()
            MTSPayMetric.release()
            // environment, analyticsUseCaseInstance and startDelay are kept across release().
            mtsPaySdkUi = null
            paySdkNavigationRouter = null
            paySdkShareDataRepository = null
            mtsPayMetric = null
            isNeedSendMetricInitSdk = true
        }

        internal fun createLaunchIntent(context: Context, payInitOptions: MTSPayInitOptions): Intent {
            val launchIntent = Intent(context, MTSPayActivity::class.java).apply {
                // With CLEAR_TOP set, an MTSPayActivity already in the task has the activities
                // above it removed rather than a second copy stacked on top.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                putExtra("payOptions", payInitOptions)
            }
            return launchIntent
        }

        /**
         * True on the first launch or when more than 1000 ms have passed: with the last launch at
         * uptime 5000 ms, a tap at 5800 gives 800 and is ignored, while one at 6001 gives 1001 and
         * launches.
         */
        private fun checkDoubleClick() =
            startDelay == 0L || (SystemClock.uptimeMillis() - startDelay) > 1000

        private fun initPayMetric(payInitOptions: MTSPayInitOptions) {
            // A null environment counts as non-Production here, so metrics start in non-production
            // mode and showLog is passed as null, even though getInstance() would fall back to
            // Production.
            MTSPayMetric.startPayMetric(environment !is MTSPaySdkEnvironment.Production, environment?.showLog)
            payInitOptions.refillOptions
            payInitOptions.lewisOptions
            // The session id and app type are set only when session options are present.
            payInitOptions.sessionOptions?.let { sessionOptions ->
                MTSPayMetric.setAppType(101)
                MTSPayMetric.setSessionId(sessionOptions.sessionId)
            }
            isNeedSendMetricInitSdk = true
        }
    }
}
