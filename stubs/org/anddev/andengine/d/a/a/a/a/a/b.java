// Stand-in for the 2D engine's TMX load exception (obfuscated name d.a.a.a.a.a.b).
package org.anddev.andengine.d.a.a.a.a.a;

public class b extends Exception {
    public b(String message, Throwable cause) {
        super(message, cause);
    }
}
