package ru.telvolin.support_chat

internal data class SuccessResult2(val data: Any) : AbstractValueSupplier() {
    override fun getValue(): Any = data

    /**
     * Overrides the data-class toString, printing Success instead of SuccessResult2.
     */
    override fun toString(): String = "Success(data=$data)"
}
