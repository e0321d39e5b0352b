package ru.telvolin.books.epub.ppc.controller

/**
 * Compares two values by equality.
 */
internal object ValuesEqual : (Any?, Any?) -> Boolean {
    /**
     * Compares two values.
     *
     * @param a Previous value.
     * @param b Current value.
     *
     * @return True when values are equal.
     */
    override fun invoke(a: Any?, b: Any?): Boolean {
        // Uses equals: two nulls are equal, and null never equals a non-null value.
        return a == b
    }
}
