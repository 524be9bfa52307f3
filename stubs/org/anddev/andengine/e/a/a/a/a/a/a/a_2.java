// Stand-in for the 2D engine's sprite-sheet load exception (obfuscated name e.a.a.a.a.a.a.a_2).
package org.anddev.andengine.e.a.a.a.a.a.a;

public class a_2 extends Exception {
    public a_2(String message, Throwable cause) {
        super(message, cause);
    }
}
