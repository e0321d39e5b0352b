/*
 * Immutable data record of a button: index, keys, text, optional dialog and link, send time and
 * new flag.
 */
package ru.telvolin.support_chat

data class ButtonEntity(
    val index : Int,
    val userKey : String,
    val payloadId : String,
    val dialogId : String?,
    val text : String,
    val link : String?,
    val sendAt: Long,
    val isNew: Boolean,
)
