/*
 * The three lifecycle events relayed: create, stop and destroy.
 */
package ru.telvolin.books.player.service.ppc.providers

enum class LifecycleEvent {
    ON_CREATE,
    ON_STOP,
    ON_DESTROY
}
