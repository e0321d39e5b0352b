/*
 * Exposes the PresenterStore that an implementer holds for presenter lookup.
 */
package ru.telvolin.books.core.mvp

interface PresenterStoreProvider {
    val presenterStore: PresenterStore
}
