package com.jalsarex.rootlibs.bean;

import java.io.Serializable;

/**
 * 数据模型基类，可序列化以便在界面间传递
 */
public class BaseModel implements Serializable {
}
