/*
 * Drives the second loading stage on the shared AssetLoader. initUi queues five atlases and the
 * sound folder and builds the UI from loading.xml. onUpdate then runs each frame: it feeds the
 * asset manager's progress to the bar and advances loading one step. When a step reports
 * everything loaded, it runs the UI, animation and sound setup tasks, picks the next screen and
 * disposes this one.
 */
package com.elnevex.match3.bmobtest;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.lorrolix.common.scene2d.ui.actors.ProgressBar;
import com.lorrolix.common.uiediter.UiLoader;
import com.lorrolix.common.utils.GameHolder;
import com.lorrolix.common.utils.SceneUtils;
import com.lorrolix.common.utils.SoundUtils;
import com.elnevex.match3.MatchGame;
import com.elnevex.match3.core.ads.AdIconRow;
import com.elnevex.match3.core.ads.FullAdOverlay;
import com.elnevex.match3.loading.LoadAnimationsTask;
import com.elnevex.match3.tasks.LoadSoundTask;
import com.elnevex.match3.loading.LoadUiTask;

/**
 * Screen shown while the remaining atlases and sounds load. It fills a progress bar, and once
 * loading completes it runs the setup tasks and moves to the menu screen (or the developer
 * screen that the desktop start names).
 */
public final class LoadingScreen extends BaseScreen {
    private ProgressBar progressBar;
    /**
     * The loader is a singleton, so assets queued here load into the same manager that the splash
     * screen uses.
     */
    private com.lorrolix.common.utils.AssetLoader loader = com.lorrolix.common.utils.AssetLoader.getInstance();

    @Override
    protected final void onUpdate() {
        // Progress is read before update() in each frame, so the bar lags one loading step; the
        // value runs from 0 to 1.
        this.progressBar.setProgress(this.loader.getAssetManager().getProgress());
        // Once all queued assets are loaded, run the setup tasks and move on.
        if (this.loader.getAssetManager().update()) {
            (new LoadUiTask()).run();
            (new LoadAnimationsTask()).run();
            (new LoadSoundTask()).run();
            // The setup tasks run only after update() returns true, because they need the assets
            // queued in initUi to be fully loaded.
            MatchGame game = (MatchGame)GameHolder.getGame();
            // A devScreen of "bmobtest" leads to bmobTestScreen and "map" to mapScreen; any other
            // value, null included, leads to menuScreen. Because equals is called on the literals,
            // a null devScreen does not throw.
            game.setScreen("bmobtest".equals(game.devScreen) ? game.bmobTestScreen
                    : "map".equals(game.devScreen) ? game.mapScreen : game.menuScreen);
            // Disposal comes after setScreen, so this screen's resources are freed only once the
            // next screen has been set.
            super.dispose();
        }

    }

    @Override
    public final void initUi() {
        // The atlases are only queued here; they load over later onUpdate calls.
        this.loader.loadAtlas("image/map");
        this.loader.loadAtlas("image/elements");
        this.loader.loadAtlas("image/game");
        this.loader.loadAtlas("image/others");
        this.loader.loadAtlas("image/animations");
        this.loader.loadSounds("sound/");
        // loading.xml must contain actors named loadingGroup and gameName, and the stage must
        // contain iconsGroup; otherwise findActor returns null and the casts and calls below fail.
        Group root = UiLoader.load("ui/screen/loading.xml");
        this.stage.addActor(root);
        Group loadingGroup = (Group)root.findActor("loadingGroup");
        // These regions must already be available, because the atlases queued above have not
        // loaded at this point.
        TextureRegion backgroundRegion = SceneUtils.findRegion("menu/progressBg");
        TextureRegion barRegion = SceneUtils.findRegion("menu/progressBar");
        this.progressBar = new ProgressBar(backgroundRegion, barRegion);
        // The bar takes the size of the placeholder group, so its layout is set in the XML.
        this.progressBar.setSize(loadingGroup.getWidth(), loadingGroup.getHeight());
        this.progressBar.setProgress(0.0F);
        loadingGroup.addActor(this.progressBar);
        Image gameName = (Image)root.findActor("gameName");
        // The title sways 10 units right and back over 4 seconds, repeating forever.
        gameName.addAction(Actions.forever(Actions.sequence(Actions.moveBy(10.0F, 0.0F, 2.0F), Actions.moveBy(-10.0F, 0.0F, 2.0F))));
        Group iconsGroup = (Group)this.stage.getRoot().findActor("iconsGroup");
        AdIconRow iconRow = new AdIconRow();
        // Centres the icon row in iconsGroup: for example, a 400-wide group and a 300-wide row
        // give x = 200 - 150 = 50.
        iconRow.setPosition(iconsGroup.getWidth() / 2.0F - iconRow.getWidth() / 2.0F, iconsGroup.getHeight() / 2.0F - iconRow.getHeight() / 2.0F);
        iconsGroup.addActor(iconRow);
        // The overlay is added last, so it draws above every other actor on the stage.
        FullAdOverlay overlay = new FullAdOverlay();
        this.stage.addActor(overlay);
    }

    @Override
    public final void dispose() {
        super.dispose();
    }

    @Override
    protected final void onShow() {
        // The background track starts as soon as the screen shows, while loading continues.
        SoundUtils.playMusic("music.level.bg");
        super.onShow();
    }
}
