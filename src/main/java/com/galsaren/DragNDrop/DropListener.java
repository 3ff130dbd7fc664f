package com.galsaren.DragNDrop;

/**
 * Told where a dragged row was let go: from and to are list positions.
 */
public interface DropListener {

	void onDrop(int from, int to);
}
