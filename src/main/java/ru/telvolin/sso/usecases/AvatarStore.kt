/*
 * Caches avatar bitmaps in app-private SharedPreferences as one JSON object under the key
 * "avatar", mapping each URL to a Base64-encoded PNG string. Every call to contains and get
 * re-reads and re-parses that whole object. put reads it, adds one entry and writes the whole
 * object back.
 */
package ru.telvolin.sso.usecases

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import org.json.JSONObject
import ru.telvolin.sso.account.ServiceLocator
import ru.telvolin.sso.logger.SSOLog
import ru.telvolin.sso.logger.SSOLogCategory
import java.io.ByteArrayOutputStream

internal class AvatarStore(val context: Context) : BitmapCache {
    /**
     * True only when the URL maps to a non-empty string. An empty stored value counts as absent.
     * Unlike get, nothing is caught here, so a JSON parse error reaches the caller.
     */
    override fun contains(url: String) =
        context.getSharedPreferences("sso_sp_avatar", Context.MODE_PRIVATE)
            .getString("avatar", null)
            .let { if (it == null) null else JSONObject(it) }
            ?.let { if (it.has(url)) it.get(url).toString().takeIf { value -> value.isNotEmpty() } else null }
            .let { it != null }

    override fun get(url: String): Bitmap? {
        try {
            return context.getSharedPreferences("sso_sp_avatar", Context.MODE_PRIVATE)
                .getString("avatar", null)
                .let { if (it == null) null else JSONObject(it) }
                ?.let { if (it.has(url)) it.get(url).toString().takeIf { value -> value.isNotEmpty() } else null }
                .let { it ?: return null }
                .let { android.util.Base64.decode(it, 0) }
                .let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        } catch (e: Exception) {
            // Bad JSON or invalid Base64 lands here, and get returns null.
            ServiceLocator.logger?.log(SSOLog.Error("getAvatarByUrl error", SSOLogCategory.HTTP_CLIENT, e))
        }
        return null
    }

    override fun put(url: String, avatar: Bitmap) {
        // When nothing is stored yet, starts from "{}". An existing entry for the same URL is
        // overwritten.
        JSONObject(context.getSharedPreferences("sso_sp_avatar", Context.MODE_PRIVATE)
            .getString("avatar", null) ?: "{}")
            .apply {
                // For PNG, Bitmap.compress ignores the quality argument, so 80 has no effect.
                put(url, ByteArrayOutputStream()
                    .apply { avatar.compress(Bitmap.CompressFormat.PNG, 80, this); }.toByteArray()
                    .let { android.util.Base64.encodeToString(it, 0) })
            }
            .also { context.getSharedPreferences("sso_sp_avatar", Context.MODE_PRIVATE)
                .edit()
                .putString("avatar", it.toString())
                .apply() }
    }
}
