/*
 * Defines a family of themed Compose buttons. Each named variant only picks a text colour and a
 * background colour from LibraryTheme and forwards everything else to MtsButton. MtsButton turns
 * HeightState into a height and a text style, then draws exactly one of four forms in priority
 * order: placeholder, loader, enabled button, disabled button. MtsButtonWithAnimatedText repeats
 * that selection but draws its enabled form with BaseButtonWithAnimatedText, so the label change
 * runs through a transitionSpec. In the disabled form, clicks go to onDisabledClick and the
 * caller's colours are replaced by inactive theme colours.
 */
package ru.telvolin.books.ui.compose.common

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.telvolin.books.ui.compose.theme.LibraryTheme

/**
 * Inverted text on the controlSecondaryActive background. The caller cannot override either
 * colour.
 */
@Composable
public fun PrimaryButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
    onDisabledClick: () -> Unit = {},
    heightState: HeightState = HeightState.Medium,
    enable: Boolean = true,
    placeholder: Boolean = false,
    icon: @Composable RowScope.() -> Unit = {},
    isLoading: Boolean = false,
) {
    MtsButton(
        modifier = modifier,
        text = text,
        textColor = LibraryTheme.colors.textInverted,
        color = LibraryTheme.colors.controlSecondaryActive,
        onClick = onClick,
        onDisabledClick = onDisabledClick,
        heightState = heightState,
        enable = enable,
        placeholder = placeholder,
        isLoading = isLoading,
        icon = icon,
    )
}

/**
 * The background is fixed to controlTertiaryActive, but textColor can be overridden and defaults
 * to textHeadline.
 */
@Composable
public fun SecondaryButton(
    modifier: Modifier = Modifier,
    text: String,
    textColor: Color = LibraryTheme.colors.textHeadline,
    onClick: () -> Unit,
    heightState: HeightState = HeightState.Medium,
    enable: Boolean = true,
    placeholder: Boolean = false,
    onDisabledClick: () -> Unit = {},
    icon: @Composable RowScope.() -> Unit = {},
    isLoading: Boolean = false,
) {
    MtsButton(
        modifier = modifier,
        text = text,
        textColor = textColor,
        color = LibraryTheme.colors.controlTertiaryActive,
        onClick = onClick,
        onDisabledClick = onDisabledClick,
        heightState = heightState,
        enable = enable,
        placeholder = placeholder,
        isLoading = isLoading,
        icon = icon,
    )
}

/**
 * Headline text on the controlAlternative background. It also accepts isLoading, so it can show
 * the loader form.
 */
@Composable
public fun SecondaryInvertedButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
    heightState: HeightState = HeightState.Medium,
    enable: Boolean = true,
    placeholder: Boolean = false,
    onDisabledClick: () -> Unit = {},
    icon: @Composable RowScope.() -> Unit = {},
    isLoading: Boolean = false,
) {
    MtsButton(
        modifier = modifier,
        text = text,
        textColor = LibraryTheme.colors.textHeadline,
        color = LibraryTheme.colors.controlAlternative,
        onClick = onClick,
        onDisabledClick = onDisabledClick,
        heightState = heightState,
        enable = enable,
        placeholder = placeholder,
        isLoading = isLoading,
        icon = icon,
    )
}

/**
 * The background is Color.Transparent, so only the label and icon are visible. There is no
 * isLoading parameter, so MtsButton's default of false applies and the loader branch is never
 * reached from here.
 */
@Composable
public fun GhostButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
    textColor: Color = LibraryTheme.colors.textHeadline,
    heightState: HeightState = HeightState.Medium,
    enable: Boolean = true,
    placeholder: Boolean = false,
    onDisabledClick: () -> Unit = {},
    icon: @Composable RowScope.() -> Unit = {},
) {
    MtsButton(
        modifier = modifier,
        text = text,
        textColor = textColor,
        color = Color.Transparent,
        onClick = onClick,
        onDisabledClick = onDisabledClick,
        heightState = heightState,
        enable = enable,
        placeholder = placeholder,
        icon = icon,
    )
}

/**
 * Negative text colour on the same controlTertiaryActive background as SecondaryButton. It has no
 * isLoading parameter, so it never shows the loader.
 */
@Composable
public fun SecondaryNegativeButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
    heightState: HeightState = HeightState.Medium,
    enable: Boolean = true,
    placeholder: Boolean = false,
    onDisabledClick: () -> Unit = {},
    icon: @Composable RowScope.() -> Unit = {},
) {
    MtsButton(
        modifier = modifier,
        text = text,
        textColor = LibraryTheme.colors.textNegative,
        color = LibraryTheme.colors.controlTertiaryActive,
        onClick = onClick,
        onDisabledClick = onDisabledClick,
        heightState = heightState,
        enable = enable,
        placeholder = placeholder,
        icon = icon,
    )
}

/**
 * Shared entry point for every variant in this file. The text and background colours only take
 * effect in the enabled branch.
 */
