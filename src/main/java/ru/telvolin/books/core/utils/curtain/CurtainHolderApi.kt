/*
 * Narrow view of the curtain that exposes the scaffold state and the two sheet actions, but not
 * the visibility switch.
 */
package ru.telvolin.books.core.utils.curtain

import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.ExperimentalMaterialApi

@OptIn(ExperimentalMaterialApi::class)
interface CurtainHolderApi {

    val bottomSheetScaffoldState: BottomSheetScaffoldState

    fun collapseCurtain()

    fun reverseState()
}
