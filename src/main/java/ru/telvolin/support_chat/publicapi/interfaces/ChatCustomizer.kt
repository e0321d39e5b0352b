/*
 * Declares the look-and-feel hooks a host supplies to the chat: optional drawables, an optional
 * navigation animation config and one modal-card button flag.
 */
package ru.telvolin.support_chat.publicapi.interfaces

import android.graphics.drawable.Drawable
import ru.telvolin.support_chat.publicapi.TransitionAnimationConfig

interface ChatCustomizer {
    val chatBackground: Drawable?
    val operatorIcon: Drawable?
    val backIcon: Drawable?
    val operatorBubbleBackground: Drawable?
    val navigationAnimationConfig: TransitionAnimationConfig?

    val isStatePrimaryForModalCardPrimaryButton: Boolean
}