@Composable
public fun MtsButton(
    modifier: Modifier = Modifier,
    text: String,
    textColor: Color,
    color: Color,
    onClick: () -> Unit,
    onDisabledClick: () -> Unit = {},
    heightState: HeightState = HeightState.Medium,
    enable: Boolean = true,
    placeholder: Boolean = false,
    isLoading: Boolean = false,
    icon: @Composable RowScope.() -> Unit = {},
) {
    // Keyed on heightState, so the Dp is recomputed only when the size class changes. For example,
    // Medium gives 44.dp and Large gives 52.dp.
    val height = remember(heightState) {
        when (heightState) {
            HeightState.Small -> 32.dp
            HeightState.Medium -> 44.dp
            HeightState.Large -> 52.dp
        }
    }

    // Medium and Large share the p3 style, so those two sizes differ only in height. Small is the
    // only size that switches to p4.
    val style = when (heightState) {
        HeightState.Small -> LibraryTheme.typography.p4MediumComp
        HeightState.Medium, HeightState.Large -> LibraryTheme.typography.p3MediumComp
    }

    // The placeholder check comes first, so placeholder = true together with isLoading = true
    // still shows the placeholder. This branch receives only modifier and height, so no text,
    // colours or click callbacks reach it.
    if (placeholder) {
        BasePlaceHolderButton(
            modifier = modifier,
            height = height,
        )
    } else if (isLoading) {
        // The loader also gets only modifier and height, so onClick is not passed to it while
        // loading.
        BaseLoaderButton(
            modifier = modifier,
            height = height,
        )
    } else {
        // enable is consulted only after both the placeholder and loading checks have failed.
        if (enable) {
            BaseButton(
                text = text,
                textColor = textColor,
                color = color,
                onClick = onClick,
                modifier = modifier,
                height = height,
                style = style,
                icon = icon,
            )
        } else {
            // The caller's textColor and color are dropped here. The click goes to onDisabledClick
            // rather than onClick, so a disabled tap can still trigger a response.
            DisabledButton(
                modifier = modifier,
                text = text,
                height = height,
                style = style,
                icon = icon,
                onClick = onDisabledClick
            )
        }
    }
}

/**
 * Negative text on the controlAlternative background, pairing with SecondaryInvertedButton.
 * Without an isLoading parameter, the loader form is unreachable.
 */
@Composable
public fun SecondaryNegativeInvertedButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
    heightState: HeightState = HeightState.Medium,
    enable: Boolean = true,
    placeholder: Boolean = false,
    onDisabledClick: () -> Unit = {},
    icon: @Composable RowScope.() -> Unit = {},
) {
    MtsButton(
        modifier = modifier,
        text = text,
        textColor = LibraryTheme.colors.textNegative,
        color = LibraryTheme.colors.controlAlternative,
        onClick = onClick,
        onDisabledClick = onDisabledClick,
        heightState = heightState,
        enable = enable,
        placeholder = placeholder,
        icon = icon,
    )
}

/**
 * Still a BaseButton with a working onClick, so "disabled" here means inactive colours plus a
 * different callback, not a non-clickable control.
 */
@Composable
public fun DisabledButton(
    modifier: Modifier = Modifier,
    text: String,
    height: Dp,
    style: TextStyle,
    icon: @Composable RowScope.() -> Unit = {},
    onClick: () -> Unit = {},
) {
    BaseButton(
        text = text,
        textColor = LibraryTheme.colors.textTertiary,
        color = LibraryTheme.colors.controlInactive,
        onClick = onClick,
        modifier = modifier,
        height = height,
        style = style,
        icon = icon,
    )
}

/**
 * Same selection logic as MtsButton, but the enabled form animates text changes. The default
 * transitionSpec fades the new text in over 1 ms while the old text fades out over 5000 ms, so the
 * incoming label appears almost immediately and the outgoing one lingers.
 */
@Composable
public fun MtsButtonWithAnimatedText(
    modifier: Modifier = Modifier,
    text: String,
    textColor: Color,
    color: Color,
    onClick: () -> Unit,
    onDisabledClick: () -> Unit = {},
    heightState: HeightState = HeightState.Medium,
    enable: Boolean = true,
    placeholder: Boolean = false,
    isLoading: Boolean = false,
    transitionSpec: AnimatedContentTransitionScope<String>.() -> ContentTransform = {
        (fadeIn(tween(1))).togetherWith(fadeOut(tween(5000)))
    },
    icon: @Composable RowScope.() -> Unit = {},
) {
    // This mapping duplicates the one in MtsButton. The two must change together, or animated and
    // plain buttons of the same HeightState will differ in height.
    val height = remember(heightState) {
        when (heightState) {
            HeightState.Small -> 32.dp
            HeightState.Medium -> 44.dp
            HeightState.Large -> 52.dp
        }
    }

    val style = when (heightState) {
        HeightState.Small -> LibraryTheme.typography.p4MediumComp
        HeightState.Medium, HeightState.Large -> LibraryTheme.typography.p3MediumComp
    }

    if (placeholder) {
        BasePlaceHolderButton(
            modifier = modifier,
            height = height,
        )
    } else if (isLoading) {
        BaseLoaderButton(
            modifier = modifier,
            height = height,
        )
    } else {
        if (enable) {
            // Only this branch receives transitionSpec. A text change while placeholder, loading
            // or disabled is not animated, because those forms ignore the spec.
            BaseButtonWithAnimatedText(
                text = text,
                textColor = textColor,
                color = color,
                onClick = onClick,
                modifier = modifier,
                height = height,
                style = style,
                transitionSpec = transitionSpec,
                icon = icon,
            )
        } else {
            DisabledButton(
                modifier = modifier,
                text = text,
                height = height,
                style = style,
                icon = icon,
                onClick = onDisabledClick
            )
        }
    }
}
