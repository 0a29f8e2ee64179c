package com.obnotor.golf.date;

/**
 * 后台任务的回调：value 为结果码，object 为附带的数据
 */
public interface CallBackListener {
    void CallBack(int value, Object object);
}
