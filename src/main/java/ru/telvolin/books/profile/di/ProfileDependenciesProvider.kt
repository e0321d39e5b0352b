/*
 * Implemented by the Application so getDependencies can supply profile dependencies.
 */
package ru.telvolin.books.profile.di

import ru.telvolin.books.profile.di.api.ProfileDependencies

interface ProfileDependenciesProvider {

    val dependencies: ProfileDependencies
}
