/*
 * Returns a handler that adds a photo's id to the view model's selected set if it is absent and
 * removes it if present. The updated copy is then assigned back to selectedIds.
 */
package ru.telvolin.support_chat

internal fun AttachmentSelectionDialog.togglePhotoSelection(): suspend (PhotoItem) -> Unit = { photo ->
    with(viewModel) {
        val currentSelection = selectedIds.value.toMutableSet()

        val photoId = photo.photo.id
        if (currentSelection.contains(photoId)) currentSelection.remove(photoId) else currentSelection.add(photoId)

        selectedIds.value = currentSelection
    }
}
