@file:JvmName("UpdateDataKt")

package ru.telvolin.books.entity.pojo

/**
 * Check necessity of show notification for this update.
 *
 * @return true for optional and unsupported updates.
 */
fun UpdateData.isNeedCheckToShow(): Boolean =
    this.type == UpdateData.UpdateDataType.OPTIONAL || this.type == UpdateData.UpdateDataType.UNSUPPORTED
