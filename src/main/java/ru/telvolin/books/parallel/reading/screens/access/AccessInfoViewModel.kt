/*
 * Drives the access-info screen. Offer clicks check whether the user is logged in and log an
 * analytics event before navigating. The onboarding link swaps this screen for `OnBoardingScreen`.
 * Only `content` is passed in through `Factory`; the other dependencies come from injection.
 */
package ru.telvolin.books.parallel.reading.screens.access

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.launch
import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.compose.clew.action.back
import ru.telvolin.books.compose.clew.action.replace
import ru.telvolin.books.entity.pojo.OrientationScreen
import ru.telvolin.books.entity.pojo.common.MediaContent
import ru.telvolin.books.parallel.reading.di.api.AnalyticsParallelReadingApi
import ru.telvolin.books.parallel.reading.di.api.InputParallelReadingApi
import ru.telvolin.books.parallel.reading.di.api.OutputParallelReadingApi
import ru.telvolin.books.parallel.reading.screens.onboarding.OnBoardingScreen
import ru.telvolin.books.parallel.reading.utils.ReaderOrientationState

/**
 * `readerState` and `orientation` are only passed on to the onboarding screen, and `content` is
 * passed to every analytics and offer call.
 */
class AccessInfoViewModel @AssistedInject constructor(
    @Assisted private val content: MediaContent,
    private val readerState: ReaderOrientationState,
    private val orientation: OrientationScreen,
    private val clew: ComposeClew,
    private val analyticsApi: AnalyticsParallelReadingApi,
    private val inputApi: InputParallelReadingApi,
    private val outputApi: OutputParallelReadingApi,
) : ViewModel() {

    fun onBackPress() {
        clew.back()
    }

    /**
     * Runs in `viewModelScope`, so the check and the navigation are cancelled if the ViewModel is
     * cleared first.
     */
    fun onOfferClick() {
        viewModelScope.launch {
            if (inputApi.isUserLoggedIn()) {
                analyticsApi.onFullClick(content)
                outputApi.goToOffer(content)
            } else {
                analyticsApi.onLoginClick(content)
                // The login result decides the next step: true continues to the offer with the
                // same `content`, and false leaves this screen through `clew.back()`.
                outputApi.goToLogin {
                    if (it) {
                        outputApi.goToOffer(content)
                    } else {
                        clew.back()
                    }
                }
            }
        }
    }

    /**
     * Uses replace rather than forward navigation, so going back from onboarding does not return
     * here.
     */
    fun onOnBoardingClick() {
        clew.replace(OnBoardingScreen(readerState, orientation))
    }

    @AssistedFactory
    interface Factory {
        fun create(
            content: MediaContent,
        ): AccessInfoViewModel
    }
}
