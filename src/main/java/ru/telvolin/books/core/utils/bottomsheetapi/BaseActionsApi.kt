package ru.telvolin.books.core.utils.bottomsheetapi

/**
 * Интерфейс со всеми действиями bottomsheet диалога
 * */
interface BaseActionsApi : LoginActionApi, WishActionApi, DoneActionApi, ReadActionApi,
    ShareActionApi {
    /**
     * A child-mode flag that every bottom sheet action implementation has to expose.
     */
    val isChildMode: Boolean
}
