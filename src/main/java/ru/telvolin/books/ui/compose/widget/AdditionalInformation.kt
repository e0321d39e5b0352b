/*
 * Draws a bordered row with secondary-colour text and, optionally, a small tinted icon tile at its
 * end. The caller passes a UiText, which is turned into a string at composition time. One
 * isPlaceHolder flag is passed to defaultPlaceHolder on both the text and the tile, so they switch
 * to placeholder mode together.
 */
package ru.telvolin.books.ui.compose.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.utils.defaultPlaceHolder
import ru.telvolin.books.ui.compose.utils.UiText

/**
 * These are ARGB values, so the top byte is alpha and both border colours are partly transparent.
 * The border choice at the Row follows isSystemInDarkTheme(), not LibraryTheme.
 */
private val additionalInfoBorderColorLight = Color(0x80BCC3D0)
private val additionalInfoBorderColorDark = Color(0x597F8C99)

/**
 * When isWithLogo is false, both the spacer and the tile are left out, so the text gets the whole
 * inner width.
 */
@Composable
fun AdditionalInformation(
    modifier: Modifier,
    text: UiText,
    isPlaceHolder: Boolean = false,
    isWithLogo: Boolean = true,
) {
    Row(
        modifier = modifier
            .border(1.dp, if (isSystemInDarkTheme()) additionalInfoBorderColorDark else additionalInfoBorderColorLight, RoundedCornerShape(12.dp))
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // weight(1f) gives the text whatever width is left after the 8dp spacer and the 32dp tile,
        // so long text wraps instead of pushing the tile off the row.
        Text(
            text = text.asString(),
            modifier = Modifier
                .weight(1f)
                .defaultPlaceHolder(
                    visible = isPlaceHolder,
                    width = 228.dp,
                    height = 32.dp,
                ),
            color = LibraryTheme.colors.textSecondary,
            style = LibraryTheme.typography.p4RegularComp,
        )
        // The spacer is inside this branch so that a row without a logo has no gap after the text.
        if (isWithLogo) {
            Spacer(Modifier.size(8.dp))
            Box(
                modifier = Modifier
                    .size(32.dp)
                    .background(LibraryTheme.colors.controlTertiaryActive, RoundedCornerShape(8.dp))
                    .defaultPlaceHolder(
                        visible = isPlaceHolder,
                        width = 32.dp,
                        height = 32.dp,
                    ),
                contentAlignment = Alignment.TopStart,
            ) {
                // The icon sits at TopStart in the 32dp box with a 5dp top inset and 7dp on the
                // other sides. ColorFilter.tint paints it in iconSecondary, whatever colours the
                // drawable has.
                Image(
                    painter = painterResource(id = R.drawable.ic_additional_information),
                    contentDescription = "дополнительная информация",
                    modifier = Modifier.padding(start = 7.dp, top = 5.dp, end = 7.dp, bottom = 7.dp),
                    colorFilter = ColorFilter.tint(LibraryTheme.colors.iconSecondary),
                )
            }
        }
    }
}
