/*
 * Stacks a secondary-coloured title over a nested column of caller-supplied controls. The group
 * has fixed 20 dp side and 12 dp vertical padding, and a 12 dp gap separates title and controls.
 */
package ru.telvolin.books.ui.compose.ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.telvolin.books.ui.compose.theme.LibraryTheme

/**
 * A titled group of reader settings; [content] holds the controls.
 */
@Composable
fun SettingContainerWidget(
    title: String,
    modifier: Modifier = Modifier,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    content: @Composable ColumnScope.() -> Unit,
) {
    // Padding follows the caller's modifier, so it sits inside any size or background the caller
    // sets.
    Column(modifier = modifier.padding(horizontal = 20.dp, vertical = 12.dp)) {
        Text(
            text = title,
            style = LibraryTheme.typography.p3MediumComp,
            color = LibraryTheme.colors.textSecondary,
        )
        Spacer(modifier = Modifier.height(12.dp))
        // Only the inner column gets the arrangement, so the spacing applies between the controls
        // and never to the title.
        Column(verticalArrangement = verticalArrangement, content = content)
    }
}
