/*
 * Share button handler: when both the thumbnail and share services exist, it captures the full
 * screen to a PNG, saves a thumbnail under a derived name, and shares it with the
 * online-configured text.
 */
package com.elnevex.match3.core.animation.effects;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.lorrolix.common.LorroLix;
import com.lorrolix.common.utils.OnlineConfigUtil;
import com.lorrolix.common.utils.ScreenshotUtils;
import com.lorrolix.common.utils.SoundUtils;
import com.elnevex.match3.GameConstants;

final class ShareClickListener extends ClickListener {
    final ProfileDialog dialog;

    ShareClickListener(ProfileDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        SoundUtils.playSound("sound.button.click");
        if (LorroLix.thumbnails != null && LorroLix.share != null) {
            // The current time in milliseconds makes each capture name distinct.
            String imageFileName = GameConstants.orgScreenShotName + System.currentTimeMillis();
            String path = ScreenshotUtils.capture(
                    Gdx.graphics.getWidth(),
                    Gdx.graphics.getHeight(),
                    imageFileName + GameConstants.pngSuffix);
            // The thumbnail path comes from the capture path by swapping the original screenshot
            // name for screenShotName and the PNG suffix for the JPG suffix; replace acts on every
            // occurrence in the whole path.
            String path2 = path.replace(GameConstants.orgScreenShotName, GameConstants.screenShotName);
            String thumbnailPath = path2.replace(GameConstants.pngSuffix, GameConstants.jpgSuffix);

            LorroLix.thumbnails.saveThumbnail(path, thumbnailPath, GameConstants.thumbnailSize);

            //分享
            String shareContent = OnlineConfigUtil.getValue("SHARE_CONTENT");
            // With no SHARE_CONTENT value the thumbnail is still saved but nothing is shared.
            if (shareContent != null) {
                LorroLix.share.share(shareContent, thumbnailPath);
            }
        }

        super.clicked(event, x, y);
    }
}
