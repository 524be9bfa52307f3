/*
 * Handles the reply to the auto-battle request that AutoFightScene sends. On success it stores the
 * returned value as the GameConfig2 level and sets the same number on the scene's off-state button
 * image.
 */
package com.cyvelix.pirate.battle2;

import com.cyvelix.pirate.GameConfig2;
import com.cyvelix.sip.Transaction;
import com.cyvelix.protocol.AbstractHandler;
import com.cyvelix.protocol.Response;
import com.cyvelix.protocol.StatusCode;

class AutoFightResponseHandler extends AbstractHandler {

    final AutoFightScene scene;

    AutoFightResponseHandler(final AutoFightScene autoFightScene) {
        scene = autoFightScene;
    }

    @Override
    public void onFailure(final Transaction transaction) {

    }

    @Override
    public void onResponse(final Transaction transaction) {
        Response response = transaction.getResponse();
        // result code under key 10, new value under key 11
        if (response.getStatus() == StatusCode.OK && response.getCode((byte) 10) == 0) {
            int level = response.getInt((byte) 11);
            GameConfig2.getInstance().setLevel(level);
            scene.offTexture.setNumber(level);
        }
    }

}
