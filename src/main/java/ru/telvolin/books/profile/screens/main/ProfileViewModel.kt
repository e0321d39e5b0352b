/*
 * Drives the profile screen by merging login status, profile, avatar, coins, subscriptions,
 * banners and button states from InputProfileApi into StateFlows that the UI reads, and by turning
 * user clicks into navigation, analytics and server calls. Most of the work runs as long-lived
 * collectors started together in init inside viewModelScope, so they stop when the view model is
 * cleared. Several private MutableStateFlows are shared between collectors. For example,
 * coinsStateFlow, the two button states and subscriptionBannerState are written by separate
 * observers and read back by startObserveForSubscriptionUi, which builds the single subscription
 * card. Refresh requests from pull-to-refresh, another promo code or a successful payment all go
 * through refreshStateFlow, which reloads data through initData and re-checks the banner.
 */
package ru.telvolin.books.profile.screens.main

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.compose.clew.action.forward
import ru.telvolin.books.core.manager.controllers.Notification
import ru.telvolin.books.core.utils.LifecycleEvent
import ru.telvolin.books.core.utils.flowOnLaunch
import ru.telvolin.books.core.utils.processInfo
import ru.telvolin.books.core.utils.tryParseToUiDate
import ru.telvolin.books.core.utils.event.FlowType
import ru.telvolin.books.core.utils.event.call
import ru.telvolin.books.core.utils.event.flow
import ru.telvolin.books.entity.pojo.PromoCodeLocation
import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.entity.pojo.profile.Avatar
import ru.telvolin.books.entity.pojo.profile.ProfileModel
import ru.telvolin.books.entity.pojo.subscriptions.ClientGeneralSubscriptions
import ru.telvolin.books.entity.pojo.subscriptions.StatusTypeEnum
import ru.telvolin.books.entity.pojo.subscriptions.Subscription
import ru.telvolin.books.entity.pojo.subscriptions.isTrial
import ru.telvolin.books.entity.pojo.subscriptions.SubscriptionBanner
import ru.telvolin.books.entity.pojo.subscriptions.SubscriptionBannerType
import ru.telvolin.books.pay.roadmap.PayRoadMapEvent
import ru.telvolin.books.pay.roadmap.PayRoadmap
import ru.telvolin.books.profile.R
import ru.telvolin.books.profile.di.api.AnalyticProfileApi
import ru.telvolin.books.profile.di.api.InputProfileApi
import ru.telvolin.books.profile.di.api.OutputProfileApi
import ru.telvolin.books.profile.entity.LoginState
import ru.telvolin.books.profile.entity.ui.ClientSubscriptionUiEntity
import ru.telvolin.books.profile.entity.ui.ProfileUi
import ru.telvolin.books.profile.screens.about.About
import ru.telvolin.books.profile.screens.adult.AdultScreen
import ru.telvolin.books.profile.screens.darkmode.DarkMode
import ru.telvolin.books.profile.screens.help.Help
import ru.telvolin.books.profile.screens.userinfo.UserInfo
import ru.telvolin.books.profile.ui.widget.subscription.AvailableBookState
import ru.telvolin.books.profile.ui.widget.subscription.ClientsSubscriptionsStylesUi
import ru.telvolin.books.profile.utils.goToDeveloperApps
import ru.telvolin.books.response.Response
import ru.telvolin.books.entity.pojo.ServerData
import ru.telvolin.books.ui.compose.utils.UiText
import ru.telvolin.books.ui.compose.utils.toUiText
import ru.telvolin.books.ui.compose.widget.SubscriptionStatusUiEntity
import ru.telvolin.promocode.roadmap.PromoCodeRoadmap
import ru.telvolin.promocode.roadmap.PromoCodeRoadmapResult
import ru.telvolin.subscription.roadmap.RoadMapEvent
import ru.telvolin.subscription.roadmap.SubscriptionRoadMap
import ru.telvolin.subscription.roadmap.SubscriptionRoadMapAnalyticEventListener
import ru.telvolin.books.core.utils.formatPhone
import ru.telvolin.books.core.utils.isAfter
import ru.telvolin.books.entity.pojo.subscriptions.Status

/**
 * Built through Factory with an optional promo code. When one is given, init scrolls to the promo
 * block and opens the promo code feature right away. Both roadmaps are created from their
 * factories on viewModelScope, so their work is tied to this view model's lifetime.
 */
