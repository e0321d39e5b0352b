/*
 * Inputs the host supplies to the feedback component: both clews and InputFeedbackApi.
 */
package ru.telvolin.books.feedback.di.api

import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.clew.modo.Clew

interface FeedbackDependencies {
    val clew: Clew
    val composeClew: ComposeClew
    val inputFeedBackApi: InputFeedbackApi
}
