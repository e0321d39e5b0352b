/*
 * Holds an agent's id, avatar URL and name, each of which may be null.
 */
package ru.telvolin.support_chat

data class Agent(
    val id: String?,
    val avatarUrl: String?,
    val name: String?
)
