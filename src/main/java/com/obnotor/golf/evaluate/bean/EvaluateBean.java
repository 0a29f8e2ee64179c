package com.obnotor.golf.evaluate.bean;

import com.jalsarex.rootlibs.bean.BaseModel;

/**
 * The answer to an added comment.
 */
public class EvaluateBean extends BaseModel {
}
