/*
 * Base for dialog screens whose subclasses build the DialogFragment; key joins screenId and
 * uniqueScreenKey, read once at construction, with an underscore.
 */
package ru.telvolin.clew.modo

import androidx.fragment.app.DialogFragment
import java.io.Serializable
import ru.telvolin.clew.modo.android.activity.uniqueScreenKey

abstract class DialogFragmentScreen(
	screenId: String
) : FragmentScreen, Serializable {

	override val id: String = screenId
	final override val key: String

	init {
		key = "${screenId}_$uniqueScreenKey"
	}

	abstract fun create(): DialogFragment

	override fun toString() = "[$key]"
}
