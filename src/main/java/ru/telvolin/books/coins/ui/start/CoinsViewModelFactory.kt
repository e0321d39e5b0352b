/*
 * Adapts the Dagger-provided CoinsViewModel factory to ViewModelProvider.Factory.
 */
package ru.telvolin.books.coins.ui.start

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import ru.telvolin.books.coins.di.CoinsComponent

class CoinsViewModelFactory(
    private val component: CoinsComponent,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored and every request yields a CoinsViewModel, so the cast holds only
        // when CoinsViewModel is asked for.
        return component.coinsViewModelFactory.create() as T
    }
}
