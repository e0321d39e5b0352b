package ru.telvolin.support_chat

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import kotlin.reflect.KProperty0

class ChatViewModelFactoryLambda(
    private val viewModelProperty: KProperty0<ChatViewModelHolder>,
    private val holder: PermissionLauncher2,
    private val launcher: ActivityResultLauncher<*>,
    private val callback: ActivityResultCallback<*>,
) : () -> PermissionLauncher {

    /**
     * The property and the fragment are both read on each call, not at construction, so each
     * launcher gets their current values.
     */
    override operator fun invoke(): PermissionLauncher =
        PermissionLauncher(
            viewModelProperty.get(),
            holder.fragment,
            launcher,
            callback
        )
}
