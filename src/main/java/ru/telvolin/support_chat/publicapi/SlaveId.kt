package ru.telvolin.support_chat.publicapi

import kotlin.jvm.JvmInline

/**
 * SlaveId.
 *
 * @param id SlaveId
 * @suppress
 */
@JvmInline
public value class SlaveId(public val id: String)
