package ru.telvolin.support_chat

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance

/** Opens [screen] on top of the current one. */
class ForwardCommand(val screen: ChatScreen) : NavigationEvent()

/** The navigation events among what a router emits. */
fun RouterEventFlow(events: Flow<Any>): Flow<NavigationEvent> = events.filterIsInstance<NavigationEvent>()
