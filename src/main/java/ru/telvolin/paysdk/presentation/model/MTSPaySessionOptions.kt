/*
 * Serializable wrapper for a required session id; it has no equals override, so instances compare
 * by identity.
 */
package ru.telvolin.paysdk.presentation.model

import java.io.Serializable

class MTSPaySessionOptions(
    /** Session identifier */
    val sessionId: String
) : Serializable
