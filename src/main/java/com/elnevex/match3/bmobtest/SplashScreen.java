package com.elnevex.match3.bmobtest;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.lorrolix.common.GameConfig;
import com.lorrolix.common.utils.GameHolder;
import com.lorrolix.common.utils.SceneUtils;
import com.elnevex.match3.MatchGame;
import com.elnevex.match3.core.ads.FullAdOverlay;
import com.elnevex.match3.tasks.LoadSettingsTask;

/**
 * First screen. It shows a full-size logo while the menu and common atlases, music, fonts and
 * particles load, then switches to the loading screen.
 */
public final class SplashScreen extends BaseScreen {
    Texture logoTexture;
    private com.lorrolix.common.utils.AssetLoader loader = com.lorrolix.common.utils.AssetLoader.getInstance();

    @Override
    protected final void onUpdate() {
        // update() returns true only once every queued asset is loaded. The screen switch happens
        // on that frame.
        if (this.loader.getAssetManager().update()) {
            MatchGame game = (MatchGame)GameHolder.getGame();
            game.setScreen(game.loadingScreen);
            this.dispose();
        }

    }

    @Override
    protected final void initUi() {
        (new LoadSettingsTask()).run();
        this.loader.loadAtlas("image/menu");
        this.loader.loadAtlas("image/common");
        this.loader.loadMusic("music/");
        this.loader.loadFonts("fnt/");
        this.loader.loadParticles("particle/");
        this.logoTexture = SceneUtils.loadTexture("imageCommon/logo.png");
        Image logo = new Image(this.logoTexture);
        // The stage has the design size, so the logo covers it.
        logo.setSize(GameConfig.designWidth, GameConfig.designHeight);
        this.stage.addActor(logo);
        FullAdOverlay overlay = new FullAdOverlay();
        this.stage.addActor(overlay);
    }

    @Override
    public final void dispose() {
        super.dispose();
        // The logo texture belongs to this screen and is released after the stage.
        this.logoTexture.dispose();
    }
}
