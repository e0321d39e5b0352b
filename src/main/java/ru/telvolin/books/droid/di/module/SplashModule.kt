/*
 * Builds the splash feature's four APIs, each an anonymous object that closes over its injected
 * dependencies. The input API reports start-up state and runs the suspend checks: settings
 * refresh, updates, the current book, login state and deeplink resolution. The output API turns
 * the splash screen's decisions into ComposeClew navigation, usually by replacing the whole stack
 * with newStack and then pushing an external screen or activity on top. The analytics API forwards
 * welcome-screen events. The poll API starts a 30-second timer, and a collector on the app scope
 * reacts to the timer's emissions. That collector is launched inside provideSplashPollApi, so each
 * call of that function adds another collector that lives as long as the scope.
 */
package ru.telvolin.books.droid.di.module

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.format.DateUtils

import androidx.core.net.toUri

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

import ru.telvolin.books.childmode.entity.ChildFeedScreenParams
import ru.telvolin.books.childmode.screens.feed.ChildFeedScreen
import ru.telvolin.books.childmode.screens.list.offline.OfflineListScreen
import ru.telvolin.books.childmode.screens.multicard.ChildMultiCardScreen
import ru.telvolin.books.childmode.screens.school.content.ChildSchoolContentCardFragment
import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.compose.clew.ExternalScreen
import ru.telvolin.books.compose.clew.action.externalForward
import ru.telvolin.books.compose.clew.action.launch
import ru.telvolin.books.compose.clew.action.newStack
import ru.telvolin.books.compose.clew.action.open
import ru.telvolin.books.compose.clew.base.lastFlattenScreen
import ru.telvolin.books.compose.clew.result.ResultKey
import ru.telvolin.books.core.manager.ContentAccessManager
import ru.telvolin.books.core.manager.settings.provider.SettingsDataProvider
import ru.telvolin.books.core.utils.AppCoroutineScope
import ru.telvolin.books.core.utils.delayedEventRepeater.DelayedEventEmitterApi
import ru.telvolin.books.droid.pdfviewer.compose.PdfScreen
import ru.telvolin.books.droid.screen.Screens
import ru.telvolin.books.droid.screen.containers.child.ChildContainer
import ru.telvolin.books.droid.screen.containers.main.MainScreen
import ru.telvolin.books.droid.screen.containers.main.MainScreenFirstEnter
import ru.telvolin.books.droid.screen.containers.main.MainScreenTabStack
import ru.telvolin.books.droid.screen.containers.main.entity.MainTab
import ru.telvolin.books.droid.source.proxy.AuthProxy
import ru.telvolin.books.droid.source.proxy.CurrentBookProxy
import ru.telvolin.books.droid.source.repository.SettingsRepository
import ru.telvolin.books.droid.source.usecase.UpdateUseCase
import ru.telvolin.books.droid.source.usecase.VersionUpdateUseCase
import ru.telvolin.books.droid.utils.deeplink.controller.MtsBooksDeepLinkController
import ru.telvolin.books.droid.utils.deeplink.processor.isFromAppsFlyerDeeplink
import ru.telvolin.books.droid.utils.deeplink.processor.isWebUrlDeeplink
import ru.telvolin.books.droid.utils.deeplink.processor.parseToDeepLink
import ru.telvolin.books.entity.pojo.CurrentBookKey
import ru.telvolin.books.entity.pojo.CurrentReadingBook
import ru.telvolin.books.entity.pojo.OrientationScreen
import ru.telvolin.books.entity.pojo.ReaderLocation
import ru.telvolin.books.entity.pojo.SettingsLink
import ru.telvolin.books.entity.pojo.UpdateData
import ru.telvolin.books.entity.pojo.book.FileType
import ru.telvolin.books.entity.pojo.isUserLoggedIn
import ru.telvolin.books.entity.pojo.settings.StoreInfo
import ru.telvolin.books.epub.ui.screens.readers.app.EpubReaderScreen
import ru.telvolin.books.favorites.screens.list.own.OwnScreen
import ru.telvolin.books.login.Login
import ru.telvolin.books.metrics.agent.appsflayer.AppsFlyerAnalyticAgent
import ru.telvolin.books.metrics.agent.common.AppMetricaManager
import ru.telvolin.books.metrics.events.common.category.login.LoginAnalyticEvents
import ru.telvolin.books.metrics.events.common.category.login.constants.public_.LoginTapPlace
import ru.telvolin.books.metrics.events.common.category.session.LoadedScreenType
import ru.telvolin.books.metrics.events.common.category.session.SessionAnalyticEvents
import ru.telvolin.books.poll.PollManager
import ru.telvolin.books.poll.PollScreen
import ru.telvolin.books.reader.ui.app.ComicsReaderScreen
import ru.telvolin.books.school.SchoolActivity
import ru.telvolin.books.school.SchoolScreens
import ru.telvolin.books.settings.AppCommonSettings
import ru.telvolin.books.settings.AppSettings
import ru.telvolin.books.splash.di.api.AnalyticSplashApi
import ru.telvolin.books.splash.di.api.InputSplashApi
import ru.telvolin.books.splash.di.api.OutputSplashApi
import ru.telvolin.books.splash.di.api.SplashPollApi

