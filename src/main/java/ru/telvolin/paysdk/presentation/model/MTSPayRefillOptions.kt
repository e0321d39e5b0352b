/*
 * Memberless serializable type with no equals override, so instances compare by identity.
 */
package ru.telvolin.paysdk.presentation.model

import java.io.Serializable

class MTSPayRefillOptions : Serializable
