/*
 * Draws the card's placeholders with Spacers side by side: an 80 by 120 dp cover block, then a
 * column of two bars that are 160 and 100 dp wide.
 */
package ru.telvolin.books.ui.compose.carousel.vertical

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.telvolin.books.ui.compose.utils.defaultPlaceHolder

/**
 * Shimmering stand-in for one card of the "my books" list while the next page loads: a cover and
 * two text lines.
 */
@Composable
fun LoadingCardHorizontal(modifier: Modifier = Modifier) {
    Row(modifier = modifier.fillMaxWidth()) {
        // defaultPlaceHolder comes after size, so it paints exactly the 80 by 120 dp area.
        Spacer(modifier = Modifier.size(width = 80.dp, height = 120.dp).defaultPlaceHolder())
        // A plain gap with no placeholder, keeping the text bars 16 dp from the cover.
        Spacer(modifier = Modifier.width(16.dp))
        Column {
            Spacer(modifier = Modifier.width(160.dp).height(20.dp).defaultPlaceHolder())
            // 8 dp of empty space between the two bars.
            Spacer(modifier = Modifier.height(8.dp))
            Spacer(modifier = Modifier.width(100.dp).height(16.dp).defaultPlaceHolder())
        }
    }
}
