/*
 * Loads seven bundled font files from a given directory, wraps each in a 24 sp text style and
 * exposes the set to Compose through a static composition local. ProvideEpubTypography builds the
 * set in a launched effect and composes its content only once the set exists, so every read of
 * LibraryTheme.epubTypography must happen inside that content. Reading it outside any provider
 * reaches the default factory and fails.
 */
package ru.telvolin.books.epub.providers

import android.graphics.Typeface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import ru.telvolin.books.ui.compose.theme.LibraryTheme

/**
 * Костомные шрифты для Compose
 */
private val LocalEpubTypography = staticCompositionLocalOf<EpubTypography> {
    // error throws IllegalStateException, so a missing provider fails at the first read rather
    // than falling back to a default typography.
    error("No EubTypography provided")
}

/**
 * Returns whatever the nearest enclosing provider supplied; it is composable because reading a
 * composition local requires a composition.
 */
val LibraryTheme.epubTypography: EpubTypography
    @Composable
    get() = LocalEpubTypography.current

/**
 * Загружает шрифты из webCorePath и предоставляет их содержимому
 */
@Composable
fun ProvideEpubTypography(
    webCorePath: String,
    content: @Composable () -> Unit
) {
    // Remembered without a key, so the loaded set survives recomposition and, when webCorePath
    // changes, the previous set stays visible until the new one is assigned.
    val libTypograpy: MutableState<EpubTypography?> = remember { mutableStateOf(null) }
    // Restarts only when webCorePath changes; assigning the state triggers recomposition of this
    // function.
    LaunchedEffect(webCorePath) {
        libTypograpy.value = epubTypography(webCorePath)
    }
    // While the set is still null, content is not composed at all, so the first frames show
    // nothing from it.
    libTypograpy.value?.let { nonNullLibTypography ->
        CompositionLocalProvider(
            LocalEpubTypography provides nonNullLibTypography,
            content = content
        )
    }
}

/**
 * Each family wraps a single file resolved under webCorePath, e.g. "/a/web" gives
 * "/a/web/fonts/IBM/IBMPlexSans-Regular.ttf"; every call reads the file again.
 */
private fun ibmFamily(webCorePath: String): FontFamily =
    FontFamily(typeface = Typeface.createFromFile("$webCorePath/fonts/IBM/IBMPlexSans-Regular.ttf"))

private fun lavaFamily(webCorePath: String): FontFamily =
    FontFamily(typeface = Typeface.createFromFile("$webCorePath/fonts/Lava/Lava-Regular.ttf"))

private fun loraFamily(webCorePath: String): FontFamily =
    FontFamily(typeface = Typeface.createFromFile("$webCorePath/fonts/Lora/Lora-Regular.ttf"))

private fun latoFamily(webCorePath: String) =
    FontFamily(typeface = Typeface.createFromFile("$webCorePath/fonts/Lato/Lato-Regular.ttf"))

private fun latoBoldFamily(webCorePath: String): FontFamily =
    FontFamily(typeface = Typeface.createFromFile("$webCorePath/fonts/Lato/Lato-Bold.ttf"))

private fun literataFamily(webCorePath: String): FontFamily =
    FontFamily(typeface = Typeface.createFromFile("$webCorePath/fonts/Literata/Literata-Regular.ttf"))

private fun ptMonoFamily(webCorePath: String): FontFamily =
    FontFamily(typeface = Typeface.createFromFile("$webCorePath/fonts/Mono/pt-mono_regular.ttf"))

private fun libraryIbm(webCorePath: String) =
    TextStyle(
        fontSize = 24.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = ibmFamily(webCorePath)
    )

/**
 * Unlike the other styles, this one leaves fontWeight unset.
 */
private fun libraryLava(webCorePath: String) =
    TextStyle(
        fontSize = 24.sp,
        fontFamily = lavaFamily(webCorePath)
    )

private fun libraryLora(webCorePath: String) =
    TextStyle(
        fontSize = 24.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = loraFamily(webCorePath)
    )

private fun libraryLato(webCorePath: String) =
    TextStyle(
        fontSize = 24.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = latoFamily(webCorePath)
    )

/**
 * Pairs FontWeight.Bold with the separate bold file rather than relying on synthesized bold.
 */
private fun libraryLatoBold(webCorePath: String) =
    TextStyle(
        fontSize = 24.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = latoBoldFamily(webCorePath)
    )

private fun libraryLiterata(webCorePath: String) =
    TextStyle(
        fontSize = 24.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = literataFamily(webCorePath)
    )

private fun libraryPTMono(webCorePath: String) =
    TextStyle(
        fontSize = 24.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = ptMonoFamily(webCorePath)
    )

/**
 * Набор предопределенных шрифтов
 */
private fun epubTypography(webCorePath: String) = EpubTypography(
    lava = libraryLava(webCorePath),
    ibm = libraryIbm(webCorePath),
    lora = libraryLora(webCorePath),
    lato = libraryLato(webCorePath),
    latoBold = libraryLatoBold(webCorePath),
    literata = libraryLiterata(webCorePath),
    pTMono = libraryPTMono(webCorePath)
)
