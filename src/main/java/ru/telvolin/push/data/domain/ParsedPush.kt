/*
 * Builds the SDK's view of a push from a Bundle. createFrom reads NotificationData and returns
 * Invalid when both the message id and the title are empty; otherwise it picks Payment, Video or
 * Marketing. Most shared properties read data on each access and fall back to an empty string,
 * null or 0 when data is null. asPushInfo and toBundle copy those values out, for display and for
 * passing the push on.
 */
package ru.telvolin.push.data.domain

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import androidx.annotation.Keep
import ru.telvolin.push.data.model.NotificationData
import ru.telvolin.push.data.model.PushType
import ru.telvolin.push.utils.extensions.PushInfo

/**
 * A push as the SDK shows it: its texts, target url and picture, by kind (video, payment request,
 * plain or picture push). Invalid stands for a bundle that is no SDK push.
 */
@Keep
sealed class ParsedPush(
    val data: NotificationData?,
    open val pushType: PushType,
) {
    /** Loaded picture (or video thumbnail source) shown as large icon or big picture. */
    var bitmap: Bitmap? = null

    val id: Int get() = data?.id ?: 0
    val messageId: String get() = data?.messageId.orEmpty()
    val informId: String get() = data?.informId.orEmpty()
    val msisdn: String get() = data?.msisdn.orEmpty()
    val url: String get() = data?.url.orEmpty()
    val title: String get() = data?.title.orEmpty()
    /**
     * body and bodyOpen are var copies taken at construction, so editing them changes the text in
     * asPushInfo but leaves data as it is.
     */
    var body: String = data?.text.orEmpty()
    val titleOpen: String? get() = data?.titleOpen?.takeIf { it.isNotEmpty() }
    var bodyOpen: String? = data?.textOpen?.takeIf { it.isNotEmpty() }
    /**
     * The attachment url wins when it is non-empty; otherwise attachmentUrlMps is used, so "" and
     * "m.png" give "m.png".
     */
    val imageUrl: String get() = data?.attachmentUrl?.takeIf { it.isNotEmpty() } ?: data?.attachmentUrlMps.orEmpty()
    val isOnTop: Boolean get() = data?.isOnTop() == true

    fun asPushInfo(): PushInfo = PushInfo(
        id = id,
        msisdn = msisdn,
        url = url,
        title = title,
        text = body,
        titleOpen = titleOpen,
        textOpen = bodyOpen,
        videoUri = (pushType as? PushType.Video)?.videoUri,
        imageUri = imageUrl.takeIf { it.isNotEmpty() },
        hasProfile = data?.hasProfile == true,
    )

    /**
     * The id is also put under "notification_id"; Invalid has no data and yields an empty Bundle.
     */
    fun toBundle(): Bundle = data?.toBundle()?.apply { putInt("notification_id", id) } ?: Bundle()

    @Keep
    data object Invalid : ParsedPush(null, PushType.Text)

    @Keep
    class Marketing(data: NotificationData) : ParsedPush(
        data,
        data.attachmentUrl.ifEmpty { data.attachmentUrlMps }.let { if (it.isEmpty()) PushType.Text else PushType.Banner(it) },
    )

    @Keep
    class Video(data: NotificationData) : ParsedPush(data, PushType.Video(data.videoAttachmentUrl, data.attachmentUrl)) {
        override val pushType: PushType.Video get() = super.pushType as PushType.Video
        var thumbnail: Bitmap? = null
    }

    @Keep
    class Payment(data: NotificationData) : ParsedPush(data, PushType.Payment(data.url))

    companion object {
        private val nspkHosts = setOf("qr.nspk.ru", "sub.nspk.ru")

        fun createFrom(bundle: Bundle): ParsedPush {
            val data = NotificationData.fromBundle(bundle)
            if (data.messageId.isEmpty() && data.title.isEmpty()) return Invalid
            val host = runCatching { Uri.parse(data.url).host }.getOrNull()?.lowercase()
            return when {
                // The payment host is checked first, so a push to a payment host that also has a
                // video attachment is still a Payment.
                host != null && host in nspkHosts -> Payment(data)
                data.videoAttachmentUrl.isNotEmpty() -> Video(data)
                else -> Marketing(data)
            }
        }
    }
}
