/*
 * Write side for requesting a dialog, described by a DialogType value.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.providers

interface DialogEventProvider {
    suspend fun emit(dialogType: DialogType)
}
