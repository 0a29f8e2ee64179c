/*
 * Static helpers that connect upload tasks to a photo grid and convert photo lists.
 * updateProgressUI turns a task's upload status into a label and passes it to
 * updataProgressItemView. That method changes the label only if the task's grid cell is on screen.
 * The convert methods build lists for the upload adapter or the plain photo adapters, and
 * getLocalPaths collects each photo's path.
 */
package com.obnotor.golf.common.bridge.photos;

import android.app.Activity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.jalsarex.rootlibs.utils.LogUtils;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.common.net.file.bean.local.BaseUploadLocalBean;
import com.obnotor.golf.common.net.file.bean.local.FileUploadTask;
import com.obnotor.golf.common.net.file.util.UploadUtils;
import com.obnotor.golf.photopreview.bean.PhotoItem;

import java.util.ArrayList;
import java.util.List;

public class PhotoHelper {

    /**
     * 更新状态提示
     *
     * @param activity
     * @param task
     * @param imageGv
     */
    public static void updateProgressUI(final Activity activity, final FileUploadTask task, final AbsListView imageGv) {
        // The task's holder is read as the grid position it belongs to. A negative value means no
        // cell is bound, so nothing is updated.
        final int posi = (int) task.getHolder();
        if (posi < 0 || activity == null) {
            return;
        }

        // Widget changes must run on the UI thread, and upload callbacks may arrive from another
        // thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String progress = null;
                // Any status not listed here leaves progress null, which hides the label.
                switch (task.getUploadStatus()) {
                    case ERROR:
                        progress = activity.getString(R.string.upload_file_err);
                        break;
                    case WAITING:
                        progress = activity.getString(R.string.upload_file_waiting);
                        break;
                    case PROCESSING:
                        // The label is the percentage from finished and total bytes, followed by
                        // the "processing" text.
                        progress = UploadUtils.getProgressPercent(task.getFinishedLen(), task.getTotalLen()) + activity.getString(R.string.upload_file_processing);
                        LogUtils.e("progress:" + task.getTaskId() + " curr " + task.getFinishedLen() + " total " + task.getTotalLen() + " percent " + progress);
                        break;
                }

                PhotoHelper.updataProgressItemView(posi, progress, imageGv);
            }
        });
    }


    /**
     * Cells that are off screen have no child view, so they are skipped.
     */
    public static void updataProgressItemView(int position, String progress, AbsListView imageGv) {
        if (imageGv == null) {
            return;
        }
        //得到第一个可显示控件的位置，
        int visiblePosition = imageGv.getFirstVisiblePosition();
        //只有当要更新的view在可见的位置的时候才更新，不可见时，跳过不更新
        int lastVisiblePosition = imageGv.getLastVisiblePosition();
        if (position >= visiblePosition && position <= lastVisiblePosition) {
            //得到要更新的item的view
            View view = imageGv.getChildAt(position - visiblePosition);
            //从view中取得进度控件
            TextView progressTv = (TextView) view.findViewById(R.id.tv_gv_item_process_photos);
            if (!StringUtil.isEmpty(progress)) {
                progressTv.setText(progress);
                progressTv.setVisibility(View.VISIBLE);
            } else {
                progressTv.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Returns null, not an empty list, when the input is empty.
     */
    public static List<UploadPhotoItemBean> convert2UploadList(List<? extends PhotoItem> beans) {
        if (CollectionUtil.isEmpty(beans)) {
            return null;
        }
        //判断是否需要转换
        boolean isNeedConvert = !(beans.get(0) instanceof BaseUploadLocalBean);
        List<UploadPhotoItemBean> datas = new ArrayList<>();
        for (PhotoItem bean : beans) {
            if (isNeedConvert) {
                UploadPhotoItemBean upLoadBean = new UploadPhotoItemBean();
                upLoadBean.setCount(bean.getCount());
                upLoadBean.setPhotoID(bean.getPhotoID());
                upLoadBean.setPhotoPath(bean.getPhotoPath());
                upLoadBean.setPhotoTitle(bean.getPhotoTitle());
                upLoadBean.setPhotoType(bean.getPhotoType());
                upLoadBean.setSelect(bean.isSelect());
                datas.add(upLoadBean);
            } else {
                // Items that are already upload beans are reused as they are, with no copy made.
                datas.add((UploadPhotoItemBean) bean);
            }
        }
        return datas;
    }

    /**
     * Makes a new list that holds the same item objects, with no copies, and returns null when the
     * input is empty.
     */
    public static List<PhotoItem> convert2PrimaryList(List<? extends PhotoItem> beans) {
        if (CollectionUtil.isEmpty(beans)) {
            return null;
        }
        List<PhotoItem> datas = new ArrayList<>();
        for (PhotoItem bean : beans) {
            datas.add(bean);
        }
        return datas;
    }

    /**
     * Never returns null. An empty or null input gives an empty list.
     */
    public static List<String> getLocalPaths(List<PhotoItem> datas) {
        List<String> paths = new ArrayList<>();
        if (!CollectionUtil.isEmpty(datas)) {
            for (PhotoItem p : datas) {
                paths.add(p.getPhotoPath());
            }
        }
        return paths;
    }


}
