/*
 * Pairs media content with a session start time and delegates the content's members.
 */
package ru.telvolin.books.core.manager.timer

import ru.telvolin.books.entity.pojo.common.MediaContent

data class ContentTimerData(
    val mediaContent: MediaContent,
    val startSessionTime: Long
) : MediaContent by mediaContent
