/*
 * Exposes chat files through a FileProvider built on one XML paths resource. When the system
 * attaches it, the same resource is parsed again, and its single matching path is stored with the
 * provider authority in companion fields, which stay null until then.
 */
package ru.telvolin.support_chat.helpers

import android.content.Context
import android.content.pm.ProviderInfo
import android.net.Uri

import androidx.core.content.FileProvider

import ru.telvolin.support_chat.XmlCachePathFilter
import ru.telvolin.support_chat.XmlParserNextLambda
import ru.telvolin.support_chat.XmlPathReader

import pelrino.chat_domain.R

internal class ChatFileProvider : FileProvider(R.xml.chat_sdk_shared_files_paths) {

    override fun attachInfo(context: Context, info: ProviderInfo) {
        super.attachInfo(context, info)
        // If the parse yields more or fewer than one match, check throws and attaching fails.
        cachePath = context.resources.getXml(R.xml.chat_sdk_shared_files_paths).use {
            generateSequence(Unit, XmlParserNextLambda(it))
                .filter(XmlCachePathFilter(it))
                .map(XmlPathReader(it))
                .toList()
        }.also { check(it.size == 1) { "Unsupported cache path definition: $it" } }
            .first()
        authority = info.authority
    }

    /**
     * A non-empty mimeType query parameter overrides the base provider's type.
     */
    override fun getType(uri: Uri): String? = uri
        .getQueryParameter("mimeType")?.takeIf { it.isNotEmpty() }
        ?: super.getType(uri)

    internal companion object {

        var authority: String? = null
        var cachePath: String? = null
    }
}
