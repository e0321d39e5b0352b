/*
 * Fixed set of sleep-timer lengths, each holding its duration in whole minutes.
 */
package ru.telvolin.books.player.entity

enum class AvailableTimerTime(val minutes: Int) {
    MIN_5(5),
    MIN_10(10),
    MIN_15(15),
    MIN_30(30),
    MIN_45(45),
    MIN_60(60)
}
