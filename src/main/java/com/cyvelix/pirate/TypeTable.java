/*
 * Adds one public table to GameConfig: 30 integers, each from 0 to 4, with valid indexes 0 to 29.
 */
package com.cyvelix.pirate;

public class TypeTable extends GameConfig
{

    public static final int[] types = {
        1,
        1,
        0,
        1,
        2,
        2,
        3,
        3,
        1,
        2,
        1,
        1,
        4,
        4,
        3,
        4,
        2,
        2,
        3,
        3,
        1,
        2,
        1,
        1,
        4,
        4,
        3,
        4,
        0,
        0};

}
