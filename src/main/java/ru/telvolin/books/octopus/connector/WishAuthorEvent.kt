/*
 * Events from wish-author changes; a successful add, carrying its author, is the only kind.
 */
package ru.telvolin.books.octopus.connector

import ru.telvolin.books.octopus.entity.kmm.wish.CommonAuthorKmm

public sealed class WishAuthorEvent {
    public data class SuccessAddEvent(val author: CommonAuthorKmm) : WishAuthorEvent()
}
