/*
 * Coil transition factory that wraps each target together with its image result in
 * TransitionTargetWrapper, then delegates to one shared CrossfadeTransition factory.
 */
package ru.telvolin.support_chat

import coil.request.ImageResult
import coil.transition.CrossfadeTransition
import coil.transition.Transition
import coil.transition.TransitionTarget

internal object CrossfadeTransitionFactory : Transition.Factory {
    val crossfadeFactory = CrossfadeTransition.Factory()
    override fun create(target: TransitionTarget, result: ImageResult) : Transition {
        return crossfadeFactory.create(TransitionTargetWrapper(target, result), result)
    }
}