@SuppressWarnings("NotFoundCheckForHilt")
internal class ProfileViewModel(
    private val promoCode: String?,
    internal val inputProfileApi: InputProfileApi,
    private val outputProfileApi: OutputProfileApi,
    private val analyticProfileApi: AnalyticProfileApi,
    private val clew: ComposeClew,
    private val payRoadmap: PayRoadmap,
    promoCodeRoadmapFactory: PromoCodeRoadmap.Factory,
    subscriptionRoadmapFactory: SubscriptionRoadMap.Factory,
) : ViewModel() {

    /**
     * Exposed so the screen can reach it. init attaches an analytics listener to it, and onCleared
     * removes that listener again.
     */
    internal val subscriptionRoadMap = subscriptionRoadmapFactory.create(viewModelScope)

    /**
     * Holds INITIAL until observeAuthStatus emits its first value, then maps true to LOGGED_IN and
     * false to LOGGED_OUT. Eagerly starts collection at construction rather than on the first
     * subscriber.
     */
    internal val loginState: StateFlow<LoginState> =
        inputProfileApi.observeAuthStatus()
            .map { isLogin -> if (isLogin) LoginState.LOGGED_IN else LoginState.LOGGED_OUT }
            .stateIn(viewModelScope, SharingStarted.Eagerly, LoginState.INITIAL)

    //region avatarState
    private val avatarMutableState: MutableStateFlow<Avatar> = MutableStateFlow(Avatar.Empty)
    /**
     * Starts as Avatar.Empty. initData fills it first, and afterwards startObserveForAvatar
     * forwards later changes.
     */
    internal val avatarState = avatarMutableState.asStateFlow()

    //endregion

    //region profileState
    private val profileMutableState: MutableStateFlow<ProfileModel?> = MutableStateFlow(null)
    /**
     * A null profile is the state until updateProfile finishes, or when getProfile yields no data.
     * It maps to an empty ProfileUi, which is the same value used as the initial one, so the
     * screen never sees null.
     */
    val profileState =
        profileMutableState
            .map { profile -> profile?.toUi() ?: ProfileUi("", "") }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.Eagerly,
                initialValue = ProfileUi("", "")
            )

    //endregion

    //region adultState
    internal val adultState =
        inputProfileApi
            .adultState()
            .stateIn(viewModelScope, SharingStarted.Eagerly, true)

    //endregion

    //region clearCacheState
    internal val updaterMediaSizeEvent =
        flow<Unit>(type = FlowType.EVENT)
    /**
     * onClearCacheClick sets this flag and onCloseBottomSheet clears it. The flag decides which
     * branch clearCacheBottomSheetState follows.
     */
    internal val isClearCacheOpened = MutableStateFlow(false)
    /**
     * flatMapLatest cancels the media-size branch as soon as the flag turns false, so getMediaSize
     * is not queried while the sheet is closed. onStart emits once so that Visible appears
     * immediately on opening, without waiting for an update event. Each Visible carries
     * onClearByType as its clear callback.
     */
    val clearCacheBottomSheetState =
        isClearCacheOpened
            .flatMapLatest { isOpened ->
                if (isOpened) {
                    // Media sizes are recalculated on every update event while the sheet is open
                    updaterMediaSizeEvent.observe()
                        .onStart { emit(Unit) }
                        .map { ClearBottomSheetState.Visible(inputProfileApi.getMediaSize(), ::onClearByType) }
                } else {
                    flowOf(ClearBottomSheetState.Hidden)
                }
            }
            .stateIn(viewModelScope, SharingStarted.Eagerly, ClearBottomSheetState.Hidden)

    //endregion

    //region refreshState
    private val refreshingMutableState = MutableStateFlow(false)
    /**
     * True while startObserveRefresh runs initData. It is reset in a finally block, so a failed
     * reload does not leave the refresh indicator on.
     */
    val isRefreshing: StateFlow<Boolean> = refreshingMutableState.asStateFlow()

    //endregion

    //region scrollToPromoCode
    private val scrollToPromoCodeMutableState = flow<Unit>(FlowType.LISTENER)
    /**
     * Emitted by init when the view model was created with a promo code, before the promo code
     * feature starts.
     */
    val scrollToPromoCode = scrollToPromoCodeMutableState.observe()

    //endregion

    //region coinsState
    private val coinsStateFlow: MutableStateFlow<CoinsState> = MutableStateFlow(CoinsState.Placeholder)
    private val contentIdState: MutableStateFlow<Int?> = MutableStateFlow(null)
    private val contentTypeState: MutableStateFlow<ContentType?> = MutableStateFlow(null)

    //endregion

    //region Subscription
    private val clientSubscriptionsMutableState: MutableStateFlow<ClientSubscriptionUiEntity> =
        MutableStateFlow(ClientSubscriptionUiEntity.Placeholder)
    /**
     * Single source for the subscription card. Within this class only emitUi writes to it. It
     * stays Placeholder until every input combined in startObserveForSubscriptionUi has emitted at
     * least once.
     */
    val clientSubscriptionsState = clientSubscriptionsMutableState.asStateFlow()

    //endregion

    val promoCodeRoadMap: PromoCodeRoadmap = promoCodeRoadmapFactory.create(
        scope = viewModelScope,
        analyticTarget = PromoCodeLocation.Profile,
    )

    /**
     * Both button states are rebuilt by startObserveSubscribeProcess from the first subscription's
     * status and the matching process state. startObserveForSubscriptionUi then reads them to
     * build the card.
     */
    private val resumeSubscribeButtonMutableState: MutableStateFlow<ButtonUiState> =
        MutableStateFlow(ButtonUiState.Hidden)
    private val repeatSubscribeButtonMutableState: MutableStateFlow<ButtonUiState> =
        MutableStateFlow(ButtonUiState.Hidden)
    /**
     * The resume process follows subscriptionRoadMap events, while onRepeatClick sets the repeat
     * process around its server call. Each process drives the isLoading flag of its own button.
     */
    private val resumeSubscribeProcessMutableState: MutableStateFlow<ResumeSubscribeProcess> =
        MutableStateFlow(ResumeSubscribeProcess.Init)
    private val repeatSubscribeProcessMutableState: MutableStateFlow<RepeatSubscribeProcess> =
        MutableStateFlow(RepeatSubscribeProcess.Init)

    /**
     * Fed by onLifeCycleEvent. The lifecycle-driven analytics collectors read from it, and
     * startObserveLifeCycle reports the profile open on ON_LAUNCH.
     */
    private val composeLifeCycleState = flow<LifecycleEvent>(type = FlowType.REPLAY)

    /**
     * Set by startObserveForSchoolBanner and true only for a logged-in user with school
     * subscriptions enabled. When true, it suppresses the subscription banner request and lets
     * emitUi show the School card when there is no subscription.
     */
    private val schoolBannerMutableState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    private val subscriptionBannerState: MutableStateFlow<BannerState> = MutableStateFlow(BannerState.NoBanner)

    /**
     * Shared refresh trigger, called by onRefresh, by another promo code activation and by a
     * successful payment. On each call, startObserveRefresh reloads data and
     * startObserveForSubscriptionBanner re-checks the banner.
     */
    private val refreshStateFlow = flow<Unit>(FlowType.LISTENER)

    /**
     * init must come after every property initializer, because Kotlin runs initializers and init
     * blocks in declaration order. The flows used here, such as refreshStateFlow and
     * composeLifeCycleState, must already exist when these coroutines start.
     */
    init {
        // The scroll is emitted before the feature starts, inside the same coroutine, so the
        // scroll request always comes first.
        if (promoCode != null) {
            viewModelScope.launch {
                scrollToPromoCodeMutableState.emit(Unit)
                promoCodeRoadMap.startPromoCodeFeature(promoCode)
            }
        }

        // Initial load of profile, coins and avatar. It runs alongside the observers below, and
        // the profile and avatar observers drop their first value, leaving that first load to this
        // call.
        viewModelScope.launch {
            initData()
        }

        subscriptionRoadMap.addListener(
            SubscriptionRoadMapAnalyticEventListener(
                analyticProfileApi
            )
        )

        // Only AnotherPromoCode results trigger a refresh. Every other activation result is
        // filtered out.
        viewModelScope.launch {
            promoCodeRoadMap.observePromoCodeActivation()
                .filterIsInstance<PromoCodeRoadmapResult.AnotherPromoCode>()
                .collect { refreshStateFlow.call() }
        }

        // Any successful payment reloads the profile data and the banner through the refresh
        // trigger.
        viewModelScope.launch {
            payRoadmap.observeEvents()
                .filter { it is PayRoadMapEvent.Success }
                .collect { refreshStateFlow.call() }
        }

        // Each observer runs in its own child coroutine because every collect suspends for the
        // lifetime of its flow. If they were called one after another in a single coroutine, only
        // the first would ever run.
        viewModelScope.launch {
            launch { startObserveBannersForAnalyticEvent() }

            launch { startObserveForFetchCoins() }

            launch { startObserveForProfile() }

            launch { startObserveForSchoolBanner() }

            launch { startObserveForSubscriptionBanner() }

            launch { startObserveForSubscriptionUi() }

            launch { startObserveResumeSubscribeProcess() }

            launch { startObserveLifeCycle() }

            launch { startObserveCoinsForAnalytics() }

            launch { startObserveRefresh() }

            launch { startObserveSubscribeProcess() }

            launch { startObserveForAvatar() }

            launch { startObserveSubsForAnalyticEvent() }
        }
    }

    /**
     * Creates the view model with a promo code that may be null. Null means init starts no promo
     * code flow.
     */
    fun interface Factory {
        fun create(promoCode: String?): ProfileViewModel
    }

    /**
     * Removes the listener added in init before the view model is destroyed.
     */
    override fun onCleared() {
        subscriptionRoadMap.clearListener()
        super.onCleared()
    }

    /**
     * emit is a suspend call, so each event is sent from a new coroutine in viewModelScope.
     */
    fun onLifeCycleEvent(event: LifecycleEvent) {
        viewModelScope.launch { composeLifeCycleState.emit(event) }
    }

    private suspend fun startObserveLifeCycle() {
        // Only ON_LAUNCH is reported, as a profile-open analytics event. Every other lifecycle
        // event is ignored.
        composeLifeCycleState.observe().collect { lifeCycleEvent ->
            when (lifeCycleEvent) {
                LifecycleEvent.ON_LAUNCH -> analyticProfileApi.onProfileOpen()
                else -> Unit
            }
        }
    }

    /**
     * Picks which card the profile shows, and the order of checks matters. With school
     * subscriptions enabled and no subscription, the School card wins. With no subscription
     * otherwise, the banner state decides. Any subscription is mapped through mapToUiEntity with
     * the current coins and button states. Example: school enabled and subscription null gives
     * School even when a banner was loaded.
     */
    private suspend fun emitUi(
        subscription: ClientGeneralSubscriptions?,
        isUserLogin: Boolean,
        coinsState: CoinsState,
        repeatButtonUiState: ButtonUiState,
        resumeButtonState: ButtonUiState,
        isSchoolSubscriptionsEnabled: Boolean,
        subscriptionsBanner: BannerState
    ) {
        if (isUserLogin) clientSubscriptionsMutableState.emit(ClientSubscriptionUiEntity.Placeholder)

        val clientSubscriptionUi = if (isSchoolSubscriptionsEnabled && subscription == null) {
            ClientSubscriptionUiEntity.School
        } else if (subscription == null) {
            toBannerUi(coinsState, subscriptionsBanner)
        } else {
            subscription.mapToUiEntity(coinsState, resumeButtonState, repeatButtonUiState)
        }

        clientSubscriptionsMutableState.emit(clientSubscriptionUi)
    }

    /**
     * Loading and NoBanner both show Placeholder. A loaded banner is mapped together with the
     * coins counter. A failed banner request falls back to the default Trial banner, whose button
     * leads to subscriptions.
     */
    private fun toBannerUi(coinsState: CoinsState, bannerState: BannerState): ClientSubscriptionUiEntity =
        when (bannerState) {
            BannerState.Loading -> ClientSubscriptionUiEntity.Placeholder
            BannerState.NoBanner -> ClientSubscriptionUiEntity.Placeholder
            is BannerState.Data -> bannerState.data.toUi(coinsState)
            is BannerState.ErrorBanner -> generateDefaultBannerState { outputProfileApi.goToSubscription() }
        }

    /**
     * The source flow is built by flowOnLaunch from the lifecycle events. It reports the paid-book
     * counter once per distinct Data value, and only after the subscription card has left
     * Placeholder. Error and Placeholder coin states are never reported.
     */
    private suspend fun startObserveCoinsForAnalytics() {
        composeLifeCycleState.observe().flowOnLaunch {
            coinsStateFlow
                .filterIsInstance<CoinsState.Data>()
                .distinctUntilChanged()
                .filter { clientSubscriptionsState.value !is ClientSubscriptionUiEntity.Placeholder }
        }.collect {
            analyticProfileApi.onPaidBookShowed(it.coins, it.isFrozen)
        }
    }

    /**
     * Watches local profile changes and re-fetches the profile from the server.
     * distinctUntilChanged on the UI form ignores changes that leave phone and name the same.
     * drop(1) skips the first value, which initData already loads.
     */
    private suspend fun startObserveForProfile() {
        inputProfileApi.observeProfile()
            .map { profile -> profile.toUi() }
            .distinctUntilChanged()
            .drop(1)
            .collect { updateProfile() }
    }

    /**
     * Each refresh sets isRefreshing and waits for the full parallel reload. It then clears the
     * flag, even if initData throws.
     */
    private suspend fun startObserveRefresh() {
        refreshStateFlow.observe().collect {
            refreshingMutableState.value = true
            try {
                initData()
            } finally {
                refreshingMutableState.value = false
            }
        }
    }

    /**
     * A null payload from data() is emitted as null, which profileState turns into an empty
     * ProfileUi.
     */
    private suspend fun updateProfile() {
        val response = inputProfileApi.getProfile()
        profileMutableState.emit(response.data()?.data)
    }

    /**
     * An error response becomes CoinsState.Error, which hides every coins block. On success,
     * totalCoins and isFrozen are copied into Data.
     */
    private suspend fun fetchCoins() {
        val response = inputProfileApi.getUserCoins()
        val state = when (response) {
            is Response.Error -> CoinsState.Error
            is Response.Success -> CoinsState.Data(
                coins = response.data.data.totalCoins,
                isFrozen = response.data.data.isFrozen
            )
        }
        coinsStateFlow.emit(state)
    }

    /**
     * Used for logged-out users. A zero, unfrozen Data value replaces whatever was loaded before,
     * and the banner counter hides it because that counter needs more than zero coins.
     */
    private suspend fun dropCoins() {
        coinsStateFlow.emit(CoinsState.Data(0, false))
    }

    /**
     * Re-fetches coins whenever login status, the number of subscriptions or the purchased content
     * changes. combine waits until all three flows have emitted once. debounce(100) collapses
     * bursts, so changes within 100 ms lead to a single request using the latest login value.
     */
    private suspend fun startObserveForFetchCoins() {
        val loginInfoFlow = inputProfileApi.observeAuthStatus()
        val subscriptionFlow = inputProfileApi.observeSubscriptions()
            .map { subscriptions -> subscriptions.size }
            .distinctUntilChanged { old, new -> old == new }
        val purchasedContentsFlow = inputProfileApi.observePurchasedContent()

        combine(
            loginInfoFlow,
            subscriptionFlow,
            purchasedContentsFlow,
        ) { isLogin, _, _ -> isLogin }
            .debounce(100)
            .collect { isLogin ->
                if (isLogin) {
                    fetchCoins()
                } else {
                    dropCoins()
                }
            }
    }

    /**
     * Decides whether a banner is requested. Login status and refresh values serve only as
     * triggers: each change re-evaluates the condition. A banner is needed only without the school
     * banner and without subscriptions; for example, false and an empty list give true.
     * debounce(500) waits for the inputs to settle before any network call.
     */
    private suspend fun startObserveForSubscriptionBanner() {
        val loginState = inputProfileApi.observeAuthStatus()
        val isSchoolBannerVisible = schoolBannerMutableState
        val subscriptionFlow = inputProfileApi.observeSubscriptions()
            .map { subscriptions -> subscriptions.isNotEmpty() }
        // onStart supplies an initial value. Without it, combine would produce nothing until the
        // first manual refresh.
        val refreshFlow = refreshStateFlow.observe().onStart { emit(Unit) }

        combine(loginState, isSchoolBannerVisible, subscriptionFlow, refreshFlow) { _, isSchoolBanner, hasSubscriptions, _ ->
            !isSchoolBanner && !hasSubscriptions
        }
            .debounce(500)
            .collect { isBannerNeeded ->
                if (!isBannerNeeded) {
                    subscriptionBannerState.emit(BannerState.NoBanner)
                    return@collect
                }
                // Emitted before the request so the card shows Placeholder while the banner loads.
                subscriptionBannerState.emit(BannerState.Loading)
                val bannerState = when (val response = inputProfileApi.getSubscriptionBanner()) {
                    is Response.Error -> BannerState.ErrorBanner
                    is Response.Success -> BannerState.Data(response.data.data)
                }
                subscriptionBannerState.emit(bannerState)
            }
    }

    /**
     * Builds the subscription card from seven inputs. Only the first subscription is used, and
     * distinctUntilChanged skips list updates that leave it equal. The typed combine overloads
     * accept at most five flows, so the two button states are paired in a second combine.
     * Anonymous objects keep the values named and typed for the call to emitUi.
     */
    private suspend fun startObserveForSubscriptionUi() {
        val subscriptionFlow = inputProfileApi.observeSubscriptions()
            .map { subscriptions -> subscriptions.firstOrNull() }
            .distinctUntilChanged()

        combine(
            subscriptionFlow,
            inputProfileApi.observeAuthStatus(),
            coinsStateFlow,
            schoolBannerMutableState,
            subscriptionBannerState,
        ) { item, isLogin, coins, isSchoolBanner, banner ->
            object {
                val subscription = item
                val isUserLogin = isLogin
                val coinsState = coins
                val isSchoolBannerEnabled = isSchoolBanner
                val subscriptionBanner = banner
            }
        }.combine(
            combine(
                repeatSubscribeButtonMutableState,
                resumeSubscribeButtonMutableState,
            ) { repeatButton, resumeButton -> repeatButton to resumeButton },
        ) { data, buttons ->
            object {
                val subscriptions = data.subscription
                val isUserLogin = data.isUserLogin
                val coinsState = data.coinsState
                val repeatButtonState = buttons.first
                val resumeButtonState = buttons.second
                val isSchoolBannerEnabled = data.isSchoolBannerEnabled
                val subscriptionBanner = data.subscriptionBanner
            }
        }.collect {
            with(it) { emitUi(subscriptions, isUserLogin, coinsState, repeatButtonState, resumeButtonState, isSchoolBannerEnabled, subscriptionBanner) }
        }
    }

    /**
     * Sends the subscription card analytics event once per run of the flowOnLaunch block. The flag
     * is reset inside the block and set after the first ClientSubscriptions state, so later states
     * are ignored. The event data comes from the current first subscription, read with first(),
     * not from the UI entity.
     */
    private suspend fun startObserveSubsForAnalyticEvent() {
        var isShowSubsEventFirstTime = false
        composeLifeCycleState.observe().flowOnLaunch {
            isShowSubsEventFirstTime = false
            clientSubscriptionsState
        }.collect { state ->
            if (!isShowSubsEventFirstTime && state is ClientSubscriptionUiEntity.ClientSubscriptions) {
                inputProfileApi.observeSubscriptions().first().firstOrNull()?.let { item ->
                    analyticProfileApi.onSubscriptionCardShow(
                        item.subscription.name,
                        item.isTrial(),
                        item.clientSubscription.status.text,
                    )
                }
                isShowSubsEventFirstTime = true
            }
        }
    }

    /**
     * Maps subscriptionRoadMap events to the resume process. Loading stays Loading, and every
     * other event counts as Complete, which ends the loading state on the resume button.
     */
    private suspend fun startObserveResumeSubscribeProcess() {
        val resumeSubscriptionFlow = subscriptionRoadMap
            .observeEvents()
            .map { event ->
                when (event) {
                    is RoadMapEvent.Loading -> ResumeSubscribeProcess.Loading
                    else -> ResumeSubscribeProcess.Complete
                }
            }

        resumeSubscriptionFlow.collect { resumeSubscribeProcessMutableState.emit(it) }
    }

    /**
     * Recomputes both buttons whenever the subscriptions or either process changes, using only the
     * first subscription. SUSPEND shows the resume button and INACTIVE the repeat button; any
     * other status, or no subscription, hides both. Each click lambda captures the Subscription
     * that was current when the state was built.
     */
    private suspend fun startObserveSubscribeProcess() {
        combine(
            inputProfileApi.observeSubscriptions(),
            resumeSubscribeProcessMutableState,
            repeatSubscribeProcessMutableState,
        ) { subscriptions, resumeProcess, repeatProcess ->
            Triple(subscriptions.firstOrNull(), resumeProcess, repeatProcess)
        }.collect { (item, resumeProcess, repeatProcess) ->
            val status = item?.clientSubscription?.status?.id
            resumeSubscribeButtonMutableState.emit(
                if (item != null && status == StatusTypeEnum.SUSPEND) {
                    ButtonUiState.Visible(
                        text = UiText.ResourceText(R.string.profile_subscription_resume_button),
                        isLoading = resumeProcess == ResumeSubscribeProcess.Loading,
                        onClick = { onResumeClick(item.subscription) },
                    )
                } else {
                    ButtonUiState.Hidden
                }
            )
            repeatSubscribeButtonMutableState.emit(
                if (item != null && status == StatusTypeEnum.INACTIVE) {
                    ButtonUiState.Visible(
                        text = UiText.ResourceText(R.string.profile_subscription_repeat_button),
                        isLoading = repeatProcess == RepeatSubscribeProcess.Loading,
                        onClick = { onRepeatClick(item.subscription) },
                    )
                } else {
                    ButtonUiState.Hidden
                }
            )
        }
    }

    /**
     * Because && short-circuits, isSchoolSubscriptionEnabled is queried only when logged in, and a
     * logged-out status always yields false.
     */
    private suspend fun startObserveForSchoolBanner() {
        inputProfileApi.observeAuthStatus()
            .map { isLogin -> isLogin && inputProfileApi.isSchoolSubscriptionEnabled() }
            .collect { schoolBannerMutableState.emit(it) }
    }

    /**
     * Reports the subscription banner once per run of the flowOnLaunch block, and the filter drops
     * every state after a report. ErrorBanner is reported as Trial, matching the default Trial
     * banner that toBannerUi shows for it. Loading and NoBanner leave the flag unset, so a later
     * Data or ErrorBanner can still be reported.
     */
    private suspend fun startObserveBannersForAnalyticEvent() {
        var isShowBannerEventFirstTime = false
        val subscriptionBannerFlow = composeLifeCycleState.observe().flowOnLaunch {
            isShowBannerEventFirstTime = false
            subscriptionBannerState
        }.filter { !isShowBannerEventFirstTime }

        subscriptionBannerFlow.collect {
            if (it is BannerState.Data) {
                analyticProfileApi.onSubscriptionBannerShowed(it.data.type)
                isShowBannerEventFirstTime = true
            }
            if (it is BannerState.ErrorBanner) {
                analyticProfileApi.onSubscriptionBannerShowed(SubscriptionBannerType.Trial)
                isShowBannerEventFirstTime = true
            }
        }
    }

    /**
     * Logs the banner type before navigating, so the click event is sent before the screen
     * changes.
     */
    private fun goToSubscriptionFromBanner(bannerType: SubscriptionBannerType) {
        analyticProfileApi.onBannerButtonClick(bannerType)
        goToSubscriptions()
    }

    /**
     * Both banner types map the same fields and differ only in the entity class. The button
     * reports the banner's own type when clicked.
     */
    private fun SubscriptionBanner.toUi(coinsState: CoinsState): ClientSubscriptionUiEntity.Banner =
        when (type) {
            SubscriptionBannerType.Regular -> ClientSubscriptionUiEntity.Banner.Regular(
                title = title.toUiText(),
                description = description.toUiText(),
                buttonsText = buttonText.toUiText(),
                availableBookState = coinsState.toAvailableBookStateInBanner(::onAvailableBookClick),
                onButtonClick = { goToSubscriptionFromBanner(type) }
            )

            SubscriptionBannerType.Trial -> ClientSubscriptionUiEntity.Banner.Trial(
                title = title.toUiText(),
                description = description.toUiText(),
                buttonsText = buttonText.toUiText(),
                availableBookState = coinsState.toAvailableBookStateInBanner(::onAvailableBookClick),
                onButtonClick = { goToSubscriptionFromBanner(type) }
            )
        }

    /**
     * Maps a real subscription to its card. Archived subscriptions return early with only the name
     * and the active-before date, which is empty when the date string is empty. Otherwise the card
     * gets the trial end date only when isShowTrial passes, an error text only for INACTIVE
     * status, and the manage, resume and repeat buttons.
     */
    private fun ClientGeneralSubscriptions.mapToUiEntity(
        coinsState: CoinsState,
        resumeButtonState: ButtonUiState,
        repeatButtonUiState: ButtonUiState,
    ): ClientSubscriptionUiEntity {
        val trialEndDate = if (clientSubscription.trialEndDateTime.isShowTrial()) {
            clientSubscription.trialEndDateTime.tryParseToUiDate()
        } else {
            ""
        }
        if (subscription.isArchive) {
            val activeBeforeDate = clientSubscription.activeBeforeDateTime
                .takeIf { it.isNotEmpty() }
                ?.tryParseToUiDate()
                .orEmpty()
            return ClientSubscriptionUiEntity.Archive(activeBeforeDate, subscription.name)
        }
        val errorText: UiText = if (clientSubscription.status.id == StatusTypeEnum.INACTIVE) {
            UiText.ResourceText(R.string.profile_inactive_subscription_error)
        } else {
            UiText.empty
        }
        val name = subscription.name.toUiText()
        val shortDescription = subscription.shortDescription.toUiText()
        val status: SubscriptionStatusUiEntity = clientSubscription.status.mapToUiEntity()
        val styles = ClientsSubscriptionsStylesUi(
            subscription.styleOptions?.headLogoUrlThemeLight,
            subscription.styleOptions?.headLogoUrlThemeDark,
            subscription.styleOptions?.headLeftLogoUrlThemeLight,
            subscription.styleOptions?.headLeftLogoUrlThemeDark,
        )
        val availableBook: AvailableBookState =
            coinsState.toAvailableBookState(subscription.isPremium, ::onAvailableBookClick)
        val manageButton = toManageUiButton { onSubscriptionButtonClick(subscription.isPremium) }
        return ClientSubscriptionUiEntity.ClientSubscriptions(
            name,
            shortDescription,
            status,
            trialEndDate,
            styles,
            availableBook,
            manageButton,
            repeatButtonUiState,
            resumeButtonState,
            errorText,
        )
    }

    /**
     * Premium subscriptions log RasshiritPodpisku and all others log UpravleniePodpiskoy. Both
     * paths then navigate to subscriptions.
     */
    private fun onSubscriptionButtonClick(isSubPremium: Boolean) {
        when {
            isSubPremium -> analyticProfileApi.onSubscriptionButtonClick(ProfileSubscriptionButtonType.RasshiritPodpisku)
            !isSubPremium -> analyticProfileApi.onSubscriptionButtonClick(ProfileSubscriptionButtonType.UpravleniePodpiskoy)
        }

        goToSubscriptions()
    }

    fun goToSubscriptions() {
        outputProfileApi.goToSubscription()
    }

    private fun goToCoins() {
        outputProfileApi.goToCoins()
    }

    /**
     * Logs the click, then hands the subscription to subscriptionRoadMap. The roadmap's events
     * then drive the resume button's loading state through startObserveResumeSubscribeProcess.
     */
    private fun onResumeClick(subscription: Subscription) {
        viewModelScope.launch {
            analyticProfileApi.onSubscriptionButtonClick(ProfileSubscriptionButtonType.VosobnovitPodpisku)
            subscriptionRoadMap.subscribe(subscription)
        }
    }

    /**
     * Marks the repeat process Loading before the server call and Complete after it.
     * startObserveSubscribeProcess uses this to toggle isLoading on the repeat button. The
     * response goes through processInfo, with sendNotification as the notification sink.
     */
    private fun onRepeatClick(subscription: Subscription) {
        viewModelScope.launch {
            analyticProfileApi.onSubscriptionButtonClick(ProfileSubscriptionButtonType.PovtoritOplatu)
            repeatSubscribeProcessMutableState.emit(RepeatSubscribeProcess.Loading)
            val response = inputProfileApi.repeatClientSubscriptionPay(subscription.id)
            @Suppress("UNCHECKED_CAST")
            (response as Response<ServerData<Any>>).processInfo(inputProfileApi::sendNotification)
            repeatSubscribeProcessMutableState.emit(RepeatSubscribeProcess.Complete)
        }
    }

    /**
     * initData reads the first avatar from this same flow, so this collector drops that first
     * distinct value and forwards only later ones.
     */
    private suspend fun startObserveForAvatar() {
        inputProfileApi.observeProfileAvatarPath()
            .distinctUntilChanged { old, new -> old == new }
            .drop(1)
            .collect { avatarMutableState.emit(it) }
    }

    /**
     * Called from the coins block on a card or banner. It receives the coin count and frozen flag
     * that were captured when that block was built.
     */
    private fun onAvailableBookClick(count: Int, isFreeze: Boolean) {
        analyticProfileApi.onPaidBookButtonClick(
            count = count,
            isFreeze = isFreeze
        )
        goToCoins()
    }

    fun onAboutClick() = clew.forward(About())

    fun onAdultClick() = clew.forward(AdultScreen())

    fun onRateNegativeClick() = outputProfileApi.goToRateNegative()

    fun onSendToEmailClick() {
        viewModelScope.launch {
            // Reads the login status inside the coroutine and passes it to the feedback
            // navigation.
            val isUserLogin = inputProfileApi.isUserLoggedIn()
            outputProfileApi.goToFeedback(isLogin = isUserLogin)
        }
    }

    fun onAllServicesClicked(context: Context) {
        analyticProfileApi.onAllServicesClicked()
        context.goToDeveloperApps()
    }

    private fun onClearByType(type: ClearType) {
        viewModelScope.launch {
            clearByType(type)
        }
    }

    /**
     * With no media, a notice is shown and the sheet stays closed. Otherwise the update event
     * fires and the flag opens the sheet, whose flow computes media sizes as soon as it opens.
     */
    fun onClearCacheClick() = viewModelScope.launch {
        when {
            !inputProfileApi.isHaveMedia() -> inputProfileApi.sendNotification(
                Notification.Info(
                    description = UiText.ResourceText(R.string.profile_cache_empty)
                )
            )

            else -> {
                updaterMediaSizeEvent.call()
                isClearCacheOpened.value = true
            }
        }
    }

    fun onRefresh() {
        viewModelScope.launch {
            refreshStateFlow.call()
        }
    }

    fun onCloseBottomSheet() {
        isClearCacheOpened.value = false
    }

    fun onLoginClick() {
        analyticProfileApi.onLoginButtonClick(isFromPopup = false)
        outputProfileApi.goToLogin()
    }

    fun onHelpClick() = clew.forward(Help())

    fun onUserProfileClick() = clew.forward(UserInfo())

    fun onSchoolClick() = outputProfileApi.goToSchool()

    fun onDarkModeClick() = clew.forward(DarkMode())

    /**
     * A null constructor promo code is passed on as an empty string.
     */
    fun onPromoCodesClick() = promoCodeRoadMap.startPromoCodeFeature(promoCode.orEmpty())

    /**
     * Loads profile, coins and avatar concurrently and returns once all three have finished.
     * Inside coroutineScope, a failure in one load cancels the others and is rethrown to the
     * caller. On the refresh path, isRefreshing is still cleared by the finally block.
     */
    private suspend fun initData() {
        coroutineScope {
            listOf(
                async { updateProfile() },
                async { fetchCoins() },
                async { avatarMutableState.emit(inputProfileApi.observeProfileAvatarPath().first()) },
            ).awaitAll()
        }
    }

    fun onChildModeClick() {
        outputProfileApi.goToChildMode()
    }

    fun onShareAppClick() {
        viewModelScope.launch {
            outputProfileApi.goToShareApp()
        }
    }
}

