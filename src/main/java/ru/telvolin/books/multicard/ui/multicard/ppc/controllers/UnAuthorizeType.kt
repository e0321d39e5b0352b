/*
 * Declares four constants of UnAuthorizeType with no properties or behaviour attached.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.controllers

enum class UnAuthorizeType {
    WISH_CONTENT, WISH_COLLECTION, DONE, RATE
}
