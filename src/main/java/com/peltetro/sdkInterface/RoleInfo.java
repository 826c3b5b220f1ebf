/*
 * Mutable holder that setRoleData turns into JSON; SDKDelegateTest shows pid, playerName,
 * playerLevel, kingdom, serverName and createTime sent as roleId, roleName, roleLevel, zoneId,
 * zoneName and roleCTime.
 */
package com.peltetro.sdkInterface;

/**
 * The player's role, as the game reports it after login.
 */
public class RoleInfo {
	private String pid;
	private String playerName;
	private String playerLevel;
	/**
	 * Sent as zoneId, beside serverName, which goes as zoneName.
	 */
	private String kingdom;
	private String serverName;
	/**
	 * Passed on unchanged as roleCTime.
	 */
	private String createTime;

	public String getPid() { return pid; }
	public void setPid(String pid) { this.pid = pid; }

	public String getPlayerName() { return playerName; }
	public void setPlayerName(String playerName) { this.playerName = playerName; }

	public String getPlayerLevel() { return playerLevel; }
	public void setPlayerLevel(String playerLevel) { this.playerLevel = playerLevel; }

	public String getKingdom() { return kingdom; }
	public void setKingdom(String kingdom) { this.kingdom = kingdom; }

	public String getServerName() { return serverName; }
	public void setServerName(String serverName) { this.serverName = serverName; }

	public String getCreateTime() { return createTime; }
	public void setCreateTime(String createTime) { this.createTime = createTime; }
}
