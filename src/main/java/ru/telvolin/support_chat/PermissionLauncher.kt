package ru.telvolin.support_chat

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.launch

internal class PermissionLauncher(private val permissionHelper: ChatViewModelHolder, fragment: Fragment, private val delegate: ActivityResultLauncher<Unit>, private val callback: ActivityResultCallback<PermissionResult?>) : ActivityResultLauncher<Unit>() {
    // The delegate's contract wraps the permission contract that is actually used.
    override fun getContract(): PermissionContract {
        return (delegate.contract as ContractProvider).provideContract()
    }

    init {
        // Collects fragment events in the fragment's lifecycle scope, which is cancelled when the
        // fragment is destroyed.
        fragment.lifecycleScope.launch(block = FragmentEventCollector(permissionHelper, this, fragment))
    }

    fun launchWithPermissionCheck(input: Unit, options: ActivityOptionsCompat?) {
        // The delegate is bypassed only when a handler exists and can request this permission set.
        if (permissionHelper.permissionHandler != null && permissionHelper.permissionHandler.isRequestPermissionsAvailable(contract.permissionSet)) {
            // A null result counts as not granted and leads to a permission request.
            val permissionResult = contract.resolveSynchronously(permissionHelper.context, Unit)?.value
            if (permissionResult == PermissionResult.GRANTED) {
                // Already granted: answer the callback directly, with no request shown.
                callback.onActivityResult(PermissionResult.GRANTED)
            } else {
                permissionHelper.permissionHandler.requestPermissions(contract.permissionSet)
            }
        } else {
            delegate.launch(input, options)
        }
    }

    /**
     * Every launch goes through the permission check first.
     */
    override fun launch(input: Unit, options: ActivityOptionsCompat?) {
        launchWithPermissionCheck(input, options)
    }

    override fun unregister() {
        delegate.unregister()
    }
}
