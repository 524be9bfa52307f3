/*
 * Holds no constants, so no attribute resource ID can be named through this class.
 */
package com.cyvelix.pirate.uc;

public final class R$attr {
}
