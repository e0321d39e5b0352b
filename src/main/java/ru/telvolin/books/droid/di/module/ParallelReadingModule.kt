/*
 * Adapts app-level services into the four interfaces used by the parallel reading feature:
 * road-map checks, input (settings, auth, book storage, image recognition, notifications),
 * navigation through ComposeClew, and analytics. Each provider returns an anonymous object that
 * forwards calls and keeps no state beyond the dependencies it captures. Navigation either hands a
 * found position back to a reader already open, or replaces the current screen. Login is opened
 * externally after a typed result callback is registered for it.
 */
package ru.telvolin.books.droid.di.module

import android.graphics.Bitmap
import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.compose.clew.action.back
import ru.telvolin.books.compose.clew.action.externalOpen
import ru.telvolin.books.compose.clew.action.replace
import ru.telvolin.books.compose.clew.base.Screen
import ru.telvolin.books.compose.clew.base.ScreenKey
import ru.telvolin.books.compose.clew.base.lastFlattenScreen
import ru.telvolin.books.compose.clew.result.ResultKey
import ru.telvolin.books.core.manager.controllers.Notification
import ru.telvolin.books.core.utils.NetworkChecker
import ru.telvolin.books.droid.source.mediastorage.BookStorage
import ru.telvolin.books.droid.source.proxy.AuthProxy
import ru.telvolin.books.droid.source.repository.NotificationRepository
import ru.telvolin.books.droid.source.repository.ParallelReadingRepository
import ru.telvolin.books.entity.pojo.OrientationScreen
import ru.telvolin.books.entity.pojo.ReaderLocation
import ru.telvolin.books.entity.pojo.ServerData
import ru.telvolin.books.entity.pojo.common.MediaContent
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors
import ru.telvolin.books.entity.pojo.isUserLoggedIn
import ru.telvolin.books.entity.pojo.parallel.reading.ParallelFindData
import ru.telvolin.books.entity.pojo.parallel.reading.ParallelReadingErrorType
import ru.telvolin.books.entity.pojo.parallel.reading.ParallelScanData
import ru.telvolin.books.epub.entities.EpubPositionData
import ru.telvolin.books.epub.ui.screens.readers.app.EpubReaderScreen
import ru.telvolin.books.feedback.FeedbackScreen
import ru.telvolin.books.login.Login
import ru.telvolin.books.metrics.events.common.category.parallelReading.ParallelReadingAnalyticsEvents
import ru.telvolin.books.metrics.events.common.screen.ScreenAnalyticEvents
import ru.telvolin.books.offer.ClientOfferScreen
import ru.telvolin.books.offer.OfferPlace
import ru.telvolin.books.offer.models.ClientOfferScreenParams
import ru.telvolin.books.parallel.reading.ParallelReadingRoadMapApi
import ru.telvolin.books.parallel.reading.di.api.AnalyticsParallelReadingApi
import ru.telvolin.books.parallel.reading.di.api.InputParallelReadingApi
import ru.telvolin.books.parallel.reading.di.api.OutputParallelReadingApi
import ru.telvolin.books.parallel.reading.screens.ParallelScreenResult
import ru.telvolin.books.settings.AppUserSettings

class ParallelReadingModule {

    fun provideParallelReadingRoadMapApi(
        networkChecker: NetworkChecker,
        notificationRepository: NotificationRepository,
        appUserSettings: AppUserSettings
    ): ParallelReadingRoadMapApi {
        return object : ParallelReadingRoadMapApi {
            /**
             * Reads the internet flow's current value at call time rather than collecting it, so
             * the answer is whatever state was last published.
             */
            override fun isNetworkOn(): Boolean = networkChecker.internetFlow.value
            override suspend fun showNotification(notification: Notification) {
                notificationRepository.emitNotification(notification)
            }

            /**
             * Comes straight from the stored setting; the input API's
             * hideParallelReadingOnBoardingInSettings calls the hide method on this same settings
             * object.
             */
            override fun isOnBoardingNeedToShow(): Boolean {
                return appUserSettings.isParallelReadingOnBoardingInitial
            }
        }
    }

    fun provideInputParallelReadingApi(
        appUserSettings: AppUserSettings,
        authProxy: AuthProxy,
        bookStorage: BookStorage,
        parallelReadingRepository: ParallelReadingRepository,
        notificationRepository: NotificationRepository
    ): InputParallelReadingApi {
        return object : InputParallelReadingApi {
            override fun hideParallelReadingOnBoardingInSettings() {
                appUserSettings.hideParallelReadingOnBoarding()
            }

            /**
             * contentId is not passed on: recognition works on the bitmap alone, and the
             * repository's ServerData wrapper is returned as is.
             */
            override suspend fun sendImage(contentId: Int, bitmap: Bitmap): ServerData<ParallelScanData> {
                return parallelReadingRepository.recognizeImage(bitmap)
            }

            override suspend fun isUserLoggedIn(): Boolean {
                return authProxy.getAuth().isUserLoggedIn()
            }

            /**
             * The media folder is looked up by the content's id alone, with the flag passed
             * through to BookStorage unchanged.
             */
            override suspend fun getBookPath(content: MediaContent): String {
                return bookStorage.getMediaFolder(content.id, true)
            }

            override suspend fun sendNotification(notification: Notification) {
                notificationRepository.emitNotification(notification)
            }
        }
    }

