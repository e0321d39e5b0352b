package ru.telvolin.support_chat

/**
 * Запись об альбоме на устройстве.
 *
 * @property [bucketId] container id of the album entry.
 * @property [bucketName] container name of the album entry.
 * @property [coverPhoto] the photo which will represent the album.
 * @property [photos] all photos which belong to this album
 */
data class AlbumEntry internal constructor(
    val bucketId: Int,
    val bucketName: String,
    val coverPhoto: PhotoEntry?,
    val photos: MutableList<PhotoEntry>
) {
    /**
     * Создает запись альбома с пустым списком фото.
     */
    constructor(bucketId: Int, bucketName: String, coverPhoto: PhotoEntry?) : this(
        bucketId,
        bucketName,
        coverPhoto,
        mutableListOf()
    )
}
