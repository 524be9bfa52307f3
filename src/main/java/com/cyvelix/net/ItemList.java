package com.cyvelix.net;

import java.util.Collections;
import java.util.List;

public class ItemList {
	private List items;

	/**
	 * Read-only view. Add or remove through it throws UnsupportedOperationException.
	 */
	public List getItems() {
		return Collections.unmodifiableList(items);
	}
	
}
