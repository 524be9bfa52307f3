/*
 * A point.png sprite tagged with a seniorId, which picks the island route it belongs to, and an
 * index, which orders it within that route through MapPointComparator; toString gives, for
 * example, seniorid=2, index=5.
 */
package com.cyvelix.pirate.adventure;

import com.cyvelix.pirate.GrandLineApplication;

public class MapPoint extends org.anddev.andengine.d.f.d {

	private final int seniorId;
	private final int index;

	MapPoint(float x, float y, int seniorId, int index) {
		super(x, y, 13, 13, GrandLineApplication.getTextureRegion("point.png"));
		
		this.seniorId = seniorId;
		this.index = index;
	}

	public int getSeniorId() {
		return seniorId;
	}

	public int getIndex() {
		return index;
	}

	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("seniorid=").append(seniorId).append(", index=").append(index);
		return buffer.toString();
	}
}