/**
 * Holds no state; every provide function returns a new implementation on each call, so any sharing
 * between callers comes only from the injected dependencies.
 */
class SplashModule {
    fun provideAnalyticSplashApi(
        loginAnalyticEvents: LoginAnalyticEvents,
        sessionAnalyticEvents: SessionAnalyticEvents
    ): AnalyticSplashApi {
        // Each welcome-screen callback maps to exactly one analytics call, and nothing is
        // remembered between calls.
        return object : AnalyticSplashApi {

            override fun onWelcomeOpened() {
                // Opening the welcome screen is reported as a session screen load of type
                // FirstEnter, not as a login event.
                sessionAnalyticEvents.onScreenLoaded(LoadedScreenType.FirstEnter)
            }

            override fun onLoginButtonClick() {
                // Passes false and the welcome-screen tap place; what the flag means is defined by
                // LoginAnalyticEvents.
                loginAnalyticEvents.onLoginButtonClick(false, LoginTapPlace.WELCOME_SCREEN)
            }

            override fun onWelcomeStartReadingClick() {
                loginAnalyticEvents.onWelcomeStartReadingClick()
            }

            override fun onWelcomeCloseClick() {
                loginAnalyticEvents.onWelcomeCloseClick()
            }
        }
    }

    fun provideSplashPollApi(
        delayedEventEmitter: DelayedEventEmitterApi,
        appCommonSettings: AppCommonSettings,
        pollManager: PollManager,
        clew: ComposeClew,
        appScope: AppCoroutineScope
    ): SplashPollApi {
        // The collector starts at provide time, before startTimer is ever called, so emissions
        // from every later timer start reach it; it keeps running for the lifetime of appScope.
        appScope.launch {
            delayedEventEmitter
                .observeEmiterFlow()
                .collect {
                    // показываем опрос, только если осуществлено не менее 3 запусков приложения
                    if (appCommonSettings.appOpenedCount >= 3) {
                        pollManager.canShowPoll()
                        // The callback receives the poll value as it and shows PollScreen as an
                        // external screen; PollManager decides when, or whether, the callback
                        // runs.
                        pollManager.registerEvent {
                            clew.externalForward(PollScreen(it))
                        }
                    }
                }
        }
        return object : SplashPollApi {
            override fun startTimer() {
                // 1000 ms × 30 gives a 30000 ms delay before the emitter fires.
                delayedEventEmitter.startTimer(DateUtils.SECOND_IN_MILLIS * 30L)
            }
        }
    }

