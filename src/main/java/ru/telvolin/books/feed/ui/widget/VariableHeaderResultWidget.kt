/*
 * Renders a section header whose layout depends on the VariableTitle variant. With a subtitle, a
 * large headline sits above a HeaderResult row that shows the subtitle and the "more" control.
 * Without one, a single HeaderResult shows the title in the same headline style. isMoreVisible and
 * onAllClick reach HeaderResult in both cases.
 */
package ru.telvolin.books.feed.ui.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.telvolin.books.feed.entity.VariableTitle
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.widget.HeaderResult

/**
 * titleModifier is only applied in the subtitle branch, so it has no effect for NoSubTitle.
 */
@Composable
fun VariableHeaderResult(
    titleModifier: Modifier = Modifier,
    headerModifier: Modifier = Modifier,
    title: VariableTitle,
    isMoreVisible: Boolean,
    onAllClick: () -> Unit,
) {
    when (title) {
        is VariableTitle.SubTitleExist -> {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    modifier = titleModifier,
                    text = title.title,
                    color = LibraryTheme.colors.textHeadline,
                    style = LibraryTheme.typography.h3Wide,
                )

                // Here headerModifier gets fillMaxWidth appended, while the NoSubTitle branch
                // passes it unchanged and leaves the width to the caller.
                HeaderResult(
                    modifier = headerModifier.fillMaxWidth(),
                    title = title.subTitle,
                    isMoreVisible = isMoreVisible,
                    onAllClick = onAllClick
                )
            }
        }

        is VariableTitle.NoSubTitle -> {
            HeaderResult(
                modifier = headerModifier,
                title = title.title,
                titleStyle = LibraryTheme.typography.h3Wide,
                isMoreVisible = isMoreVisible,
                onAllClick = onAllClick,
            )
        }
    }
}
