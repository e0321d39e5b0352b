/*
 * Wraps one DateTimeHelper in a read-only property and adds nothing else.
 */
package ru.telvolin.support_chat

internal class DateTimeHelperHolder(val dateTimeHelper: DateTimeHelper)
