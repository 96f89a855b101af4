/*
 * Holds shared, mutable static values: a log tag that MatchGame.create also copies into
 * GameConfig.resourcePrefix, the aspect scale factors that create overwrites at start-up,
 * screenshot file-name parts, a few numeric settings and a set of click-related string keys. Every
 * field is public, static and non-final, so any code may reassign it, and readers get whatever was
 * last written.
 */
package com.elnevex.match3;

public final class GameConstants {

    public static String logTag = "FruitSplashMania2";

    /**
     * Scale factors derived from the screen's aspect ratio relative to 16:9.
     */
    public static float scaleX = 1.0f;
    public static float scaleY = 1.0f;

    public static String orgScreenShotName = "orgScreenShot";
    public static String screenShotName = "screenShot";
    public static String pngSuffix = ".png";
    public static String jpgSuffix = ".jpg";
    public static int thumbnailSize = 80;
    public static int levelCount = 100;

    public static float defaultDuration = 60f;

    public static String clickConnect = "click_connect";
    public static String clickRecommendReminder = "click_recommend_reminder";
    public static String clickRecommendImage = "click_recommend_image";
    public static String clickRateImage = "click_rate_image";
    public static String clickLeaderboard = "click_leaderboard";
    public static String clickShop = "click_shop";
    public static String clickMessage = "click_message";
    public static String clickChat = "click_chat";
    public static String gotoChat = "goto_chat";

    public static String clickAd = "click_ad";
    public static String clickAdSucc = "click_ad_succ";
    public static String clickRate = "click_rate";
    public static String clickShare = "click_share";
    public static String clickShareSucc = "click_share_succ";

}
