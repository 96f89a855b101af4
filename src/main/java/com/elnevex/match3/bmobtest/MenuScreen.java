/*
 * Runs the main menu. It builds the UI from menu.xml and attaches this package's listeners to the
 * buttons. It also runs an asynchronous login. startConnecting asks SocialHub's handler to log in
 * and sets connecting. The outcome comes back through onResult, and the constructor registers this
 * screen as SocialHub.menuScreen for that purpose. onResult only records the outcome and raises
 * resultReady. onUpdate consumes the flag in the frame loop, and each frame it mirrors connecting
 * onto the spinner and the connect button.
 */
package com.elnevex.match3.bmobtest;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.lorrolix.common.LorroLix;
import com.lorrolix.common.LorroLix.Platform;
import com.lorrolix.common.OperationResult;
import com.lorrolix.common.ResultCallback;
import com.lorrolix.common.uiediter.UiLoader;
import com.lorrolix.common.uiediter.UiTemplates;
import com.lorrolix.common.utils.GameHolder;
import com.lorrolix.common.utils.SceneUtils;
import com.lorrolix.common.utils.SoundUtils;
import com.elnevex.match3.MatchGame;
import com.elnevex.match3.core.ads.AdIconRow;
import com.elnevex.match3.core.ads.PulsingAdBanner;
import com.elnevex.match3.core.ads.QuitDialog;
import com.elnevex.match3.core.animation.effects.SimpleDialog;
import com.elnevex.match3.core.utils.ButtonUtils;
import com.elnevex.socialize.SocialHub;

public final class MenuScreen extends BaseScreen implements ResultCallback {
    Button connectButton;
    Button playButton;
    Actor shareButton;
    Actor rateButton;
    Actor menuButton;
    Group settingPanel;
    Group particleGroup;
    Button soundOnButton;
    Button soundOffButton;
    Button musicOnButton;
    Button musicOffButton;
    Button exitButton;
    Actor background;
    Image loadingImage;
    /**
     * This holds the last result passed to onResult; onUpdate reads the copied fields
     * connectSuccess and errorMessage rather than this object.
     */
    OperationResult connectResult;
    boolean connectSuccess = false;
    /**
     * Shown in red when a login fails; each result's message replaces it.
     */
    String errorMessage = "error";
    /**
     * Set by requestConnect; initUi consumes it and starts the login once the buttons exist.
     */
    boolean pendingConnect = false;
    /**
     * Raised by onResult and cleared by onUpdate, so each result is acted on in exactly one frame.
     */
    boolean resultReady = false;
    /**
     * True from a started login until its result is handled or back is pressed; it drives the
     * spinner, disables the connect button and makes ConnectListener ignore clicks.
     */
    boolean connecting = false;

    public MenuScreen() {
        this.pendingConnect = false;
        // Registers this instance as the screen SocialHub refers to; a MenuScreen constructed
        // later replaces it.
        SocialHub.menuScreen = this;
    }

    /**
     * Does nothing when no socializeHandler is set. The connecting flag, and with it the spinner, is set
     * only after connect() returns.
     */
    final void startConnecting() {
        if (SocialHub.socializeHandler != null) {
            SocialHub.socializeHandler.login();
            this.connecting = true;
        }

    }

    @Override
    protected final void onUpdate() {
        // Handle a connection result delivered through onResult.
        if (this.resultReady) {
            // The flag is cleared first, so a result is acted on in one frame only.
            this.resultReady = false;
            this.connecting = false;
            if (this.connectSuccess) {
                MatchGame game = (MatchGame)GameHolder.getGame();
                game.setScreen(game.levelSelectScreen);
            } else {
                // The error label is centred on the stage, waits 1 s, fades out over 1 s, and is
                // then taken off the stage by RemoveLabelTask.
                Label label = SceneUtils.createLabel("size40", this.errorMessage, Color.RED);
                label.setPosition(this.stage.getWidth() / 2.0F - label.getWidth() / 2.0F, this.stage.getHeight() / 2.0F - label.getHeight() / 2.0F);
                this.stage.addActor(label);
                label.addAction(Actions.sequence(Actions.delay(1.0F), Actions.alpha(0.0F, 1.0F), Actions.run(new RemoveLabelTask(this, label))));
            }
        }

        // This runs every frame, so any change to connecting, including one from onBack, shows on
        // the next frame.
        if (this.connecting) {
            this.loadingImage.setVisible(true);
            this.connectButton.setDisabled(true);
        } else {
            this.loadingImage.setVisible(false);
            this.connectButton.setDisabled(false);
        }

    }

