package ru.telvolin.support_chat

import androidx.fragment.app.Fragment

/**
 * A screen of the chat's navigation: the key it is tagged with in the back stack and the factory
 * of its fragment.
 */
open class ChatScreen(
    val screenKey: String,
    val fragment: () -> Fragment,
) {
    fun createFragment(): Fragment = fragment()

    fun fragmentTag(): String = screenKey
}
