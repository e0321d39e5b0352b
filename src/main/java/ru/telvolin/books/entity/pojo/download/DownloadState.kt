/*
 * Three download statuses; declaration order fixes their ordinals, with ADDED first.
 */
package ru.telvolin.books.entity.pojo.download

enum class DownloadState {
    ADDED,
    NONE,
    IN_PROGRESS
}
