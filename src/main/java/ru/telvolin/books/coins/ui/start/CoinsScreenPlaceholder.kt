/*
 * Draws a fixed loading skeleton for the coins start screen as one column of placeholder-styled
 * blocks with hard-coded sizes and gaps. It takes no state and no callbacks, so it renders the
 * same layout every time. Empty texts and images lean on defaultPlaceHolder and fakeLoadingPainter
 * for their look, while the modifiers give each block its size.
 */
package ru.telvolin.books.coins.ui.start

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import ru.telvolin.books.ui.compose.ui.fakeLoadingPainter
import ru.telvolin.books.ui.compose.utils.defaultPlaceHolder

@Composable
internal fun CoinsScreenPlaceholder() {
    // The 20 dp horizontal padding applies to every child, so each fillMaxWidth block below spans
    // the available width minus 40 dp.
    Column(
        modifier = Modifier.padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Empty text has no width of its own, so the 124 dp width passed to defaultPlaceHolder
        // sets how long this bar looks.
        Text(
            modifier = Modifier
                .padding(top = 8.dp)
                .defaultPlaceHolder(true, width = 124.dp),
            text = ""
        )
        // Keeps the 36 dp square and the 28 dp tall bar 12 dp apart, centred vertically on each
        // other.
        Row(
            modifier = Modifier.padding(top = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(space = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // clip comes before defaultPlaceHolder so that the placeholder fill is drawn inside
            // the 8 dp rounded corners; the same order is used for the other image blocks.
            Image(
                modifier = Modifier
                    .size(36.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .defaultPlaceHolder(true),
                painter = fakeLoadingPainter.painter,
                contentDescription = ""
            )
            Text(
                modifier = Modifier
                    .defaultPlaceHolder(true, width = 99.dp, height = 28.dp),
                text = ""
            )
        }
        // The outer column uses Arrangement.Top with no spacing, so explicit spacers of 24, 40, 16
        // and 24 dp set the gaps between sections.
        Spacer(Modifier.height(24.dp))
        Image(
            modifier = Modifier
                .fillMaxWidth()
                .height(76.dp)
                .clip(RoundedCornerShape(8.dp))
                .defaultPlaceHolder(true),
            painter = fakeLoadingPainter.painter,
            contentDescription = ""
        )
        Spacer(Modifier.height(40.dp))
        Column(
            verticalArrangement = Arrangement.spacedBy(space = 4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .defaultPlaceHolder(true),
                text = ""
            )
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .defaultPlaceHolder(true),
                text = ""
            )
            Text(
                modifier = Modifier
                    .defaultPlaceHolder(true, width = 240.dp),
                text = ""
            )
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .defaultPlaceHolder(true),
                text = ""
            )
            Text(
                modifier = Modifier
                    .defaultPlaceHolder(true, width = 160.dp),
                text = ""
            )
        }
        Spacer(Modifier.height(16.dp))
        // A taller 32 dp bar, 140 dp wide, separates the text block from the final 44 dp
        // full-width rounded block.
        Text(
            modifier = Modifier
                .defaultPlaceHolder(true, width = 140.dp, height = 32.dp),
            text = ""
        )
        Spacer(Modifier.height(24.dp))
        Image(
            modifier = Modifier
                .fillMaxWidth()
                .height(44.dp)
                .clip(RoundedCornerShape(8.dp))
                .defaultPlaceHolder(true),
            painter = fakeLoadingPainter.painter,
            contentDescription = ""
        )
    }
}
