/*
 * Compose screen that builds the coins Dagger component through a holder ViewModel, then uses that
 * component to create CoinsViewModel in the same store owner. It renders the view model's state in
 * a tablet or phone layout and is tied to the /monety subsection event.
 */
package ru.telvolin.books.coins.ui.start

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel

import ru.telvolin.books.coins.di.CoinsComponentViewModel
import ru.telvolin.books.core.navigation.ThemeComposeScreen
import ru.telvolin.books.core.navigation.events.ChainEventualScreen
import ru.telvolin.books.core.navigation.events.SubsectionEvent
import ru.telvolin.books.ui.compose.common.ByDeviceOrientation

class CoinsScreen : ThemeComposeScreen("CoinsScreen"), ChainEventualScreen by SubsectionEvent("/monety") {

    @Composable
    override fun ThemeContent() {
        val dependenciesViewModel = viewModel<CoinsComponentViewModel>()
        val component = dependenciesViewModel.component
        // Fails with IllegalStateException when no owner is present, so both view models always
        // share this one owner.
        val owner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        // The factory is used only when the owner holds no CoinsViewModel yet. Building a new
        // factory on each recomposition still returns the stored instance.
        val viewModel = viewModel<CoinsViewModel>(
            viewModelStoreOwner = owner,
            factory = CoinsViewModelFactory(component),
        )
        // Both layouts read state.value, so each new emission recomposes them.
        val state = viewModel.coinsState.collectAsState()
        ByDeviceOrientation(
            tablet = {
                CoinsStartTabletScreen(
                    state.value,
                    viewModel::onBackClick,
                )
            },
            phone = {
                CoinsStartScreen(
                    state.value,
                    viewModel::onBackClick,
                )
            },
        )
    }
}
