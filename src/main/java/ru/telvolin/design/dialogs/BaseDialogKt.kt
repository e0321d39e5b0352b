@file:JvmName("BaseDialogKt")

package ru.telvolin.design.dialogs

import androidx.fragment.app.Fragment
import ru.telvolin.design.MTSActionSheet

/**
 * Try to find [MTSActionSheet] instance in content
 *
 * @return [MTSActionSheet] or null if it's nowhere
 */
@Suppress("UNCHECKED_CAST")
fun <T : BaseDialog> Fragment.findMTSActionSheet(): T? {
    // Looks in the parent, then the activity, then the child manager, and the first match wins. A
    // tagged fragment that is not a BaseDialog throws here. A wrong T fails only where the result
    // is used.
    return (parentFragmentManager.findFragmentByTag(MTSActionSheet.TAG) as BaseDialog?
        ?: activity?.supportFragmentManager?.findFragmentByTag(MTSActionSheet.TAG) as BaseDialog?
        ?: childFragmentManager.findFragmentByTag(MTSActionSheet.TAG) as BaseDialog?) as T?
}

/**
 * If managed [MTSActionSheet] exists dismiss it
 */
fun Fragment.dismissMTSActionSheet() {
    // Allows state loss, so it works after onSaveInstanceState. Does nothing if no sheet is found.
    findMTSActionSheet<BaseDialog>()?.dismissAllowingStateLoss()
}
