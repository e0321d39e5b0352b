/*
 * Builds a PermissionLauncher on each call, reading the PermissionHelper property and the holder's
 * fragment at that moment rather than at construction, and pairs them with the fixed launcher and
 * callback.
 */
package ru.telvolin.support_chat

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import kotlin.reflect.KProperty0
import ru.telvolin.support_chat.helpers.PermissionHelper

internal class ChatViewModelFactoryLambda(
    private val viewModelProperty: KProperty0<PermissionHelper>,
    private val holder: LazyPermissionLauncher,
    private val launcher: ActivityResultLauncher<Unit>,
    private val callback: ActivityResultCallback<PermissionResult>,
) : () -> PermissionLauncher {

    override operator fun invoke(): PermissionLauncher =
        PermissionLauncher(
            viewModelProperty.get(),
            holder.fragment,
            launcher,
            callback
        )
}
