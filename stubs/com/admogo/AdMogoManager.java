/*
 * Stand-in for the AdMogo ad SDK's manager, which no package registry here serves.
 * It holds the last banner made; clear() lets go of it.
 */
package com.admogo;

public class AdMogoManager {
	static AdMogoLayout layout;

	public static void clear() {
		layout = null;
	}
}