    fun provideOutputParallelReadingApi(
        clew: ComposeClew
    ): OutputParallelReadingApi {
        return object : OutputParallelReadingApi {

            /**
             * Chooses between two routes from the current child screens. Example: with children
             * [EpubReaderScreen, finder screen] the found position goes back as a GoToText result
             * and the finder is closed; with children [catalog, finder screen] a new reader opened
             * at data's part path and offset replaces the current screen.
             */
            override suspend fun goToReader(
                content: MediaContentWithAuthors,
                data: ParallelFindData,
                screenKey: ScreenKey
            ) {
                val hasReaderInBackStack = clew.state.childScreens.any { it is EpubReaderScreen }
                if (hasReaderInBackStack) {
                    // The result is addressed by the calling screen's key and set before back(),
                    // while that screen is still on the stack.
                    clew.setResult(
                        ParallelScreenResult.GoToText(data),
                        screenKey.value
                    )
                    clew.back()
                } else {
                    // Only content and the position taken from data vary; the true flag, the
                    // ParallelReading location and the Unspecified orientation are fixed for this
                    // route.
                    val screen = EpubReaderScreen(
                        content,
                        true,
                        ReaderLocation.ParallelReading,
                        OrientationScreen.Unspecified,
                        EpubPositionData(data.partPath, data.offset)
                    )
                    clew.replace(screen)
                }
            }

            override fun goToLogin(onResult: (Boolean) -> Unit) {
                val screen: Screen = Login()
                // The key pairs the current top screen's key with the login screen's key; if there
                // is no top screen, orEmpty supplies the first part.
                val key = ResultKey(
                    clew.state.lastFlattenScreen()?.screenKey?.value.orEmpty(),
                    screen.screenKey.value
                )
                // Registered before externalOpen so that a result from the login screen already
                // has a listener under this key.
                clew.setOnResult(key) { result ->
                    // Results arrive untyped; anything other than a Boolean is rejected
                    if (result is Boolean) {
                        onResult(result)
                    } else {
                        // error throws IllegalStateException, so a result of the wrong type fails
                        // inside the callback instead of being silently dropped.
                        error(
                            "Result value for $key illegal type. Expect type ${Boolean::class.simpleName}. " +
                                "Actual type ${result::class.simpleName}"
                        )
                    }
                }
                clew.externalOpen(screen)
            }

            /**
             * Opens the client offer screen for this content, tagged with the ParallelReading
             * offer place, in place of the current screen.
             */
            override fun goToOffer(content: MediaContent) {
                val screen = ClientOfferScreen(
                    ClientOfferScreenParams.Content(
                        OfferPlace.ParallelReading,
                        content
                    )
                )
                clew.replace(screen)
            }

            override fun goToFeedBack() {
                clew.replace(FeedbackScreen())
            }
        }
    }

    fun provideAnalyticsParallelReadingApi(
        parallelReadingAnalyticEvents: ParallelReadingAnalyticsEvents,
        screenAnalyticsEvents: ScreenAnalyticEvents
    ): AnalyticsParallelReadingApi {
        return object : AnalyticsParallelReadingApi {
            /**
             * These four methods forward unchanged to ParallelReadingAnalyticsEvents; the open*
             * methods below log screen paths through ScreenAnalyticEvents instead.
             */
            override fun onFullClick(content: MediaContent) {
                parallelReadingAnalyticEvents.onFullClick(content)
            }

            override fun onLoginClick(content: MediaContent) {
                parallelReadingAnalyticEvents.onLoginClick(content)
            }

            override fun scanerSuccess(content: MediaContent) {
                parallelReadingAnalyticEvents.scanerSuccess(content)
            }

            override fun scanerError(content: MediaContent, errorType: ParallelReadingErrorType) {
                parallelReadingAnalyticEvents.scanerError(content, errorType)
            }

            override fun openOnboardingScreen(page: Int) {
                // The page number becomes the last path segment, for example page 2 logs
                // /parallelnoe_chtenie/onboarding/2.
                screenAnalyticsEvents.openScreen("/parallelnoe_chtenie/onboarding/$page")
            }

            override fun openScannerSuccessDialog() {
                screenAnalyticsEvents.openScreen("/parallelnoe_chtenie/success")
            }

            override fun openScannerErrorDialog(errorType: ParallelReadingErrorType) {
                // Used as an expression, this when must cover every error type, so a new type
                // fails to compile here until it gets a segment. Example: SCAN logs
                // /parallelnoe_chtenie/reject/text, FIND_TEXT logs .../reject/page.
                val error = when (errorType) {
                    ParallelReadingErrorType.FIND_TEXT -> "page"
                    ParallelReadingErrorType.SCAN -> "text"
                    ParallelReadingErrorType.UNKNOWN -> "unknown"
                }
                screenAnalyticsEvents.openScreen("/parallelnoe_chtenie/reject/$error")
            }
        }
    }
}
