/*
 * Builds the picker's remembered values in composition: rememberPickerState keeps a PickerState
 * across recomposition and saved state, and getPickerOptions turns the current theme into picker
 * styling. Both take the dark-theme flag and the font scale as keys, so a change in either drops
 * the old value and builds a new one from the current inputs.
 */
@file:JvmName("PickerStateKt")

package ru.telvolin.books.ui.compose.picker

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

import ru.telvolin.books.ui.compose.theme.LibraryTheme

/**
 * Создаёт и запоминает стейт прокрутки для [Picker].
 *
 * @param initialItemIndex Начальный индекс элемента
 * @param initialItemIndexOffsetFraction Начальное смещение элемента в долях
 * @param pageCount количество элементов
 */
@Composable
fun rememberPickerState(
    initialItemIndex: Int = 0,
    initialItemIndexOffsetFraction: Float = 0f,
    pageCount: Int,
): PickerState {
    // Density is read only for fontScale, which serves as a key below.
    val density = LocalDensity.current
    val isDark = LibraryTheme.colors.isDark
    // When isDark or fontScale changes, a new state is built from the initial arguments, so the
    // position goes back to initialItemIndex. pageCount is not a key, so a new count alone keeps
    // the old state.
    val pickerState = rememberSaveable(isDark, density.fontScale, saver = PickerState.Saver) {
        PickerState(
            initialItemIndex,
            initialItemIndexOffsetFraction,
            pageCount,
        )
    }
    return pickerState
}

/**
 * Создаёт и запоминает форматирование переключателе
 *
 * @param width Ширина блока выделения для центрального элемента
 */
@Composable
internal fun getPickerOptions(
    width: CurrentItemBoxWidth = CurrentItemBoxWidth.Fill,
): PickerOptions {
    // Colors and typography are captured in the remember block; only isDark and fontScale decide
    // when they are read again.
    val colors = LibraryTheme.colors
    val typography = LibraryTheme.typography
    val density = LocalDensity.current
    val isDark = colors.isDark
    val pickerOptions = remember(isDark, density.fontScale) {
        // The four element styles step down from 40.dp with primary color and full alpha to 16.dp
        // with tertiary color and alpha 0.5. The last argument sets the width and background color
        // of the highlight box.
        PickerOptions(
            PickerElementOptions(
                height = 40.dp,
                color = colors.textPrimary,
                textStyle = typography.p2RegularComp,
                alpha = 1f,
                padding = 0.dp
            ),
            PickerElementOptions(
                height = 24.dp,
                color = colors.textTertiary,
                textStyle = typography.p3RegularComp,
                alpha = 1f,
                padding = 4.dp
            ),
            PickerElementOptions(
                height = 20.dp,
                alpha = 0.7f,
                color = colors.textTertiary,
                textStyle = typography.p4RegularComp,
                padding = 0.dp
            ),
            PickerElementOptions(
                height = 16.dp,
                alpha = 0.5f,
                color = colors.textTertiary,
                textStyle = typography.c1RegularComp,
                padding = 2.dp
            ),
            PickerBoxInfo(
                boxWidth = width,
                color = colors.backgroundSecondary
            )
        )
    }
    return pickerOptions
}
