package ru.telvolin.support_chat

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import kotlin.jvm.internal.PropertyReference0Impl
import ru.telvolin.support_chat.publicapi.PermissionSet

internal class PermissionRequestContract(
    permissionHelper: PropertyReference0Impl,
    set: PermissionSet,
) : ActivityResultContract<Unit, SupportPermissionRequest>(), DatabaseProvider2 {

    /**
     * Built once, on first access. The default lazy is synchronized, so concurrent first calls
     * share one instance.
     */
    private val helperLazy: Lazy<MultiplePermissionsContract> = lazy {
        MultiplePermissionsContract(
            permissionHelper = permissionHelper,
            set = set,
        )
    }

    override val multiplePermissionsContract: MultiplePermissionsContract
        get() = helperLazy.value

    /**
     * All three contract methods forward to the same delegate, so the intent and its parsed result
     * come from one MultiplePermissionsContract.
     */
    override fun createIntent(context: Context, input: Unit): Intent {
        return multiplePermissionsContract.createIntent(context, input)
    }

    override fun getSynchronousResult(context: Context, input: Unit): SynchronousResult<SupportPermissionRequest>? {
        return multiplePermissionsContract.getSynchronousResult(context, input)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): SupportPermissionRequest {
        return multiplePermissionsContract.parseResult(resultCode, intent)
    }
}
