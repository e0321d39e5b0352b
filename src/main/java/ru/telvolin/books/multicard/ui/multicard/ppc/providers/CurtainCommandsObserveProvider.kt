/*
 * Read side through which collectors receive curtain commands as a Flow of CurtainMultiCardApi.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.providers

import kotlinx.coroutines.flow.Flow
import ru.telvolin.books.multicard.ui.multicard.sheet.CurtainMultiCardApi

interface CurtainCommandsObserveProvider {
    val state: Flow<CurtainMultiCardApi>
}
