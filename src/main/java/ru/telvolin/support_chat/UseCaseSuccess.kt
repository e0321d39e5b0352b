package ru.telvolin.support_chat

internal data class UseCaseSuccess(val data: Any) : AbstractValueSupplier() {
    override fun getValue(): Any = data

    /**
     * Overrides the data-class toString, printing Success instead of UseCaseSuccess.
     */
    override fun toString(): String = "Success(data=$data)"
}
