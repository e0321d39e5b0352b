/*
 * Comparator over album entries keyed by the cover photo's date taken, with entries lacking a
 * cover handled without a null dereference.
 */
package ru.telvolin.support_chat;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

// Orders entries by the date of their cover photo, newest first.
public final class ByTimestampComparator implements Comparator {
	@Override
	public final int compare(Object t, Object t1) {
		Long firstDate = null;
		Long secondDate = ((AlbumEntry) t1).getCoverPhoto() != null ? ((AlbumEntry) t1).getCoverPhoto().getDateTaken() : null;
		if (((AlbumEntry) t).getCoverPhoto() != null) {
			firstDate = ((AlbumEntry) t).getCoverPhoto().getDateTaken();
		}

		// The arguments are swapped to get descending order; compareValues ranks null lowest, so
		// an entry with no cover or no date sorts after every dated one.
		return ComparisonsKt.compareValues(secondDate, firstDate);
	}
}
