package com.lorrolix.common.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.I18NBundle;
import com.lorrolix.common.GameConfig;
import com.lorrolix.common.LorroLix;

import java.util.MissingResourceException;

/**
 * Localized strings from the I18NBundle at GameConfig.stringsPath, in the game's locale.
 */
public final class LocaleManager {
    private static LocaleManager instance;
    private I18NBundle bundle;

    public static synchronized LocaleManager getInstance() {
        if (instance == null) {
            instance = new LocaleManager();
        }
        return instance;
    }

    /**
     * The string for key; the key itself when the bundle lacks it.
     */
    public String getString(String key) {
        try {
            if (bundle == null) {
                bundle = I18NBundle.createBundle(Gdx.files.internal(GameConfig.stringsPath), LorroLix.locale);
            }
            return bundle.get(key);
        } catch (MissingResourceException e) {
            Gdx.app.error("lorrolix-common", "getString() - missing,key=" + key);
            return key;
        }
    }

    public String getLanguage() {
        return LorroLix.locale.getLanguage();
    }

    /**
     * Suffix of localized image names, e.g. "zh" for "menu/title_zh".
     */
    public String getLocaleSuffix() {
        return LorroLix.locale.getLanguage();
    }
}
