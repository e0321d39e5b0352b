/*
 * Shows a book feed: the full feed with a banner, or a feed for one category chosen by screenType.
 * ThemeContent gets a FeedViewModel from the feature component. It collects the view model's
 * refresh, paging, banner and login-dialog flows as Compose state and passes screen lifecycle
 * events back to it. The view model also pushes a dark-screen flag into isForceDarkTheme, and
 * ThemeContentDecorator reads that flag to decide whether to wrap the content in a forced dark
 * theme. mapToEvent gives each screen type the string this screen hands to ChapterEvent.
 */
package ru.telvolin.books.feed.ui.feed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.telvolin.books.core.navigation.ThemeComposeScreen
import ru.telvolin.books.core.navigation.events.ChapterEvent
import ru.telvolin.books.core.navigation.events.RootEventualScreen
import ru.telvolin.books.core.utils.LifecycleEvent
import ru.telvolin.books.core.utils.OnComposeLifecycleEvent
import ru.telvolin.books.dagger.daggerViewModel
import ru.telvolin.books.feed.di.FeedComponentViewModel
import ru.telvolin.books.feed.entity.FeedScreenParams
import ru.telvolin.books.feed.entity.FeedScreenType
import ru.telvolin.books.ui.compose.common.dialog.LoginDialog
import ru.telvolin.books.ui.compose.theme.ProvideLibraryTheme
import ru.telvolin.books.ui.ext.isTablet
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.telvolin.books.core.utils.pagination.PagingState
import ru.telvolin.books.feed.entity.FeedModel
import ru.telvolin.books.feed.entity.MainBannerData
import ru.telvolin.books.ui.compose.common.ByDeviceOrientation
import ru.telvolin.books.ui.compose.common.swiperefresh.MtsSwipeRefresh
import ru.telvolin.books.ui.compose.common.swiperefresh.TextCollapsingToolbarWithSwipeRefresh
import ru.telvolin.books.ui.compose.theme.LibraryTheme

/**
 * The screen id embeds screenType's string form, so feeds of different types get separate ids
 * whenever those strings differ.
 */
internal class FeedScreen(
    val screenType: FeedScreenType = FeedScreenType.All(),
    private val feedScreenParams: FeedScreenParams = FeedScreenParams(),
) : ThemeComposeScreen(
    id = "FeedScreen-$screenType",
), RootEventualScreen by ChapterEvent(screenType.mapToEvent()) {

    @Composable
    override fun ThemeContent() {
        // viewModel returns the same FeedComponentViewModel for the current ViewModelStoreOwner,
        // so the component outlives recompositions of this screen.
        val featureComponent = viewModel<FeedComponentViewModel>().component
        // The view model is built through the component's factory from this screen's type and
        // params.
        val feedViewModel: FeedViewModel = daggerViewModel {
            featureComponent.feedViewModelFactory.create(
                screenType = screenType,
                feedScreenParams = feedScreenParams,
            )
        }
        // Each flow is collected as Compose state, so any new emission recomposes ThemeContent
        // with the latest value.
        val isRefreshing by feedViewModel.isRefreshingFlow.collectAsState()
        val pagingServiceState by feedViewModel.pagingServiceFlow.collectAsState()
        val bannerInfoState by feedViewModel.bannerInfoState.collectAsState()
        val loginDialogInfoState by feedViewModel.loginDialogState.collectAsState()
        // This is recomputed only when the banner state changes or the paging state switches to
        // another class, such as Init to Loaded. A new Loaded that only has more items keeps the
        // cached value.
        val isKupalaSpecial = remember(bannerInfoState, pagingServiceState::class.java.name) {
            feedViewModel.isKupalaSpecial()
        }
        // isTablet is read on each composition and captured by the lifecycle callback below, so
        // onLaunch and onDispose get true on phones and false on tablets.
        val isTablet = isTablet()
        OnComposeLifecycleEvent(
            onEvent = {
                when (it) {
                    LifecycleEvent.ON_LAUNCH -> feedViewModel.onLaunch(!isTablet)
                    LifecycleEvent.ON_DISPOSE -> feedViewModel.onDispose(!isTablet)
                    else -> {}
                }
            },
        )
        // Because it is keyed on Unit, the collection starts once when ThemeContent enters
        // composition and runs until it leaves. Each emitted value replaces the forced-dark flag
        // that ThemeContentDecorator reads.
        LaunchedEffect(Unit) {
            feedViewModel.isDarkScreenState.collect {
                isForceDarkTheme?.value = it
            }
        }

        // LoginDialog is composed on every pass, ahead of the feed, and is driven only by
        // loginDialogInfoState.
        LoginDialog(
            state = loginDialogInfoState,
        )

        // Only the All type gets the banner and the isKupalaSpecial flag; every other type gets a
        // titled feed with a back arrow.
        if (screenType is FeedScreenType.All) {
            FeedScreenAllWindow(
                isRefreshing = isRefreshing,
                state = pagingServiceState,
                events = feedViewModel,
                bannerInfo = bannerInfoState,
                isIvanKupalaDate = isKupalaSpecial,
            )
        } else {
            FeedScreenOtherWindow(
                type = screenType,
                isRefreshing = isRefreshing,
                state = pagingServiceState,
                events = feedViewModel,
            )
        }
    }

    // Not serialized with the screen, so it is recreated on first access.
    @Transient
    private var isForceDarkTheme: MutableState<Boolean>? = null
        get() {
            // The getter fills the field on first read, so after the screen is restored the flag
            // starts again at false until the view model emits.
            if (field == null) {
                field = mutableStateOf(false)
            }
            return field
        }

    @Composable
    override fun ThemeContentDecorator(
        content: @Composable () -> Unit
    ) {
        // The state is read once into a local, so the null check and the value read use the same
        // state object. When the value is false or there is no state, the content is composed
        // directly under whatever theme is already provided.
        val forceDarkTheme = isForceDarkTheme
        if (forceDarkTheme != null && forceDarkTheme.value) {
            // darkTheme is always true here, because this branch runs only when the flag is set.
            ProvideLibraryTheme(
                darkTheme = forceDarkTheme.value,
                content = { content() },
            )
        } else {
            content.invoke()
        }
    }
}

