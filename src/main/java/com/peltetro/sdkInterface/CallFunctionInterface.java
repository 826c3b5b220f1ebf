/*
 * Results come back as strings: login JSON, a PAY_ constant, or an empty string after logout.
 */
package com.peltetro.sdkInterface;

/**
 * A callback that the game hands to the SDK delegate; it receives each result as a string.
 */
public interface CallFunctionInterface {
	void callBack(String result);
}
