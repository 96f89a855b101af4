/*
 * Shares a capture of the current screen together with text from the online config. It acts only
 * when both the thumbnail service and the share service are present.
 */
package com.elnevex.match3.bmobtest;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.lorrolix.common.LorroLix;
import com.lorrolix.common.utils.OnlineConfigUtil;
import com.lorrolix.common.utils.ScreenshotUtils;
import com.lorrolix.common.utils.SoundUtils;
import com.elnevex.match3.GameConstants;

final class ShareListener extends ClickListener {
    final MenuScreen screen;

    ShareListener(MenuScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        SoundUtils.playSound("sound.button.click");
        String value;
        // Take a screenshot, store a converted copy and share it with the configured text.
        if (LorroLix.thumbnails != null && LorroLix.share != null) {
            // Appending the current time in milliseconds gives each capture its own file name.
            value = GameConstants.orgScreenShotName + System.currentTimeMillis();
            // value now holds the path returned by capture, and the converted path is derived from
            // it.
            value = ScreenshotUtils.capture(Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), value + GameConstants.pngSuffix);
            // The converted path replaces the original-name part with the screenshot name and the
            // png suffix with the jpg suffix; replace changes every occurrence.
            String convertedPath = value.replace(GameConstants.orgScreenShotName, GameConstants.screenShotName).replace(GameConstants.pngSuffix, GameConstants.jpgSuffix);
            // A thumbnailSize copy is written to the converted path before sharing, and that copy
            // is the file that gets shared.
            LorroLix.thumbnails.saveThumbnail(value, convertedPath, GameConstants.thumbnailSize);
            value = OnlineConfigUtil.getValue("SHARE_CONTENT");
            // Without SHARE_CONTENT nothing is shared, although both files have already been
            // written.
            if (value != null) {
                LorroLix.share.share(value, convertedPath);
            }
        }

        super.clicked(event, x, y);
    }
}
