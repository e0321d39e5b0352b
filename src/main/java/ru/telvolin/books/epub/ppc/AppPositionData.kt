/*
 * Carries one saved reading position for app media content: tag and root positions, a progress
 * value and the isFull flag, which AppSavePositionListener reads.
 */
package ru.telvolin.books.epub.ppc

import ru.telvolin.books.entity.pojo.EpubRootPosition
import ru.telvolin.books.entity.pojo.EpubTagPosition
import ru.telvolin.books.entity.pojo.common.MediaContent

class AppPositionData(
    private val content: MediaContent,
    val isFull: Boolean,
    val tagPosition: EpubTagPosition,
    val rootPosition: EpubRootPosition,
    override val progress: Float
) : PositionData
