package com.github.promeg.pinyinhelper;

import java.util.Map;

/**
 * A dictionary for the TinyPinyin stand-in (see Pinyin): words whose characters are read in a
 * way other than their first reading, each with the pinyin of its characters.
 */
public interface PinyinDict {

    Map<String, String[]> words();
}
