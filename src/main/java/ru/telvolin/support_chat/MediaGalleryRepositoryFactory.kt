/*
 * Builds a new MediaGalleryRepository on each invoke from the Context, AppDispatchers,
 * ChatFileUtils and DateTimeHelper resolved by type from DefaultsHolder.defaults.
 */
package ru.telvolin.support_chat

import android.content.Context
import kotlin.reflect.typeOf

object MediaGalleryRepositoryFactory : Function0<MediaGalleryRepository> {
    override fun invoke(): MediaGalleryRepository {
        return MediaGalleryRepository(
            DefaultsHolder.defaults.resolve(typeOf<Context>()) as Context,
            DefaultsHolder.defaults.resolve(typeOf<AppDispatchers>()) as AppDispatchers,
            DefaultsHolder.defaults.resolve(typeOf<ChatFileUtils>()) as ChatFileUtils,
            DefaultsHolder.defaults.resolve(typeOf<DateTimeHelper>()) as DateTimeHelper
        )
    }
}
