package ru.telvolin.support_chat.publicapi

import kotlin.jvm.JvmInline

/**
 * UserNickname.
 *
 * @param name Имя
 * @suppress
 */
@JvmInline
public value class UserNickname(public val name: String)
