package ru.telvolin.clew.modo.android

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import ru.telvolin.clew.modo.AppFragmentScreen
import ru.telvolin.clew.modo.DialogFragmentScreen
import ru.telvolin.clew.modo.NavigationState
import ru.telvolin.clew.modo.Screen

/**
 * Shows the top fragment screen of a state in [containerId] and the dialog screens above it as
 * dialogs. Fragments are tagged with the screen key, so a screen already shown is not recreated.
 */
class FragmentRender(
    private val fragmentManager: FragmentManager,
    private val containerId: Int,
) {

    private var shown: List<Screen> = emptyList()

    fun render(state: NavigationState, onDestroyScreen: (Screen) -> Unit) {
        if (fragmentManager.isStateSaved) return
        val chain = state.chain
        shown.filter { old -> chain.none { it.key == old.key } }.forEach { removed ->
            fragmentManager.findFragmentByTag(removed.key)?.let { fragment ->
                if (fragment is DialogFragment) {
                    fragment.dismissAllowingStateLoss()
                } else {
                    fragmentManager.beginTransaction().remove(fragment).commitNowAllowingStateLoss()
                }
            }
            onDestroyScreen(removed)
        }
        val dialogs = chain.takeLastWhile { it is DialogFragmentScreen }.filterIsInstance<DialogFragmentScreen>()
        val top = chain.dropLast(dialogs.size).lastOrNull { it is AppFragmentScreen } as? AppFragmentScreen
        if (top != null && fragmentManager.findFragmentByTag(top.key) == null) {
            fragmentManager.beginTransaction()
                .replace(containerId, top.create(), top.key)
                .commitNowAllowingStateLoss()
        }
        dialogs.forEach { dialog ->
            if (fragmentManager.findFragmentByTag(dialog.key) == null) {
                dialog.create().showNow(fragmentManager, dialog.key)
            }
        }
        shown = chain
    }

    companion object {

        /**
         * Hides the soft keyboard of the focused view of [activity].
         */
        fun hideKeyBoard(activity: Activity) {
            val view = activity.currentFocus ?: activity.window?.decorView ?: return
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }
}
