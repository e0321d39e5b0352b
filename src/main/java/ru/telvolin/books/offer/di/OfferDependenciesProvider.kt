/*
 * Implemented by the application to hand OfferDependencies to the offer feature.
 */
package ru.telvolin.books.offer.di

import ru.telvolin.books.offer.api.OfferDependencies

interface OfferDependenciesProvider {
    val dependencies: OfferDependencies
}
