/*
 * Connects the feed feature's four API interfaces to app-wide repositories, settings, navigation,
 * analytics and the poll SDK. Each provider method returns a new anonymous object that only keeps
 * the dependencies passed in and forwards every call to them. The input API serves data and state
 * reads, the output API turns UI intents into ComposeClew navigation, and the analytics API maps
 * feed events onto metric event calls. The input and output APIs both write the feed subscription
 * onboarding flag in AppUserSettings, the same setting the input API observes.
 */
package ru.telvolin.books.droid.di.module

import kotlinx.coroutines.flow.Flow
import ru.telvolin.books.article.ArticleCardScreen
import ru.telvolin.books.article.articles.AllArticlesScreen
import ru.telvolin.books.compilation.ui.AllCompilationScreen
import ru.telvolin.books.compilation.ui.CompilationCollectionList
import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.compose.clew.ExternalScreen
import ru.telvolin.books.compose.clew.action.back
import ru.telvolin.books.compose.clew.action.backToLocalRoot
import ru.telvolin.books.compose.clew.action.externalForward
import ru.telvolin.books.compose.clew.action.externalOpen
import ru.telvolin.books.compose.clew.action.forward
import ru.telvolin.books.compose.clew.action.launch
import ru.telvolin.books.config.api.WaterBaseRemoteConfigApi
import ru.telvolin.books.core.manager.controllers.Notification
import ru.telvolin.books.core.manager.settings.provider.SettingsDataProvider
import ru.telvolin.books.core.navigation.screen.WebUrlScreen
import ru.telvolin.books.divination.screens.divination.DivinationScreen
import ru.telvolin.books.droid.screen.Screens
import ru.telvolin.books.droid.screen.containers.main.entity.MainTab
import ru.telvolin.books.droid.screen.containers.main.selectStack
import ru.telvolin.books.droid.source.proxy.AuthProxy
import ru.telvolin.books.droid.source.repository.CollectionRepository
import ru.telvolin.books.droid.source.repository.FeedRepository
import ru.telvolin.books.droid.source.repository.NotificationRepository
import ru.telvolin.books.droid.source.usecase.RefreshUseCase
import ru.telvolin.books.entity.pojo.ServerData
import ru.telvolin.books.entity.pojo.SettingsLink
import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.entity.pojo.common.Content
import ru.telvolin.books.entity.pojo.common.MediaContent
import ru.telvolin.books.entity.pojo.feed.FeedModel
import ru.telvolin.books.entity.pojo.feed.PileModel
import ru.telvolin.books.entity.pojo.feed.TopGenreFeedModel
import ru.telvolin.books.feed.di.api.AnalyticsFeedApi
import ru.telvolin.books.feed.di.api.FeedPollApi
import ru.telvolin.books.feed.di.api.InputFeedApi
import ru.telvolin.books.feed.di.api.OutputFeedApi
import ru.telvolin.books.feed.entity.FeedScreenType
import ru.telvolin.books.feed.ui.collection.CollectionList
import ru.telvolin.books.feed.ui.collections.recomended.CollectionRecomendedList
import ru.telvolin.books.feed.ui.feed.FeedUiEventContent
import ru.telvolin.books.genres.TopGenresScreen
import ru.telvolin.books.login.Login
import ru.telvolin.books.metrics.events.common.category.content.AnalyticData
import ru.telvolin.books.metrics.events.common.category.content.ContentAnalyticEvents
import ru.telvolin.books.metrics.events.common.category.login.LoginAnalyticEvents
import ru.telvolin.books.metrics.events.common.category.login.constants.public_.LoginTapPlace
import ru.telvolin.books.metrics.events.common.category.session.LoadedScreenType
import ru.telvolin.books.metrics.events.common.category.session.SessionAnalyticEvents
import ru.telvolin.books.metrics.events.common.category.subscription.SubscriptionAnalyticEvents
import ru.telvolin.books.metrics.events.common.category.subscription.constants.public_.SubscriptionsOnBoardingAnalyticPlace
import ru.telvolin.books.octopus.Octopus
import ru.telvolin.books.payment.subscription.SubscriptionFromPlace
import ru.telvolin.books.payment.subscription.SubscriptionScreen
import ru.telvolin.books.poll.di.PollApi
import ru.telvolin.books.response.Response
import ru.telvolin.books.school.SchoolActivity
import ru.telvolin.books.school.SchoolScreens
import ru.telvolin.books.settings.AppCommonSettings
import ru.telvolin.books.settings.AppUserSettings
import ru.telvolin.books.subscription.onboarding.SubscriptionOnBoardingOpenedFrom
import ru.telvolin.books.subscription.onboarding.SubscriptionOnBoardingParams
import ru.telvolin.books.subscription.onboarding.SubscriptionOnBoardingScreen

