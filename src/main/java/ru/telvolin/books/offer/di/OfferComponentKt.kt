/*
 * Gives any Context access to OfferDependencies, which requires the application context to
 * implement OfferDependenciesProvider.
 */
@file:JvmName("OfferComponentKt")

package ru.telvolin.books.offer.di

import android.content.Context

import ru.telvolin.books.offer.api.OfferDependencies

/**
 * Fails with IllegalStateException when the application context does not implement the provider
 * interface.
 */
internal val Context.dependencies: OfferDependencies
    get() = when (applicationContext) {
        is OfferDependenciesProvider -> {
            (applicationContext as OfferDependenciesProvider).dependencies
        }
        else -> throw IllegalStateException(
            "The application context you have passed does not implement DependenciesProvider"
        )
    }
