/*
 * Starts the game and owns every screen. create must run its steps in order: the design size and
 * the GameConstants scale factors come first, then the screen objects are built into public
 * fields, then the instance is registered with GameHolder, and only then is the splash screen
 * shown. Other code switches screens by casting GameHolder.getGame() to MatchGame and passing one
 * of these fields to setScreen, so the fields must be set before any screen asks. dispose releases
 * the shared managers before the screens.
 */
package com.elnevex.match3;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.lorrolix.common.GameConfig;
import com.lorrolix.common.font.FontManager;
import com.lorrolix.common.font.FontStyle;
import com.lorrolix.common.scene2d.particle.ParticleEffectPools;
import com.lorrolix.common.uiediter.UiTemplates;
import com.lorrolix.common.utils.AssetLoader;
import com.lorrolix.common.utils.GameHolder;
import com.lorrolix.common.utils.ResourceManager;
import com.lorrolix.common.utils.SceneUtils;
import com.elnevex.match3.bmobtest.BmobTestScreen;
import com.elnevex.match3.bmobtest.GameScreen;
import com.elnevex.match3.bmobtest.LatestChatScreen;
import com.elnevex.match3.bmobtest.LeaderboardScreen;
import com.elnevex.match3.bmobtest.LevelSelectScreen;
import com.elnevex.match3.bmobtest.LoadingScreen;
import com.elnevex.match3.bmobtest.MapScreen;
import com.elnevex.match3.bmobtest.MenuScreen;
import com.elnevex.match3.bmobtest.SplashScreen;

/**
 * Entry point. Sets the design size and aspect scale factors, builds each screen once, registers
 * itself with GameHolder, then shows the SplashScreen.
 */
public final class MatchGame extends Game {
    public SplashScreen splashScreen;
    public LoadingScreen loadingScreen;
    public MenuScreen menuScreen;
    public LatestChatScreen latestChatScreen;
    public LeaderboardScreen leaderboardScreen;
    public LevelSelectScreen levelSelectScreen;
    public GameScreen gameScreen;
    public MapScreen mapScreen;
    public BmobTestScreen bmobTestScreen;
    /**
     * The desktop start's optional argument: "bmobtest" or "map" shows that developer screen in
     * place of the menu once loading is done.
     */
    public String devScreen;

    @Override
    public final void create() {
        // 720x1280 is 9:16, the same 1.7777778 height-to-width ratio the scale factors below are
        // measured against.
        GameConfig.designWidth = 720.0f;
        GameConfig.designHeight = 1280.0f;
        GameConfig.resourcePrefix = GameConstants.logTag;

        float screenW = Gdx.graphics.getWidth();
        float screenH = Gdx.graphics.getHeight();
        // Height over width, so a portrait 1080x1920 screen gives exactly 1.7777778 and leaves
        // both factors at 1.
        float ratio = (screenH * 1.0f) / (screenW);

        // Only one axis is ever scaled, and its factor is at most 1: a 1200x1920 screen (ratio
        // 1.6) gives scaleX = 1.6 / 1.7777778 = 0.9, while a 1080x2160 screen (ratio 2.0) gives
        // scaleY = 1.7777778 / 2.0 ≈ 0.889.
        if (ratio < 1.7777778f) {
            // Resize the width
            GameConstants.scaleX = (screenH * 1.0f / screenW) / 1.7777778f;
            GameConstants.scaleY = 1f;
        } else {
            GameConstants.scaleX = 1f;
            GameConstants.scaleY = 1.7777778f / (screenH * 1.0f / screenW);
        }

        // The style is registered before any screen is constructed in screens().
        FontManager.registerStyle("size30_bold", new FontStyle(Color.WHITE, Color.WHITE));

        // Must run before setScreen, which would otherwise receive a null splashScreen.
        screens();

        // LatestChatScreen.returnToHome reads this registration back through GameHolder.getGame()
        // to reach levelSelectScreen.
        GameHolder.setGame(this);

        setScreen(splashScreen);
    }

    /**
     * Each screen is constructed once, up front, and kept for the life of the game; screens are
     * switched by handing these same instances to setScreen.
     */
    private void screens() {
        splashScreen = new SplashScreen();
        loadingScreen = new LoadingScreen();
        leaderboardScreen = new LeaderboardScreen();
        levelSelectScreen = new LevelSelectScreen();
        menuScreen = new MenuScreen();
        latestChatScreen = new LatestChatScreen();
        gameScreen = new GameScreen();
        mapScreen = new MapScreen();
        bmobTestScreen = new BmobTestScreen();
    }

    @Override
    public final void dispose() {
        Gdx.app.log(GameConstants.logTag, "MyGame.dispose()");

        // Shared managers, assets, templates, particle pools, fonts and local textures are
        // released first; the screens are disposed after them.
        ResourceManager.getInstance().dispose();
        AssetLoader.unloadAll();
        UiTemplates.clear();
        ParticleEffectPools.dispose();
        FontManager.disposeAll();
        SceneUtils.disposeLocalTextures();
        leaderboardScreen.dispose();
        levelSelectScreen.dispose();
        menuScreen.dispose();
        latestChatScreen.dispose();
        gameScreen.dispose();
        mapScreen.dispose();
        bmobTestScreen.dispose();
        // Game.dispose runs last, after the screens have been disposed.
        super.dispose();
    }
}
