/*
 * Holds version flags read from MainGame.platform when the class initializes; the static blocks
 * run in order, so the later one overwrites what the first copied. MainGame.platform must be set
 * beforehand.
 */
package com.jaldania.game;

public class VersionFlags {

	public static boolean cmccVersionCopy;
	public static boolean mmVersionCopy;
	public static boolean mmVersionAlias;
	public static boolean mmVersion=false;
	public static boolean cmccVersion=false;
	
	static{
		mmVersionCopy = mmVersion;
		cmccVersionCopy = cmccVersion;
		mmVersionAlias = mmVersion;
	}
	
	public static boolean useAltLayout = true;

	static {
		mmVersion = MainGame.platform.isMMVer();
		cmccVersion = MainGame.platform.isCMCCVer();
		mmVersionCopy = mmVersion;
		cmccVersionCopy = cmccVersion;
		mmVersionAlias = mmVersion;
	}

	
}
