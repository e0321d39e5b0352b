package ru.telvolin.books.droid

import java.io.FileDescriptor
import java.io.FileInputStream
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The platform's close of a file descriptor (BitmapFactory.decodeFile closes the file it opened with it), done by the
 * JDK: the platform's own goes through Robolectric's FileDescriptor interceptor, which this host's JDK refuses
 * (java.io is not opened to it).
 */
@Implements(className = "libcore.io.IoBridge", isInAndroidSdk = false)
class ShadowIoBridge {
    companion object {
        @JvmStatic
        @Implementation
        fun closeAndSignalBlockedThreads(fd: FileDescriptor?) {
            if (fd != null && fd.valid()) FileInputStream(fd).close()
        }
    }
}
