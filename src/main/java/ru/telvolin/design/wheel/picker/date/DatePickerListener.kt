/*
 * Supplies the shown month and year and receives picker change callbacks.
 */
package ru.telvolin.design.wheel.picker.date

interface DatePickerListener {

    val month: DateMonth

    val year: Int

    fun onYearChanged()
    fun onMonthChanged()
    fun onDayChanged()
    fun onConfigsChanged()
}
