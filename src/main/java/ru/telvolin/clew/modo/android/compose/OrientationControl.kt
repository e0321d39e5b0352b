/*
 * Says whether a screen manages orientation; Control's onBack gets the activity and tablet flag
 * when leaving.
 */
package ru.telvolin.clew.modo.android.compose

import androidx.appcompat.app.AppCompatActivity
import java.io.Serializable

sealed class OrientationControl : Serializable {
    object NotControl : OrientationControl()
    data class Control(
        val onBack: (AppCompatActivity, Boolean) -> Unit
    ) : OrientationControl()
}
