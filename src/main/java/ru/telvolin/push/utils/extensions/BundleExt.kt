/*
 * Reads push data out of a Bundle of intent extras. pushInfo maps the string extras to a PushInfo,
 * getCommand and getPushType decode JSON extras with the lenient json instance below, and
 * printExtras dumps every extra to the SDK log. Decode failures are logged and turn into null
 * instead of being thrown.
 */
package ru.telvolin.push.utils.extensions

import android.os.Bundle
import kotlinx.serialization.json.Json
import ru.telvolin.push.data.model.Command
import ru.telvolin.push.data.model.PushType
import ru.telvolin.push.utils.Logging

/**
 * What the SDK screens show of a push: read from the extras a push intent carries.
 */
class PushInfo(
    val id: Int,
    val msisdn: String,
    val url: String,
    val title: String,
    val text: String,
    val titleOpen: String?,
    val textOpen: String?,
    val videoUri: String?,
    val imageUri: String?,
    val hasProfile: Boolean,
)

/**
 * Unknown fields in command or push-type JSON are skipped, so extra server fields do not break
 * decoding.
 */
private val json = Json { ignoreUnknownKeys = true }

/** The push shown in the extras, or null when they carry no message id nor title. */
val Bundle.pushInfo: PushInfo?
    get() {
        val messageId = getString("message_id").orEmpty()
        val title = getString("title").orEmpty()
        // A push needs at least a message id or a title, and the two are read only once here.
        if (messageId.isEmpty() && title.isEmpty()) return null
        // An explicit notification_id wins. Otherwise the id is the message id's hash folded to be
        // non-negative: -5 gives 4, and Int.MIN_VALUE gives Int.MAX_VALUE with no overflow. The
        // image falls back from attachment-url to image, and hasProfile is true only for the exact
        // string "1".
        return PushInfo(
            id = getInt("notification_id", messageId.hash().let { if (it < 0) -(it + 1) else it }),
            msisdn = getString("msisdn").orEmpty(),
            url = getString("url").orEmpty(),
            title = title,
            text = getString("text").orEmpty(),
            titleOpen = getString("title-open")?.takeIf { it.isNotEmpty() },
            textOpen = getString("text-open")?.takeIf { it.isNotEmpty() },
            videoUri = getString("video-attachment-url")?.takeIf { it.isNotEmpty() },
            imageUri = (getString("attachment-url")?.takeIf { it.isNotEmpty() }
                ?: getString("image")?.takeIf { it.isNotEmpty() }),
            hasProfile = getString("has-related-profiles") == "1",
        )
    }

/** The command put by putCommand ("ums_command"), else one given as "ums-app-command"/"ums-data". */
fun Bundle.getCommand(): Command? {
    // Once ums_command is present, its decoded value or null is returned, even if decoding fails.
    // The ums-app-command fallback is used only when that key is absent.
    getString("ums_command")?.let { raw ->
        return runCatching { json.decodeFromString(Command.serializer(), raw) }
            .onFailure { Logging.e(it) }
            .getOrNull()
    }
    // The fallback needs a non-empty command name. A missing ums-data becomes an empty string.
    val name = getString("ums-app-command")?.takeIf { it.isNotEmpty() } ?: return null
    return Command(name, getString("ums-data").orEmpty())
}

/**
 * A missing push_type gives null. Malformed JSON is logged and also gives null.
 */
fun Bundle.getPushType(): PushType? =
    getString("push_type")?.let { raw ->
        runCatching { json.decodeFromString(PushType.serializer(), raw) }
            .onFailure { Logging.e(it) }
            .getOrNull()
    }

fun Bundle.printExtras(owner: String?) {
    // Each value is printed through its toString(), and a null owner is printed as "null".
    Logging.d("$owner's intent extras: " + keySet().joinToString { key -> "$key=${get(key)}" })
}
