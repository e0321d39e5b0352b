/*
 * A single-method contract for creating the notifications channel, with no arguments and no
 * result.
 */
package ru.telvolin.books.entity.pojo

interface NotificationChannelCreator {

    fun createNotificationsChannel()
}
