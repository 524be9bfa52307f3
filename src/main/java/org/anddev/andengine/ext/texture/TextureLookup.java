/*
 * Static helpers that resolve a texture region for an animation element. findFrame picks a frame
 * using the element's d(). getRegion asks the shared regionProvider for the region named by that
 * frame's b(). regionProvider must be set before getRegion runs.
 */
package org.anddev.andengine.ext.texture;

import java.util.ArrayList;

import org.anddev.andengine.d.a.a.a.e;
import org.anddev.andengine.d.a.a.a.k;
import org.anddev.andengine.d.a.a.a.n;
import org.anddev.andengine.d.a.a.a.o;
import org.anddev.andengine.opengl.c.e.b;

public class TextureLookup {
	
	public static TextureRegionProvider regionProvider;

	/**
	 * Compares each attribute's a() to nodeName, ignoring case, and returns the first match's b(),
	 * or null if none matches.
	 */
	public static String findValueByName(e node, String nodeName) {
		Iterable<k> attrs = (Iterable<k>) node.e();
		for(k attr : attrs) {
			if(nodeName.equalsIgnoreCase(attr.a())) {
				return attr.b();
			}
		}
		return null;
	}
	
	public static final b getRegion(e element, o animation) {
		n frame = findFrame(element, animation);
		b texture = regionProvider.getRegionByName(frame.b());
		// An unknown name throws rather than returning null.
		if(texture == null) {
			throw new RuntimeException("");
		} 
		
		return texture;
	}
	
	public static n findFrame(e element, o animation) {
		int curFrame = element.d();
		ArrayList<n> frames = animation.f();
		n lastFrame = null;
		// Scanning from the end returns the last frame whose a() is at most curFrame: a() values
		// 0, 10 and 20 with curFrame 15 select the frame at 10. The result is null for an empty
		// list or when curFrame is below every a().
		for(int i = frames.size()-1; i >= 0; --i) {
			lastFrame = frames.get(i);
			if(curFrame >= lastFrame.a()) {
				return lastFrame;
			}
		}
		return null;
	}
}
