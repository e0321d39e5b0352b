/*
 * Models the two onboarding pages as a sealed hierarchy. Each subclass fixes its title,
 * description and button text as string resources, along with its page number and progress stop,
 * and takes only the click handler. Because onBtnClick is the only data class constructor
 * property, equality and copies of each page depend only on that handler.
 */
package ru.telvolin.books.parallel.reading.screens.onboarding

import ru.telvolin.books.parallel.reading.R
import ru.telvolin.books.ui.compose.utils.UiText

/**
 * Состояние onboarding экранов, для каждого сделан отдельный класс.
 */
sealed class OnBoardingUiState(
    val title: UiText,
    val description: UiText,
    val btnText: UiText,
    open val onBtnClick: () -> Unit,
    val page: Int,
    val progressStop: Float,
) {
    /**
     * Fixed page count, equal to the highest page value below.
     */
    val maxPage: Int = 2

    data class FirstScreen(
        override val onBtnClick: () -> Unit,
    ) : OnBoardingUiState(
        title = UiText.ResourceText(R.string.parallel_reading_on_boarding_first_title),
        description = UiText.ResourceText(R.string.parallel_reading_on_boarding_first_description),
        btnText = UiText.ResourceText(R.string.parallel_reading_on_boarding_next_btn_text),
        onBtnClick = onBtnClick,
        page = 1,
        progressStop = 0.4F
    )

    data class SecondScreen(
        override val onBtnClick: () -> Unit
    ) : OnBoardingUiState(
        title = UiText.ResourceText(R.string.parallel_reading_on_boarding_second_title),
        description = UiText.ResourceText(R.string.parallel_reading_on_boarding_second_description),
        btnText = UiText.ResourceText(R.string.parallel_reading_on_boarding_last_btn_text),
        onBtnClick = onBtnClick,
        page = 2,
        progressStop = 1F
    )
}
