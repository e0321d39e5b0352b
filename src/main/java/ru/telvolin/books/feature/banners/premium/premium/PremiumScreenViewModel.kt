/*
 * Drives the premium banner screen. It logs a show event once, when the instance is created. For
 * each tap it logs the button text where one is given, then navigates. The isHostActivity flag,
 * set at creation through Factory, decides on every tap whether clew or composeClew handles the
 * navigation.
 */
package ru.telvolin.books.feature.banners.premium.premium

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.launch
import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.compose.clew.action.back
import ru.telvolin.books.compose.clew.action.launch as composeClewLaunch
import ru.telvolin.books.core.navigation.screen.WebUrlScreen
import ru.telvolin.books.core.navigation.screen.WebUrlScreenOld
import ru.telvolin.books.entity.pojo.TextModel
import ru.telvolin.books.feature.banners.premium.premium.api.PremiumScreenAnalyticApi
import ru.telvolin.books.feature.banners.premium.premium.api.PremiumScreenInputApi
import ru.telvolin.clew.modo.Clew
import ru.telvolin.clew.modo.android.launch as clewLaunch
import ru.telvolin.clew.modo.back

class PremiumScreenViewModel @AssistedInject constructor(
    @Assisted
    private val isHostActivity: Boolean,
    private val composeClew: ComposeClew,
    private val clew: Clew,
    private val inputApi: PremiumScreenInputApi,
    private val analyticApi: PremiumScreenAnalyticApi,
) : ViewModel(), PremiumScreenCallbacks {

    @AssistedFactory
    interface Factory {
        fun create(isHostActivity: Boolean): PremiumScreenViewModel
    }

    /**
     * Runs once per ViewModel instance, so recompositions of the screen do not repeat the show
     * event.
     */
    init {
        analyticApi.onWelcomeBannerShow()
    }

    override fun onOkClick(text: TextModel) {
        analyticApi.onButtonClick(text)
        if (isHostActivity) {
            clew.back(true)
        } else {
            composeClew.back(true)
        }
    }

    /**
     * Runs in viewModelScope because getPremiumLink suspends, so the work is cancelled if the
     * ViewModel is cleared. The click is logged inside the coroutine, before the link is fetched.
     * A null link opens nothing and the user stays on the banner.
     */
    override fun onDetailedPressed(text: TextModel) {
        viewModelScope.launch {
            analyticApi.onButtonClick(text)
            inputApi.getPremiumLink()?.let {
                if (isHostActivity) {
                    // The host-activity path pairs clew with WebUrlScreenOld, while the Compose
                    // path pairs composeClew with WebUrlScreen.
                    clew.clewLaunch(WebUrlScreenOld(it))
                } else {
                    composeClew.composeClewLaunch(WebUrlScreen(it))
                }
            }
        }
    }

    /**
     * Unlike onOkClick, closing logs no analytics event.
     */
    override fun onClosedClick() {
        if (isHostActivity) {
            clew.back(true)
        } else {
            composeClew.back(true)
        }
    }
}
