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

/**
 * The screen key embeds screenType's string form, so feed screens of different types get distinct
 * keys only when those strings differ.
 */
internal class FeedScreen(
    val screenType: FeedScreenType = FeedScreenType.All(),
    private val feedScreenParams: FeedScreenParams = FeedScreenParams(),
) : ThemeComposeScreen(
    screenKey = "FeedScreen-$screenType",
), RootEventualScreen by ChapterEvent(screenType.mapToEvent()) {

    @Composable
    override fun ThemeContent() {
        val featureComponent = viewModel<FeedComponentViewModel>().component
        val feedViewModel: FeedViewModel = daggerViewModel {
            featureComponent.getFeedViewModelFactory().create(
                screenType = screenType,
                feedScreenParams = feedScreenParams,
            )
        }
        val isRefreshing by feedViewModel.isRefreshingFlow().collectAsState()
        val pagingServiceState by feedViewModel.pagingServiceFlow.collectAsState()
        val bannerInfoState by feedViewModel.bannerInfoState.collectAsState()
        val loginDialogInfoState by feedViewModel.loginDialogState.collectAsState()
        // Keyed on the paging state's class name rather than the state itself, so this is
        // recomputed when the banner info changes or the paging state switches type, but not on
        // each new value of the same type.
        val isKupalaSpecial = remember(bannerInfoState, pagingServiceState::class.java.name) {
            feedViewModel.isKupalaSpecial()
        }
        val isTablet = isTablet()
        OnComposeLifecycleEvent(
            onEvent = {
                when (it) {
                    // The flag passed is true on phones and false on tablets; the same value goes
                    // to onDispose.
                    LifecycleEvent.ON_LAUNCH -> feedViewModel.onLaunch(!isTablet)
                    LifecycleEvent.ON_DISPOSE -> feedViewModel.onDispose(!isTablet)
                    else -> {}
                }
            },
        )
        // Keyed on Unit, so the collection starts once when this content enters composition and is
        // cancelled when it leaves.
        LaunchedEffect(Unit) {
            feedViewModel.isDarkScreenState().collect {
                isForceDarkTheme?.value = it
            }
        }

        LoginDialog(
            loginDialogInfoState = loginDialogInfoState,
        )

        if (screenType is FeedScreenType.All) {
            FeedScreenAllWindow(
                isRefreshing = isRefreshing,
                pagingServiceState = pagingServiceState,
                viewModelFeed = feedViewModel,
                bannerInfoState = bannerInfoState,
                isKupalaSpecial = isKupalaSpecial,
            )
        } else {
            FeedScreenOtherWindow(
                screenType = screenType,
                isRefreshing = isRefreshing,
                pagingServiceState = pagingServiceState,
                viewModelFeed = feedViewModel,
            )
        }
    }

    // Not serialized with the screen, so it is recreated on first access.
    @Transient
    private var isForceDarkTheme: MutableState<Boolean>? = null
        get() {
            // The field is transient and may be null after the screen is restored, so the state is
            // created lazily here.
            if (field == null) {
                field = mutableStateOf(false)
            }
            return field
        }

    @Composable
    override fun ThemeContentDecorator(
        content: @Composable () -> Unit
    ) {
        val forceDarkTheme = isForceDarkTheme
        // A dark theme is forced only while the value is true; otherwise the content is shown
        // without an extra theme wrapper.
        if (forceDarkTheme != null && forceDarkTheme.value) {
            ProvideLibraryTheme(
                darkTheme = forceDarkTheme.value,
                content = { content() },
            )
        } else {
            content.invoke()
        }
    }
}