/**
 * Each FeedScreenType variant maps to a fixed string. The when is exhaustive, so adding a variant
 * requires a new branch here.
 */
internal fun FeedScreenType.mapToEvent(): String = when (this) {
    is FeedScreenType.All -> "/lenta"
    is FeedScreenType.Audio -> "/audio"
    is FeedScreenType.Book -> "/books"
    is FeedScreenType.Exclusive -> "/exclusive"
    is FeedScreenType.Originals -> "/originals"
    is FeedScreenType.Free -> "/besplatno"
    is FeedScreenType.Press -> "/pressa"
    is FeedScreenType.Comics -> "/comics"
    is FeedScreenType.Episode -> "/podcast/episode"
    is FeedScreenType.Podcast -> "/podcast"
}

@OptIn(
    ExperimentalFoundationApi::class,
    ExperimentalMaterialApi::class
)
/**
 * Shows the feed for a single category. On both tablets and phones, the paging content sits under
 * a collapsing toolbar titled with type.title; its back arrow calls events.back and
 * pull-to-refresh calls events.onRefresh. Only the inner paging composable differs. No banner is
 * passed, so PagingStateUi falls back to no banner and a false flag.
 */
@Composable
internal fun FeedScreenOtherWindow(
    type: FeedScreenType,
    isRefreshing: Boolean,
    state: PagingState<List<FeedModel>>,
    events: FeedUiEvents
) {
    // компонент обертка для адаптации экрана под разную ориентацию и размер экрана
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier
            .fillMaxSize()
    ) {
        ByDeviceOrientation(
            // семейство планшетов
            tablet = {
                TextCollapsingToolbarWithSwipeRefresh(
                    title = type.title,
                    isRefreshing = isRefreshing,
                    background = LibraryTheme.colors.backgroundPrimary,
                    isNeedBackArrow = true,
                    onBackPressed = events::back,
                    onRefresh = events::onRefresh
                ) {
                    PagingStateUiTablet(state, events)
                }
            },
            // семейство телефонов
            phone = {
                TextCollapsingToolbarWithSwipeRefresh(
                    title = type.title,
                    isRefreshing = isRefreshing,
                    background = LibraryTheme.colors.backgroundPrimary,
                    isNeedBackArrow = true,
                    onBackPressed = events::back,
                    onRefresh = events::onRefresh
                ) {
                    PagingStateUi(state, events)
                }
            }
        )
    }
}

@OptIn(
    ExperimentalFoundationApi::class,
    ExperimentalMaterialApi::class
)
/**
 * Shows the full feed. Pull-to-refresh wraps the whole layout with no toolbar or back arrow. The
 * banner data and the isIvanKupalaDate flag go to whichever paging content, tablet or phone, is
 * shown.
 */
@Composable
internal fun FeedScreenAllWindow(
    isRefreshing: Boolean,
    state: PagingState<List<FeedModel>>,
    events: FeedUiEvents,
    bannerInfo: MainBannerData,
    isIvanKupalaDate: Boolean = false
) {
    MtsSwipeRefresh(
        // показывает вращающийся бублик при действии pull to refresh
        isRefreshing = isRefreshing,
        onRefresh = events::onRefresh
    ) {
        // компонент обертка для адаптации экрана под разную ориентацию и размер экрана
        ByDeviceOrientation(
            // семейство планшетов
            tablet = {
                PagingStateUiTablet(
                    state = state,
                    feedUiEvents = events,
                    mainBannerData = bannerInfo,
                    isIvanKupalaSpecial = isIvanKupalaDate
                )
            },
            // семейство телефонов
            phone = {
                PagingStateUi(
                    state = state,
                    feedUiEvents = events,
                    mainBannerData = bannerInfo,
                    isIvanKupalaDate = isIvanKupalaDate
                )
            }
        )
    }
}
