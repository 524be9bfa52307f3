/*
 * Eight font constants, font1 to font8, whose getIndex returns their zero-based declaration
 * position.
 */
package com.cyvelix.pirate;

public enum FontType {
	
    font1(0),font2(1), font3(2), font4(3), font5(4), font6(5), font7(6), font8(7);
    private final int value;

    private FontType(int value) {
        this.value = value;
    }

    public int getIndex() {
        return value;
    }

}
