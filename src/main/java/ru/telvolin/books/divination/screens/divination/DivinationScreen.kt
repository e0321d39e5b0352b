package ru.telvolin.books.divination.screens.divination

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.telvolin.books.core.navigation.ThemeComposeScreen
import ru.telvolin.books.core.navigation.events.EventScreen
import ru.telvolin.books.core.navigation.events.EventualScreen
import ru.telvolin.books.core.utils.player.DisablePlayerOnScreen
import ru.telvolin.books.divination.di.DivinationComponentViewModel

class DivinationScreen :
    ThemeComposeScreen(name = "Divination"),
    EventualScreen by EventScreen("/gadanie") {

    @Composable
    override fun ThemeContent() {
        DisablePlayerOnScreen()
        // The component is read from a ViewModel, so it outlives recompositions and configuration
        // changes, and the factory below always sees the same instance.
        val component = viewModel<DivinationComponentViewModel>().component
        val viewModel = viewModel<DivinationViewModel>(
            factory = object : ViewModelProvider.Factory {

                // modelClass is ignored because this factory is only passed for
                // DivinationViewModel. The cast is unchecked for that reason.
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    val viewModelFactory = component.divinationViewModelFactory
                    @Suppress("UNCHECKED_CAST")
                    return viewModelFactory.create() as T
                }
            }
        )
        DivinationWindow(viewModel = viewModel)
    }
}
