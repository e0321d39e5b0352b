/*
 * Registers the adult-content screen under the name "AdultScreen" and gets its view model from the
 * profile DI component. It then hands the same view model to both orientation layouts.
 */
package ru.telvolin.books.profile.screens.adult

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.telvolin.books.core.navigation.ThemeComposeScreen
import ru.telvolin.books.profile.di.ProfileComponentViewModel
import ru.telvolin.books.ui.compose.common.ByDeviceOrientation

public class AdultScreen() : ThemeComposeScreen("AdultScreen") {

    @Composable
    override fun ThemeContent() {
        val viewModel = viewModel<ProfileComponentViewModel>()
        val component = viewModel.component
        // The custom factory lets the component create AdultViewModel, and viewModel caches the
        // result in its owner, so create runs only when no instance exists yet.
        val adultViewModel = viewModel<AdultViewModel>(factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return component.adultViewModelFactory.create() as T
            }
        })
        // Both layout lambdas receive the same adultViewModel instance.
        ByDeviceOrientation(
            { AdultContentTabletWindow(adultViewModel) },
            { AdultContentWindow(adultViewModel) }
        )
    }
}
