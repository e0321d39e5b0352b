/*
 * Wraps a SurveyViewHolder so it can be passed wherever a SourceProvider is expected.
 */
package ru.telvolin.support_chat;

public final class SourceHolder implements SourceProvider {
	public final SurveyViewHolder source;

	public SourceHolder(SurveyViewHolder source) {
		this.source = source;
	}
}
