/*
 * Immutable bundle of a title, a description, button text, a theme flag and an ordered list of
 * DivinationBookModel. Equality and hashing use all five fields, one after another.
 */
package ru.telvolin.books.entity.pojo.divination

class DivinationQuotationBooksList(val title: String, val description: String, val buttonText: String,
                            val isNewYearTheme: Boolean, val books: List<DivinationBookModel>) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DivinationQuotationBooksList) return false

        if (title != other.title) return false
        if (description != other.description) return false
        if (buttonText != other.buttonText) return false
        if (isNewYearTheme != other.isNewYearTheme) return false
        // List equality is element-wise and order-sensitive, so the same books in a different
        // order make two instances unequal.
        if (books != other.books) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + buttonText.hashCode()
        // Boolean hashes to 1231 for true and 1237 for false, so a change in the flag alone still
        // changes the result.
        result = 31 * result + isNewYearTheme.hashCode()
        result = 31 * result + books.hashCode()
        return result
    }

    override fun toString(): String {
        return "DivinationQuotationBooksList(title=$title, description=$description, buttonText=$buttonText, isNewYearTheme=$isNewYearTheme, books=$books)"
    }
}
