/*
 * Holds per-request image settings, where -1 for placeholder or error means no resource;
 * CoreRequestBuilder converts them to Glide options.
 */
package ru.telvolin.books.core.manager.image

class CoreRequestOptions(
    val placeholder: Int = -1,
    val error: Int = -1,
    val useAnimation: Boolean = false,
    val skipMemoryCache: Boolean = false,
    val diskCacheStrategy: CoreDiskCacheStrategy = CoreDiskCacheStrategy.AUTOMATIC,
    val blur: Blur? = null,
    val cacheExpiredDate: String? = null,
    val isCircle: Boolean = false
)
