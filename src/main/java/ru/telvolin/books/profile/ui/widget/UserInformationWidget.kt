/*
 * Lays out a stateless profile header as a top-aligned, full-width column. The first part is a
 * tappable row with a 56 dp round avatar, the text lines and a trailing arrow, followed by a 16 dp
 * gap and a full-width button. Both callbacks are passed straight to the click handlers, and
 * whether the avatar gets a placeholder follows avatarPainter.isNeedPlaceholder().
 */
package ru.telvolin.books.profile.ui.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.telvolin.books.profile.R
import ru.telvolin.books.ui.compose.common.SecondaryButton
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.ui.LoadingPainter
import ru.telvolin.books.ui.compose.utils.defaultPlaceHolder
import ru.telvolin.books.ui.compose.utils.noRippleClickable

/**
 * The signed-in user's block of the profile: avatar, name and phone (a tap opens the user info
 * screen), then the button to the developer's other apps.
 */
@Composable
fun UserInformationWidget(
    modifier: Modifier = Modifier,
    avatarPainter: LoadingPainter,
    name: String,
    phone: String,
    onClickChange: () -> Unit,
    onClickAllServices: () -> Unit,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
    ) {
        // The whole row, from avatar to arrow, is a single tap target for onClickChange.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .noRippleClickable(onClick = onClickChange),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Crop fills the 56 dp square before the circle clip, so a non-square avatar is
            // trimmed rather than letterboxed, and any drawing added by the placeholder modifier
            // after the clip stays inside the circle.
            Image(
                painter = avatarPainter.painter,
                contentDescription = null,
                modifier = Modifier
                    .size(56.dp)
                    .clip(CircleShape)
                    .defaultPlaceHolder(avatarPainter.isNeedPlaceholder()),
                contentScale = ContentScale.Crop,
            )
            Spacer(modifier = Modifier.width(16.dp))
            // weight(1f) gives the text whatever width the avatar, spacers and arrow leave, so a
            // long name ends in an ellipsis while a long phone is cut at one line without one.
            Column(modifier = Modifier.weight(1f)) {
                // A blank name, whether empty or whitespace only, is left out entirely, and the
                // phone becomes the only line.
                if (name.isNotBlank()) {
                    Text(
                        text = name,
                        color = LibraryTheme.colors.textHeadline,
                        style = LibraryTheme.typography.h3Comp,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
                // The phone takes the headline colour when it stands alone and the secondary
                // colour under a name; for example, name "  " gives headline.
                Text(
                    text = phone,
                    color = if (name.isNotBlank()) LibraryTheme.colors.textSecondary else LibraryTheme.colors.textHeadline,
                    style = LibraryTheme.typography.p3RegularComp,
                    maxLines = 1,
                )
            }
            // A null contentDescription keeps accessibility services from announcing the arrow,
            // since the row's click already carries the meaning.
            Image(
                painter = painterResource(id = ru.telvolin.books.ui.R.drawable.ic_arrow_next_grey),
                contentDescription = null,
                colorFilter = ColorFilter.tint(color = LibraryTheme.colors.iconTertiary),
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        // The 4 dp spacer belongs to the icon content, so it sits wherever SecondaryButton places
        // its icon.
        SecondaryButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = R.string.profile_all_services),
            onClick = onClickAllServices,
            icon = {
                Image(
                    painter = painterResource(id = R.drawable.profile_ic_all_services),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(color = LibraryTheme.colors.iconPrimary),
                )
                Spacer(modifier = Modifier.width(4.dp))
            },
        )
    }
}
