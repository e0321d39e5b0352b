package ru.telvolin.books.compose.clew.base

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Базовый класс для экрана в Flow для Compose.
 *
 * @param screenId Уникальный идентификатор экрана. По нему экран можно найти в стеке.
 */
abstract class ComposeScreen(
    screenId: String
) : Screen {

    /**
     * Уникальный идентификатор экрана. По нему экран можно найти в стеке.
     */
    override val screenId = screenId

    /**
     * Уникальный ключ экрана, может заменяется при открытии другого экрана с таким же `screenId`.
     */
    override val screenKey = generateScreenKey(this)

    /**
     * Если `true`, то экран будет отображаться поверх предыдущего.
     * Типа [androidx.navigation.fragment.DialogFragmentNavigator].
     */
    open val isTransparent: Boolean = false

    /**
     * Цвет фона для экрана
     */
    open val backgroundColor: Color
        @Composable get() = Color.White

    /**
     * Флаг управления ориентацией экрана [OrientationControl]
     */
    open val orientationControl: OrientationControl
        get() = OrientationControl.NotControl

    /**
     * Флаг управления подсветкой, настройка яркости для экрана [BrightnessControl]
     */
    open val brightnessControl: BrightnessControl
        get() = BrightnessControl.NotControl

    /**
     * Prints only screenKey, not screenId. For example, a screen whose key is k prints "[k]", so
     * screens sharing one screenId can still be told apart when their keys differ.
     */
    override fun toString(): String {
        return "[$screenKey]"
    }
}
