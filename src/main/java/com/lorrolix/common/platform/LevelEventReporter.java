/*
 * Reports level progress and named events to an analytics library. Each listener method prints its
 * argument to standard output, then forwards it to a static call. Any Exception is caught and
 * printed, so a reporting failure never reaches the game code that raised the event.
 */
package com.lorrolix.common.platform;

import android.app.Activity;

import com.lorrolix.common.services.LevelEventListener;

public final class LevelEventReporter
  implements LevelEventListener
{

    /**
     * Only onEvent reads this; it passes it along with the event id, and the level methods don't
     * use it.
     */
    private Activity activity;

    public LevelEventReporter(Activity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void startLevel(String level)
    {
        try
        {
            System.out.println("startLevel() - level=" + level);
            com.umeng.analytics.a.a.a(level);
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
    }

	@Override
	public final void finishLevel(String level) {
		try
        {
            System.out.println("finishLevel() - level=" + level);
            com.umeng.analytics.a.a.b(level);
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
	}

	@Override
	public final void failLevel(String level) {
		try
        {
            System.out.println("failLevel() - level=" + level);
            com.umeng.analytics.a.a.c(level);
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
	}

	@Override
	public final void onEvent(String eventId) {
		try
        {
            System.out.println("onEvent() - eventId=" + eventId);
            com.umeng.analytics.a.a.a(activity, eventId);
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
	}
	
}
