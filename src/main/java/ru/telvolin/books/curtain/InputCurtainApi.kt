/*
 * Declares reading and writing a flag for the curtain's first opening.
 */
package ru.telvolin.books.curtain

interface InputCurtainApi {
    fun isFirstOpenCurtain(): Boolean
    fun setFirstOpenCurtain(isFirst: Boolean)
}
