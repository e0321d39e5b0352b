package ru.telvolin.books.bottomsheets.sort

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.telvolin.books.core.R
import ru.telvolin.books.ui.compose.common.bottomsheet.base.elements.BottomSheetTitle
import ru.telvolin.books.ui.compose.common.bottomsheet.base.elements.BottomSheetTitleElement
import ru.telvolin.books.ui.compose.utils.UiText

/**
 * The "sort by" heading placed above a sort radio group, after a 16dp gap, as in BaseSortBottomSheet.
 */
@Composable
internal fun FilterSortDefaultTextContent() {
    Spacer(modifier = Modifier.height(16.dp))
    BottomSheetTitle(BottomSheetTitleElement(text = UiText.ResourceText(R.string.core_sort_by_title)))
}
