/*
 * Mutable holder of share parameters: texts, links, image source, notification icon and title, and
 * an Android context. It is filled through setters, and its fields are package-private, so
 * same-package code can read them directly. Nothing is validated, so unset fields stay null or
 * zero.
 */
package com.lorrolix.common.platform;

import android.content.Context;

import com.lorrolix.fruitsplashmania2mod.R;

public final class ShareContext
{
    String title;
    String titleUrl;
    String text;
    String imageUrl;
    String imagePath;
    String url;
    String site;
    String siteUrl;
    Context context;
    int notificationIcon;
    String notificationTitle;

    public final void useDefaultIcon() {
        // Uses the app's own icon resource id; until this is called notificationIcon stays 0.
        this.notificationIcon = R.drawable.icon;
    }
    
    public final void setContext(Context context) {
		this.context = context;
	}

	public final void setTitle(String title) {
		this.title = title;
	}

	public final void setTitleUrl(String titleUrl) {
		this.titleUrl = titleUrl;
	}

	public final void setText(String text) {
		this.text = text;
	}

	public final void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public final void setUrl(String url) {
		this.url = url;
	}

	public final void setSite(String site) {
		this.site = site;
	}

	public final void setSiteUrl(String siteUrl) {
		this.siteUrl = siteUrl;
	}

	/**
	 * Lists all eleven fields; context prints through its own toString.
	 */
	@Override
    public final String toString()
    {
        return "ShareContext [notificationIcon=" + this.notificationIcon + ", notificationTitle=" + this.notificationTitle + ", title=" + this.title + ", titleUrl=" + this.titleUrl + ", text=" + this.text + ", imagePath=" + this.imagePath + ", imageUrl=" + this.imageUrl + ", url=" + this.url + ", site=" + this.site + ", siteUrl=" + this.siteUrl + ", context=" + this.context + "]";
    }
}
