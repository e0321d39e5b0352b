/*
 * Base screen that draws its content in a full-size box filled with the theme's primary background
 * color, optionally inset for system bars, with test tags exposed as resource ids. Content wraps
 * that box in ThemeContentDecorator, which subclasses may override, and puts ThemeContent, which
 * subclasses must supply, inside it.
 */
package ru.telvolin.books.core.navigation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import ru.telvolin.books.compose.clew.base.ComposeScreen
import ru.telvolin.books.ui.compose.theme.LibraryTheme

abstract class ThemeComposeScreen(id: String) : ComposeScreen(id) {

    /**
     * Overriding this with false lets content draw under the system bars.
     */
    open val isNeedSystemPadding = true

    override val backgroundColor: Color
        @Composable
        get() = LibraryTheme.colors.backgroundPrimary

    @Composable
    @ExperimentalComposeUiApi
    override fun Content() {
        // The padding is chained after background, so the background color still fills the area
        // under the bars.
        val modifier = if (isNeedSystemPadding) Modifier.systemBarsPadding() else Modifier
        ThemeContentDecorator {
            Box(
                modifier = Modifier
                    .background(backgroundColor)
                    .then(modifier)
                .semantics(mergeDescendants = false) {
                    // Expose test tags as resource ids for UI automation
                    testTagsAsResourceId = true
                }
                    .fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                ThemeContent()
            }
        }

    }

    /**
     * By default the content is passed through unchanged.
     */
    @Composable
    open fun ThemeContentDecorator(content: @Composable () -> Unit) {
        content()
    }

    @Composable
    abstract fun ThemeContent()
}
