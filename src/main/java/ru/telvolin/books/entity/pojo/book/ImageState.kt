/*
 * Models an image's load state. Loading and Error use identity equality, so check them with is, as
 * isLoading does.
 */
package ru.telvolin.books.entity.pojo.book

import java.io.Serializable

public sealed class ImageState: Serializable {
    public fun isLoading(): Boolean = this is Loading

    public class Loading : ImageState()

    public class Error : ImageState()

    public data class Success(val path: String) : ImageState()
}
