/*
 * Wraps an ActivityResultLauncher so that each launch first tries the PermissionHelper's handler
 * for the wrapped multiple-permissions contract. If that handler exists and can request the
 * contract's permissions, an already granted result goes straight to the callback; otherwise the
 * handler requests them. In all other cases the wrapped launcher runs. At construction, a
 * coroutine in the fragment's lifecycle scope starts collecting fragment events with this
 * launcher.
 */
package ru.telvolin.support_chat

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.launch
import ru.telvolin.support_chat.helpers.PermissionHelper

internal class PermissionLauncher(private val permissionHelper: PermissionHelper, fragment: Fragment, private val delegate: ActivityResultLauncher<Unit>, val callback: ActivityResultCallback<PermissionResult>) : ActivityResultLauncher<Unit>() {
    // The delegate's contract wraps the permission contract that is actually used.
    override val contract: MultiplePermissionsContract
        get() = (delegate.contract as MultiplePermissionsContractHolder).dao

    init {
        // The collector runs in lifecycleScope, so it is cancelled when the fragment's lifecycle
        // is destroyed.
        fragment.lifecycleScope.launch { FragmentEventCollector(permissionHelper, this@PermissionLauncher, fragment).collect() }
    }

    fun launchWithPermissionCheck(input: Unit, options: ActivityOptionsCompat?) {
        if (permissionHelper.permissionHandler != null && permissionHelper.permissionHandler.isRequestPermissionsAvailable(contract.set)) {
            // A null synchronous result counts as not granted and leads to a permission request.
            val permissionResult = contract.getSynchronousResult(permissionHelper.context, Unit)?.value
            if (permissionResult == PermissionResult.GRANTED) {
                callback.onActivityResult(PermissionResult.GRANTED)
            } else {
                permissionHelper.permissionHandler.requestPermissions(contract.set)
            }
        } else {
            delegate.launch(input, options)
        }
    }

    /**
     * Every launch goes through the permission check rather than straight to the delegate.
     */
    override fun launch(input: Unit, options: ActivityOptionsCompat?) {
        launchWithPermissionCheck(input, options)
    }

    /**
     * Only the delegate is unregistered; the event-collecting coroutine is left to the lifecycle
     * scope.
     */
    override fun unregister() {
        delegate.unregister()
    }
}
