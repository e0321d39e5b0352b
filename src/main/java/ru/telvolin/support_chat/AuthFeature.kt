/*
 * Pairs a chat feature with a flag that says whether it is enabled.
 */
package ru.telvolin.support_chat

data class AuthFeature(
    val featureName: ChatFeature,
    val isEnabled: Boolean
)
