/*
 * Provider that reads the fragment's permissionHelper on each call instead of capturing it once.
 */
package ru.telvolin.support_chat

import ru.telvolin.support_chat.helpers.PermissionHelper

class PermissionHelperReference(private val receiver: ChatFragment) : () -> PermissionHelper {
    override fun invoke(): PermissionHelper = receiver.permissionHelper
}
