/*
 * Declares the Dagger graph for the author card screen, fed entirely by one AuthorCardDependencies
 * instance and exposing factories for the three screen view models.
 */
package ru.telvolin.books.author.di

import dagger.Component
import ru.telvolin.books.author.AuthorCardViewModel
import ru.telvolin.books.author.di.api.AuthorCardDependencies
import ru.telvolin.books.author.list.CoverSearchListViewModel
import ru.telvolin.books.author.list.IconSearchListViewModel

@Component(
    dependencies = [AuthorCardDependencies::class],
)
internal interface AuthorCardComponent {

    fun getIconSearchListViewModelFactory(): IconSearchListViewModel.Factory

    fun getCoverSearchListViewModelFactory(): CoverSearchListViewModel.Factory

    fun getAuthorCardViewModelFactory(): AuthorCardViewModel.Factory

    /**
     * Callers must pass the dependencies here, since the component declares no modules of its own.
     */
    @Component.Factory
    interface Factory {
        fun create(authorCardDependencies: AuthorCardDependencies): AuthorCardComponent
    }
}
