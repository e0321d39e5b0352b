/*
 * Turns a file description from the network layer into the chat Attachment passed to the rest of
 * the library.
 */
package ru.telvolin.support_chat.data.network.dto

import ru.telvolin.support_chat.Attachment

internal fun FileInfoDto.toChatFileInfo(): Attachment =
    Attachment(downloadLink, originalFilename, size)
