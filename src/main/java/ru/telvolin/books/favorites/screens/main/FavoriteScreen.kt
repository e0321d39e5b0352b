/*
 * Hosts the favorites screen. It takes the dependency component from a holder view model, builds
 * the screen's view model with that component and hands it to the favorites window.
 */
package ru.telvolin.books.favorites.screens.main

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.telvolin.books.core.navigation.ThemeComposeScreen
import ru.telvolin.books.core.navigation.events.ChapterEvent
import ru.telvolin.books.core.navigation.events.RootEventualScreen
import ru.telvolin.books.favorites.di.FavoriteComponentViewModel

/**
 * Root-screen event behaviour is delegated to a ChapterEvent built with the "/personal" path.
 */
class FavoriteScreen : ThemeComposeScreen("Favorite"), RootEventualScreen by ChapterEvent("/personal") {

    @Composable
    override fun ThemeContent() {
        val componentViewModel = viewModel<FavoriteComponentViewModel>()
        val component = componentViewModel.component
        // FavoriteViewModel is created through the Dagger component's factory
        val favoriteViewModel = viewModel<FavoriteViewModel>(
            factory = object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    component.myCollectionViewModelFactory.create() as T
            }
        )
        FavoriteWindow(viewModel = favoriteViewModel)
    }
}
