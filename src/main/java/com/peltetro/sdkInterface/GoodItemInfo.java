/*
 * Mutable holder the game fills before calling buy; nothing is checked, so any field left unset
 * stays null.
 */
package com.peltetro.sdkInterface;

/**
 * An item the game sells: moneyAmount is in cents, as a string.
 */
public class GoodItemInfo {
	private String appExt1;
	private String gamePid;
	private String gameUserName;
	private String notifyUri;
	/**
	 * Cents as a decimal string: buy turns "1299" into a payment of 12.99, as SDKDelegateTest
	 * shows.
	 */
	private String moneyAmount;
	/**
	 * The game's own order id, passed to the payment as its transaction number ("cp-1" in the pay
	 * log).
	 */
	private String appOrderId;

	public String getAppExt1() { return appExt1; }
	public void setAppExt1(String appExt1) { this.appExt1 = appExt1; }

	public String getGamePid() { return gamePid; }
	public void setGamePid(String gamePid) { this.gamePid = gamePid; }

	public String getGameUserName() { return gameUserName; }
	public void setGameUserName(String gameUserName) { this.gameUserName = gameUserName; }

	public String getNotifyUri() { return notifyUri; }
	public void setNotifyUri(String notifyUri) { this.notifyUri = notifyUri; }

	public String getMoneyAmount() { return moneyAmount; }
	public void setMoneyAmount(String moneyAmount) { this.moneyAmount = moneyAmount; }

	public String getAppOrderId() { return appOrderId; }
	public void setAppOrderId(String appOrderId) { this.appOrderId = appOrderId; }
}
