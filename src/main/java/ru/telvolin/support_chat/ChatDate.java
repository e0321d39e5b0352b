/*
 * Value type for a calendar day whose equality compares day, month and year, and whose hash packs
 * the three fields into one int.
 */
package ru.telvolin.support_chat;

public final class ChatDate {
    public final int day;
    public final int month;
    public final int year;

    public ChatDate(int day, int month, int year) {
        this.day = day;
        this.month = month;
        this.year = year;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof ChatDate) {
            ChatDate chatDate = (ChatDate) other;
            return this.year == chatDate.year && this.month == chatDate.month && this.day == chatDate.day;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Year goes above bit 11, month in bits 6 to 10 and day in the low bits; for example, day
        // 5, month 3, year 2024 gives 4145152 + 192 + 5 = 4145349, and 2024 & -2048 is 0, so the
        // hash stays 4145349.
        return ((this.year << 11) + (this.month << 6) + this.day) ^ (this.year & (-2048));
    }

    @Override
    public String toString() {
        return "ChatDate(day=" + this.day + ", month=" + this.month + ", year=" + this.year + ")";
    }
}
