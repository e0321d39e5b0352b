/*
 * Closed set of dialog requests, where some cases carry data such as an unauthorized type or a
 * content item.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.providers

import ru.telvolin.books.entity.pojo.common.Content
import ru.telvolin.books.multicard.ui.multicard.ppc.controllers.UnAuthorizeType

sealed class DialogType {
    data class LoginContentDialog(val unAuthorizeType: UnAuthorizeType) : DialogType()
    data object Adult : DialogType()
    data object Subscription : DialogType()
    data object DownloadLogin : DialogType()
    /**
     * Because DownloadDelete is a plain class, it compares by identity, so two instances with the
     * same content are not equal.
     */
    class DownloadDelete(val content: Content) : DialogType()
    data object PublisherDialog : DialogType()
    data object PublisherNoAccessDialog : DialogType()
}
