/*
 * Wraps a list of CourseScoreBean on top of BaseModel. Because the field itself is named getScore,
 * its accessors are getGetScore and setGetScore.
 */
package com.obnotor.golf.shop.bean;

import com.jalsarex.rootlibs.bean.BaseModel;
import com.obnotor.golf.course.bean.CourseScoreBean;

import java.util.List;

public class CommentScore extends BaseModel {
    List<CourseScoreBean> getScore;

    public List<CourseScoreBean> getGetScore() {
        return getScore;
    }

    public void setGetScore(List<CourseScoreBean> getScore) {
        this.getScore = getScore;
    }
}
