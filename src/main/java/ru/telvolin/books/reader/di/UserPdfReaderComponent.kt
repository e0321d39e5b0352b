/*
 * Dagger component for one user PDF reader screen, built like the comics one but binding
 * UserPdfReaderData and exposing the user reader's view model factory; it reuses
 * ComicsReaderDependencies.
 */
package ru.telvolin.books.reader.di

import dagger.BindsInstance
import dagger.Component
import ru.telvolin.books.reader.di.modules.UserPdfReaderModule
import ru.telvolin.books.reader.ui.user.UserPdfReaderViewModel

@ScreenScope
@Component(
    modules = [UserPdfReaderModule::class],
    dependencies = [ComicsReaderDependencies::class]
)
interface UserPdfReaderComponent {
    val userPdfReaderViewModelFactory: UserPdfReaderViewModel.Factory


    @Component.Factory
    fun interface Factory {
        fun create(
            @BindsInstance
            initialData: UserPdfReaderData,
            dependencies: ComicsReaderDependencies
        ): UserPdfReaderComponent
    }
}
