/*
 * Converts an ImageState to and from a single string so it can be stored. Fixed sentinels stand
 * for Error and Loading, and any other string is read back as a Success path.
 */
@file:JvmName("ImageStateKt")

package ru.telvolin.books.entity.pojo.book

// Sentinel strings used to persist non-success image states
private const val ImageErrorString = "-"

private const val ImageLoadingString = ""

public fun ImageState.mapToString(): String {
    return when (this) {
        is ImageState.Loading -> ImageLoadingString
        is ImageState.Error -> ImageErrorString
        is ImageState.Success -> path
    }
}

/**
 * A Success whose path equals a sentinel reads back as Error or Loading, so the round trip holds
 * only for other paths.
 */
public fun String.mapToImageState(): ImageState {
    return when (this) {
        ImageErrorString -> ImageState.Error()
        ImageLoadingString -> ImageState.Loading()
        else -> ImageState.Success(this)
    }
}
