// Stand-in for UC's game SDK, which no registry serves: keeps what it reads.
package cn.uc.gamesdk.info;

/**
 * Setters for cpId and serverId discard their values.
 */
public class GameParamInfo {
    private int gameId;

    public void setCpId(int cpId) { }
    public void setGameId(int gameId) { this.gameId = gameId; }
    public int getGameId() { return gameId; }
    public void setServerId(int serverId) { }
}
