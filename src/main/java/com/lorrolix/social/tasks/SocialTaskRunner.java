package com.lorrolix.social.tasks;

import com.badlogic.gdx.Gdx;
import com.lorrolix.social.GameTags;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Runs its tasks in the order added, one after another on a worker thread, so that a task may wait
 * for the platform's or the backend's answer. A task that throws marks the chain failed.
 */
public final class SocialTaskRunner {
	private final List<SocialTask> tasks = new ArrayList<SocialTask>();

	public void addTask(SocialTask task) {
		tasks.add(task);
	}

	public void execute(final Map<String, Object> params) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				for (SocialTask task : tasks) {
					try {
						task.run(params);
					} catch (RuntimeException e) {
						Gdx.app.error(GameTags.TAG, "SocialTaskRunner - " + task.getClass().getSimpleName() + " failed", e);
						params.put("result", Boolean.FALSE);
						params.put("msg", String.valueOf(e.getMessage()));
					}
				}
			}
		}, "SocialTaskRunner").start();
	}
}