    fun provideInputSplashApi(
        appScope: AppCoroutineScope,
        settingsRepository: SettingsRepository,
        settingsDataProvider: SettingsDataProvider,
        currentBookProxy: CurrentBookProxy,
        appSettings: AppSettings,
        appCommonSettings: AppCommonSettings,
        updateUseCase: UpdateUseCase,
        authProxy: AuthProxy,
        appsFlyerAnalyticAgent: AppsFlyerAnalyticAgent,
        appMetricaManager: AppMetricaManager,
        versionUpdateUseCase: VersionUpdateUseCase
    ): InputSplashApi {
        return object : InputSplashApi {

            /**
             * The getter reads the setting on every access instead of capturing it once, so a call
             * to setUserEntered changes what later reads return, including the first-entry branch
             * in getDeeplink.
             */
            override val isFirstEnter: Boolean get() {
                return appSettings.isFirstEnter
            }

            override val isChildMode: Boolean get() {
                return appCommonSettings.isChildMode
            }

            override fun updateStorages() {
                // Fire-and-forget: the update runs in the app scope and this method returns at
                // once, so callers cannot await it or see its failures.
                appScope.launch { updateUseCase.updateAll() }
            }

            override fun setUserEntered() {
                appSettings.setUserEntered()
            }

            override val storeInfo: StoreInfo? get() {
                // Looks up store info under a fixed key; it is null when the settings provider has
                // no entry for that key.
                return settingsDataProvider.getStoreInfoByKey("googleplay")
            }

            override suspend fun checkUpdates(): UpdateData {
                // A null result from the use case becomes NO_UPDATES with an empty string, so
                // callers always get an UpdateData and never handle null.
                return versionUpdateUseCase.checkUpdates() ?: UpdateData("", UpdateData.UpdateDataType.NO_UPDATES)
            }

            override suspend fun isNeedShowWarning(): Boolean {
                return versionUpdateUseCase.isNeedShowWarning()
            }

            override suspend fun getCurrentReadingBook(): CurrentReadingBook? {
                return currentBookProxy.getCurrentBook(CurrentBookKey.READING_BOOK)
            }

            override suspend fun updateSettings(): Boolean {
                // Success means only that the repository result carries no error; no other content
                // of the result is inspected.
                return settingsRepository.updateSettings().error() == null
            }

            override suspend fun incrementAppOpenedCount() {
                appCommonSettings.incrementAppOpenedCount()
            }

            override suspend fun isUserLoggedIn(): Boolean {
                return authProxy.getAuth().isUserLoggedIn()
            }

            override suspend fun getDeeplink(intentData: Uri?): Uri? {
                // The first matching branch wins. A link with the app's own scheme is returned
                // unchanged, even on first entry. A web link that is not a deeplink on a later
                // launch gives null. A null intent on first entry triggers the deferred lookups.
                // Calling setUserEntered before this method therefore disables the deferred
                // lookup.
                return when {
                    // Диплинк из приложения
                    intentData?.scheme == "mtsbooks" -> intentData

                    // Диплинк от AppsFlyer
                    intentData?.isFromAppsFlyerDeeplink() == true -> getDeepLinkFromAppFlyer()

                    // Веб-ссылка, преобразуемая в диплинк
                    intentData?.isWebUrlDeeplink() == true -> intentData.parseToDeepLink()

                    // отправить запросы диплинков только на первом входе
                    isFirstEnter -> getDeferredDeepLinkOnFirstEnter()

                    // Любые другие диплинки не обрабатываем если не первый вход
                    else -> null
                }
            }

            private suspend fun getDeferredDeepLinkOnFirstEnter(): Uri? {
                // The metrics SDK is asked first, and the attribution SDK only when the first
                // answer is null.
                return getDeepLinkFromAppMetrick() ?: getDeepLinkFromAppFlyer()
            }

            private suspend fun getDeepLinkFromAppFlyer(): Uri? {
                // first() suspends until the flow emits at least once. If getContentIfNotHandled
                // returns null, the result is null.
                return appsFlyerAnalyticAgent.observeDeepLinkData()
                    .first()
                    .getContentIfNotHandled()
                    ?.data
            }

            private suspend fun getDeepLinkFromAppMetrick(): Uri? {
                // This also suspends until the deferred-deeplink flow emits its first value.
                return appMetricaManager.observeDeferredDeepLink().first().data
            }
        }
    }

