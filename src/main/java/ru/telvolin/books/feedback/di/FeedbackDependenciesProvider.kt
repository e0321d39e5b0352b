/*
 * Implemented by the Application to hand feedback dependencies to getDependencies.
 */
package ru.telvolin.books.feedback.di

import ru.telvolin.books.feedback.di.api.FeedbackDependencies

interface FeedbackDependenciesProvider {

    val dependencies: FeedbackDependencies

}
