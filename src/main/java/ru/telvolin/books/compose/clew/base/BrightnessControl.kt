package ru.telvolin.books.compose.clew.base

import androidx.appcompat.app.AppCompatActivity
import java.io.Serializable

/**
 * Базовый класс управления подсветкой экрана
 */
sealed class BrightnessControl : Serializable {

    /**
     * При переходе на экран обработчик onBack добавляется в очередь обработчиков для управления подсветкой
     */
    data class Control(val onBack: (activity: AppCompatActivity) -> Unit) : BrightnessControl()

    /**
     * При переходе на экран обработчик подсветки не добавляется
     */
    object NotControl : BrightnessControl()
}
