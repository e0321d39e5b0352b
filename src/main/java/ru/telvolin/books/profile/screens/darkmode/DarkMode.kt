/*
 * Shows the dark mode settings screen. It gets a view model from the profile component and passes
 * it to either a tablet window layout or a standard window layout. The event screen name comes
 * from a SubsectionEvent delegate.
 */
package ru.telvolin.books.profile.screens.darkmode

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.telvolin.books.core.navigation.ThemeComposeScreen
import ru.telvolin.books.core.navigation.events.ChainEventualScreen
import ru.telvolin.books.core.navigation.events.SubsectionEvent
import ru.telvolin.books.profile.di.ProfileComponentViewModel
import ru.telvolin.books.ui.compose.common.ByDeviceOrientation

internal class DarkMode : ThemeComposeScreen(
    "DarkModeScreen",
), ChainEventualScreen {

    private val delegate = SubsectionEvent("temnaya_tema")

    @Composable
    override fun ThemeContent() {
        val darkModeViewModel: DarkModeViewModel =
            run {
                // viewModel keeps instances in the current ViewModelStoreOwner, so the factory
                // below runs only when no instance is stored yet.
                val component = viewModel<ProfileComponentViewModel>().component
                // The view model is built by the profile component's factory
                viewModel(
                    factory =
                    object : ViewModelProvider.Factory {
                        // The cast is unchecked because modelClass is ignored; it holds only
                        // because DarkModeViewModel is the requested type.
                        @Suppress("UNCHECKED_CAST")
                        override fun <T : ViewModel> create(modelClass: Class<T>): T {
                            return component.darkModeViewModelFactory.create() as T
                        }
                    },
                )
            }
        // Both layouts receive the same view model instance.
        ByDeviceOrientation(
            {
                DarkModeTabletWindow(darkModeViewModel)
            },
            {
                DarkModeWindow(darkModeViewModel)
            },
        )
    }

    override val eventScreenName: String
        get() = delegate.eventScreenName
}
