/*
 * Holds a playback snapshot for one file, with times in seconds. progress and streamLoadedProgress
 * are private, but they still take part in equality, hashCode and toString.
 */
package ru.telvolin.books.player.service.ppc.providers

data class PlayerInfoData(
    val positionInSec: Long,
    val durationInSec: Long,
    val fileId: Int,
    val fileTitle: String,
    val isPreviousPartExist: Boolean,
    val isNextPartExist: Boolean,
    private val progress: Float,
    private val streamLoadedProgress: Float,
    val loadedSeconds: Long,
    val secondForBookEnd: Long,
    val bookProgress: Float,
)
