/*
 * Dagger component that builds the feedback graph from a FeedbackDependencies instance supplied at
 * creation and exposes only the FeedbackViewModel factory.
 */
package ru.telvolin.books.feedback.di

import dagger.Component
import ru.telvolin.books.feedback.FeedbackViewModel
import ru.telvolin.books.feedback.di.api.FeedbackDependencies

@Component(dependencies = [FeedbackDependencies::class])
interface FeedbackComponent {

    fun feedbackViewModelFactory(): FeedbackViewModel.Factory

    @Component.Factory
    fun interface Factory {

        fun create(feedBackDependencies: FeedbackDependencies): FeedbackComponent
    }

}
