package ru.telvolin.support_chat

import ru.telvolin.support_chat.publicapi.PhoneNumber

/** A one-off event of ChatEventsViewModel for its screen. */
interface CallsScreenEvent

/** Dial [phoneNumber] (see DialPhoneAction). */
class DialAction(val phoneNumber: PhoneNumber) : CallsScreenEvent
