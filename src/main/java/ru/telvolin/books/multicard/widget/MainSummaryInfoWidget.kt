/*
 * Renders a rounded summary card with up to three durations: a centred headline block for the
 * overall duration, then one icon row each for the read-origin and listen-origin durations. The
 * public composable chooses which sections appear only from which strings are non-empty, and it
 * hands each origin row to the private DurationInto helper. That helper draws a tinted circular
 * icon beside a header and a value. An empty string hides its section, and when all three are
 * empty nothing is emitted.
 */
package ru.telvolin.books.multicard.widget

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.telvolin.books.multicard.R
import ru.telvolin.books.ui.compose.theme.LibraryTheme

@Composable
fun MainSummaryInfoWidget(
    modifier: Modifier = Modifier,
    duration: String,
    readOriginDuration: String,
    listenOriginDuration: String,
) {
    // Returning before the Column means no empty padded background box is drawn when all three
    // strings are empty.
    if (duration.isEmpty() && readOriginDuration.isEmpty() && listenOriginDuration.isEmpty()) return

    Column(
        modifier = modifier
            .clip(RoundedCornerShape(16.dp))
            .background(color = LibraryTheme.colors.backgroundSecondary)
            .padding(20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The headline block and divider depend only on duration, so with duration empty and
        // readOriginDuration "3 h" the card shows just the read-origin row.
        if (duration.isNotEmpty()) {
            Text(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally),
                text = stringResource(id = R.string.multi_card_summary_read_title),
                color = LibraryTheme.colors.textHeadline,
                textAlign = TextAlign.Center,
                style = LibraryTheme.typography.h4Wide,
            )
            // Both texts use alignByBaseline, so the smaller subtitle and the larger h4Wide
            // duration share one baseline even though their heights differ.
            Row(
                modifier = Modifier
                    .padding(top = 12.dp)
                    .align(Alignment.CenterHorizontally),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Bottom,
            ) {
                Text(
                    modifier = Modifier
                        .alignByBaseline(),
                    text = stringResource(id = R.string.multi_card_summary_read_subtitle),
                    color = LibraryTheme.colors.textSecondary,
                    style = LibraryTheme.typography.p4RegularComp,
                )
                Text(
                    modifier = Modifier
                        .alignByBaseline(),
                    text = duration,
                    color = LibraryTheme.colors.textHeadline,
                    style = LibraryTheme.typography.h4Wide,
                )
            }

            // The divider appears only when an origin row follows. For example, duration "5 h"
            // with both origin strings empty gives a headline with no divider.
            if (readOriginDuration.isNotEmpty() || listenOriginDuration.isNotEmpty()) {
                // Background is applied after padding and height, so only the 1dp line is
                // coloured, and the 16dp above and 4dp below stay transparent.
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp, bottom = 4.dp)
                        .height(1.dp)
                        .background(LibraryTheme.colors.backgroundStroke),
                )
            }
        }

        if (readOriginDuration.isNotEmpty()) {
            DurationInto(
                iconRes = R.drawable.ic_openbook,
                header = stringResource(id = R.string.multi_card_summary_read_origin_title),
                duration = readOriginDuration,
            )
        }
        if (listenOriginDuration.isNotEmpty()) {
            DurationInto(
                iconRes = R.drawable.ic_headphones,
                header = stringResource(id = R.string.multi_card_summary_listen_origin_title),
                duration = listenOriginDuration,
            )
        }
    }
}

/**
 * Each row adds 12dp of top padding, so after the divider's 4dp bottom padding the first row sits
 * 16dp below the line.
 */
@Composable
private fun DurationInto(
    @DrawableRes iconRes: Int,
    header: String,
    duration: String,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Padding is applied after the circular background, which leaves a 26×24dp area for the
        // drawable inside the 32dp circle.
        Image(
            modifier = Modifier
                .size(32.dp)
                .clip(CircleShape)
                .background(color = LibraryTheme.colors.backgroundPrimary)
                .padding(horizontal = 3.dp, vertical = 4.dp),
            painter = painterResource(id = iconRes),
            contentDescription = null,
            colorFilter = ColorFilter.tint(LibraryTheme.colors.iconPrimary),
        )
        // weight(1f) gives the text column all the width left after the 32dp icon and the 12dp
        // gap.
        Column(
            modifier = Modifier
                .weight(1f),
            verticalArrangement = Arrangement.spacedBy(2.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = header,
                color = LibraryTheme.colors.textSecondary,
                style = LibraryTheme.typography.c1RegularComp,
            )
            Text(
                text = duration,
                color = LibraryTheme.colors.textPrimary,
                style = LibraryTheme.typography.p3MediumComp,
            )
        }
    }
}
