/*
 * Keeps process-wide static references to the game's locale, platform, every platform service and
 * the shared game data object, so any code can reach them without passing them around. The static
 * block sets only locale and platform; the service fields and gameData are not set here, so they
 * stay null until some code assigns them.
 */
package com.lorrolix.common;

import com.lorrolix.common.services.ChatService;
import com.lorrolix.common.services.AdProvider;
import com.lorrolix.common.services.ShareService;
import com.lorrolix.common.services.LeaderboardService;
import com.lorrolix.common.services.LevelEventListener;
import com.lorrolix.common.services.ThumbnailService;
import com.lorrolix.common.services.RewardedAdProvider;
import com.lorrolix.common.services.NetworkService;
import com.lorrolix.common.services.BillingService;
import com.lorrolix.common.entity.GameDataEntity;

import java.util.Locale;

public final class LorroLix {
	/**
	 * Platform the game runs on.
	 */
	public enum Platform {
		android, ios
	}
	public static Locale locale;
	public static Platform platform;
	public static ChatService chat;
	public static LeaderboardService leaderboards;
	public static ThumbnailService thumbnails;
	public static AdProvider adProvider;
	public static RewardedAdProvider rewardedAds;
	public static ShareService share;
	public static NetworkService network;
	public static BillingService billing;
	public static LevelEventListener analytics;
	/**
	 * Global game data object.
	 */
	public static GameDataEntity gameData;
	static {
		locale=Locale.getDefault();
		// Defaults to android; the platform value is not detected from the device here.
		platform=Platform.android;
	}
}
