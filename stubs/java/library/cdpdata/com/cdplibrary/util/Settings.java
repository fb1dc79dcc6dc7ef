// Stand-in for the cdpdata data-service library (library.cdpdata, proprietary, not served by any registry): only the members its CDPDataApi in this app calls; calls go to the stand-in server under cdp/.
package library.cdpdata.com.cdplibrary.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * 活体检测设置：从 CDPDataApi 写入的 "comlexity" 和 "detectList" 读出难度和动作序列。
 */
public class Settings {

    public static final Settings INSTANCE = new Settings();

    //难度
    public static final int DIFFICULTY_EASY = 1;
    public static final int DIFFICULTY_NORMAL = 2;
    public static final int DIFFICULTY_HARD = 3;
    public static final int DIFFICULTY_HELL = 4;

    //动作
    public static final int MOTION_BLINK = 0;
    public static final int MOTION_MOUTH = 1;
    public static final int MOTION_NOD = 2;
    public static final int MOTION_YAW = 3;

    private static final String[] MOTION_NAMES = {"BLINK", "MOUTH", "NOD", "YAW"};

    private Settings() {
    }

    /**
     * "easy"/"normal"/"hard"/"hell"，未设置或不认识时为 normal
     */
    public int getDifficulty(Context context, SharedPreferences sp) {
        String value = sp.getString("comlexity", null);
        if ("easy".equalsIgnoreCase(value)) {
            return DIFFICULTY_EASY;
        } else if ("hard".equalsIgnoreCase(value)) {
            return DIFFICULTY_HARD;
        } else if ("hell".equalsIgnoreCase(value)) {
            return DIFFICULTY_HELL;
        }
        return DIFFICULTY_NORMAL;
    }

    /**
     * 动作名以空格或逗号分隔（BLINK MOUTH NOD YAW），未设置时四个动作全做；不认识的名字跳过
     */
    public int[] getSequencesInt(Context context, SharedPreferences sp) {
        String value = sp.getString("detectList", null);
        if (TextUtils.isEmpty(value)) {
            return new int[]{MOTION_BLINK, MOTION_MOUTH, MOTION_NOD, MOTION_YAW};
        }
        String[] names = value.trim().split("[\\s,]+");
        int[] sequences = new int[names.length];
        int count = 0;
        for (String name : names) {
            for (int i = 0; i < MOTION_NAMES.length; i++) {
                if (MOTION_NAMES[i].equalsIgnoreCase(name)) {
                    sequences[count++] = i;
                    break;
                }
            }
        }
        int[] result = new int[count];
        System.arraycopy(sequences, 0, result, 0, count);
        return result;
    }
}
