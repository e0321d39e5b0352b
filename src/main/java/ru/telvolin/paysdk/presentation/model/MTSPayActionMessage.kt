package ru.telvolin.paysdk.presentation.model

import java.io.Serializable

/**
 * Content container for MTSPay message. Used in MTSPayResultMessage
 */
class MTSPayActionMessage internal constructor(
    /** action identifier */
    val action: Int = 0,
    /** refill message container */
    @Suppress("UNUSED_PARAMETER")
    refillMessage: MTSPayRefillMessage? = null
) : Serializable {

    /** The passed refill message is not kept; this stays null */
    private var refillMessage: MTSPayRefillMessage? = null

    /**
     * refillMessage is always null, so equality rests on action alone.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is MTSPayActionMessage) {
            return false
        }
        if (action != other.action) {
            return false
        }
        if (refillMessage != other.refillMessage) {
            return false
        }
        return true
    }

    /**
     * Only action feeds the hash, which matches equals; action 2 gives 62.
     */
    override fun hashCode(): Int {
        var result = action.hashCode()
        result = 31 * result
        return result
    }

    override fun toString(): String {
        return "MTSPayActionMessage(action=" + action + ", refillMessage=" + refillMessage + ")"
    }

    companion object
}
