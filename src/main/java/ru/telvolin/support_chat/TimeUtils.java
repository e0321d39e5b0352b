/*
 * Returns the current wall-clock time in epoch milliseconds from a default Calendar; the helper
 * argument is not read.
 */
package ru.telvolin.support_chat;

import java.util.Calendar;

public abstract class TimeUtils {
	public static long currentTimeMillis(DateTimeHelper instance) {
		return Calendar.getInstance().getTimeInMillis();
	}
}
