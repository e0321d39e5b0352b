/*
 * Enumerates four kinds of action as constants with no data or behaviour attached.
 */
package ru.telvolin.books.podcasts.parent.ppc.providers

public enum class UnAuthorizeType {
    WISH_CONTENT,
    RATE,
    LISTEN_CONTENT,
    DOWNLOAD,
}
