/*
 * Wraps a value of any type, nullable allowed, with an isFromDestroy flag defaulting to false.
 */
package ru.telvolin.books.epub.ppc.controller

internal data class DataWithDestroyInfo<T : Any?>(val data: T, val isFromDestroy: Boolean = false)
