/*
 * Runs a two-page onboarding. Each state carries the callback its button invokes: FirstScreen's
 * button advances and SecondScreen's button finishes. uiState feeds both currentDirection and an
 * init collector that reports page views to analytics. Finishing through onCloseOnBoarding records
 * a result for the parallel reading screen key, while close only navigates back.
 */
package ru.telvolin.books.parallel.reading.screens.onboarding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.compose.clew.action.back
import ru.telvolin.books.parallel.reading.di.api.AnalyticsParallelReadingApi
import ru.telvolin.books.parallel.reading.di.api.InputParallelReadingApi
import ru.telvolin.books.parallel.reading.screens.ParallelReadingScreenKey
import ru.telvolin.books.parallel.reading.screens.ParallelScreenResult

class OnBoardingViewModel(
    private val inputApi: InputParallelReadingApi,
    private val analyticsApi: AnalyticsParallelReadingApi,
    private val clew: ComposeClew,
) : ViewModel() {
    private val uiMutableState: MutableStateFlow<OnBoardingUiState> = MutableStateFlow(
        OnBoardingUiState.FirstScreen(onBtnClick = this::goToNext)
    )
    val uiState: StateFlow<OnBoardingUiState> = uiMutableState.asStateFlow()

    // Direction is computed against the first observed state, which is kept once set.
    val currentDirection: StateFlow<OnBoardingDirection?> = flow {
        var lastState: OnBoardingUiState? = null
        uiState.collect { state ->
            val previous = lastState
            if (previous != null) {
                // Later states are always compared with the first state. Equal pages give RIGHT,
                // and until a second state arrives the value stays null.
                emit(if (previous.page < state.page) OnBoardingDirection.LEFT else OnBoardingDirection.RIGHT)
            } else {
                lastState = state
            }
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    init {
        // Runs for the ViewModel's lifetime, so the initial page is reported at once and each
        // later distinct state reports its page.
        viewModelScope.launch {
            uiState.collect { state ->
                analyticsApi.openOnboardingScreen(page = state.page)
            }
        }
    }

    /**
     * Settings are updated and the StartFeature result is set before back() pops this screen.
     */
    internal fun onCloseOnBoarding() {
        inputApi.hideParallelReadingOnBoardingInSettings()
        clew.setResult(ParallelScreenResult.StartFeature, ParallelReadingScreenKey.key.value)
        clew.back()
    }

    fun close() {
        clew.back()
    }

    fun goToPrevious() {
        // Calls from FirstScreen do nothing, so repeated calls are harmless.
        if (uiState.value is OnBoardingUiState.SecondScreen) {
            uiMutableState.value = OnBoardingUiState.FirstScreen(onBtnClick = this::goToNext)
        }
    }

    fun goToNext() {
        if (uiState.value is OnBoardingUiState.FirstScreen) {
            uiMutableState.value = OnBoardingUiState.SecondScreen(
                onBtnClick = this::onCloseOnBoarding
            )
        }
    }

    fun interface Factory {
        fun create(): OnBoardingViewModel
    }
}
