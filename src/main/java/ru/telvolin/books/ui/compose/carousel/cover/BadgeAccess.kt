/*
 * Draws an access badge as a row holding an optional icon and an optional single-line label,
 * styled by the badge type. Colours come from the badge skins when present and from theme greys
 * otherwise. The first colour fills the pill and the icon card, and the second colours the label.
 * The badge type decides whether the row gets a rounded pill background and how the icon is drawn,
 * if at all.
 */
package ru.telvolin.books.ui.compose.carousel.cover

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.compose.carousel.RoundCardWithImage
import ru.telvolin.books.ui.compose.entity.badges.AccessBadgeUiEntity
import ru.telvolin.books.ui.compose.entity.badges.BadgeIconUiEntity
import ru.telvolin.books.ui.compose.entity.badges.BadgeTypeUiEntity
import ru.telvolin.books.ui.compose.entity.skins.toFirstColor
import ru.telvolin.books.ui.compose.entity.skins.toSecondColor
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.utils.thenIf

/**
 * The caller's modifier goes only on the outer box, which keeps the row at its start and
 * vertically centred; the row builds its own modifier, so the pill is sized by its content.
 */
@Composable
fun BadgeAccess(
    modifier: Modifier = Modifier,
    badge: AccessBadgeUiEntity,
    textStyle: TextStyle = LibraryTheme.typography.c1MediumComp,
) {
    // With no skins, the background falls back to greyscale400; the text colour falls back to
    // greyscale400 on TRANSPARENT badges and to greyscale0 on badges drawn over the pill.
    val bgColor = badge.skins?.toFirstColor() ?: LibraryTheme.colors.greyscale400
    val transparentColor = badge.skins?.toSecondColor()
        ?: if (badge.type == BadgeTypeUiEntity.TRANSPARENT) LibraryTheme.colors.greyscale400 else LibraryTheme.colors.greyscale0

    Box(
        modifier = modifier,
        contentAlignment = Alignment.CenterStart
    ) {
        // The pill is drawn for every SOLID badge, but for UNAVAILABLE only when there is text;
        // its 8 by 4 dp padding sits inside the rounded background.
        Row(
            modifier = Modifier.thenIf(
                badge.type == BadgeTypeUiEntity.SOLID ||
                        (badge.type == BadgeTypeUiEntity.UNAVAILABLE && badge.text.isNotEmpty())
            ) {
                Modifier.background(bgColor, shape = CircleShape)
                    .padding(horizontal = 8.dp, vertical = 4.dp)
            },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // Keyed on the icon, so the lookup reruns only when the badge's icon changes; EMPTY
            // maps to null, which skips the whole icon block.
            val iconRes = remember(badge.icon) {
                when (badge.icon) {
                    BadgeIconUiEntity.CLOCK -> R.drawable.ui_icon_clock
                    BadgeIconUiEntity.STROKI -> R.drawable.ui_icon_stroki
                    BadgeIconUiEntity.EMPTY -> null
                }
            }

            if (iconRes != null) {
                // Transparent badges and solid badges without text get the icon on a round card;
                // other solid badges show the bare icon on the row's own background
                if (badge.type != BadgeTypeUiEntity.TRANSPARENT &&
                    (badge.text.isNotEmpty() || badge.type != BadgeTypeUiEntity.SOLID)
                ) {
                    // Within this branch only SOLID draws anything, so a badge such as UNAVAILABLE
                    // never shows its icon, and with empty text it renders nothing visible.
                    if (badge.type == BadgeTypeUiEntity.SOLID) {
                        Image(
                            painter = painterResource(id = iconRes),
                            contentDescription = "иконка доступности",
                            modifier = Modifier.size(12.dp)
                        )
                    }
                } else {
                    // The card takes the pill colour as its fill, with a greyscale0 tint and zero
                    // elevation.
                    RoundCardWithImage(
                        painter = painterResource(id = iconRes),
                        backgroundColor = bgColor,
                        iconColor = LibraryTheme.colors.greyscale0,
                        elevation = 0.dp
                    )
                }
            }

            if (badge.text.isNotEmpty()) {
                // The 4 dp gap is added whenever there is text, even when no icon was drawn, so
                // the label then starts 4 dp in.
                Spacer(Modifier.width(4.dp))

                // transparentColor is the label colour, taken from the second skin colour or its
                // fallback; maxLines keeps the badge to one line.
                Text(
                    text = badge.text,
                    color = transparentColor,
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                    style = textStyle
                )
            }
        }
    }
}