/**
 * Holds no state of its own, so calling a provider twice gives two separate objects that share the
 * same captured dependencies.
 */
class FeedModule {

    /**
     * Nothing is cached here: each member reads or requests from its source when it is called, so
     * a later settings change shows up on the next access.
     */
    fun provideInputFeedApi(
        appCommonSettings: AppCommonSettings,
        feedRepository: FeedRepository,
        collectionRepository: CollectionRepository,
        notificationRepository: NotificationRepository,
        refreshUseCase: RefreshUseCase,
        appUserSettings: AppUserSettings,
        authProxy: AuthProxy,
        waterBase: WaterBaseRemoteConfigApi,
    ): InputFeedApi = object : InputFeedApi {

        override suspend fun getFeedScreenResult(
            screenId: Int,
            page: Int,
        ): Response<ServerData<FeedModel>> {
            // The second argument is fixed at 7 for every feed request, whatever the screen or
            // page. Only screenId and page come from the caller.
            return feedRepository.getFeed(screenId, 7, page)
        }

        override suspend fun getTopGenreFeedScreenResult(
            id: Int,
            page: Int,
        ): Response<ServerData<TopGenreFeedModel>> {
            // Uses the same fixed 7 as getFeedScreenResult, so both feed kinds are requested the
            // same way apart from the repository method.
            return feedRepository.getTopGenreFeed(id, 7, page)
        }

        override suspend fun getCollectionPile(
            screenType: Int,
            page: Int,
            isFilter: Boolean,
        ): Response<ServerData<PileModel>> {
            // page and isFilter are passed by name, so any other parameters of getCollection keep
            // their defaults.
            return collectionRepository.getCollection(screenType, page = page, isFilter = isFilter)
        }

        override suspend fun getCollectionRecommendedPile(
            screenType: Int,
            page: Int,
            isFilter: Boolean,
        ): Response<ServerData<PileModel>> {
            // Same shape as getCollectionPile but goes to the recommended endpoint, with the same
            // defaults for unnamed parameters.
            return collectionRepository.getCollectionRecommended(screenType, page = page, isFilter = isFilter)
        }

        // Evaluated on each read. Only a nightModeState of 2 counts as dark; for example 0 or 1
        // gives false.
        override val isDarkThemeIsOn: Boolean get() {
            return appCommonSettings.nightModeState == 2
        }

        // Hands out the use case's flow directly, so every collector watches the same refresh
        // source rather than a copy.
        override fun observeRefresh(): Flow<Unit> = refreshUseCase.refreshFlow

        override suspend fun sendNotification(notification: Notification) {
            notificationRepository.emitNotification(notification)
        }

        // Reads the onboarding flag that onCloseFeedSubscriptionOnBoarding below, and the
        // identical method of the output API, set to false.
        override fun observeIsNeedFeedSubscriptionOnBoarding(): Flow<Boolean> {
            return appUserSettings.observeIsNeedFeedSubscriptionOnBoarding()
        }

        override suspend fun onCloseFeedSubscriptionOnBoarding() {
            appUserSettings.setIsNeedFeedSubscriptionOnBoarding(false)
        }

        override fun observeAuthStatus(): Flow<Boolean> = authProxy.observeAuthStatus()

        // Both accessors pass straight through to appCommonSettings. No value is held in this
        // object, so a write is visible to any other reader of that setting.
        override var coinsNextChargeData: String
            get() {
                return appCommonSettings.coinsNextChargeData
            }
            set(data) {
                appCommonSettings.coinsNextChargeData = data
            }

        // Read from the remote config on every access rather than captured when the object is
        // built.
        override val isKupalaSpecial get() = waterBase.kupalaSpecial
    }

