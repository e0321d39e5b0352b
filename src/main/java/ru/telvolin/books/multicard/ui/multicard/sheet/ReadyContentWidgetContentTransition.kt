/*
 * Chooses the AnimatedContent transition for a list of buttons: when both the old and new lists
 * have items it cross-fades in place, otherwise the content slides vertically.
 */
package ru.telvolin.books.multicard.ui.multicard.sheet

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith

import ru.telvolin.books.ui.compose.entity.buttons.BaseButtonUiEntity

private object ReadyContentWidgetContentTransition :
    (AnimatedContentTransitionScope<List<BaseButtonUiEntity>>) -> ContentTransform {
    override fun invoke(
        p: AnimatedContentTransitionScope<List<BaseButtonUiEntity>>,
    ) = if (p.targetState.isNotEmpty() && p.initialState.isNotEmpty()) {
        // initialAlpha = 1f makes the incoming buttons start fully opaque, so only the outgoing
        // list visibly fades.
        fadeIn(initialAlpha = 1f) togetherWith fadeOut()
    } else {
        slideInVertically() togetherWith slideOutVertically()
    }
}
