/*
 * Drives a paged feed screen for one screen type. A paging loader fetches pages and, as a side
 * effect, updates notifications, the dark-theme flag, the banner and an accumulated raw item list;
 * its state is combined with book and collection wish states into one StateFlow for the UI. Every
 * reload goes through initRequest, which clears rawData and restarts paging under a mutex. Reloads
 * happen at creation, on retry, on refresh, on external refresh signals, when connectivity returns
 * after an error, and when the auth stream reports a logged-out user. Lifecycle events from
 * onLaunch and onDispose drive the login-dialog pipelines and the poll start and stop.
 */
package ru.telvolin.books.feed.ui.feed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.compose.clew.action.forward
import ru.telvolin.books.core.manager.controllers.services.changeState
import ru.telvolin.books.core.manager.controllers.services.state.BookWishService
import ru.telvolin.books.core.manager.controllers.services.state.CollectionWishService
import ru.telvolin.books.core.utils.LifecycleEvent
import ru.telvolin.books.core.utils.NetworkChecker
import ru.telvolin.books.core.utils.NetworkExceptionProvider
import ru.telvolin.books.core.utils.event.FlowType
import ru.telvolin.books.core.utils.event.KotlinFlow
import ru.telvolin.books.core.utils.flowOnLaunch
import ru.telvolin.books.core.utils.pagination.PagingService
import ru.telvolin.books.core.utils.pagination.PagingState
import ru.telvolin.books.core.utils.pagination.mapNotNull
import ru.telvolin.books.entity.pojo.toTextModel
import ru.telvolin.books.entity.pojo.common.Content
import ru.telvolin.books.entity.pojo.common.isAvailableForUser
import ru.telvolin.books.entity.pojo.feed.ClientCoinsNextCharge
import ru.telvolin.books.entity.pojo.feed.ItemFeedModel
import ru.telvolin.books.entity.pojo.feed.PileModel
import ru.telvolin.books.entity.pojo.feed.SimplePileModel
import ru.telvolin.books.entity.pojo.feed.skins.SkinnedPileModel
import ru.telvolin.books.feed.di.api.AnalyticsFeedApi
import ru.telvolin.books.feed.di.api.FeedPollApi
import ru.telvolin.books.feed.di.api.InputFeedApi
import ru.telvolin.books.feed.di.api.OutputFeedApi
import ru.telvolin.books.feed.entity.FeedModel
import ru.telvolin.books.feed.entity.FeedScreenParams
import ru.telvolin.books.feed.entity.FeedScreenType
import ru.telvolin.books.feed.entity.MainBannerData
import ru.telvolin.books.feed.ui.feed.genre.TopGenreFeedScreen
import ru.telvolin.books.core.manager.controllers.toNotification
import ru.telvolin.books.ui.compose.common.dialog.LoginDialogState
import ru.telvolin.books.ui.compose.common.dialog.close

