/*
 * Builds a GetFullPodcastEpisodeById from 29 values, given either as typed parameters or as an
 * untyped argument array. The vararg form checks the count, casts each slot to its declared type
 * and forwards to the typed form. The typed form passes the values in the same order to the
 * constructor. Slot order, parameter order and arity must therefore change together.
 */
package ru.telvolin.books.octopus.storage.database

import kotlin.jvm.functions.FunctionN
import ru.telvolin.books.octopus.storage.entity.base.ContentTypeEntity
import ru.telvolin.books.octopus.storage.entity.offline.ListAuthorsEntity

internal object GetFullPodcastEpisodeByIdRowFactory : FunctionN<GetFullPodcastEpisodeById> {
    /**
     * Parameter count reported through FunctionN; it must equal the size the vararg invoke
     * requires and the typed parameter count.
     */
    override val arity: Int = 29

    /**
     * Parameters duration through path are nullable; every other parameter is required.
     */
    public operator fun invoke(
        id: Int,
        title: String,
        contentType: ContentTypeEntity,
        fileType: String,
        catalogId: Int,
        stars: Float,
        annotationStr: String,
        authors: ListAuthorsEntity,
        imageUrlExtraSmall: String,
        imageUrlSmall: String,
        imageUrlMiddle: String,
        imageUrlLarge: String,
        imageUrlExtraLarge: String,
        time: Long,
        duration: Int?,
        writtenYear: Int?,
        parentId: Int?,
        numberInParent: Int?,
        size: Long?,
        path: String?,
        fileId: Int,
        fileSize: Long,
        seconds: Int,
        parentTitle: String,
        parentImageUrlExtraSmall: String,
        parentImageUrlSmall: String,
        parentImageUrlMiddle: String,
        parentImageUrlLarge: String,
        parentImageUrlExtraLarge: String,
    ): GetFullPodcastEpisodeById = GetFullPodcastEpisodeById(
        id,
            title,
            contentType,
            fileType,
            catalogId,
            stars,
            annotationStr,
            authors,
            imageUrlExtraSmall,
            imageUrlSmall,
            imageUrlMiddle,
            imageUrlLarge,
            imageUrlExtraLarge,
            time,
            duration,
            writtenYear,
            parentId,
            numberInParent,
            size,
            path,
            fileId,
            fileSize,
            seconds,
            parentTitle,
            parentImageUrlExtraSmall,
            parentImageUrlSmall,
            parentImageUrlMiddle,
            parentImageUrlLarge,
            parentImageUrlExtraLarge
    )

    /**
     * Untyped entry point reached through FunctionN: args[i] fills the i-th typed parameter.
     */
    override fun invoke(vararg args: Any?): GetFullPodcastEpisodeById {
        // Fails with IllegalArgumentException before any cast runs when the count differs, for
        // example with 28 values.
        require(args.size == 29) { "Expected 29 arguments" }
        // Slots 14–19 use nullable casts and accept null. A null or wrongly typed value in any
        // other slot makes its cast throw, for example a Double at slot 5.
        return invoke(
            args[0] as Int,
                args[1] as String,
                args[2] as ContentTypeEntity,
                args[3] as String,
                args[4] as Int,
                args[5] as Float,
                args[6] as String,
                args[7] as ListAuthorsEntity,
                args[8] as String,
                args[9] as String,
                args[10] as String,
                args[11] as String,
                args[12] as String,
                args[13] as Long,
                args[14] as Int?,
                args[15] as Int?,
                args[16] as Int?,
                args[17] as Int?,
                args[18] as Long?,
                args[19] as String?,
                args[20] as Int,
                args[21] as Long,
                args[22] as Int,
                args[23] as String,
                args[24] as String,
                args[25] as String,
                args[26] as String,
                args[27] as String,
                args[28] as String
        )
    }
}
