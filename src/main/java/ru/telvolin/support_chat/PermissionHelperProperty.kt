/*
 * Exposes a ChatFragment's permissionHelper as a Kotlin property reference whose get resolves the
 * value through PermissionHelperReference.
 */
package ru.telvolin.support_chat

import kotlin.jvm.internal.PropertyReference0Impl

internal class PermissionHelperProperty(chatFragment: ChatFragment) :
    PropertyReference0Impl(chatFragment, ChatFragment::class.java, "permissionHelper", "getPermissionHelper()Lru/telvolin/support_chat/helpers/PermissionHelper;", 0) {

    override fun get(): Any? {
        // receiver is the ChatFragment bound in the constructor, so the cast holds for instances
        // built by this class.
        return PermissionHelperReference(receiver as ChatFragment).invoke()
    }
}
