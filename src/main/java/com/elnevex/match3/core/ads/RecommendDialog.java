/*
 * Builds a recommendation popup from the "recommendDialog" template for a given ad entry, loading
 * the ad's display image into the template's image group. Close always removes the popup. The
 * image group and the download button open the ad's download address, but only when an ad was
 * given.
 */
package com.elnevex.match3.core.ads;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.lorrolix.common.entity.AdGame;
import com.lorrolix.common.scene2d.ui.actors.RemoteImage;
import com.lorrolix.common.uiediter.UiTemplates;
import com.lorrolix.common.utils.SceneUtils;
import com.elnevex.match3.core.utils.ButtonUtils;

public final class RecommendDialog extends Group {
	AdGame adGame;

	public RecommendDialog(AdGame adGame){
		super();
		
		this.adGame = adGame;
		
		Group recommendDialogGroup = (Group) UiTemplates.createActor("recommendDialog");
		recommendDialogGroup.setVisible(true);
		recommendDialogGroup.setPosition(0, 0);
		setSize(recommendDialogGroup.getWidth(), recommendDialogGroup.getHeight());
		addActor(recommendDialogGroup);
		
		downloadButton = recommendDialogGroup.findActor("download");
		imageGroup = (Group) recommendDialogGroup.findActor("imageGroup");
		closeButton = recommendDialogGroup.findActor("close");
		
		if(adGame != null && adGame.getDisplayImageUrl() != null && adGame.getDisplayImageName() != null){
			// The placeholder and the image both take the image group's size, so a 600x400 group
			// holds a 600x400 image at its origin.
			Image transparentImage = SceneUtils.createTransparentImage((int)imageGroup.getWidth(), (int)imageGroup.getHeight());
			Image adImage = new RemoteImage(adGame.getDisplayImageName(),adGame.getDisplayImageUrl(),transparentImage.getDrawable());
			adImage.setSize(imageGroup.getWidth(), imageGroup.getHeight());
			imageGroup.addActor(adImage);
		}
		
		ButtonUtils.addPressEffect(downloadButton);
		
		closeButton.addListener(new RecommendCloseListener(this));
		
		// These listeners read dialog.adGame, so they are attached only when an ad exists.
		// Otherwise the download button keeps just its press effect.
		if(adGame != null){
			imageGroup.addListener(new RecommendImageListener(this));
			downloadButton.addListener(new RecommendDownloadListener(this));
		}
	}

	private Actor downloadButton;
	private Group imageGroup;
	private Actor closeButton;

}
