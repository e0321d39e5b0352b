/*
 * Says whether a screen manages brightness; Control's onBack gets the activity once the screen
 * leaves the top.
 */
package ru.telvolin.clew.modo.android.compose

import androidx.appcompat.app.AppCompatActivity
import java.io.Serializable

sealed class BrightnessControl : Serializable {
    object NotControl : BrightnessControl()
    data class Control(
        val onBack: (AppCompatActivity) -> Unit
    ) : BrightnessControl()
}
