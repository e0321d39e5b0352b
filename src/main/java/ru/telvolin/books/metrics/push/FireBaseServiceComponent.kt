/*
 * Dagger component built by its factory from FireBaseDependencies, which it exposes again as
 * dependencies.
 */
package ru.telvolin.books.metrics.push

import dagger.Component

@Component(dependencies = [FireBaseDependencies::class])
interface FireBaseServiceComponent {

    val dependencies: FireBaseDependencies

    @Component.Factory
    interface Factory {
        fun create(dependencies: FireBaseDependencies): FireBaseServiceComponent
    }
}
