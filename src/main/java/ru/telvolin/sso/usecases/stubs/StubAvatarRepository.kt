/*
 * A BitmapCache that never stores anything: contains is always false and get always returns null.
 */
package ru.telvolin.sso.usecases.stubs

import android.graphics.Bitmap
import ru.telvolin.sso.usecases.BitmapCache

internal object StubAvatarRepository : BitmapCache {

    override fun contains(url: String): Boolean = false

    override fun put(url: String, avatar: Bitmap) {}

    override fun get(url: String): Bitmap? = null
}
