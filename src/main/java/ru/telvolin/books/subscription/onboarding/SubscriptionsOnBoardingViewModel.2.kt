package ru.telvolin.books.subscription.onboarding

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ru.telvolin.books.ui.compose.theme.LibraryTheme

/**
 * The when is exhaustive over the four screens, so a new OnBoardingUiState subtype will not
 * compile until it gets a background here.
 */
@Composable
fun OnBoardingUiState.toBackGroundColor(): Color {
    return when (this) {
        is OnBoardingUiState.FirstScreen -> Color(0xFF9AA1D9)
        is OnBoardingUiState.FourthScreen -> Color(0xFFD4DEF8)
        is OnBoardingUiState.SecondScreen -> Color(0xFFFFFCFC)
        is OnBoardingUiState.ThirdScreen -> Color(0xFFDCFDC8)
    }
}

/**
 * Only FirstScreen uses greyscale0 text. The other three screens share greyscale900.
 */
@Composable
fun OnBoardingUiState.toTextColor(): Color {
    return when (this) {
        is OnBoardingUiState.FirstScreen -> LibraryTheme.colors.greyscale0
        is OnBoardingUiState.FourthScreen -> LibraryTheme.colors.greyscale900
        is OnBoardingUiState.SecondScreen -> LibraryTheme.colors.greyscale900
        is OnBoardingUiState.ThirdScreen -> LibraryTheme.colors.greyscale900
    }
}
