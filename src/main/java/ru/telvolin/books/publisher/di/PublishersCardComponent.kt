/*
 * A Dagger component that builds the view-model factories of the publisher module from a
 * PublishersCardDependencies instance. Each property of that interface becomes a binding the
 * factories can use, and the instance must be supplied through the component factory.
 */
package ru.telvolin.books.publisher.di

import dagger.Component
import ru.telvolin.books.publisher.PublishersCardViewModel
import ru.telvolin.books.publisher.di.api.PublishersCardDependencies
import ru.telvolin.books.publisher.list.CoverSearchListViewModel
import ru.telvolin.books.publisher.list.IconSearchListViewModel

@Component(dependencies = [PublishersCardDependencies::class])
internal interface PublishersCardComponent {

    val publisherCardViewModelFactory: PublishersCardViewModel.Factory

    val coverSearchListViewModelFactory: CoverSearchListViewModel.Factory

    val iconSearchListViewModelFactory: IconSearchListViewModel.Factory

    @Component.Factory
    interface Factory {

        fun create(dependencies: PublishersCardDependencies): PublishersCardComponent
    }
}
