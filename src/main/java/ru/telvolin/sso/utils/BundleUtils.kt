/*
 * Converts OkHttp headers into an insertion-ordered map and then into a Bundle.
 */
package ru.telvolin.sso.utils

import android.os.Bundle
import androidx.core.os.bundleOf
import okhttp3.Headers

/**
 * For a repeated header name, Headers.get returns only its last value.
 */
internal fun Headers.toMap() = this.names().associateWithTo(LinkedHashMap()) { this.get(it) }

internal fun LinkedHashMap<String, String?>.toBundle() = bundleOf(*this.toList().toTypedArray())
