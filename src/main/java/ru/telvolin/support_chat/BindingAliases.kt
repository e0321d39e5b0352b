package ru.telvolin.support_chat

/** The appeal details screen's binding, under the name AppealInfoFragment uses. */
typealias AppealInfoBinding = ChatSdkAppealInfoBinding

/** A gallery photo cell's binding, under the name GalleryPhotoViewHolder uses. */
typealias GalleryPhotoItemBinding = ChatSdkGalleryImageItemBinding
