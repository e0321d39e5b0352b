/*
 * Public set of login tap places; its fourteen entries line up one for one, in order, with
 * LoginTapEventContent.
 */
package ru.telvolin.books.metrics.events.common.category.login.constants.public_

enum class LoginTapPlace {
    ADD_TO_FAVORITE,
    WISH,
    DONE,
    DELETE,
    CHILD_MODE,
    READER_ACTION_SHEET,
    FAVORITES,
    SCHOOL,
    PROFILE,

    /**
     * Welcome экран
     */
    WELCOME_SCREEN,
    RATE,
    DOWNLOAD,
    READER,
    PLAYER;
}
