/*
 * Transition for AnimatedContent keyed by a String: the new content fades in while the old fades
 * out, both over a 400 ms tween.
 */
package ru.telvolin.books.multicard.ui.multicard.sheet

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith

private object ReadyContentWidgetFadeTransition :
    (AnimatedContentTransitionScope<String>) -> ContentTransform {
    /**
     * The scope is not read, so the same fade applies whatever the initial and target strings are.
     */
    override fun invoke(p: AnimatedContentTransitionScope<String>) =
        fadeIn(animationSpec = tween(400)) togetherWith
                fadeOut(animationSpec = tween(400))
}
