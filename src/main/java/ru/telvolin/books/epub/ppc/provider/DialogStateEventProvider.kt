/*
 * Write side for dialog state; its emit does not suspend, unlike the other providers here.
 */
package ru.telvolin.books.epub.ppc.provider

interface DialogStateEventProvider {
    fun emit(dialogState: DialogState)
}
