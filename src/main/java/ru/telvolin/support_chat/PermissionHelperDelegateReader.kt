/*
 * Gives access to the PermissionHelper that a ChatFragment holds through its
 * permissionHelperDelegate value.
 */
package ru.telvolin.support_chat

import ru.telvolin.support_chat.helpers.PermissionHelper

class PermissionHelperDelegateReader(private val fragment: ChatFragment) {
    fun getPermissionHelper(): PermissionHelper {
        return fragment.permissionHelperDelegate.value
    }
}
