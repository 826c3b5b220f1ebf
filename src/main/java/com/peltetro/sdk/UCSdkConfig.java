/*
 * Static UC SDK parameters read by SDKDelegate when initializing.
 */
package com.peltetro.sdk;

public class UCSdkConfig {
	public static int	cpId = 0;
	public static int	gameId = 729209;
	public static int	serverId = 0;
	public static boolean debugMode=false;
}
