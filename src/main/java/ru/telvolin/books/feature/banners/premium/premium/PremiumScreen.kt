/*
 * Shows the premium banner as a Compose screen. ThemeContent takes the DI component from
 * PremiumComponentViewModel and builds PremiumScreenViewModel through a local factory. It then
 * passes that view model, as PremiumScreenCallbacks, to either the tablet or the phone layout.
 * User actions from the header and the button, and the system back press, all go to that one view
 * model. The phone layout keeps the header and button fixed while the content between them
 * scrolls.
 */
package ru.telvolin.books.feature.banners.premium.premium

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.telvolin.books.core.navigation.HostActivity
import ru.telvolin.books.core.navigation.ThemeComposeScreen
import ru.telvolin.books.core.navigation.events.EventScreen
import ru.telvolin.books.core.navigation.events.EventualScreen
import ru.telvolin.books.core.utils.curtain.DisableCurtainOnScreen
import ru.telvolin.books.feature.banners.premium.di.PremiumComponentViewModel
import ru.telvolin.books.feature.banners.premium.premium.tablet.PremiumWidgetTablet
import ru.telvolin.books.feature.banners.premium.premium.widget.PremiumButton
import ru.telvolin.books.feature.banners.premium.premium.widget.PremiumHeader
import ru.telvolin.books.feature.banners.premium.premium.widget.PremiumInfoWidget
import ru.telvolin.books.feature.banners.premium.premium.widget.PremiumPagerIndicator
import ru.telvolin.books.ui.compose.common.ByDeviceOrientation
import ru.telvolin.books.ui.compose.ext.SetStatusBarColor
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.utils.mtsShadow
import ru.telvolin.books.ui.ext.getContext
import ru.telvolin.clew.modo.android.compose.ComposeScreen

class PremiumScreen :
    ThemeComposeScreen("PremiumScreen"),
    EventualScreen by EventScreen("/welcome_banner_premium"),
    ComposeScreen {

    /**
     * Forwards screenId, which comes from outside this class, as the screen's identity.
     */
    override val id: String
        get() = screenId

    override val key: String
        get() = screenKey.value

    @Composable
    override fun ThemeContent() {
        DisableCurtainOnScreen()

        val context = getContext()
        // The component is held in a view model in the same store owner, so it outlives
        // recomposition and is captured by the factory below.
        val component = viewModel<PremiumComponentViewModel>().component
        // The screen view model is built by the DI component; HostActivity tells it where it is shown.
        val screenViewModel = viewModel<PremiumScreenViewModel>(
            viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
                "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
            },
            factory = object : ViewModelProvider.Factory {
                // The factory ignores modelClass and always returns the component's view model, so
                // the cast holds only because it is requested as PremiumScreenViewModel. create
                // runs only when the store has no instance yet, so the HostActivity check is read
                // at first creation.
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    component.getPremiumScreenViewModelFactory().create(context is HostActivity) as T
            }
        )

        // A system back press takes the same path as the close action, so both leave the screen
        // the same way.
        BackHandler(onBack = screenViewModel::onClosedClick)
        // Matches the status bar to the overlay colour that fills the phone layout's outer column.
        SetStatusBarColor(color = LibraryTheme.colors.backgroundOverlay)
        // The same view model serves both layouts, so the callbacks behave the same on tablet and
        // phone.
        ByDeviceOrientation(
            tablet = { PremiumWidgetTablet(callbacks = screenViewModel) },
            phone = { PremiumWidget(callbacks = screenViewModel) }
        )
    }

    @Composable
    private fun PremiumWidget(callbacks: PremiumScreenCallbacks) {
        // Remembered so the scroll position survives recomposition.
        val scrollState = rememberScrollState()

        Column(
            Modifier
                .fillMaxSize()
                .background(color = LibraryTheme.colors.backgroundOverlay)
        ) {
            // Leaves a 4dp strip of the overlay colour above the sheet's rounded top edge.
            Spacer(modifier = Modifier.height(4.dp))

            // The sheet has 20dp rounded top corners and a 1dp shadow over the overlay background.
            Column(
                Modifier
                    .fillMaxSize()
                    .mtsShadow(
                        elevation = 1.dp,
                        shape = RoundedCornerShape(topStart = 20f.dp, topEnd = 20f.dp)
                    )
                    .background(color = LibraryTheme.colors.controlTertiaryActive)
            ) {
                PremiumHeader(callbacks = callbacks)

                // The weight gives this column all the height left between header and button. Only
                // the middle scrolls, and the button stays pinned at the bottom.
                Column(
                    Modifier
                        .weight(1f)
                        .verticalScroll(state = scrollState)
                ) {
                    PremiumInfoWidget()
                    Spacer(modifier = Modifier.height(12.dp))
                    PremiumPagerIndicator()
                    // Fills the space below the pager indicator with the modal background colour.
                    Spacer(
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxWidth()
                            .background(
                                color = LibraryTheme.colors.backgroundModal,
                            ),
                    )
                }

                // Placed outside the scrolling column, so it is visible whatever the scroll
                // position.
                PremiumButton(callbacks = callbacks)
            }
        }
    }
}