/**
 * Maps each StatusTypeEnum value one-to-one to its UI status, carrying the server-provided text.
 */
internal fun Status.mapToUiEntity(): SubscriptionStatusUiEntity = when(id) {
    StatusTypeEnum.ACTIVE -> SubscriptionStatusUiEntity.Active(text.toUiText())
    StatusTypeEnum.INACTIVE -> SubscriptionStatusUiEntity.Inactive(text.toUiText())
    StatusTypeEnum.CANCELED -> SubscriptionStatusUiEntity.Canceled(text.toUiText())
    StatusTypeEnum.SUSPEND -> SubscriptionStatusUiEntity.Suspend(text.toUiText())
    StatusTypeEnum.AWAITING -> SubscriptionStatusUiEntity.Awaiting(text.toUiText())
    StatusTypeEnum.AVAILABLE -> SubscriptionStatusUiEntity.Available(text.toUiText())
}

/**
 * Fallback banner built from local strings, with the coins counter hidden. toBannerUi uses it when
 * the banner request fails.
 */
internal fun generateDefaultBannerState(onButtonClick: () -> Unit) =
    ClientSubscriptionUiEntity.Banner.Trial(
        title = UiText.ResourceText(R.string.profile_subscription_banner_title_default),
        description = UiText.ResourceText(R.string.profile_subscription_banner_description_default),
        buttonsText = UiText.ResourceText(R.string.profile_subscription_banner_button_text_default),
        availableBookState = AvailableBookState.Hidden,
        onButtonClick = onButtonClick
    )

