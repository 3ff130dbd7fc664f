/*
 * Contract for an entry exposing start time, end time and text, copying values from another
 * TimeView or a TimeObject, and holding an out-of-bounds flag.
 */
package com.mitania.resume;

public interface TimeView {
	public abstract long getStartTime();
	public abstract long getEndTime();
	public abstract String getTimeText();
	public abstract void setVals(TimeView otherEntry);
	public abstract void setVals(TimeObject entry);
	public abstract boolean isOutOfBounds();
	public abstract void setOutOfBounds(boolean isOutOfBounds);

}
