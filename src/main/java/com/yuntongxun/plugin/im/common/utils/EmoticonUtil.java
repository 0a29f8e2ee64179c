package com.yuntongxun.plugin.im.common.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * The emojis of the smiley panel: the common faces and gestures of Unicode (U+1F600 to U+1F64F),
 * loaded once.
 */
public class EmoticonUtil {

    private static final List<String> sEmojis = new ArrayList<>();

    public static synchronized void initEmoji() {
        if (!sEmojis.isEmpty()) {
            return;
        }
        for (int cp = 0x1F600; cp <= 0x1F64F; cp++) {
            sEmojis.add(new String(Character.toChars(cp)));
        }
    }

    public static synchronized int getEmojiSize() {
        return sEmojis.size();
    }

    public static synchronized List<String> getEmojis() {
        return new ArrayList<>(sEmojis);
    }
}