/**
 * Coins block on a subscription card. Data is hidden only when coins are zero or less on a premium
 * subscription; for example, 0 coins on a non-premium subscription still shows a count of 0. A
 * frozen balance picks the frozen plural. Error and Placeholder hide the block. The click passes
 * coins and isFrozen.
 */
internal fun CoinsState.toAvailableBookState(
    isPremium: Boolean,
    onClick: (Int, isFrozen: Boolean) -> Unit
): AvailableBookState {
    return when (this) {
        is CoinsState.Data -> {
            if (coins <= 0 && isPremium) {
                AvailableBookState.Hidden
            } else {
                val text = if (this.isFrozen) {
                    UiText.PluralsText(res = R.plurals.profile_subscriptions_frozen_books, value = coins)
                } else {
                    UiText.PluralsText(res = R.plurals.profile_subscriptions_available_books, value = coins)
                }
                AvailableBookState.Visible(
                    topText = text,
                    text = UiText.PluralsTextWithArgs(R.plurals.profile_books_from_catalog, coins, coins),
                    onClick = { onClick(coins, this.isFrozen) }
                )
            }
        }
        is CoinsState.Error -> AvailableBookState.Hidden
        is CoinsState.Placeholder -> AvailableBookState.Hidden
    }
}

/**
 * Banner variant, shown only for more than zero coins regardless of premium. For example, 0 coins
 * hides it, while 3 frozen coins shows the frozen plural with 3.
 */
