/*
 * Base for fragment navigation screens. The key joins the id with uniqueScreenKey, and toString
 * shows that key in brackets.
 */
package ru.telvolin.clew.modo

import androidx.fragment.app.Fragment
import ru.telvolin.clew.modo.android.activity.uniqueScreenKey

abstract class AppFragmentScreen(
    screenId: String,
    val replacePreviousScreen: Boolean = true,
) : FragmentScreen {

    override val id: String = screenId

    override val key: String = "${screenId}_${uniqueScreenKey}"

    abstract fun create(): Fragment

    override fun toString(): String =
        "[$key]"
}
