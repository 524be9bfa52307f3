/*
 * Callback that receives a single Figure as its result through onResult.
 */
package com.cyvelix.pirate.home;

import com.cyvelix.pirate.figure.Figure;

public interface ResultCallback {
   void onResult(Figure figure);
}