    fun provideOutputFeedApi(
        clew: ComposeClew,
        settingsDataProvider: SettingsDataProvider,
        octopus: Octopus,
        appUserSettings: AppUserSettings,
    ): OutputFeedApi = object : OutputFeedApi {
        override fun navigateToCompilationCollection(id: Int, title: String, contentType: ContentType) {
            // contentType is non-null here. navigateToCollection below accepts null.
            clew.forward(CompilationCollectionList(id, title, contentType))
        }

        override fun navigateToCollection(id: Int, title: String, contentType: ContentType?) {
            // A null contentType falls back to ContentType.BOOK, so the list screen always
            // receives a concrete type.
            clew.forward(CollectionList(id, title, contentType ?: ContentType.BOOK))
        }

        override fun navigateToCollectionRecommended(id: Int) {
            clew.forward(CollectionRecomendedList(id))
        }

        override fun navigateToCompilationAll(title: String, screenType: FeedScreenType) {
            // Only the numeric id of screenType reaches the screen. The enum itself is not passed
            // on.
            clew.forward(AllCompilationScreen(screenType.id, title))
        }

        // Suspends because the share link is fetched first. The share screen is launched only
        // after getLinkUrl returns, so if that call throws, nothing is launched.
        override suspend fun navigateToCompilationShare(id: Int, title: String) {
            val linkUrl = settingsDataProvider.getLinkUrl(SettingsLink.UrlToShareCollection)
            clew.launch(Screens.ShareCollection(id, title, linkUrl))
        }

        override fun navigateToLogin() {
            clew.externalOpen(Login())
        }

        override fun navigateToDivination() {
            clew.externalForward(DivinationScreen())
        }

        // Only an empty string selects the subscription screen. For example "" opens
        // SubscriptionScreen with FeedBanner, while any non-empty value, even " ", launches
        // WebUrlScreen with that text.
        override fun navigatePremiumContent(linkUrl: String) {
            if (linkUrl.isNotEmpty()) {
                clew.launch(WebUrlScreen(linkUrl))
            } else {
                clew.externalForward(SubscriptionScreen(SubscriptionFromPlace.FeedBanner))
            }
        }

        override fun navigateToContent(content: Content) {
            // Only the id and contentType of the content are used to build the card screen.
            clew.forward(Screens.contentCard(content.id, content.contentType))
        }

        override fun navigateToSchool() {
            // The school lives in its own Activity, so it is wrapped in an ExternalScreen. The
            // lambda builds the intent from the context given at launch, with MainSchool as the
            // only starting screen.
            clew.launch(
                ExternalScreen(
                    createIntent = { context ->
                        SchoolActivity.getIntent(
                            context = context,
                            screens = listOf(SchoolScreens.MainSchool),
                        )
                    },
                ),
            )
        }

        override fun navigateToTopGenres() {
            clew.forward(TopGenresScreen())
        }

        override fun navigateToArticle(id: Int) {
            clew.forward(ArticleCardScreen(id))
        }

        override fun navigateToAllArticles() {
            clew.forward(AllArticlesScreen())
        }

        override fun back() {
            clew.back()
        }

        // The order matters: the FAVORITES tab is selected first, and only then is backToLocalRoot
        // called.
        override fun goToOfflineList() {
            clew.selectStack(MainTab.FAVORITES)
            clew.backToLocalRoot()
        }

        // Only resets cached content in wishTempUseCase. No navigation happens.
        override fun cancelLogin() {
            octopus.wishTempUseCase.resetCacheContent()
        }

        override fun goToSubscriptionsOnboarding() {
            // Opens the onboarding with Feed as its source, so the onboarding screen can tell it
            // was reached from here.
            clew.externalForward(
                SubscriptionOnBoardingScreen(
                    subscriptionOnBoardingParams = SubscriptionOnBoardingParams(openedFrom = SubscriptionOnBoardingOpenedFrom.Feed)
                )
            )
        }

        // Writes the same flag as the input API's onCloseFeedSubscriptionOnBoarding, so either API
        // can dismiss the onboarding.
        override suspend fun onCloseFeedSubscriptionOnBoarding() {
            appUserSettings.setIsNeedFeedSubscriptionOnBoarding(false)
        }
    }

