package com.obnotor.golf.match.bean;

import android.graphics.drawable.Drawable;

/**
 * A special score offered in the scoring menu (e.g. eagle, par), with its icon; score is the
 * stroke number it puts in, as text.
 */
public class MatchSpecialScoreBean {
    private String name;
    private String score;
    private Drawable leftDrawble;

    public MatchSpecialScoreBean(String name, String score, Drawable leftDrawble) {
        this.name = name;
        this.score = score;
        this.leftDrawble = leftDrawble;
    }

    public String getName() {
        return name;
    }

    public String getScore() {
        return score;
    }

    public Drawable getLeftDrawble() {
        return leftDrawble;
    }
}
