/*
 * Builds the rating prompt from the "rateDialog" template, adds a press effect to its rate button,
 * and wires rate and close clicks to RateListener and RateCloseListener. Both listeners remove the
 * dialog and then run rateCallback or closeCallback respectively, which callers set through the
 * two setters.
 */
package com.elnevex.match3.core.ads;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.lorrolix.common.uiediter.UiTemplates;
import com.elnevex.match3.core.utils.ButtonUtils;

public final class RateDialog extends Group {
	Runnable rateCallback;
	Runnable closeCallback;
	
	public RateDialog(){
		super();
		
		Group rateGroup = (Group) UiTemplates.createActor("rateDialog");
		rateGroup.setVisible(true);
		rateGroup.setPosition(0, 0);
		setSize(rateGroup.getWidth(), rateGroup.getHeight());
		addActor(rateGroup);
		
		rateButton = rateGroup.findActor("rate");
		closeButton = rateGroup.findActor("close");
		
		ButtonUtils.addPressEffect(rateButton);
		
		rateButton.addListener(new RateListener(this));
		closeButton.addListener(new RateCloseListener(this));
		
	}
	
	private Actor rateButton;
	private Actor closeButton;
	
	public final void setRateCallback(Runnable callback) {
		rateCallback = callback;
	}
	
	public final void setCloseCallback(Runnable callback) {
		closeCallback = callback;
	}

}
