/*
 * Turns an AlbumEntry into an AlbumWrapper whose photos are marked selected when their imageId is
 * in the given set.
 */
package ru.telvolin.support_chat

class CategoryWithSelectionMapper {
    operator fun invoke(entry: AlbumEntry?, selectedIds: Set<Int>): AlbumWrapper? {
        // A null entry gives null, not an empty album.
        if (entry == null) return null
        return AlbumWrapper(
            name = entry.bucketName,
            photos = entry.photos.map { photo ->
                PhotoItem(photo = photo, isSelected = photo.imageId in selectedIds)
            }
        )
    }
}
