/*
 * Renders the tablet content when isTablet() returns true, otherwise the phone content.
 */
package ru.telvolin.books.ui.compose.common

import androidx.compose.runtime.Composable
import ru.telvolin.books.ui.ext.isTablet

@Composable
fun ByDeviceOrientation(tablet: @Composable () -> Unit, phone: @Composable () -> Unit) {
    if (isTablet()) tablet() else phone()
}
