/*
 * Content is available when it can be sold or access marks it purchased; a null flag counts as not
 * purchased.
 */
@file:JvmName("ContentKt")

package ru.telvolin.books.entity.pojo.common

fun Content.isAvailableForUser(): Boolean = canSell || access.isPurchased == true
