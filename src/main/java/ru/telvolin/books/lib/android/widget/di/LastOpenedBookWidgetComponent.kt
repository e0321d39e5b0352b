/*
 * Dagger component that exposes the widget's view-model factory, created through Factory.create
 * with a LastOpenedBookWidgetDependencies instance whose APIs it can inject.
 */
package ru.telvolin.books.lib.android.widget.di

import dagger.Component
import ru.telvolin.books.lib.android.widget.LastOpenedBookWidgetViewModel

@Component(dependencies = [LastOpenedBookWidgetDependencies::class])
interface LastOpenedBookWidgetComponent {

    val lastOpenedBookViewModelFactory: LastOpenedBookWidgetViewModel.Factory

    @Component.Factory
    interface Factory {
        fun create(lastOpenedBookWidgetDependencies: LastOpenedBookWidgetDependencies): LastOpenedBookWidgetComponent
    }
}
