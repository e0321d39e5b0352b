package ru.telvolin.books.publisher.di

import ru.telvolin.books.publisher.di.api.PublishersCardDependencies

/**
 * The application should implement this interface, as shown below
 *
 * class App : Application(), PublishersCardDependenciesProvider {
 *
 *   override val dependencies: PublishersCardDependencies
 *     get() = ...
 * }
 */
interface PublishersCardDependenciesProvider {

    /**
     * The Application itself must implement this interface. Lookups use applicationContext and
     * fail otherwise.
     */
    val dependencies: PublishersCardDependencies
}
