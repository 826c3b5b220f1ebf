// Stand-in for the ReYun analytics SDK, which no registry serves: only what the demo screen calls.
package com.reyun.common;

/**
 * No stub reads this flag.
 */
public class ReYunConst {
    public static boolean DebugMode = false;
}
