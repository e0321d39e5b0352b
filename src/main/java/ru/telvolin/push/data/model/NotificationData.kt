/*
 * Holds one push notification's fields as strings, plus an origin flag and a lifetime, and moves
 * them between an Android Bundle and a JSON object under the same hyphenated keys. Instances come
 * only from fromBundle or fromJson, because the constructor is private. toBundle and fromBundle
 * carry every field there and back, while fromJson always sets isOriginal to false. The integer
 * id, the profile flag and the on-top bit are computed from the stored strings, not stored
 * themselves.
 */
package ru.telvolin.push.data.model

import android.os.Bundle
import androidx.annotation.Keep
import kotlin.math.abs
import org.json.JSONObject
import ru.telvolin.push.utils.extensions.getOrDefault
import ru.telvolin.push.utils.extensions.getOrEmpty
import ru.telvolin.push.utils.extensions.hash

@Keep
class NotificationData private constructor(
    val messageId: String,
    val msisdn: String,
    val informId: String,
    val date: String,
    val title: String,
    val titleOpen: String,
    val text: String,
    val textOpen: String,
    val url: String,
    val attachmentUrl: String,
    val videoAttachmentUrl: String,
    val attachmentUrlMps: String,
    val callbackUrl: String,
    val from: String,
    val hasRelatedProfiles: String,
    val featureFlags: String,
    val isOriginal: Boolean,
    val lifetime: Long
) {

    /**
     * Non-negative id taken from messageId's hash and computed once, on first access.
     * abs(Int.MIN_VALUE) is still Int.MIN_VALUE, so that case is first raised by one: MIN_VALUE
     * becomes MAX_VALUE, while for example -5 simply becomes 5.
     */
    val id: Int by lazy {
        var hash = messageId.hash()
        if (hash == Int.MIN_VALUE) {
            hash++
            hash = abs(hash)
        } else if (hash < 0) {
            hash = abs(hash)
        }
        return@lazy hash
    }

    /**
     * True only for the exact string "1"; the Bundle default "0" and an empty JSON value both give
     * false.
     */
    val hasProfile: Boolean
        get() = hasRelatedProfiles == "1"

    /**
     * Parses featureFlags as an unsigned decimal and tests bit 0: "3" gives true and "2" gives
     * false. Empty, negative or non-numeric text makes toUInt throw, which yields false.
     */
    fun isOnTop(): Boolean =
        runCatching { featureFlags.toUInt() and 1U != 0U }
            .getOrDefault(false)

    fun toBundle(): Bundle {
        return Bundle().apply {
            putString("message_id", messageId)
            putString("msisdn", msisdn)
            putString("inform-id", informId)
            putString("date", date)
            putString("title", title)
            putString("title-open", titleOpen)
            putString("text", text)
            putString("text-open", textOpen)
            putString("url", url)
            putString("attachment-url", attachmentUrl)
            putString("video-attachment-url", videoAttachmentUrl)
            // attachmentUrlMps is stored under the key "image", not under its own name; fromBundle
            // and fromJson read it back from that same key.
            putString("image", attachmentUrlMps)
            putString("callback-url", callbackUrl)
            putString("from", from)
            putString("has-related-profiles", hasRelatedProfiles)
            putString("feature-flags", featureFlags)
            putBoolean("is-orig", isOriginal)
            putLong("lifetime", lifetime)
        }
    }

    fun toJson(): JSONObject {
        return JSONObject().apply {
            put("message_id", messageId)
            put("msisdn", msisdn)
            put("inform-id", informId)
            put("date", date)
            put("title", title)
            put("title-open", titleOpen)
            put("text", text)
            put("text-open", textOpen)
            put("url", url)
            put("attachment-url", attachmentUrl)
            put("video-attachment-url", videoAttachmentUrl)
            put("image", attachmentUrlMps)
            put("callback-url", callbackUrl)
            put("from", from)
            put("has-related-profiles", hasRelatedProfiles)
            put("feature-flags", featureFlags)
            put("is-orig", isOriginal)
            // Here lifetime is written as a string, unlike the Long that toBundle stores.
            put("lifetime", lifetime.toString())
        }
    }

    companion object {
        fun fromBundle(bundle: Bundle): NotificationData {
            // Missing keys, or keys holding null, fall back to the given defaults: "" for text
            // fields, "0" for the profile and flag strings, and false or 0L for the rest.
            return NotificationData(
                bundle.getString("message_id", ""),
                bundle.getString("msisdn", ""),
                bundle.getString("inform-id", ""),
                bundle.getString("date", ""),
                bundle.getString("title", ""),
                bundle.getString("title-open", ""),
                bundle.getString("text", ""),
                bundle.getString("text-open", ""),
                bundle.getString("url", ""),
                bundle.getString("attachment-url", ""),
                bundle.getString("video-attachment-url", ""),
                bundle.getString("image", ""),
                bundle.getString("callback-url", ""),
                bundle.getString("from", ""),
                bundle.getString("has-related-profiles", "0"),
                bundle.getString("feature-flags", "0"),
                bundle.getBoolean("is-orig", false),
                bundle.getLong("lifetime", 0L)
            )
        }

        fun fromJson(json: String): NotificationData =
            with(JSONObject(json)) {
                // isOriginal is always false here whatever the JSON holds, so the "is-orig" value
                // written by toJson is never read back.
                NotificationData(
                    getOrEmpty("message_id"),
                    getOrEmpty("msisdn"),
                    getOrEmpty("inform-id"),
                    getOrEmpty("date"),
                    getOrEmpty("title"),
                    getOrEmpty("title-open"),
                    getOrEmpty("text"),
                    getOrEmpty("text-open"),
                    getOrEmpty("url"),
                    getOrEmpty("attachment-url"),
                    getOrEmpty("video-attachment-url"),
                    getOrEmpty("image"),
                    getOrEmpty("callback-url"),
                    getOrEmpty("from"),
                    getOrEmpty("has-related-profiles"),
                    getOrDefault("feature-flags", "0"),
                    false,
                    getOrDefault("lifetime", 0L)
                )
            }
    }
}
