/*
 * Chooses the replay and buffering behavior that flow() gives the KotlinFlow it builds.
 */
package ru.telvolin.books.core.utils.event

enum class FlowType {
   LISTENER,
   REPLAY,
   EVENT
}
