package com.github.promeg.tinypinyin.lexicons.android.cncity;

import android.content.Context;

import com.github.promeg.pinyinhelper.PinyinDict;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for TinyPinyin's city dictionary (see com.github.promeg.pinyinhelper.Pinyin): Chinese
 * city names that begin with a character of several readings, with the reading the name takes,
 * so that each city falls under the right letter of an index.
 */
public class CnCityDict implements PinyinDict {

    private static CnCityDict instance;

    private final Map<String, String[]> words;

    private CnCityDict() {
        Map<String, String[]> m = new HashMap<>();
        m.put("重庆", new String[]{"CHONG", "QING"});
        m.put("长沙", new String[]{"CHANG", "SHA"});
        m.put("长春", new String[]{"CHANG", "CHUN"});
        m.put("长治", new String[]{"CHANG", "ZHI"});
        m.put("厦门", new String[]{"XIA", "MEN"});
        m.put("蚌埠", new String[]{"BENG", "BU"});
        m.put("六安", new String[]{"LU", "AN"});
        m.put("单县", new String[]{"SHAN", "XIAN"});
        m.put("曾都", new String[]{"ZENG", "DU"});
        words = Collections.unmodifiableMap(m);
    }

    public static synchronized CnCityDict getInstance(Context context) {
        if (instance == null) {
            instance = new CnCityDict();
        }
        return instance;
    }

    @Override
    public Map<String, String[]> words() {
        return words;
    }
}
