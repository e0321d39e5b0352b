package ru.telvolin.books.ui.compose.common.bottomsheet

import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.ExperimentalMaterialApi

/**
 * How far the sheet is open: 0 collapsed, 1 expanded, in between while it is dragged or animated.
 */
@OptIn(ExperimentalMaterialApi::class)
fun BottomSheetScaffoldState.getCurrentFraction(): Float {
    val state = bottomSheetState
    val current = state.currentValue
    val target = state.targetValue
    return when {
        current == BottomSheetValue.Collapsed && target == BottomSheetValue.Collapsed -> 0f
        current == BottomSheetValue.Expanded && target == BottomSheetValue.Expanded -> 1f
        current == BottomSheetValue.Collapsed -> state.progress
        else -> 1f - state.progress
    }
}
