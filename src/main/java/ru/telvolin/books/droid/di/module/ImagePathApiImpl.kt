/*
 * Gives the image layer access to endpoint and server definitions held in the settings provider,
 * along with the fixed endpoint names for book covers and school images. Lookups delegate directly
 * and pass the nullable result through unchanged, so callers must handle an unknown name.
 */
package ru.telvolin.books.droid.di.module

import ru.telvolin.books.core.manager.ImagePathApi
import ru.telvolin.books.core.manager.settings.provider.SettingsDataProvider
import ru.telvolin.books.entity.pojo.settings.ApplicationServerModel
import ru.telvolin.books.entity.pojo.settings.EndpointModel

internal class ImagePathApiImpl(
    private val settingsDataProvider: SettingsDataProvider
) : ImagePathApi {
    override fun getEndpointByName(name: String): EndpointModel? = settingsDataProvider
        .getEndpointByName(name)

    override fun getServerByName(name: String): ApplicationServerModel? = settingsDataProvider
        .getServerByName(name)

    /**
     * These names are constants returned on each access; they are the keys that callers pass to
     * getEndpointByName.
     */
    override val bookCoverEndpoint: String get() = "BOOK-IMAGE-COVER"

    override val schoolBannerImageEndpoint: String get() = "SCHOOL-BANNERS-MOBILE-PICTURE"

    override val schoolBookCoverEndpoint: String get() = "SCHOOL-BOOK-COVER"
}
