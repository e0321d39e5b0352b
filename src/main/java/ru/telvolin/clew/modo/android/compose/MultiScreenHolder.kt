/*
 * Implemented by a context in the wrapper chain; the same-named composable finds it and passes
 * tabs and content.
 */
package ru.telvolin.clew.modo.android.compose

import androidx.compose.runtime.Composable

interface MultiScreenHolder {

    @Composable
    fun CreateMultiScreen(
        selectedTab: String,
        tabList: List<String>,
        content: @Composable () -> Unit
    )

}
