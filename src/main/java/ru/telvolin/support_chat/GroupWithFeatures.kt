/*
 * Plain data holder carrying a list of AuthFeature values, compared by content.
 */
package ru.telvolin.support_chat

data class GroupWithFeatures(
    val authFeatures: List<AuthFeature>
)
