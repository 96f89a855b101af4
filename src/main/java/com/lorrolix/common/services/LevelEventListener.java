package com.lorrolix.common.services;

/**
 * Receives the game's analytics events: named events and the start, finish and failure of a level.
 */
public interface LevelEventListener {
	void onEvent(String eventId);

	void startLevel(String level);

	void finishLevel(String level);

	void failLevel(String level);
}
