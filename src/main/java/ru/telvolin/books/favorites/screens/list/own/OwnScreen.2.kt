package ru.telvolin.books.favorites.screens.list.own

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.telvolin.books.favorites2.R
import ru.telvolin.books.ui.compose.common.Toolbar
import ru.telvolin.books.ui.compose.theme.LibraryTheme

@Composable
private fun FavoriteToolbar(
    onBackClicked: () -> Unit,
    onInfoClicked: () -> Unit,
    onChooseFileClick: () -> Unit,
) {
    // The right slot holds two 32dp circular buttons separated by 12dp. The info button comes
    // first and the attach-file button second.
    Toolbar(
        onBackClicked = onBackClicked,
        title = stringResource(id = R.string.favorite_own_title),
        rightIcon = {
            IconButton(
                onClick = onInfoClicked,
                modifier = Modifier
                    .size(32.dp)
                    .background(
                        color = LibraryTheme.colors.backgroundSecondary,
                        shape = CircleShape,
                    ),
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_info),
                    contentDescription = stringResource(id = R.string.favorite_own_title),
                )
            }
            Spacer(modifier = Modifier.width(12.dp))
            IconButton(
                onClick = { onChooseFileClick() },
                modifier = Modifier
                    .size(32.dp)
                    .background(
                        color = LibraryTheme.colors.controlSecondaryActive,
                        shape = CircleShape,
                    ),
            ) {
                // The tint reuses the info button's background colour, so this glyph shows in that
                // colour against the controlSecondaryActive circle.
                Icon(
                    painter = painterResource(id = R.drawable.ic_attach_file),
                    contentDescription = stringResource(id = R.string.favorite_own_title),
                    tint = LibraryTheme.colors.backgroundSecondary,
                )
            }
        },
    )
}
