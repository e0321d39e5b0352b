/*
 * Builds the enter screen's view model through the component's childModeEnterViewModel creator.
 */
package ru.telvolin.books.childmode.screens.settings.enter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.telvolin.books.childmode.di.ChildComponent

internal class ChildModeEnterViewModelFactory(private val component: ChildComponent) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The requested modelClass is not consulted, and the result is cast unchecked to T.
        val controller = component.childModeEnterViewModel.create()
        return controller as T
    }
}