internal fun CoinsState.toAvailableBookStateInBanner(
    onClick: (Int, isFrozen: Boolean) -> Unit
): AvailableBookState {
    return when (this) {
        is CoinsState.Data -> {
            if (coins > 0) {
                val text = if (this.isFrozen) {
                    UiText.PluralsText(res = R.plurals.profile_subscriptions_frozen_books, value = coins)
                } else {
                    UiText.PluralsText(res = R.plurals.profile_subscriptions_available_books, value = coins)
                }
                AvailableBookState.Visible(
                    topText = text,
                    text = UiText.PluralsTextWithArgs(R.plurals.profile_books_from_catalog, coins, coins),
                    onClick = { onClick(coins, this.isFrozen) }
                )
            } else {
                AvailableBookState.Hidden
            }
        }
        is CoinsState.Error -> AvailableBookState.Hidden
        is CoinsState.Placeholder -> AvailableBookState.Hidden
    }
}

/**
 * Premium subscriptions get a primary button with the expand text, and all others a ghost button
 * with the manage text. Both are enabled and not loading.
 */
internal fun ClientGeneralSubscriptions.toManageUiButton(onClick: () -> Unit): ManageButtonUiState {
    return if (this.subscription.isPremium) {
        ManageButtonUiState.Visible.PrimaryManageButton(
            text = UiText.ResourceText(R.string.profile_subscription_expand),
            isLoading = false,
            isEnabled = true,
            onClick = onClick
        )
    } else {
        ManageButtonUiState.Visible.GhostManageButton(
            text = UiText.ResourceText(R.string.profile_subscription_manage),
            isLoading = false,
            isEnabled = true,
            onClick = onClick
        )
    }
}

