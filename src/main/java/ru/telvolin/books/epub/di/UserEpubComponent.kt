/*
 * Builds the object graph for reading a user's own book, binding the UserBook and orientation as
 * instances and taking everything else from EpubDependencies.
 */
package ru.telvolin.books.epub.di

import dagger.BindsInstance
import dagger.Component
import ru.telvolin.books.entity.pojo.OrientationScreen
import ru.telvolin.books.entity.pojo.book.UserBook
import ru.telvolin.books.epub.ui.screens.readers.user.UserEpubReaderViewModel

@Component(dependencies = [EpubDependencies::class])
interface UserEpubComponent {
    val userEpubReaderViewModelFactory: UserEpubReaderViewModel.Factory

    @Component.Factory
    interface Factory {
        fun create(
            @BindsInstance userBook: UserBook,
            @BindsInstance orientationScreen: OrientationScreen,
            inputApi: EpubDependencies,
        ): UserEpubComponent
    }
}
