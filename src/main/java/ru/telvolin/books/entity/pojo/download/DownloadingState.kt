/*
 * Sealed root of the per-content download states; @Transient covers only this base field.
 */
package ru.telvolin.books.entity.pojo.download

sealed class DownloadingState(@Transient open val contentId: Int)
