/*
 * Runs a four-page onboarding carousel and reports what the user sees and taps. screenList holds
 * one state object per page number, each with a callback that logs the tapped page and then opens
 * subscriptions. uiMutableState holds the current page, and goToNext and goToPrevious step it by
 * one key. Two collectors read that state: one derives the swipe direction, and one logs each page
 * the first time it is shown. Two extension functions choose colours for each screen type.
 */
package ru.telvolin.books.subscription.onboarding

import androidx.annotation.IntRange
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.compose.clew.action.back
import ru.telvolin.books.subscription.onboarding.di.api.AnalyticSubscriptionOnBoardingApi
import ru.telvolin.books.subscription.onboarding.di.api.InputSubscriptionsOnBoardingApi
import ru.telvolin.books.subscription.onboarding.di.api.OutputSubscriptionsOnBoardingApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ru.telvolin.books.ui.compose.theme.LibraryTheme

internal class SubscriptionsOnBoardingViewModel(
    private val clew: ComposeClew,
    private val outputSubscriptionOnBoardingApi: OutputSubscriptionsOnBoardingApi,
    private val inputSubscriptionOnBoardingApi: InputSubscriptionsOnBoardingApi,
    private val analyticSubscriptionOnBoardingApi: AnalyticSubscriptionOnBoardingApi,
    private val subscriptionOnBoardingParams: SubscriptionOnBoardingParams,
) : ViewModel() {

    /**
     * The keys are page numbers, and navigation looks up the current page plus or minus one. A
     * missing key such as 0 or 5 returns null, so moving past either end leaves the state
     * unchanged.
     */
    private val screenList = mapOf(
        1 to OnBoardingUiState.FirstScreen { onBtnClick(1) },
        2 to OnBoardingUiState.SecondScreen { onBtnClick(2) },
        3 to OnBoardingUiState.ThirdScreen { onBtnClick(3) },
        4 to OnBoardingUiState.FourthScreen { onBtnClick(4) }
    )

    private val uiMutableState = MutableStateFlow<OnBoardingUiState>(screenList.getValue(1))

    internal val uiState = uiMutableState.asStateFlow()

    init {
        startCollectForAnalytic()
    }

    // Emits the swipe direction for every page change after the first state
    val currentDirection: StateFlow<OnBoardingDirection?> = flow<OnBoardingDirection?> {
        // The first collected value only seeds lastState, so the flow stays null until the page
        // first changes.
        var lastState: OnBoardingUiState? = null

        uiState.collect {
            val last = lastState
            if (last == null) lastState = it
            else {
                lastState = it
                emit(
                    if (last.page < it.page) {
                        OnBoardingDirection.LEFT
                    } else {
                        OnBoardingDirection.RIGHT
                    }
                )
            }
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * The analytics event is sent before navigation, using the number of the screen whose button
     * was tapped.
     */
    private fun onBtnClick(@IntRange(1, 4) realsNumber: Int) {
        analyticSubscriptionOnBoardingApi.onButtonClick(
            place = subscriptionOnBoardingParams.openedFrom,
            realsNumber = realsNumber
        )
        outputSubscriptionOnBoardingApi.goToSubscriptions()
    }

    fun close() {
        clew.back()
    }

    fun goToPrevious() {
        screenList[uiState.value.page - 1]?.let {
            uiMutableState.value = it
        }
    }

    fun goToNext() {
        screenList[uiState.value.page + 1]?.let {
            uiMutableState.value = it
        }

        // This check runs after the move attempt. While the last page is showing, each call fires
        // the finished notification again, even when no move happened.
        if (uiState.value.page == uiState.value.maxPage) {
            viewModelScope.launch {
                inputSubscriptionOnBoardingApi.onOnBoardingFinished()
            }
        }
    }

    /**
     * When the screen's time runs out, it closes the same way a user-initiated close does.
     */
    fun onScreenTimeEnded() {
        close()
    }

    private fun startCollectForAnalytic() {
        // This set exists only inside this collector and remembers the pages already reported. The
        // sequence 1, 2, 1 reports pages 1 and 2 once each.
        val realsAnalyticSend = mutableSetOf<Int>()
        viewModelScope.launch {
            uiState.filterNot { realsAnalyticSend.contains(it.page) }.collect {
                analyticSubscriptionOnBoardingApi.onRealsShowed(
                    place = subscriptionOnBoardingParams.openedFrom,
                    realsNumber = it.page,
                )
                realsAnalyticSend.add(it.page)
            }
        }
    }

    interface Factory {
        fun create(subscriptionOnBoardingParams: SubscriptionOnBoardingParams): SubscriptionsOnBoardingViewModel
    }
}

@Composable
fun OnBoardingUiState.toBackGroundColor(): Color {
    return when (this) {
        is OnBoardingUiState.FirstScreen -> Color(0xFF9AA1D9)
        is OnBoardingUiState.FourthScreen -> Color(0xFFD4DEF8)
        is OnBoardingUiState.SecondScreen -> Color(0xFFFFFCFC)
        is OnBoardingUiState.ThirdScreen -> Color(0xFFDCFDC8)
    }
}

@Composable
fun OnBoardingUiState.toTextColor(): Color {
    // FirstScreen is the only screen that uses greyscale0 for text. The other three use
    // greyscale900.
    return when (this) {
        is OnBoardingUiState.FirstScreen -> LibraryTheme.colors.greyscale0
        is OnBoardingUiState.FourthScreen -> LibraryTheme.colors.greyscale900
        is OnBoardingUiState.SecondScreen -> LibraryTheme.colors.greyscale900
        is OnBoardingUiState.ThirdScreen -> LibraryTheme.colors.greyscale900
    }
}
