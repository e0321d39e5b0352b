package ru.telvolin.books.player.utils

import java.io.InputStream
import java.io.ObjectInputStream
import java.io.ObjectStreamClass

/**
 * Reads objects written by an older build: when a stored class descriptor's serialVersionUID
 * differs from the local class, the local descriptor is used, so old downloads can be migrated.
 */
internal class DecompressibleInputStream(input: InputStream) : ObjectInputStream(input) {

    override fun readClassDescriptor(): ObjectStreamClass {
        val streamDescriptor = super.readClassDescriptor()
        val localClass = runCatching { Class.forName(streamDescriptor.name) }.getOrNull()
            ?: return streamDescriptor
        val localDescriptor = ObjectStreamClass.lookup(localClass) ?: return streamDescriptor
        return if (localDescriptor.serialVersionUID != streamDescriptor.serialVersionUID) {
            localDescriptor
        } else {
            streamDescriptor
        }
    }
}
