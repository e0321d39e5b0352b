package ru.telvolin.books.compose.clew.base

import androidx.appcompat.app.AppCompatActivity
import java.io.Serializable

/**
 * Базовый класс управления ориентацией экрана
 */
sealed class OrientationControl : Serializable {

    /**
     * При переходе на экран обработчик onBack добавляется в очередь обработчиков для управления ориентацией
     *
     * В onBack передается activity и флаг setRequestedOrientation
     */
    data class Control(val onBack: (activity: AppCompatActivity, setRequestedOrientation: Boolean) -> Unit) : OrientationControl()

    /**
     * При переходе на экран обработчик ориентации не добавляется
     */
    object NotControl : OrientationControl()
}
