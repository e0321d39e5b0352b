/*
 * Acts as an ActivityResultLauncher for a fragment but defers building the real
 * PermissionLauncher. It is built once, at the fragment's ON_CREATE or on the first use of
 * contract, launch or unregister, whichever comes first. All three then forward to it, with launch
 * going through its permission check.
 */
package ru.telvolin.support_chat

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import kotlin.reflect.KProperty0
import ru.telvolin.support_chat.helpers.PermissionHelper

internal class LazyPermissionLauncher(
    val fragment: Fragment,
    permissionHelper: KProperty0<*>,
    launcher: ActivityResultLauncher<Unit>,
    callback: ActivityResultCallback<PermissionResult>
) : ActivityResultLauncher<Unit>() {

    /**
     * The property is read only when the launcher is built, so it may still be unset at
     * construction.
     */
    private val lazyLauncher = lazy { PermissionLauncher(permissionHelper.get() as PermissionHelper, fragment, launcher, callback) }

    init {
        fragment.lifecycle.addObserver(LifecycleEventObserver { _, event -> onLifecycleEvent(event) })
    }

    private fun onLifecycleEvent(event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> lazyLauncher.value
            else -> {
            }
        }
    }

    override val contract: ActivityResultContract<Unit, *>
        get() = lazyLauncher.value.contract

    override fun launch(input: Unit, options: ActivityOptionsCompat?) {
        lazyLauncher.value.launchWithPermissionCheck(input, options)
    }

    override fun unregister() {
        lazyLauncher.value.unregister()
    }
}
