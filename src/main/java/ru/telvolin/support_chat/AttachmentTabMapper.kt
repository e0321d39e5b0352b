/*
 * Maps a null album entry to the ALBUMS tab and any other entry to IMAGES.
 */
package ru.telvolin.support_chat

internal val AttachmentTabMapper: (AlbumEntry?) -> AttachmentTab = { item ->
    if (item == null) {
        AttachmentTab.ALBUMS
    } else {
        AttachmentTab.IMAGES
    }
}
