package ru.telvolin.books.bottomsheets.actions.base

/**
 * Type definition of auth for wish/done actions
 */
internal enum class WishAuth {

    /**
     * Tells which action, wish or done, the auth applies to.
     */
    WISH,

    DONE;
}
