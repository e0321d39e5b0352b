/*
 * Adapts a MultiplePermissionsContract to the activity result API. Intent creation, the
 * synchronous shortcut and result parsing all go to one wrapped instance, which getDao also
 * returns.
 */
package ru.telvolin.support_chat

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import kotlin.jvm.internal.PropertyReference0Impl
import ru.telvolin.support_chat.helpers.PermissionHelper
import ru.telvolin.support_chat.publicapi.PermissionSet

internal class PermissionRequestContract(
    permissionHelper: PropertyReference0Impl,
    set: PermissionSet,
) : ActivityResultContract<Unit, PermissionResult>(), MultiplePermissionsContractHolder {

    /**
     * The contract is built on first access, not in the constructor, so the property reference is
     * read and cast to PermissionHelper only then. A value of another type fails at that point,
     * not when this contract is created.
     */
    private val helperLazy: Lazy<MultiplePermissionsContract> = lazy {
        MultiplePermissionsContract(
            permissionHelper = permissionHelper.get() as PermissionHelper,
            set = set,
        )
    }

    val multiplePermissionsContract: MultiplePermissionsContract
        get() = helperLazy.value

    override fun getDao(): MultiplePermissionsContract = multiplePermissionsContract

    override fun createIntent(context: Context, input: Unit): Intent {
        return multiplePermissionsContract.createIntent(context, input)
    }

    override fun getSynchronousResult(context: Context, input: Unit): SynchronousResult<PermissionResult>? {
        return multiplePermissionsContract.getSynchronousResult(context, input)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): PermissionResult {
        return multiplePermissionsContract.parseResult(resultCode, intent)
    }
}
