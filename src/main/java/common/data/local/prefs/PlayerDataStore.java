package common.data.local.prefs;

import android.content.Context;
import android.content.SharedPreferences;

// The player's stored settings, in the app's SharedPreferences.
public class PlayerDataStore {
    private static final String PREFS_NAME = "player_data";
    private static final String KEY_SOUND = "sound";
    private static final String KEY_AD_FREE = "ad_free";

    /**
     * The file name and keys must match what ChapterQuizActivityTest.store writes, or the tests'
     * stored settings are never read.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    // 1 when sounds play, 0 when they don't.
    public static int getSoundSetting(Context context) {
        // With no stored value, sound counts as on (1).
        return prefs(context).getInt(KEY_SOUND, 1);
    }

    // Whether the player has bought the ad-free app.
    public static boolean isAdFree(Context context) {
        // With no stored value, the player is not ad-free.
        return prefs(context).getBoolean(KEY_AD_FREE, false);
    }
}