    /**
     * Each override turns a feed UI event into a call on one of the four event objects, adding
     * fixed places or types where the target needs them.
     */
    fun provideAnalyticsFeedApi(
        loginAnalyticEvents: LoginAnalyticEvents,
        subscriptionAnalyticEvents: SubscriptionAnalyticEvents,
        contentAnalyticEvents: ContentAnalyticEvents,
        sessionAnalyticEvents: SessionAnalyticEvents,
    ): AnalyticsFeedApi = object : AnalyticsFeedApi {

        override fun onLoginButtonClick(isFromPopUp: Boolean, eventContent: FeedUiEventContent) {
            // The feed-side event kind is converted to a LoginTapPlace by toAnalyticEvent at the
            // end of this file before it is sent.
            loginAnalyticEvents.onLoginButtonClick(
                isFromPopUp = isFromPopUp,
                eventContent = eventContent.toAnalyticEvent(),
            )
        }

        override fun onPremiumBannerClick() {
            subscriptionAnalyticEvents.onPremiumBannerClick()
        }

        override fun onOpenContent(
            collectionTitle: String?,
            isAvailableForUser: Boolean,
            isFilter: Boolean?,
            content: MediaContent,
        ) {
            // collectionTitle and isAvailableForUser are bundled into AnalyticData. The nullable
            // isFilter and the content itself are passed alongside unchanged.
            contentAnalyticEvents.onContentTap(
                analyticData = AnalyticData(
                    feedCollectionTitle = collectionTitle,
                    isAvailableForUser = isAvailableForUser,
                ),
                isFilter = isFilter,
                content = content,
            )
        }

        override fun onOpenArticle(id: Int, name: String, collectionTitle: String?) {
            contentAnalyticEvents.onArticleTap(
                id = id,
                name = name,
                titleCollection = collectionTitle,
            )
        }

        override fun onOpenImportantArticle(id: Int, name: String, collectionTitle: String?) {
            contentAnalyticEvents.onImportantArticleTap(
                id = id,
                name = name,
            )
        }

        override fun onCompilationClick(id: Int, title: String, screenType: FeedScreenType) {
        }

        override fun onCompilationAllClick(screenType: FeedScreenType) {
        }

        override fun onSuccessFilterContentClick() {
            contentAnalyticEvents.onSuccessFilterClick()
        }

        override fun subscriptionOnBoardingBannerShowed() {
            // Shows and clicks (below) both report SubscriptionsOnBoardingAnalyticPlace.Feed as
            // the place.
            subscriptionAnalyticEvents.onSubscriptionOnBoardingBannerShowed(
                place = SubscriptionsOnBoardingAnalyticPlace.Feed,
            )
        }

        override fun subscriptionOnBoardingBannerClick() {
            subscriptionAnalyticEvents.onSubscriptionOnBoardingBannerClick(
                place = SubscriptionsOnBoardingAnalyticPlace.Feed,
            )
        }

        override fun onFirstEnterFeedLoaded() {
            // Reports the Feed value of LoadedScreenType. Which load counts as the first entry is
            // decided by the caller.
            sessionAnalyticEvents.onScreenLoaded(LoadedScreenType.Feed)
        }
    }

    fun provideFeedPollApi(pollApi: PollApi): FeedPollApi {
        return object : FeedPollApi {
            /**
             * The SDK is resumed before tryShowPull, so the show attempt runs on a resumed SDK.
             * onDispose pauses it again, so the two are expected to be called in pairs.
             */
            override fun onLaunch() {
                pollApi.resumeSDK()
                pollApi.tryShowPull()
            }

            override fun onDispose() {
                pollApi.pauseSDK()
            }
        }
    }
}

/**
 * The when is an expression with no else branch, so it compiles only while these branches cover
 * every FeedUiEventContent value. Adding a value requires a branch here. WHISH maps to WISH.
 */
private fun FeedUiEventContent.toAnalyticEvent(): LoginTapPlace = when (this) {
    FeedUiEventContent.ADD_TO_FAVORITES -> LoginTapPlace.ADD_TO_FAVORITE
    FeedUiEventContent.WHISH -> LoginTapPlace.WISH
}
