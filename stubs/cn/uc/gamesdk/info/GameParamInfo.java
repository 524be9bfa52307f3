// Stand-in for the UC game SDK (cn.uc.gamesdk.info): the game's identity given to initSDK.
package cn.uc.gamesdk.info;

public class GameParamInfo {

    private int cpId;
    private int gameId;
    private int serverId;
    private FeatureSwitch featureSwitch;

    public void setCpId(int cpId) {
        this.cpId = cpId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public void setServerId(int serverId) {
        this.serverId = serverId;
    }

    public void setFeatureSwitch(FeatureSwitch featureSwitch) {
        this.featureSwitch = featureSwitch;
    }

    public int getServerId() {
        return serverId;
    }
}
