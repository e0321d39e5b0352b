/*
 * Write side for DialogType events; emit may suspend.
 */
package ru.telvolin.books.podcasts.parent.ppc.providers

interface DialogEventProvider {
    suspend fun emit(dialogType: DialogType)
}
