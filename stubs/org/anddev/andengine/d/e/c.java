// Stand-in for the 2D engine's touchable shape type (obfuscated name d.e.c), the shape handed to a d.e.d touch listener.
package org.anddev.andengine.d.e;

public interface c extends org.anddev.andengine.d.c_2 {
}
