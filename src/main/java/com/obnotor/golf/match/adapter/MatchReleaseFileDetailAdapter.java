/*
 * Binds each release attachment row to its original name, its size and a type icon that FileUtils
 * picks from the file URL, and keeps the row's delete button hidden. A tap anywhere on the row
 * passes that row's item to the listener registered through setFileDownloadListeners. That
 * listener must be set before any row is tapped, because the click handler calls it directly.
 */
package com.obnotor.golf.match.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.jalsarex.rootlibs.adapter.CommonlyAdapter;
import com.jalsarex.rootlibs.adapter.ViewHolderHelper;
import com.obnotor.golf.R;
import com.obnotor.golf.common.utils.FileUtils;
import com.obnotor.golf.match.bean.MatchReleaseFile;

import java.util.List;

public class MatchReleaseFileDetailAdapter extends CommonlyAdapter<MatchReleaseFile> {

    /**
     * Receives every row tap. It is set through setFileDownloadListeners and kept until it is
     * replaced.
     */
    FileDownloadListener fileDownloadListeners;

    public MatchReleaseFileDetailAdapter(List<MatchReleaseFile> mDates, Context context, int layoutId) {
        super(mDates, context, layoutId);
    }

    @Override
    public void convert(ViewHolderHelper helper, final MatchReleaseFile item, int position) {

        helper.setText(R.id.tv_attach_name, item.getOriginname());
        helper.setText(R.id.tv_attach_size, item.getFilesize());
        ImageView view = helper.getView(R.id.img_attachment_type);
        FileUtils.initIcon(context, view, item.getFileurl());
        // The row layout carries a delete button, but no delete action is bound in this list, so
        // the button stays GONE on every row.
        helper.getView(R.id.img_delete).setVisibility(View.GONE);
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fileDownloadListeners.setOnFileDownloadListener(item);
            }
        });

    }

    /**
     * 文件下载监听事件
     * */
    public void setFileDownloadListeners(FileDownloadListener fileDownloadListeners) {
        this.fileDownloadListeners = fileDownloadListeners;
    }

    /**
     * The only callback of the list; it receives the tapped attachment, and what happens to it is
     * up to the implementer.
     */
    public interface FileDownloadListener {
        void setOnFileDownloadListener(MatchReleaseFile item);
    }
}
