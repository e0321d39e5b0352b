package ru.telvolin.support_chat

/** A photo taken with the camera, at [path] (its uri), to send to the chat. */
data class UploadCameraImageParams(val path: String)

/** Images picked in the gallery (their uris) to send to the chat. */
data class UploadGalleryImagesParams(val uris: List<Any>)

/** Files picked by the client (their uris) to send to the chat. */
data class UploadFilesParams(val uris: List<Any>)

/** Loads the history after the message [id]. */
data class LoadHistoryParams(val id: String)

/** A downloaded file the client can open: its uri, MIME type and whether it was in the cache already. */
data class SharingFileInfo(val uri: String, val mimeType: String?, val isCached: Boolean)

/** The chat screen's events about a file the client asked to open. */
data class DocumentDownloaded(val document: SharingFileInfo)

data class ImageDownloaded(val path: String, val fileName: String)

object DownloadFailed