/**
 * Null or blank input gives false. Any exception thrown by isAfter is also caught as false, so a
 * bad value only hides the trial line.
 */
internal fun String?.isShowTrial(): Boolean {
    return if (isNullOrBlank()) {
        false
    } else {
        runCatching { isAfter() }.getOrElse { false }
    }
}

/**
 * An msisdn of 0 gives an empty phone string, and any other value is formatted with formatPhone.
 * alias becomes the name.
 */
internal fun ProfileModel.toUi(): ProfileUi = ProfileUi(
    phone = if (msisdn == 0L) "" else msisdn.toString().formatPhone(),
    name = alias
)

internal fun ButtonUiState.isVisible(): Boolean = this is ButtonUiState.Visible

internal fun RoadMapEvent.toProcess(): ResumeSubscribeProcess = when (this) {
    RoadMapEvent.Init -> ResumeSubscribeProcess.Init
    RoadMapEvent.Loading -> ResumeSubscribeProcess.Loading
    RoadMapEvent.Success -> ResumeSubscribeProcess.Complete
}

/**
 * Decides visibility from the style flag isShowResumeButtons rather than from the status. A null
 * receiver, null style options or a false flag all give Hidden.
 */
internal fun ClientGeneralSubscriptions?.toResumeButtonState(
    process: ResumeSubscribeProcess,
    onClick: () -> Unit
): ButtonUiState = if (this?.clientSubscription?.styleOptions?.isShowResumeButtons == true) {
    ButtonUiState.Visible(
        text = UiText.ResourceText(R.string.profile_subscription_resume_button),
        isLoading = process == ResumeSubscribeProcess.Loading,
        onClick = onClick
    )
} else {
    ButtonUiState.Hidden
}

/**
 * Uses the same style-flag pattern with isShowRetryTarifficationButton. When the process is
 * Complete, the button stays visible but is disabled.
 */
internal fun ClientGeneralSubscriptions?.toRepeatButton(
    process: RepeatSubscribeProcess,
    onClick: () -> Unit
): ButtonUiState = if (this?.clientSubscription?.styleOptions?.isShowRetryTarifficationButton == true) {
    ButtonUiState.Visible(
        text = UiText.ResourceText(R.string.profile_subscription_repeat_button),
        isLoading = process == RepeatSubscribeProcess.Loading,
        isEnabled = process != RepeatSubscribeProcess.Complete,
        onClick = onClick
    )
} else {
    ButtonUiState.Hidden
}
