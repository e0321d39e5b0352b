/*
 * Renders a compact snackbar for a UiNotification as a rounded row with a tinted icon followed by
 * a column of title and description text. The notification's subtype selects the icon drawable in
 * getIcon. The subtype and the system dark-theme flag together select one of eight private tint
 * colors in getIconTintCover. Title and description are resolved through asString(context), and a
 * blank text is left out, so a notification with only a description shows a single line.
 */
package ru.telvolin.books.ui.notification.base

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.compose.theme.LibraryTheme

/** Кастомный снекбар */
@Composable
fun CustomSnackbar(type: UiNotification) {
    // painterResource is composable, so the icon can only be looked up here inside composition.
    val iconId: Painter = getIcon(type)
    // The tint follows the system dark-mode setting via isSystemInDarkTheme, independently of the
    // theme colors used for the background and text.
    val iconTintCover: Color = getIconTintCover(notification = type, isDarkTheme = isSystemInDarkTheme())
    // The context is needed because title and description are resolved through asString(context)
    // rather than passed as ready strings.
    val context = LocalContext.current
    // clip comes before background so the fill follows the 12dp corners, and padding comes last so
    // it insets the content inside the filled area.
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(12.dp))
            .background(color = LibraryTheme.colors.backgroundInverted)
            .padding(horizontal = 12.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With a null contentDescription, screen readers get no label for the icon, and only the
        // texts below carry the message.
        Image(
            painter = iconId,
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            colorFilter = ColorFilter.tint(iconTintCover)
        )
        Spacer(modifier = Modifier.width(8.dp))
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Blank means empty or whitespace only, so a title of "  " renders nothing; the string
            // is resolved once for the check and again for display.
            if (type.title.asString(context).isNotBlank()) {
                Text(
                    text = type.title.asString(context),
                    color = LibraryTheme.colors.textInverted,
                    style = LibraryTheme.typography.p4BoldComp
                )
            }

            if (type.description.asString(context).isNotBlank()) {
                Text(
                    text = type.description.asString(context),
                    color = LibraryTheme.colors.textInverted,
                    style = LibraryTheme.typography.p4RegularComp
                )
            }
        }
    }
}

/**
 * Used as an expression without else, this when must cover every UiNotification subtype, so a new
 * subtype needs a branch here and in getIconTintCover.
 */
@Composable
private fun getIcon(notification: UiNotification) = when (notification) {
    is UiNotification.Error -> painterResource(id = R.drawable.ui_ic_error)
    is UiNotification.Info -> painterResource(id = R.drawable.ui_ic_info)
    is UiNotification.Success -> painterResource(id = R.drawable.ui_ic_success)
    is UiNotification.Warning -> painterResource(id = R.drawable.ui_ic_warning)
}

/**
 * Each of the four subtypes adds a nested theme branch, giving eight outcomes that trip the
 * complexity check.
 */
@Suppress("CyclomaticComplexMethod")
@Composable
private fun getIconTintCover(
    notification: UiNotification,
    isDarkTheme: Boolean
) = when (notification) {
    is UiNotification.Error -> {
        if (isDarkTheme) {
            darkAccentNegativeInverted
        } else {
            lightAccentNegativeInverted
        }
    }
    is UiNotification.Info -> {
        if (isDarkTheme) {
            darkAccentActiveInverted
        } else {
            lightAccentActiveInverted
        }
    }
    is UiNotification.Success -> {
        if (isDarkTheme) {
            darkAccentPositiveInverted
        } else {
            lightAccentPositiveInverted
        }
    }
    is UiNotification.Warning -> {
        if (isDarkTheme) {
            darkAccentWarningInverted
        } else {
            lightAccentWarningInverted
        }
    }
}
/**
 * These colors are fixed values rather than LibraryTheme colors. There is one light and one dark
 * variant per notification type; for example, Error in dark mode gets darkAccentNegativeInverted
 * (249, 87, 33).
 */
private val darkAccentActiveInverted: Color = Color(red = 0, green = 144, blue = 255)
private val lightAccentActiveInverted: Color = Color(red = 69, green = 182, blue = 252)
private val lightAccentNegativeInverted: Color = Color(red = 250, green = 138, blue = 100)
private val darkAccentNegativeInverted: Color = Color(red = 249, green = 87, blue = 33)
private val lightAccentPositiveInverted: Color = Color(red = 116, green = 223, blue = 139)
private val darkAccentPositiveInverted: Color = Color(red = 38, green = 205, blue = 88)
private val darkAccentWarningInverted: Color = Color(red = 250, green = 192, blue = 49)
private val lightAccentWarningInverted: Color = Color(red = 250, green = 214, blue = 125)