    @Override
    public final void onResult(OperationResult result) {
        // This method only stores the outcome; the screen change or the error label happens in
        // onUpdate, which keeps stage changes in the frame loop. The result must not be null.
        this.resultReady = true;
        this.connectResult = result;
        this.connectSuccess = result.success;
        this.errorMessage = result.message;
    }

    @Override
    public final void initUi() {
        // menu.xml must define connect, play, share, rate, menu, particleGroup, settingGroup,
        // loading, gameName, objA and objB, or the lookups below return null.
        Group root = UiLoader.load("ui/screen/menu.xml");
        this.stage.addActor(root);
        this.connectButton = (Button)root.findActor("connect");
        this.playButton = (Button)root.findActor("play");
        this.shareButton = root.findActor("share");
        this.rateButton = root.findActor("rate");
        this.menuButton = root.findActor("menu");
        this.particleGroup = (Group)root.findActor("particleGroup");
        Group settingGroup = (Group)root.findActor("settingGroup");
        // The panel comes from a template and starts hidden at settingGroup's origin; with origin
        // (0,0) its scale animations grow and shrink from the bottom-left corner.
        this.settingPanel = (Group)UiTemplates.createActor("menuSettingGroup");
        this.settingPanel.setPosition(0.0F, 0.0F);
        this.settingPanel.setVisible(false);
        this.settingPanel.setOrigin(0.0F, 0.0F);
        settingGroup.addActor(this.settingPanel);
        this.soundOnButton = (Button)this.settingPanel.findActor("soundOn");
        this.soundOffButton = (Button)this.settingPanel.findActor("soundOff");
        this.musicOnButton = (Button)this.settingPanel.findActor("musicOn");
        this.musicOffButton = (Button)this.settingPanel.findActor("musicOff");
        this.exitButton = (Button)this.settingPanel.findActor("exit");
        this.background = this.settingPanel.findActor("bg");
        // Stretching bg to the full stage lets it catch clicks across the whole screen while the
        // panel is open.
        this.background.setSize(this.stage.getWidth(), this.stage.getHeight());
        this.loadingImage = (Image)root.findActor("loading");
        // A centred origin makes the spinner turn in place, one full turn per second.
        this.loadingImage.setOrigin(this.loadingImage.getWidth() / 2.0F, this.loadingImage.getHeight() / 2.0F);
        this.loadingImage.addAction(Actions.forever(Actions.rotateBy(-360.0F, 1.0F)));
        this.loadingImage.setVisible(false);
        Image gameName = (Image)root.findActor("gameName");
        gameName.addAction(Actions.forever(Actions.sequence(Actions.moveBy(10.0F, 0.0F, 2.0F), Actions.moveBy(-10.0F, 0.0F, 2.0F))));
        Image objectA = (Image)root.findActor("objA");
        Image objectB = (Image)root.findActor("objB");
        objectA.addAction(Actions.forever(Actions.sequence(Actions.moveBy(0.0F, 10.0F, 2.0F), Actions.moveBy(0.0F, -10.0F, 2.0F))));
        // objB starts half a second later, so the two bobbing objects stay out of step; each cycle
        // rises 10 units and returns over 4 s.
        objectB.addAction(Actions.forever(Actions.sequence(Actions.delay(0.5F), Actions.moveBy(0.0F, 10.0F, 2.0F), Actions.moveBy(0.0F, -10.0F, 2.0F))));
        // A player who is already logged in gets no connect button.
        if (SocialHub.socializeHandler != null && SocialHub.socializeHandler.isLoggedIn()) {
            this.connectButton.setVisible(false);
        }

        // On iOS both the exit button and the connect button are hidden.
        if (LorroLix.platform == Platform.ios) {
            this.exitButton.setVisible(false);
            this.connectButton.setVisible(false);
        }

        // A login requested before the UI existed starts here, once connectButton and loadingImage
        // are set.
        if (this.pendingConnect) {
            this.pendingConnect = false;
            this.startConnecting();
        }

        Group iconsGroup = (Group)this.stage.getRoot().findActor("iconsGroup");
        AdIconRow iconRow = new AdIconRow();
        iconRow.setPosition(iconsGroup.getWidth() / 2.0F - iconRow.getWidth() / 2.0F, iconsGroup.getHeight() / 2.0F - iconRow.getHeight() / 2.0F);
        iconsGroup.addActor(iconRow);
        PulsingAdBanner banner = new PulsingAdBanner();
        this.stage.addActor(banner);
        super.initUi();
    }

