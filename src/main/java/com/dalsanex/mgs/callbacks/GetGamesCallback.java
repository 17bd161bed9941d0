/*
 * Receives the result of a game-list request: the games, the device's HCNX id and the HTTP status
 * code.
 */
package com.dalsanex.mgs.callbacks;

import com.dalsanex.mgs.configuration.MgsGame;

import java.util.ArrayList;

public interface GetGamesCallback {
    /** games is null unless statusCode is 200. */
    void onGamesReceived(ArrayList<MgsGame> games, String hnId, int statusCode);
}
