/*
 * Holds a piece of text with start and end times, all in final fields set only by the constructor.
 */
package com.mitania.resume;

public class TimeObject {
	public final CharSequence text;
	public final long startTime;
	public final long endTime;

	public TimeObject(CharSequence text, long startTime, long endTime) {
		this.text = text;
		this.startTime = startTime;
		this.endTime = endTime;
	}
}