    fun provideOutputSplashApi(
        clew: ComposeClew,
        settingsDataProvider: SettingsDataProvider,
        contentAccessManager: ContentAccessManager,
        mtsBooksDeepLinkController: MtsBooksDeepLinkController,
        context: Context
    ): OutputSplashApi {
        return object : OutputSplashApi {

            /**
             * Both legal documents open through goToPdf, using the URL the settings provider holds
             * for the matching link key.
             */
            override fun openUserAgreement(title: String) = goToPdf(
                title = title,
                url = settingsDataProvider.getLinkUrl(SettingsLink.UserAgreement)
            )

            override fun openPolicy(title: String) = goToPdf(
                title = title,
                url = settingsDataProvider.getLinkUrl(SettingsLink.PrivacyPolicy)
            )

            override fun goToStore(storeInfo: StoreInfo?) {
                // Tries the market: URI first, which needs an installed store app.
                // FLAG_ACTIVITY_NEW_TASK is required because an injected Context may not be an
                // Activity, and starting an activity from a non-activity context needs that flag.
                try {
                    if (storeInfo != null) {
                        val intent = Intent(Intent.ACTION_VIEW, "market://details?id=ru.telvolin.books.droid".toUri())
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        context.startActivity(intent)
                    } else {
                        val intent = Intent(Intent.ACTION_VIEW, "market://details?id=ru.telvolin.books.droid".toUri())
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        context.startActivity(intent)
                    }
                } catch (e: ActivityNotFoundException) {
                    // When no app handles market: links, the same listing opens as an https URL in
                    // whatever app resolves web links.
                    val intent = Intent(
                        Intent.ACTION_VIEW,
                        "https://play.google.com/store/apps/details?id=ru.telvolin.books.droid".toUri()
                    )
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                }
            }

            override fun goToImport(importUri: Uri?) {
                // Resets navigation to the favorites tab with the own-books screen; the import URI
                // is passed as a string, and a null URI stays null.
                clew.newStack(MainScreenTabStack(MainTab.FAVORITES, OwnScreen(importUri = importUri?.toString())))
            }

            override fun openDeepLink(deepLink: Uri): Boolean {
                // Returns the controller's result unchanged, so the caller can choose another
                // route when the link is not opened.
                return mtsBooksDeepLinkController.openLink(deepLink)
            }

            override fun goToMainFeed(isNeedOpenPlayerScreen: Boolean) {
                // Replaces the entire stack with a default MainScreen, so back cannot return to
                // the splash screen.
                clew.newStack(MainScreen())
            }

            override fun goToMainFeedFirstEnter() {
                clew.newStack(MainScreenFirstEnter())
            }

            override fun goToChildFeedFirstEnter() {
                clew.newStack(ChildContainer(ChildFeedScreen(ChildFeedScreenParams(isFirstEnter = true))))
            }

            override fun goToLogin(onResult: (Boolean) -> Unit) {
                val screen = Login()
                // результат экрана логина привязывается к текущему последнему экрану
                val resultKey = ResultKey(clew.state.lastFlattenScreen()?.screenKey?.value ?: "", screen.screenKey.value)
                // The handler is registered before the screen opens so that no result is missed. A
                // non-Boolean result throws IllegalStateException through error().
                clew.setOnResult(resultKey) { result ->
                    if (result is Boolean) {
                        onResult(result)
                    } else {
                        error(
                            "Result value for $resultKey illegal type. Expect type ${Boolean::class.simpleName}. " +
                                "Actual type ${result::class.simpleName}"
                        )
                    }
                }
                // open pushes onto the current stack rather than replacing it, so the screen
                // waiting for the result stays beneath the login screen.
                clew.open(screen)
            }

            override fun goToChildOfflineList() {
                clew.newStack(ChildContainer(ChildFeedScreen(), OfflineListScreen()))
            }

            override fun goToMainOfflineList() {
                clew.newStack(MainScreenTabStack(MainTab.FAVORITES))
            }

            override suspend fun goToMainReader(readingBook: CurrentReadingBook) {
                // For an App book the tab stack is rebuilt first and the reader is pushed on top.
                // A School book leaves the main feed below a separate school activity. Serial
                // books and any other type do nothing.
                when (readingBook) {
                    is CurrentReadingBook.App -> {
                        // Access is checked before any navigation, so the reader opens already
                        // knowing whether the full content is available.
                        val isFullContent = contentAccessManager.isFullAvailable(readingBook.content)
                        // The content card sits under the reader, so pressing back from the reader
                        // shows the book's card in the feed tab.
                        clew.newStack(MainScreenTabStack(MainTab.FEED, Screens.contentCard(readingBook.content))
                        )
                        // PDF files open in the comics reader and every other file type opens in
                        // the EPUB reader. Both resume at the last session with unspecified
                        // orientation.
                        if (readingBook.content.fileType == FileType.PDF) {
                            clew.externalForward(
                                ComicsReaderScreen(
                                    book = readingBook.content,
                                    isFull = isFullContent,
                                    location = ReaderLocation.LastSession,
                                    orientation = OrientationScreen.Unspecified
                                )
                            )
                        } else {
                            clew.externalForward(
                                EpubReaderScreen(
                                    book = readingBook.content,
                                    isFull = isFullContent,
                                    location = ReaderLocation.LastSession,
                                    orientation = OrientationScreen.Unspecified
                                )
                            )
                        }
                    }
                    is CurrentReadingBook.Serial -> Unit
                    is CurrentReadingBook.School -> {
                        // These screens become the school activity's own back stack, ending at the
                        // book card; the reader is passed as a separate list to open on top of
                        // them.
                        val schoolScreens = listOf(
                            SchoolScreens.MainSchool,
                            SchoolScreens.CatalogSchool,
                            SchoolScreens.ContentCard(readingBook.baseSchoolBook.id)
                        )
                        clew.newStack(MainScreen(MainTab.FEED)
                        )
                        // The ExternalScreen lambda builds the intent from the context it is given
                        // at launch, so no activity is captured here.
                        clew.launch(screen = ExternalScreen { context ->
                            SchoolActivity.getIntent(
                                context,
                                schoolScreens,
                                listOf(Screens.SchoolPdfReader(readingBook.baseSchoolBook, ReaderLocation.LastSession))
                            )
                        })
                    }
                    else -> Unit
                }
            }

            override suspend fun goToChildReader(readingBook: CurrentReadingBook) {
                // Unlike the main variant, the reader becomes the top entry of the ChildContainer
                // stack instead of an external screen. It uses Vertical orientation, and back
                // leads from the reader to the multi-card screen and then to the child feed.
                when (readingBook) {
                    is CurrentReadingBook.App -> {
                        val isFullContent = contentAccessManager.isFullAvailable(readingBook.content)
                        clew.newStack(ChildContainer(
                                ChildFeedScreen(),
                                ChildMultiCardScreen(
                                    cardId = readingBook.content.id,
                                    contentType = readingBook.content.contentType
                                ),
                                when (readingBook.content.fileType) {
                                    FileType.PDF -> ComicsReaderScreen(
                                        book = readingBook.content,
                                        isFull = isFullContent,
                                        location = ReaderLocation.LastSession,
                                        orientation = OrientationScreen.Vertical
                                    )

                                    else -> EpubReaderScreen(
                                        book = readingBook.content,
                                        isFull = isFullContent,
                                        location = ReaderLocation.LastSession,
                                        orientation = OrientationScreen.Vertical
                                    )
                                }
                            )
                        )
                    }
                    is CurrentReadingBook.Serial -> Unit
                    is CurrentReadingBook.School -> {
                        // The child school path gives the school activity only the book card; the
                        // main stack is reset to MainScreen on the feed tab, as in the main
                        // variant.
                        val schoolScreens = listOf(
                            ChildSchoolContentCardFragment.Screen(readingBook.baseSchoolBook.id)
                        )
                        clew.newStack(MainScreen(MainTab.FEED)
                        )
                        clew.launch(screen = ExternalScreen { context ->
                            SchoolActivity.getIntent(
                                context,
                                schoolScreens,
                                listOf(Screens.SchoolPdfReader(readingBook.baseSchoolBook, ReaderLocation.LastSession))
                            )
                        })
                    }
                    else -> Unit
                }
            }

            private fun goToPdf(title: String, url: String) {
                // The PDF viewer is shown as an external screen with the given title and document
                // URL.
                clew.externalForward(PdfScreen(title, url))
            }
        }
    }

    companion object
}
