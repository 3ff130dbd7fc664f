package com.galsaren.DragNDrop;

/**
 * Told of a row that was dragged off the list.
 */
public interface RemoveListener {

	void onRemove(int which);
}
