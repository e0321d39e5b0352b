/*
 * Contributes the octopus property, which AppDependencies inherits and implementers must supply.
 */
package ru.telvolin.books.droid.di.dependencies

import ru.telvolin.books.octopus.Octopus

interface OctopusDependencies {
    val octopus: Octopus
}
