package com.lorrolix.fruitsplashmania2;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.elnevex.match3.MatchGame;

/**
 * Desktop start: runs the game in a 9:16 window. Run it with src/main/assets as the working
 * directory, as the README's command does.
 */
public class DesktopLauncher {
	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Match 3");
		config.setWindowedMode(405, 720);
		MatchGame game = new MatchGame();
		// Optional: "bmobtest" or "map", a developer screen to show after loading.
		game.devScreen = args.length > 0 ? args[0] : null;
		new Lwjgl3Application(game, config);
	}
}
