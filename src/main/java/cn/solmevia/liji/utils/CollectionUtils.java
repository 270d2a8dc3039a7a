/*
 * Keeps a persistent set of collected ids in a private SharedPreferences file. init must be called
 * before any other method, because every method uses the static preferences and editor that init
 * creates.
 */
package cn.solmevia.liji.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

public class CollectionUtils {
    private static final String APP_KEY = "cn.solmevia.liji";
    private static final String KEY = "ids";
    private static SharedPreferences sharedPreferences;
    private static SharedPreferences.Editor editor;
    private static Set<String> ids;

    public static void init(Context context) {
        sharedPreferences = context.getSharedPreferences(APP_KEY, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }

    public static void putId(String id) {
        // The set returned by getStringSet must not be modified, so it is copied, changed and
        // written back. commit saves synchronously, and adding an id that is already there leaves
        // the set unchanged.
        ids = new HashSet<>(sharedPreferences.getStringSet(KEY, new HashSet<String>()));
        ids.add(id);
        editor.putStringSet(KEY, ids);
        editor.commit();
    }

    public static boolean containsId(String id) {
        ids = sharedPreferences.getStringSet(KEY, new HashSet<String>());
        return ids.contains(id);
    }


    public static void removeId(String id) {
        ids = new HashSet<>(sharedPreferences.getStringSet(KEY, new HashSet<String>()));
        ids.remove(id);
        editor.putStringSet(KEY, ids);
        editor.commit();
    }
}