internal class FeedViewModel(
    internal val screenType: FeedScreenType,
    private val feedScreenParams: FeedScreenParams,
    private val inputApi: InputFeedApi,
    private val feedPollApi: FeedPollApi,
    private val outputApi: OutputFeedApi,
    internal val analyticsApi: AnalyticsFeedApi,
    private val clew: ComposeClew,
    networkChecker: NetworkChecker,
    networkExceptionProvider: NetworkExceptionProvider,
    internal val collectionWishService: CollectionWishService,
    internal val bookWishService: BookWishService
) : ViewModel(), FeedUiEvents {

    /**
     * Builds a view model for a given screen type and params; being a fun interface, a lambda can
     * implement it.
     */
    fun interface Factory {
        fun create(
            screenType: FeedScreenType,
            feedScreenParams: FeedScreenParams
        ): FeedViewModel
    }

    private val internetFlow = networkChecker.internetFlow
    /**
     * Holds every item from every page loaded since the last initRequest, in load order;
     * initRequest clears it before paging restarts.
     */
    internal val rawData: MutableList<ItemFeedModel> = mutableListOf()

    /**
     * Written by the paging loader, the onboarding observer and the close handlers.
     * OnboardingSubscriptionAvailability has priority: initRequest and showBanner never replace
     * it, and only a false onboarding signal or the onboarding close click hides it.
     */
    internal val bannerInfo = MutableStateFlow<MainBannerData>(MainBannerData.Hide)

    val bannerInfoState = bannerInfo.asStateFlow()

    /**
     * Starts from the stored theme setting and is then overwritten by the isDarkTheme value of
     * each loaded page.
     */
    private val isDarkScreenMutableState = MutableStateFlow(inputApi.isDarkThemeIsOn)
    val isDarkScreenState = isDarkScreenMutableState.asStateFlow()

    /**
     * Page loader called by PagingService with its paging argument; it returns the page items
     * after forwarding any notification, updating the dark flag and banner, and appending to
     * rawData.
     */
    private val pagingService = PagingService(networkExceptionProvider) {
        val data = inputApi.getFeedScreenResult(
            screenType.id,
            it
        ).dataNotNull()

        data.info?.let { notificationModel ->
            inputApi.sendNotification(notificationModel.toNotification())
        }
        isDarkScreenMutableState.value = data.data.isDarkTheme
        // The banner shows only when the stored charge date differs from this page's date. For
        // example, with nothing stored and a page date present, the two differ and the banner
        // shows; after its close click stores that date, a page with the same date no longer shows
        // it.
        data.data.clientCoinsNextCharge?.let { charge ->
            showBanner(
                data = charge,
                isShowBanner = equalsDates(inputApi.coinsNextChargeData, charge.newChargeDateTimeUtc)
            )
        }

        // Appended after the side effects and before returning, so rawData already holds this page
        // when PagingService publishes it.
        rawData.addAll(data.data.items)
        data.data.items
    }

    /**
     * Serialises initRequest bodies so the clear-then-init pair of one reload never interleaves
     * with another.
     */
    private val initLock = Mutex()

    private val refreshingMutableState = MutableStateFlow(false)
    val isRefreshingFlow = refreshingMutableState.asStateFlow()

    internal val mutableLifeCycleFlow: KotlinFlow<LifecycleEvent> =
        ru.telvolin.books.core.utils.event.flow(FlowType.REPLAY)

    /**
     * One-shot flag; only sendFirstEnterLoadedAnalyticEvent clears it.
     */
    private var isNeedSendFirstEnterAnalytic: Boolean = feedScreenParams.isFirstEnter
    /**
     * combine re-emits when paging, book wish or collection wish state changes, so toggling a wish
     * re-maps the loaded items without a reload. Property initializers and init blocks run in
     * textual order, so this must stay after pagingService and before init, which reads its value;
     * Eagerly starts collection at construction with Init as the first value.
     */
    val pagingServiceFlow: StateFlow<PagingState<List<FeedModel>>> = combine(
        pagingService.observe(),
        bookWishService.observeBooksWishState(),
        collectionWishService.observeCollectionsWishState()
    ) { state, booksWishState, collectionsWishState ->
        state.mapNotNull { items ->
            PagingServiceItemMapper(this@FeedViewModel, state, collectionsWishState, booksWishState)(items)
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, PagingState.Init)

    internal val mutableLoginDialogState = MutableStateFlow<LoginDialogState>(LoginDialogState.Hidden)
    val loginDialogState = mutableLoginDialogState.asStateFlow()

    /**
     * initRequest runs first; the connectivity observer reloads only when the network is available
     * and the current paging state is Error, so regaining the network after a successful load does
     * nothing.
     */
    init {
        with(viewModelScope) {
            initRequest()
            internetFlow
                .onEach { if (it && pagingServiceFlow.value is PagingState.Error) initRequest() }
                .launchIn(this)
            launch {
                inputApi.observeRefresh().collect {
                    this@FeedViewModel.onRefresh()
                }
            }
            // A true signal shows the onboarding banner; a false one hides the banner only if
            // onboarding is what is shown, leaving an end-of-free-books banner in place.
            launch {
                inputApi.observeIsNeedFeedSubscriptionOnBoarding().collect { isNeedOnBoarding ->
                    if (isNeedOnBoarding) {
                        val newChargeDate = inputApi.coinsNextChargeData
                        val dataCharge = ClientCoinsNextCharge(
                            text = "",
                            newChargeDateTimeUtc = newChargeDate ?: ""
                        )
                        bannerInfo.emit(
                            MainBannerData.OnboardingSubscriptionAvailability
                        )
                    } else if (bannerInfo.value is MainBannerData.OnboardingSubscriptionAvailability) {
                        bannerInfo.emit(MainBannerData.Hide)
                    }
                }
            }

            // Показываем диалог с авторизацией для избранного
            observeBookWishServiceForLoginDialog()
            observeCollectionWishServiceForLoginDialog()
            // flatMapLatest maps true to an empty flow and false to a single Unit, so only a
            // logged-out status triggers a reload; each false value from the stream reloads once.
            launch {
                inputApi.observeAuthStatus()
                    .flatMapLatest { isAuthorized ->
                        flow {
                            if (!isAuthorized) emit(Unit)
                        }
                    }
                    .collect { // Если пользователь разлогинился, обновляемся чтобы убрать избранное
                        this@FeedViewModel.onRefresh()
                    }
            }
        }
    }

    /**
     * Lifecycle events are combined through flowOnLaunch with the collection service's
     * authorization events and mapped to a dialog state; this pipeline and the book one both write
     * mutableLoginDialogState, so the latest emission from either wins.
     */
    private fun observeCollectionWishServiceForLoginDialog() {
        viewModelScope.launch {
            mutableLifeCycleFlow.observe()
                .flowOnLaunch { collectionWishService.observeAuthorizationEvent() }
                .let { CollectionWishLoginDialogMapFlow(it, this@FeedViewModel) }
                .collect { mutableLoginDialogState.value = it }
        }
    }

    /**
     * Same pipeline as the collection one, fed by the book service's authorization events.
     */
    private fun observeBookWishServiceForLoginDialog() {
        viewModelScope.launch {
            mutableLifeCycleFlow.observe()
                .flowOnLaunch { bookWishService.observeAuthorizationEvent() }
                .let { BookWishLoginDialogMapFlow(it, this@FeedViewModel) }
                .collect { mutableLoginDialogState.value = it }
        }
    }

    /**
     * ON_LAUNCH is always emitted for the login-dialog pipelines; polling starts only when
     * isEnabled is true.
     */
    fun onLaunch(isEnabled: Boolean) {
        viewModelScope.launch {
            mutableLifeCycleFlow.emit(LifecycleEvent.ON_LAUNCH)
            if (isEnabled) {
                feedPollApi.onLaunch()
            }
        }
    }

    /**
     * ON_DISPOSE is always emitted; polling stops only when isEnabled is true.
     */
    fun onDispose(isEnabled: Boolean) {
        viewModelScope.launch {
            mutableLifeCycleFlow.emit(LifecycleEvent.ON_DISPOSE)
            if (isEnabled) {
                feedPollApi.onDispose()
            }
        }
    }

    /**
     * Loads the next page in a coroutine; its items reach rawData and pagingServiceFlow through
     * the loader lambda.
     */
    override fun onNextPage() {
        viewModelScope.launch {
            pagingService.loadNextPage()
        }
    }

    /**
     * Retry and refresh both take the full reload path of initRequest.
     */
    override fun onRepeatClick() {
        initRequest()
    }

    override fun onReadOfflineClick() {
        outputApi.goToOfflineList()
    }

    override fun onRefresh() {
        initRequest()
    }

    override fun back() {
        outputApi.back()
    }

    fun isKupalaSpecial() = inputApi.isKupalaSpecial

    /**
     * Closes the dialog first, then reports the cancellation, both in order within one coroutine.
     */
    internal fun onCancelLogin() {
        viewModelScope.launch {
            mutableLoginDialogState.close()

            outputApi.cancelLogin()
        }
    }

    /**
     * Closing runs in a launched coroutine while analytics and navigation run immediately on the
     * caller's thread.
     */
    internal fun onLoginClick(
        isFromPopUp: Boolean,
        eventContent: FeedUiEventContent
    ) {
        viewModelScope.launch {
            mutableLoginDialogState.close()
        }
        analyticsApi.onLoginButtonClick(
            isFromPopUp = isFromPopUp,
            eventContent = eventContent
        )
        outputApi.navigateToLogin()
    }

    /**
     * Fires at most once per view model; states other than Loaded leave the flag set, so the first
     * later Loaded state still triggers it.
     */
    internal fun sendFirstEnterLoadedAnalyticEvent(pagingData: PagingState<*>) {
        if (isNeedSendFirstEnterAnalytic && pagingData is PagingState.Loaded<*>) {
            analyticsApi.onFirstEnterFeedLoaded()
            isNeedSendFirstEnterAnalytic = false
        }
    }

    /**
     * Returns the launched Job. The onboarding banner survives a reload; any other banner is
     * hidden and decided again by the first loaded page.
     */
    internal fun initRequest() = viewModelScope.launch {
        // One reload at a time: a refresh while the first page loads would otherwise count that
        // page twice and skip the second.
        initLock.withLock {
            if (bannerInfo.value !is MainBannerData.OnboardingSubscriptionAvailability) {
                bannerInfo.emit(MainBannerData.Hide)
            }
            rawData.clear()
            pagingService.init()
        }
    }

    override fun onCompilationAllClick(compilation: ItemFeedModel.Compilation) {
        outputApi.navigateToCompilationAll(compilation.name, screenType)
        analyticsApi.onCompilationAllClick(screenType)
    }

    override fun onCompilationItemClick(content: SimplePileModel) {
        outputApi.navigateToCompilationCollection(
            id = content.id,
            title = content.name,
            contentType = content.contentType
        )
        analyticsApi.onCompilationClick(
            id = content.id,
            title = content.name,
            screenType = screenType
        )
    }

    override fun onArticlesItemClick(id: Int, title: String, collectionTitle: String) {
        analyticsApi.onOpenArticle(
            id = id,
            name = title,
            collectionTitle = collectionTitle
        )
        outputApi.navigateToArticle(id)
    }

    override fun onAllArticlesClick() {
        outputApi.navigateToAllArticles()
    }

    override fun onImportantArticleClick(id: Int, title: String) {
        analyticsApi.onOpenImportantArticle(id = id, name = title)
        outputApi.navigateToArticle(id)
    }

    override fun onCompilationShareClick(simplePileModel: SimplePileModel) {
        viewModelScope.launch {
            outputApi.navigateToCompilationShare(simplePileModel.id, simplePileModel.name)
        }
    }

    /**
     * isWished is passed as isAdd, so it carries the requested new wish state, not the current
     * one.
     */
    override fun onCompilationWishClick(
        simplePileModel: SimplePileModel,
        collectionTitle: String,
        isWished: Boolean
    ) {
        collectionWishService.changeState(
            input = simplePileModel,
            collectionTitle = collectionTitle.toTextModel(),
            isAdd = isWished
        )
    }

    override fun onCollectionAllClick(pileModel: PileModel) {
        outputApi.navigateToCollection(pileModel.id, pileModel.title, pileModel.contentType)
    }

    override fun onCollectionItemClick(collectionTitle: String, content: Content) {
        analyticsApi.onOpenContent(
            collectionTitle = collectionTitle,
            isAvailableForUser = content.isAvailableForUser(),
            content = content
        )
        outputApi.navigateToContent(content)
    }

    /**
     * Book counterpart of onCompilationWishClick: the content goes to bookWishService with the
     * same isAdd meaning.
     */
    override fun onCollectionWishClick(isWished: Boolean, collectionTitle: String, content: Content) {
        bookWishService.changeState(
            input = content,
            collectionTitle = collectionTitle.toTextModel(),
            isAdd = isWished
        )
    }

    override fun onCollectionRecommendedAllClick() {
        outputApi.navigateToCollectionRecommended(screenType.id)
    }

    override fun onCollectionBackgroundAllClick(skinnedPileModel: SkinnedPileModel) {
        outputApi.navigateToCollection(
            id = skinnedPileModel.id,
            title = skinnedPileModel.name,
            contentType = skinnedPileModel.contentType
        )
    }

    override fun onCollectionClick(pileModel: PileModel) {
        outputApi.navigateToCollection(
            id = pileModel.id,
            title = pileModel.name,
            contentType = pileModel.contentType
        )
    }

    override fun onDivinationClick() {
        outputApi.navigateToDivination()
    }

    override fun onPremiumBannerClick(linkUrl: String) {
        analyticsApi.onPremiumBannerClick()
        outputApi.navigatePremiumContent(linkUrl)
    }

    override fun onTopGenreAllClick() {
        outputApi.navigateToTopGenres()
    }

    /**
     * Navigates through clew to the in-module genre screen instead of through outputApi.
     */
    override fun onTopGenreClick(id: Int) {
        clew.forward(TopGenreFeedScreen(id))
    }

    override fun onSchoolBannerClick() {
        outputApi.navigateToSchool()
    }

    /**
     * Hides the banner locally first, then reports the close to inputApi.
     */
    override fun onSubscriptionOnBoardingBannerCloseClick() {
        viewModelScope.launch {
            bannerInfo.emit(MainBannerData.Hide)
            inputApi.onCloseFeedSubscriptionOnBoarding()
        }
    }

    /**
     * Analytics, navigation and the close report run in order within one coroutine; the banner
     * itself is not hidden here.
     */
    override fun onSubscriptionOnBoardingBannerClick() {
        viewModelScope.launch {
            analyticsApi.subscriptionOnBoardingBannerClick()
            outputApi.goToSubscriptionsOnboarding()
            outputApi.onCloseFeedSubscriptionOnBoarding()
        }
    }

    /**
     * Replaces the banner only when asked to and when the onboarding banner is not shown; the
     * close callback it carries records this charge's date.
     */
    private suspend fun showBanner(
        data: ClientCoinsNextCharge,
        isShowBanner: Boolean
    ) {
        if (isShowBanner && bannerInfo.value !is MainBannerData.OnboardingSubscriptionAvailability) {
            bannerInfo.emit(MainBannerData.EndFreeBooks(data.text) {
                onCloseClick(data.newChargeDateTimeUtc)
            })
        }
    }

    // true when the stored charge date differs from the new one
    private fun equalsDates(oldDate: String?, newDate: String?): Boolean {
        return oldDate != newDate
    }

    /**
     * Storing the date makes later pages with the same charge date skip the banner, because
     * equalsDates then returns false; a null date is stored through orEmpty.
     */
    private fun onCloseClick(data: String?) {
        viewModelScope.launch {
            bannerInfo.emit(MainBannerData.Hide)
            inputApi.coinsNextChargeData = data.orEmpty()
        }
    }

}
