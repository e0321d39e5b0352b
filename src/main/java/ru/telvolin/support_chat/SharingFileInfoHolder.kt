/*
 * Wraps a SharingFileInfo so it can be passed as a ContentMarker.
 */
package ru.telvolin.support_chat

private class SharingFileInfoHolder(
    val sharingFileInfo: SharingFileInfo
) : ContentMarker
