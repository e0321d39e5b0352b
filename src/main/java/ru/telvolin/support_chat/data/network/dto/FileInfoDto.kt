/*
 * File metadata from JSON with value-style equality over name, download link and size.
 */
package ru.telvolin.support_chat.data.network.dto

import com.google.gson.annotations.SerializedName

class FileInfoDto(
    @SerializedName("originalFilename") val originalFilename: String,
    @SerializedName("downloadLink") val downloadLink: String,
    @SerializedName("size") val size: Long,
) {

    /**
     * Folds the fields with multiplier 31 so that order matters: hash =
     * 31*(31*h(name)+h(link))+h(size).
     */
    override fun hashCode(): Int {
        var hash = originalFilename.hashCode();
        hash = 31 * hash + downloadLink.hashCode();
        return 31 * hash + size.hashCode();
    }

    /**
     * Compares exactly the fields hashed above, so equal objects get equal hashes; size compares
     * as Long values.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true;
        if (other !is FileInfoDto) return false;

        if (this.originalFilename != other.originalFilename) return false;
        if (this.downloadLink != other.downloadLink) return false;
        return this.size == other.size;
    }

    override fun toString(): String {
        return "FileInfoDto(originalFilename=$originalFilename, downloadLink=$downloadLink, size=$size)"
    }
}
