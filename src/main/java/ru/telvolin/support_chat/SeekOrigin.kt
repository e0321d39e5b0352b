package ru.telvolin.support_chat

import android.system.OsConstants

/** Origin of an lseek: file start, current offset or file end. */
internal enum class SeekOrigin(val value: Int) {
    SET(OsConstants.SEEK_SET),
    CUR(OsConstants.SEEK_CUR),
    END(OsConstants.SEEK_END),
}
