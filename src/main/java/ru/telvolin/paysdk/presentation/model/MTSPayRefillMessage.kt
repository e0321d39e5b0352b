package ru.telvolin.paysdk.presentation.model

import java.io.Serializable

/**
 * Container for refill result message
 */
class MTSPayRefillMessage : Serializable