    @Override
    protected final void initListeners() {
        // Each button gets its own listener; music and sound each have an on and an off button,
        // whose listeners switch to the opposite state.
        this.connectButton.addListener(new ConnectListener(this));
        this.playButton.addListener(new PlayListener(this));
        this.rateButton.addListener(new RateListener(this));
        this.shareButton.addListener(new ShareListener(this));
        this.menuButton.addListener(new MenuSettingsToggleListener(this));
        this.musicOnButton.addListener(new DisableMusicListener(this));
        this.musicOffButton.addListener(new EnableMusicListener(this));
        this.soundOnButton.addListener(new DisableSoundListener(this));
        this.soundOffButton.addListener(new EnableSoundListener(this));
        this.exitButton.addListener(new QuitListener(this));
        this.background.addListener(new SettingBackgroundListener(this));
    }

    @Override
    protected final void initButtonEffects() {
        ButtonUtils.addPressEffect(this.connectButton);
        ButtonUtils.addPressEffect(this.musicOnButton);
        ButtonUtils.addPressEffect(this.musicOffButton);
        ButtonUtils.addPressEffect(this.soundOnButton);
        ButtonUtils.addPressEffect(this.soundOffButton);
    }

    @Override
    protected final void onBack() {
        SoundUtils.playSound("sound.button.click");
        // Back cancels a running connection attempt; otherwise it offers to quit.
        if (this.connecting) {
            // This only clears the flag; a later onResult is still recorded and handled by
            // onUpdate.
            this.connecting = false;
        } else {
            if (LorroLix.adProvider != null) {
                LorroLix.adProvider.showFullScreenAd();
            }

            // Confirming the quit dialog runs ExitAppTask, which exits the app.
            QuitDialog quitDialog = new QuitDialog("common/quitImage");
            this.stage.addActor(quitDialog);
            quitDialog.setConfirmCallback(new ExitAppTask(this));
        }

    }

    @Override
    protected final void onShow() {
        // The track is stopped and then played again, so it is started afresh each time the screen
        // shows.
        SoundUtils.stopMusic("music.level.bg");
        SoundUtils.playMusic("music.level.bg");
        super.onShow();
    }

    /**
     * This defers a login to the next initUi call; it does not start one on a screen whose UI is
     * already built.
     */
    public final void requestConnect() {
        this.pendingConnect = true;
    }

    /**
     * The text comes from the locale key pleaseConnectNetwork, and the dialog is centred on the
     * stage.
     */
    protected final void showNetworkError() {
        String message = com.lorrolix.common.utils.LocaleManager.getInstance().getString("pleaseConnectNetwork");
        SimpleDialog dialog = new SimpleDialog("Info", message);
        dialog.setPosition(this.stage.getWidth() / 2.0F - dialog.getWidth() / 2.0F, this.stage.getHeight() / 2.0F - dialog.getHeight() / 2.0F);
        this.stage.addActor(dialog);
    }
}
