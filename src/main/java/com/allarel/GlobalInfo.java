/*
 * Static state the game shares: level count, furthest level solved, picture size and screen
 * height.
 */
package com.allarel;

public class GlobalInfo {
	public static boolean Debug = false;

	public static int CountLevels = 0;
	public static int MaxLevelReached = 0;

	//Size of a level's picture
	public static int SizeImgLevelX = 480;
	public static int SizeImgLevelY = 800;

	public static int ScreenHeight = 0;
}
