package com.lorrolix.common;

/**
 * Put some common used parameters in this class, and predefined
 * some default parameters.
 */
public final class GameConfig {
	/**
	 * Screen width in design time
	 */
	public static float designWidth;
	/**
	 * Screen height in design time
	 */
	public static float designHeight;
	/**
	 * Game running in debug mode
	 */
	public static boolean debugMode;
	/**
	 * Display the screen fps or not 
	 */
	public static boolean showFps;
	/**
	 * Skip intro stage when level loaded or not
	 */
	public static boolean skipIntro;
	/**
	 * Sound enable or not
	 */
	public static boolean enableSound;
	/**
	 * Music enable or not
	 */
	public static boolean enableMusic;
	/**
	 * Vibration enable or not
	 */
	public static boolean enableVibration;
	/**
	 * Ads enable or not
	 */
	public static boolean enableAds;
	/**
	 * Path for all game images
	 */
	public static String imagePath="image/";
	/**
	 * Path for all game sound effects
	 */
	public static String soundPath="sound/";
	/**
	 * Path for all game musics
	 */
	public static String musicPath="music/";
	/**
	 * Path for all fonts
	 */
	public static String fontPath="fnt/";
	/**
	 * Path for all particles effects and images
	 */
	public static String particlePath="particle/";
	/**
	 * Path for strings and localizations
	 */
	public static String stringsPath="values/strings";
	/**
	 * Path for spine files
	 */
	public static String spinePath="spine/";
	/**
	 * Prefix for all resources
	 */
	public static String resourcePrefix="";
	/**
	 * Default key for global game setting
	 */
	public static String gameSettingKey="_gameSetting";
	/**
	 * Default key for global game data
	 */
	public static String gameDataKey="_gameData";
	/**
	 * Default key to control sound on or off
	 */
	public static String soundOnKey="soundOn";
	/**
	 * Default key to control music on or off
	 */
	public static String musicOnKey="musicOn";
	/**
	 * Interval for full screen ad to show
	 */
	public static long fullScreenAdInterval;
	/**
	 * Interval for rewarded video ad to show
	 */
	public static long videoAdInterval;
	
	static{
		// Class-load defaults. The design size is 480 by 800, so it is taller than wide.
		designWidth=480;
		designHeight=800;
		showFps=false;
		// Debug, fps display and intro skipping start off. Sound, music, vibration and ads start
		// on.
		debugMode=false;
		skipIntro=false;
		enableSound=true;
		enableMusic=true;
		enableVibration=true;
		enableAds=true;
		// Intervals are in milliseconds. 3600000 ms is one hour, so both default to 7200000 ms,
		// two hours. The long literal keeps the product in long arithmetic.
		fullScreenAdInterval=2 * 3600000L;
		videoAdInterval=2 * 3600000L;
	}
}
