/*
 * Holds reusable composable lambdas for the subscription onboarding screen: a cross icon, an empty
 * leading-icon slot, and a block that draws an onboarding state's action button. The icon, slot
 * and button blocks come in two identical sets (lambda_1–3 and lambda_4–6). The button block reads
 * its click handler and label from the OnBoardingUiState it is given, and reads its leading-icon
 * slot from a sibling field. lambda_7 builds a purple full-size box that holds its own onboarding
 * state and passes it to OnBoardingContent, which moves through four screens as the button is
 * pressed.
 */
package ru.telvolin.books.subscription.onboarding

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.compose.common.HeightState
import ru.telvolin.books.ui.compose.common.MtsButton
import ru.telvolin.books.ui.compose.theme.LibraryTheme

@Suppress("ktlint:standard:property-naming")
internal object `ComposableSingletons$SubscriptionOnBoardingScreenKt` {
    /**
     * Draws the cross drawable in the theme's greyscale900 colour with no content description, so
     * accessibility services skip it.
     */
    internal var lambda_1: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_cross),
            contentDescription = null,
            modifier = Modifier,
            tint = LibraryTheme.colors.greyscale900
        )
    }

    /**
     * An empty leading-icon slot, so the button in lambda_3 shows no icon before its text.
     */
    internal var lambda_2: @Composable RowScope.() -> Unit = {}

    /**
     * Lays out one state's content: the button is padded 20dp on each side and followed by a 16dp
     * gap. The label and click action come from targetState, so each state brings its own text and
     * next step. leadingIcon reads lambda_2 each time this block runs, so assigning a new value to
     * that var changes the icon on later compositions.
     */
    internal var lambda_3: @Composable AnimatedVisibilityScope.(OnBoardingUiState) -> Unit = { targetState ->
        Column(
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .background(Color.Transparent),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            content = {
                MtsButton(
                    modifier = Modifier,
                    onClick = targetState.onBtnClick,
                    onLongClick = {},
                    text = targetState.btnText.asString(),
                    textColor = LibraryTheme.colors.greyscale0,
                    style = LibraryTheme.colors.greyscale900,
                    heightState = HeightState.Medium,
                    isEnabled = true,
                    isLongClickEnable = false,
                    isShowProgress = false,
                    leadingIcon = lambda_2
                )
                Spacer(
                    modifier = Modifier.height(16.dp)
                )
            }
        )
    }

    /**
     * Same cross icon as lambda_1, used by the second set.
     */
    internal var lambda_4: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_cross),
            contentDescription = null,
            modifier = Modifier,
            tint = LibraryTheme.colors.greyscale900
        )
    }

    /**
     * Empty leading-icon slot for the button in lambda_6.
     */
    internal var lambda_5: @Composable RowScope.() -> Unit = {}

    /**
     * Same layout as lambda_3, but the button takes its leading icon from lambda_5.
     */
    internal var lambda_6: @Composable AnimatedVisibilityScope.(OnBoardingUiState) -> Unit = { targetState ->
        Column(
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .background(Color.Transparent),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            content = {
                MtsButton(
                    modifier = Modifier,
                    onClick = targetState.onBtnClick,
                    onLongClick = {},
                    text = targetState.btnText.asString(),
                    textColor = LibraryTheme.colors.greyscale0,
                    style = LibraryTheme.colors.greyscale900,
                    heightState = HeightState.Medium,
                    isEnabled = true,
                    isLongClickEnable = false,
                    isShowProgress = false,
                    leadingIcon = lambda_5
                )
                Spacer(
                    modifier = Modifier.height(16.dp)
                )
            }
        )
    }

    @JvmField
    var lambda_7: @Composable () -> Unit = {
        Box(
            modifier = Modifier.fillMaxSize().background(color = LibraryTheme.colors.purpleDark),
            contentAlignment = Alignment.TopStart,
            content = {
                var uiState by remember {
                    // The first state has a no-op click, so the button does nothing until the
                    // LaunchedEffect below replaces this state with the chained one. Keyed on
                    // Unit, that effect runs once, after the first composition. Tracing the
                    // clicks: first → second → third → fourth, and the fourth screen's no-op
                    // handler ends the sequence there.
                    mutableStateOf<OnBoardingUiState>(
                        OnBoardingUiState.FirstScreen(onBtnClick = {})
                    )
                }
                // Each screen's button switches the state to the next onboarding screen
                LaunchedEffect(
                    key1 = Unit,
                    block = {
                        uiState = OnBoardingUiState.FirstScreen(
                            onBtnClick = {
                                uiState = OnBoardingUiState.SecondScreen(
                                    onBtnClick = {
                                        uiState = OnBoardingUiState.ThirdScreen(
                                            onBtnClick = {
                                                uiState = OnBoardingUiState.FourthScreen(onBtnClick = {})
                                            }
                                        )
                                    }
                                )
                            }
                        )
                    }
                )
                OnBoardingContent(
                    uiState,
                    OnBoardingDirection.RIGHT,
                    {},
                    {},
                    {},
                    {}
                )
            }
        )
    }
}
