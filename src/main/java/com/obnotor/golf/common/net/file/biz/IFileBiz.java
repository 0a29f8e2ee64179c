/*
 * Declares the two upload entry points: one local path or a list of paths, each sent with a module
 * value and reported to a NormalListener.
 */
package com.obnotor.golf.common.net.file.biz;

import android.content.Context;

import com.jalsarex.rootlibs.mvp.biz.IBaseBiz;
import com.obnotor.golf.common.net.file.biz.impl.FileBizImpl;

import java.util.List;

/**
 * @Description 文件管理
 */

public interface IFileBiz extends IBaseBiz {


    void uploadList(Context context, List<String> mValues, String module, FileBizImpl.NormalListener listener);

    void upload(Context context, String picLocal, String module, FileBizImpl.NormalListener listener);

}
