/*
 * Lets Compose's viewModel() build CoverSearchListViewModel through the component's own factory,
 * passing it the screen's search params. The result is then cast to the requested type T.
 */
package ru.telvolin.books.author.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.telvolin.books.author.di.AuthorCardComponent

internal class CoverSearchListViewModelFactory(
    private val component: AuthorCardComponent,
    private val screen: CoverSearchListScreen,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return component
            .getCoverSearchListViewModelFactory()
            .create(screen.coverSearchListParams) as T
    }
}
