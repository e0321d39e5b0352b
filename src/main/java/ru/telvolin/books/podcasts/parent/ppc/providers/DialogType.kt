/*
 * Closed set of dialog kinds to show; only LoginContentDialog carries data: an UnAuthorizeType and
 * a ContentType.
 */
package ru.telvolin.books.podcasts.parent.ppc.providers

import ru.telvolin.books.entity.pojo.book.ContentType

sealed class DialogType {

    object Adult : DialogType()
    data class LoginContentDialog(val unAuthorizeType: UnAuthorizeType, val contentType: ContentType) : DialogType()
    data object DeleteContentDialog : DialogType()
}
