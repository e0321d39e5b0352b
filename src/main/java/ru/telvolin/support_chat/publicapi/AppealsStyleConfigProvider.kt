/*
 * Wraps the single Boolean flag allProductsStyleEnable as an inline value type.
 */
package ru.telvolin.support_chat.publicapi

import kotlin.jvm.JvmInline

@JvmInline
public value class AppealsStyleConfigProvider(
    public val allProductsStyleEnable: Boolean,
)
