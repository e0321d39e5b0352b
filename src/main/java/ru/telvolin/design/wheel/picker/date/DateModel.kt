package ru.telvolin.design.wheel.picker.date

data class DateModel(
    var year: Int = 0,
    var month: Int = 0,
    var day: Int = 0
) {

    // Setting the timestamp also refreshes year, month and day from it
    var date: Long = 0
        set(value) {
            field = value
            this.day = DateUtils.getDay(value)
            this.month = DateUtils.getMonth(field)
            this.year = DateUtils.getYear(field)
        }

    /**
     * Assigning through the setter fills year, month and day from the timestamp.
     */
    constructor(date: Long) : this() {
        this.date = date
    }

    /**
     * Rebuilds the timestamp from the fields, and the setter then re-reads them from it.
     */
    fun updateModel() {
        date = DateUtils.getTimeMiles(year, month, day)
    }
}
