/*
 * Dagger component for one comics reader screen: its factory binds the start data as an injectable
 * instance, takes the app's dependency interface, and exposes the view model factory.
 */
package ru.telvolin.books.reader.di

import dagger.BindsInstance
import dagger.Component
import ru.telvolin.books.reader.di.modules.ComicsReaderModule
import ru.telvolin.books.reader.ui.app.ComicsReaderViewModel

@ScreenScope
@Component(
    modules = [ComicsReaderModule::class],
    dependencies = [ComicsReaderDependencies::class]
)
interface ComicsReaderComponent {
    val comicsReaderViewModelFactory: ComicsReaderViewModel.Factory


    @Component.Factory
    fun interface Factory {
        fun create(
            @BindsInstance
            initialData: AppComicsReaderData,
            dependencies: ComicsReaderDependencies
        ): ComicsReaderComponent
    }
}
