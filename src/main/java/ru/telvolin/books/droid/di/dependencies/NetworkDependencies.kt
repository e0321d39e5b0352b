/*
 * Contributes the single NetworkClient property that AppDependencies inherits.
 */
package ru.telvolin.books.droid.di.dependencies

import ru.telvolin.books.network.NetworkClient

interface NetworkDependencies {

    val networkClient: NetworkClient
}
