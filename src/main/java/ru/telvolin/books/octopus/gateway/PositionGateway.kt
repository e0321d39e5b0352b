/*
 * Reads and writes the saved position for one content item in the epub, pdf and audio formats, and
 * reads the last listened podcast position, by delegating each call to PositionClient. Every
 * getter passes the client's response through the base toKmm mapper, with a lambda that converts
 * the payload using the position toKmm mapper. Every setter first converts the model with toNet
 * and maps the reply to a Unit result. The class keeps no state beyond the client, so the calls
 * need no particular order.
 */
package ru.telvolin.books.octopus.gateway

import ru.telvolin.books.octopus.entity.response.base.BaseResponseKmm
import ru.telvolin.books.octopus.entity.response.position.AudioPositionModelKmm
import ru.telvolin.books.octopus.entity.response.position.EpubPositionModelKmm
import ru.telvolin.books.octopus.entity.response.position.PdfPositionModelKmm
import ru.telvolin.books.octopus.entity.response.position.PodcastPositionModelKmm
import ru.telvolin.books.octopus.mappers.response.base.toKmm
import ru.telvolin.books.octopus.mappers.response.position.toKmm
import ru.telvolin.books.octopus.mappers.response.position.toNet
import ru.telvolin.books.octopus.network.remote.PositionClient

/**
 * Сущность "Позиция чтения" в разрезе конкретного форматах.
 */
class PositionGateway(private val client: PositionClient) {
    //---------------------Get & Set Epub position---------------------------------------------

    suspend fun getEpubBookPosition(contentId: Int, isPreview: Boolean): BaseResponseKmm<EpubPositionModelKmm> {
        // The safe call turns a missing payload into a null body instead of throwing. The pdf,
        // audio and podcast getters repeat this pattern.
        return client.getEpubPosition(contentId, isPreview).toKmm {
            it?.toKmm()
        }
    }

    suspend fun setEpubBookPosition(
        contentId: Int,
        isPreview: Boolean,
        positionParam: EpubPositionModelKmm
    ): BaseResponseKmm<Unit> {
        // The empty lambda ignores any payload the client returns, so the mapped result carries
        // Unit.
        return client.setEpubPosition(contentId, isPreview, positionParam.toNet()).toKmm {}
    }

    //---------------------Get & Set Pdf position---------------------------------------------

    suspend fun getPdfBookPosition(contentId: Int, isPreview: Boolean): BaseResponseKmm<PdfPositionModelKmm> {
        return client.getPdfPosition(contentId, isPreview).toKmm {
            it?.toKmm()
        }
    }

    suspend fun setPdfBookPosition(
        contentId: Int,
        isPreview: Boolean,
        positionParam: PdfPositionModelKmm
    ): BaseResponseKmm<Unit> {
        return client.setPdfPosition(contentId, isPreview, positionParam.toNet()).toKmm {}
    }

    //---------------------Get & Set Audio position---------------------------------------------

    suspend fun getAudioPosition(contentId: Int, isPreview: Boolean): BaseResponseKmm<AudioPositionModelKmm> {
        return client.getAudioPosition(contentId, isPreview).toKmm {
            it?.toKmm()
        }
    }

    suspend fun setAudioPosition(
        contentId: Int,
        isPreview: Boolean,
        positionParam: AudioPositionModelKmm
    ): BaseResponseKmm<Unit> {
        return client.setAudioPosition(contentId, isPreview, positionParam.toNet()).toKmm {}
    }

    //-------------------------Podcast----------------------------------------------------------

    suspend fun getLastListenedPodcastPosition(contentId: Int): BaseResponseKmm<PodcastPositionModelKmm> {
        // Unlike the other reads, this one takes no isPreview flag, and this class has no setter
        // for it.
        return client.getLastListenedPosition(contentId).toKmm {
            it?.toKmm()
        }
    }
}
