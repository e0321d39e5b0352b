/*
 * Describes the four fixed pages of the subscription onboarding as a sealed hierarchy. Each
 * subclass hardcodes its texts, raw Lottie animation, image alignment, text scale, image aspect
 * ratio, animation speed and page number. The caller supplies only the button callback. A caller
 * can therefore build any page from a lambda and read its layout values through the shared
 * base-class properties.
 */
package ru.telvolin.books.subscription.onboarding

import androidx.annotation.RawRes
import androidx.compose.runtime.internal.StabilityInferred
import ru.telvolin.books.ui.compose.utils.UiText

@StabilityInferred(parameters = 0)
sealed class OnBoardingUiState(
    val title: UiText?,
    val subtitle: UiText?,
    val description: UiText?,
    @RawRes val lottieRawPath: Int,
    val imageAlignment: ImageAlignment,
    val btnText: UiText,
    open val onBtnClick: () -> Unit,
    val page: Int,
    val textScale: Float,
    val imageAspectRatio: Float,
    val animationSpeed: Float
) {
    /**
     * The constant 4 matches the highest page value among the subclasses but is not derived from
     * them, so adding a screen means raising it by hand.
     */
    val maxPage = 4

    /**
     * FirstScreen and ThirdScreen use BOTTOM, while SecondScreen and FourthScreen use TOP.
     */
    enum class ImageAlignment {
        TOP,
        BOTTOM
    }

    /**
     * Only onBtnClick is a constructor property, so the data-class equals, hashCode and copy
     * compare just the callback. Two FirstScreen values built with the same lambda are equal.
     */
    @StabilityInferred(parameters = 1)
    data class FirstScreen(override val onBtnClick: () -> Unit) : OnBoardingUiState(
        title = UiText.ResourceText(R.string.onboarding_first_screen_title),
        subtitle = null,
        description = null,
        lottieRawPath = R.raw.on_boarding_lottie_1,
        imageAlignment = ImageAlignment.BOTTOM,
        btnText = UiText.ResourceText(R.string.onboarding_button_text),
        page = 1,
        textScale = 0.27f,
        imageAspectRatio = 0.6893382f,
        animationSpeed = 0.7f,
        onBtnClick = onBtnClick
    )

    /**
     * This page has no title and shows only a subtitle.
     */
    @StabilityInferred(parameters = 1)
    data class SecondScreen(override val onBtnClick: () -> Unit) : OnBoardingUiState(
        title = null,
        subtitle = UiText.ResourceText(R.string.onboarding_second_screen_subtitle),
        description = null,
        lottieRawPath = R.raw.on_boarding_lottie_2,
        imageAlignment = ImageAlignment.TOP,
        btnText = UiText.ResourceText(R.string.onboarding_button_text),
        page = 2,
        textScale = 0.4f,
        imageAspectRatio = 0.7621951f,
        animationSpeed = 0.7f,
        onBtnClick = onBtnClick
    )

    /**
     * This is the only page with a description, and its animation runs at speed 1.0 against 0.7 on
     * the others.
     */
    @StabilityInferred(parameters = 1)
    data class ThirdScreen(override val onBtnClick: () -> Unit) : OnBoardingUiState(
        title = null,
        subtitle = UiText.ResourceText(R.string.onboarding_third_screen_subtitle),
        description = UiText.ResourceText(R.string.onboarding_third_screen_description),
        lottieRawPath = R.raw.on_boarding_lottie_3,
        imageAlignment = ImageAlignment.BOTTOM,
        btnText = UiText.ResourceText(R.string.onboarding_button_text),
        page = 3,
        textScale = 0.33f,
        imageAspectRatio = 0.6893382f,
        animationSpeed = 1.0f,
        onBtnClick = onBtnClick
    )

    /**
     * Page 4 equals maxPage, and this page sets both title and subtitle.
     */
    @StabilityInferred(parameters = 1)
    data class FourthScreen(override val onBtnClick: () -> Unit) : OnBoardingUiState(
        title = UiText.ResourceText(R.string.onboarding_fourth_screen_title),
        subtitle = UiText.ResourceText(R.string.onboarding_fourth_screen_subtitle),
        description = null,
        lottieRawPath = R.raw.on_boarding_lottie_4,
        imageAlignment = ImageAlignment.TOP,
        btnText = UiText.ResourceText(R.string.onboarding_button_text),
        page = 4,
        textScale = 0.5f,
        imageAspectRatio = 0.8886256f,
        animationSpeed = 0.7f,
        onBtnClick = onBtnClick
    )
}
