/*
 * Shows the welcome screen of the splash flow and wires its buttons to a view model. WelcomeScreen
 * gets the splash component, builds a WelcomeViewModel through that component's factory, and
 * passes the view model's methods as callbacks to WelcomeWindow. WelcomeWindow plays a Lottie
 * animation chosen by night mode. Once the animation is halfway through, it fades in a close
 * button and the ShowContent block. ShowContent draws the logo, two buttons and a legal sentence
 * whose tapped link spans pass their annotation strings to the callbacks.
 */
package ru.telvolin.books.splash.ui.welcome

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.telvolin.books.core.navigation.ThemeComposeScreen
import ru.telvolin.books.core.navigation.events.EventualScreen
import ru.telvolin.books.core.navigation.events.SubsectionEvent
import ru.telvolin.books.splash.di.SplashComponentViewModel
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import ru.telvolin.books.splash.R
import ru.telvolin.books.ui.compose.common.GhostButton
import ru.telvolin.books.ui.compose.common.PrimaryButton
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.ext.getContext
import ru.telvolin.books.ui.ext.isTablet
import ru.telvolin.books.ui.utils.isNightMode

/**
 * Theme handling is left to ThemeComposeScreen, and navigation events are delegated to a
 * SubsectionEvent built from "/start".
 */
class WelcomeScreen : ThemeComposeScreen("WelcomeScreen"), EventualScreen by SubsectionEvent("/start") {

    @Composable
    override fun ThemeContent() {
        // The component lives in a view model, so it is shared through the same
        // ViewModelStoreOwner that WelcomeViewModel is stored in below.
        val component = viewModel<SplashComponentViewModel>().component
        // The view model is created by the splash Dagger component's factory
        val viewModel = viewModel(
            WelcomeViewModel::class.java,
            checkNotNull(LocalViewModelStoreOwner.current) {
                "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
            },
            null,
            object : ViewModelProvider.Factory {
                // The factory ignores modelClass and always returns what the component builds. The
                // cast to T is unchecked because T is erased at runtime. ViewModelProvider only
                // calls create when the store has no WelcomeViewModel yet, so a recomposition or
                // configuration change reuses the existing instance.
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    component.welcomeViewModelFactory.create() as T
            },
        )
        // Method references bind to this view model instance, so every click goes to the instance
        // that survives recomposition.
        WelcomeWindow(
            onCloseClick = viewModel::onCloseClick,
            onStartReadClick = viewModel::onStartReadClick,
            onLoginClick = viewModel::onLoginClick,
            openUserAgreement = viewModel::openUserAgreement,
            openPolicy = viewModel::openPolicy,
        )
    }
}

/**
 * Lays out the logo, the start and login buttons, and the agreement text. The two link callbacks
 * receive the annotation string of the tapped span.
 */
