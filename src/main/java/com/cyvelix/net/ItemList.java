package com.cyvelix.net;

import java.util.Collections;
import java.util.List;

public class ItemList {
	private List items;

	/**
	 * Read-only view, or null while there are no items. Add or remove through it throws
	 * UnsupportedOperationException.
	 */
	public List getItems() {
		return items == null ? null : Collections.unmodifiableList(items);
	}
	
}
