/*
 * Lists attached files, showing each file's name, readable size and a type icon from FileUtils.
 * Tapping a row opens the file, and the delete icon removes that File from the backing list and
 * redraws.
 */
package com.obnotor.golf.match.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.jalsarex.rootlibs.adapter.CommonlyAdapter;
import com.jalsarex.rootlibs.adapter.ViewHolderHelper;
import com.obnotor.golf.R;
import com.obnotor.golf.common.utils.FileUtils;

import java.io.File;
import java.util.List;

public class MatchReleaseFileAdapter extends CommonlyAdapter<File> {


    public MatchReleaseFileAdapter(List<File> mDates, Context context, int layoutId) {
        super(mDates, context, layoutId);
    }

    @Override
    public void convert(ViewHolderHelper helper, final File data, int position) {
        helper.setText(R.id.tv_attach_name, data.getName());
        helper.setText(R.id.tv_attach_size, FileUtils.getAutoFileOrFilesSize(data.getPath()));
        ImageView file_con = helper.getView(R.id.img_attachment_type);
        FileUtils.initIcon(context, file_con, data.getPath());
        //+删除已添加的附件
        helper.getView(R.id.img_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // File equality compares pathnames, so if the same path appears twice, only the
                // first entry is removed.
                mDates.remove(data);
                // Full redraw, so every row after the removed one is bound again at its new
                // position.
                notifyDataSetChanged();
            }
        });

        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FileUtils.openFile(context, data);
            }
        });

    }
}