@Composable
private fun ShowContent(
    onStartReadClick: () -> Unit,
    onLoginClick: () -> Unit,
    openUserAgreement: (userAgreementLink: String) -> Unit,
    openPolicy: (securityPolicyLink: String) -> Unit,
) {
    // Dp.Unspecified leaves the width unbounded, so the 328dp cap applies only where isTablet() is
    // true.
    Box(
        modifier = Modifier
            .widthIn(
                max = if (isTablet()) 328.dp else Dp.Unspecified,
            )
            .fillMaxHeight(),
        contentAlignment = Alignment.TopStart,
    ) {
        // The explicit BottomCenter alignment overrides the Box's TopStart default, which pins the
        // column to the bottom above a 24dp margin.
        Column(
            modifier = Modifier
                .padding(bottom = 24.dp)
                .align(Alignment.BottomCenter),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top,
        ) {
            Image(
                painter = painterResource(id = R.drawable.welcome_screen_ic_logo),
                colorFilter = ColorFilter.tint(LibraryTheme.colors.iconPrimary),
                contentDescription = null,
            )
            Spacer(modifier = Modifier.height(24.dp))
            PrimaryButton(
                modifier = Modifier.padding(horizontal = 20.dp),
                text = stringResource(id = R.string.welcome_login_start_read),
                onClick = onStartReadClick,
            )
            Spacer(modifier = Modifier.height(12.dp))
            GhostButton(
                modifier = Modifier.padding(horizontal = 20.dp),
                text = stringResource(id = R.string.welcome_login_text),
                onClick = onLoginClick,
            )
            Spacer(modifier = Modifier.height(22.dp))
            // The text is built in this order: the prompt, a space, the agreement link, the
            // separator, then the policy link. Only the two link spans carry annotations.
            val annotatedText = buildAnnotatedString {
                withStyle(SpanStyle(LibraryTheme.colors.textHeadline)) {
                    append(stringResource(id = R.string.press_accept))
                }
                append(" ")
                // The annotation covers everything appended until the matching pop(), which here
                // is just the underlined agreement text.
                pushStringAnnotation(
                    tag = "user_agreement",
                    annotation = stringResource(id = R.string.welcome_about_user_agreement),
                )
                withStyle(
                    SpanStyle(
                        LibraryTheme.colors.textHeadline,
                        textDecoration = TextDecoration.Underline,
                    )
                ) {
                    append(stringResource(id = R.string.welcome_user_agreement))
                }
                // Without this pop the agreement annotation would also cover the separator and the
                // policy text, so one tap could trigger both callbacks.
                pop()
                withStyle(SpanStyle(color = LibraryTheme.colors.textHeadline)) {
                    append(stringResource(id = R.string.agreement_separator))
                }
                pushStringAnnotation(
                    tag = "policy",
                    annotation = stringResource(id = R.string.welcome_security_pol),
                )
                withStyle(
                    SpanStyle(
                        LibraryTheme.colors.textHeadline,
                        textDecoration = TextDecoration.Underline,
                    )
                ) {
                    append(stringResource(id = R.string.first_screen_policy))
                }
                pop()
            }
            // 0.9f takes 90% of the available width. Inside the 328dp tablet cap, that is about
            // 295dp.
            ClickableText(
                text = annotatedText,
                modifier = Modifier.fillMaxWidth(0.9f),
                style = LibraryTheme.typography.c1RegularComp.copy(
                    color = LibraryTheme.colors.greyscale900,
                    textAlign = TextAlign.Center,
                ),
                onClick = { offset ->
                    annotatedText.getStringAnnotations(
                        tag = "user_agreement",
                        start = offset,
                        end = offset,
                    ).firstOrNull()?.let { openUserAgreement(it.item) }
                    annotatedText.getStringAnnotations(
                        tag = "policy",
                        start = offset,
                        end = offset,
                    ).firstOrNull()?.let { openPolicy(it.item) }
                },
            )
        }
    }
}

/**
 * Stateless entry point. All actions leave through the callbacks, which lets ComposableSingletons
 * render it with no-op lambdas.
 */
@Composable
fun WelcomeWindow(
    onCloseClick: () -> Unit,
    onStartReadClick: () -> Unit,
    onLoginClick: () -> Unit,
    openUserAgreement: (userAgreementLink: String) -> Unit,
    openPolicy: (securityPolicyLink: String) -> Unit,
) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.BottomCenter,
    ) {
        // takeIf yields the light resource only outside night mode. Otherwise it yields null and
        // the elvis falls back to the dark file.
        val composition by rememberLottieComposition(
            LottieCompositionSpec.RawRes(
                R.raw.welcome_screen_lottie_light.takeIf { !getContext().isNightMode() }
                    ?: R.raw.welcome_screen_lottie_dark
            )
        )
        // Progress stays at 0 until the composition has loaded, so the controls below stay hidden
        // until then. During playback the progress only increases.
        val progress = animateLottieCompositionAsState(composition = composition)
        // Passing progress as a lambda lets the animation read it at draw time. FillBounds
        // stretches the animation to the full screen without keeping its aspect ratio.
        LottieAnimation(
            composition = composition,
            progress = { progress.progress },
            modifier = Modifier.fillMaxSize(),
            alignment = Alignment.TopStart,
            contentScale = ContentScale.FillBounds,
        )
        // Visibility switches at the animation's midpoint. The close button and the content below
        // use the same 0.5 threshold, so they appear together. Stiffness 50 gives a slow, soft
        // fade.
        AnimatedVisibility(
            visible = progress.progress >= 0.5f,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(end = 10.dp),
            enter = fadeIn(spring(stiffness = 50f)),
        ) {
            IconButton(
                onClick = onCloseClick,
                modifier = Modifier.size(32.dp),
            ) {
                // The icon has no content description, so accessibility services do not announce
                // it.
                Icon(
                    painter = painterResource(id = R.drawable.welcome_screen_ic_close),
                    tint = LibraryTheme.colors.iconPrimary,
                    contentDescription = null,
                )
            }
        }
        // The slide starts 1/32 of the content height below its final place. For example, a
        // 640px-tall block starts 20px lower and rises into position while it fades in.
        AnimatedVisibility(
            visible = progress.progress >= 0.5f,
            enter = fadeIn(spring(stiffness = 50f)) + slideInVertically(
                spring(stiffness = 50f, visibilityThreshold = IntOffset.VisibilityThreshold)
            ) { it / 32 },
        ) {
            ShowContent(
                onStartReadClick = onStartReadClick,
                onLoginClick = onLoginClick,
                openUserAgreement = openUserAgreement,
                openPolicy = openPolicy,
            )
        }
    }
}
