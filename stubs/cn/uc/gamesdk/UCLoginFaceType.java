// Stand-in for UC's game SDK, which no registry serves.
package cn.uc.gamesdk;

/**
 * The stub's setLoginUISwitch only logs this value.
 */
public enum UCLoginFaceType { USE_WIDGET }
