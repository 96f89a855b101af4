/*
 * Builds the quit prompt from the "quitDialog" UI template and wires its named children to
 * listeners. Ok runs confirmCallback, cancel and close remove the dialog, and more opens the
 * developer store page. A random remind ad, when one exists, fills the image, and clicking the
 * image opens that ad's download address.
 */
package com.elnevex.match3.core.ads;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.lorrolix.common.entity.AdGame;
import com.lorrolix.common.scene2d.ui.actors.RemoteImage;
import com.lorrolix.common.uiediter.UiTemplates;
import com.lorrolix.common.utils.AdGameUtil;

public final class QuitDialog extends Group {
	/**
	 * Set through setConfirmCallback and read only by QuitOkListener. It may stay null, in which
	 * case ok does nothing beyond ClickListener's default.
	 */
	Runnable confirmCallback;

	public QuitDialog(){
		this("common/blank");
	}
	
	public QuitDialog(String blankImage){
		super();
		
		Group quitMoreGroup = (Group) UiTemplates.createActor("quitDialog");
		quitMoreGroup.setVisible(true);
		quitMoreGroup.setPosition(0, 0);
		setSize(quitMoreGroup.getWidth(), quitMoreGroup.getHeight());
		addActor(quitMoreGroup);
		
		image = (Image) quitMoreGroup.findActor("image");
		okButton = quitMoreGroup.findActor("ok");
		moreButton = quitMoreGroup.findActor("more");
		cancelButton = quitMoreGroup.findActor("cancel");
		closeButton = quitMoreGroup.findActor("close");
		
		adGame = AdGameUtil.getRandomRemindAdGame();
		
		// The image keeps its template drawable unless the ad has both a display name and a
		// display URL. The click listener below needs only a non-null ad.
		if(adGame != null && adGame.getDisplayImageName() != null && adGame.getDisplayImageUrl() != null){
			Image adImage = new RemoteImage(adGame.getDisplayImageName(),adGame.getDisplayImageUrl(),blankImage);
			image.setDrawable(adImage.getDrawable());
		}
		
		moreButton.addListener(new QuitMoreGamesListener(this));
		okButton.addListener(new QuitOkListener(this));
		cancelButton.addListener(new QuitCancelListener(this));
		closeButton.addListener(new QuitCloseListener(this));
		if(adGame != null){
			image.addListener(new QuitAdListener(this));
		}

	}

	private Image image;
	private Actor okButton;
	private Actor moreButton;
	private Actor cancelButton;
	private Actor closeButton;
	AdGame adGame;

	public final void setConfirmCallback(Runnable callback) {
		confirmCallback = callback;
	}

}
