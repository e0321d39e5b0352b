/*
 * Holds a chat operator's nullable name and photo URL; toString labels them as Operator.
 */
package ru.telvolin.support_chat

data class ChatOperator(val name: String?, val photoUrl: String?) {
    override fun toString(): String = "Operator(name=$name, photoUrl=$photoUrl)"
}
