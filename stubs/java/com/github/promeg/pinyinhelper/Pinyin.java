package com.github.promeg.pinyinhelper;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for TinyPinyin: Chinese characters to upper-case pinyin without tones ("重" to
 * "ZHONG"), through pinyin4j's table. A character with several readings gets its first one,
 * unless it stands in a word of a dictionary given to init(): there the dictionary's reading wins
 * ("重庆" is "CHONG QING" with the city dictionary). Anything that is not a Chinese character
 * comes back as it is.
 */
public class Pinyin {

    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();

    static {
        FORMAT.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        FORMAT.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    private static volatile List<PinyinDict> dicts = new ArrayList<>();

    private Pinyin() {
    }

    public static Config newConfig() {
        return new Config();
    }

    public static void init(Config config) {
        dicts = config == null ? new ArrayList<PinyinDict>() : new ArrayList<>(config.dicts);
    }

    public static String toPinyin(char c) {
        try {
            String[] readings = PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
            if (readings != null && readings.length > 0) {
                return readings[0];
            }
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            // not reached: the format above is a valid one
        }
        return String.valueOf(c);
    }

    /**
     * The pinyin of each character of the text, joined by the separator. Words of the
     * dictionaries given to init() are matched first, longest first.
     */
    public static String toPinyin(String text, String separator) {
        StringBuilder out = new StringBuilder();
        int i = 0;
        while (i < text.length()) {
            String[] word = null;
            int wordLength = 0;
            for (PinyinDict dict : dicts) {
                for (Map.Entry<String, String[]> e : dict.words().entrySet()) {
                    String w = e.getKey();
                    if (w.length() > wordLength && text.startsWith(w, i)) {
                        word = e.getValue();
                        wordLength = w.length();
                    }
                }
            }
            if (word != null) {
                for (String reading : word) {
                    if (out.length() > 0) {
                        out.append(separator);
                    }
                    out.append(reading);
                }
                i += wordLength;
            } else {
                if (out.length() > 0) {
                    out.append(separator);
                }
                out.append(toPinyin(text.charAt(i)));
                i++;
            }
        }
        return out.toString();
    }

    /** The dictionaries the conversion uses. */
    public static class Config {
        private final List<PinyinDict> dicts = new ArrayList<>();

        public Config with(PinyinDict dict) {
            if (dict != null) {
                dicts.add(dict);
            }
            return this;
        }
    }
}
