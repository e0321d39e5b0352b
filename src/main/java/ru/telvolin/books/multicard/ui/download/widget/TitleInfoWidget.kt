/*
 * Draws the two-line header of the download screen from the list of file states. The title carries
 * the total file count and the subtitle reports how many files are loaded. While the list counts
 * as a placeholder, both texts are empty and each line is drawn as a fixed-size placeholder block
 * instead.
 */
package ru.telvolin.books.multicard.ui.download.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.telvolin.books.multicard.R
import ru.telvolin.books.multicard.entity.DownloadFileUiState
import ru.telvolin.books.multicard.entity.isPlaceholder
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.utils.defaultPlaceHolder

@Composable
fun TitleInfoWidget(fileStateList: List<DownloadFileUiState>) {
    Column(
        modifier = Modifier.padding(top = 40.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // This one flag decides both the text content and whether the placeholder modifiers below
        // are visible.
        val isPlaceHolder = fileStateList.isPlaceholder()
        val title = if (isPlaceHolder) ""
        else stringResource(
            R.string.multi_card_audio_download_main_title,
            fileStateList.size,
        )
        // Only entries in the Loaded state count toward progress.
        val loadedCount = if (isPlaceHolder) 0
        else fileStateList.count { it is DownloadFileUiState.Loaded }
        // Partial progress shows a plural counter, a fully loaded list shows the "loaded" text
        val subTitle = if (!isPlaceHolder) {
            // With 5 files, 2 loaded gives the plural counter for 2 and 5 loaded gives the loaded
            // text. 0 loaded falls to the empty string. A non-placeholder empty list gives 0 == 0
            // and so shows the loaded text.
            when {
                // loadedCount is passed twice: once to choose the plural form and once as the
                // number formatted into it.
                loadedCount > 0 && loadedCount < fileStateList.size ->
                    LocalContext.current.resources.getQuantityString(
                        R.plurals.multi_card_audio_download_second_title,
                        loadedCount,
                        loadedCount
                    )

                loadedCount == fileStateList.size ->
                    stringResource(R.string.multi_card_audio_download_second_title_loaded)

                else -> ""
            }
        } else {
            ""
        }

        Text(
            modifier = Modifier.defaultPlaceHolder(
                visible = isPlaceHolder,
                width = 300.dp,
            ),
            text = title,
            color = LibraryTheme.colors.textHeadline,
            style = LibraryTheme.typography.h4Wide,
        )

        // The explicit 16dp height keeps the placeholder close to the single line of smaller body
        // text it stands in for.
        Text(
            modifier = Modifier.defaultPlaceHolder(
                visible = isPlaceHolder,
                width = 200.dp,
                height = 16.dp,
            ),
            text = subTitle,
            color = LibraryTheme.colors.textSecondary,
            style = LibraryTheme.typography.p4RegularComp,
        )
    }
}
