/*
 * Write side for sending curtain commands of type CurtainMultiCardApi.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.providers

import ru.telvolin.books.multicard.ui.multicard.sheet.CurtainMultiCardApi

interface CurtainCommandsEventProvider {
    suspend fun emit(data: CurtainMultiCardApi)
}
