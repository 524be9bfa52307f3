// Stand-in for the 2D engine's Debug level (obfuscated name h.j): NONE logs nothing, VERBOSE everything.
package org.anddev.andengine.h;

public enum j {
    NONE, ERROR, WARNING, INFO, DEBUG, VERBOSE
}
