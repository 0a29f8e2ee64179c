/*
 * Lays out a dialog in code: an optional title above a list of plain text rows from the given
 * strings. A row click first dismisses the dialog, then reports the dialog and the row's position
 * to the listener set by setOnDialogItemClickListener, if there is one. The title stays hidden
 * until setTitle gives it text, and setTitleVisibility can hide it again.
 */
package com.yuntongxun.plugin.common.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

/**
 * A menu dialog: a title and a list of items; a click on an item closes it and is passed on with
 * the item's position.
 */
public class ECListDialog extends Dialog {

    public interface OnDialogItemClickListener {
        void onDialogItemClick(Dialog dialog, int position);
    }

    private final TextView mTitle;
    private OnDialogItemClickListener mListener;

    public ECListDialog(Context context, String[] items) {
        this(context, Arrays.asList(items));
    }

    public ECListDialog(Context context, List<String> items) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        mTitle = new TextView(context);
        mTitle.setPadding(padding, padding, padding, padding / 2);
        mTitle.setVisibility(View.GONE);
        root.addView(mTitle, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ListView list = new ListView(context);
        list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, items));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The dialog is already dismissed when the listener runs, so the listener need not
                // close it and may open another dialog.
                dismiss();
                if (mListener != null) {
                    mListener.onDialogItemClick(ECListDialog.this, position);
                }
            }
        });
        root.addView(list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The window title bar is turned off before setContentView, the order Dialog requires. The
        // only title shown is the TextView above the list.
        requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        setContentView(root);
        setCanceledOnTouchOutside(true);
    }

    public void setOnDialogItemClickListener(OnDialogItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public void setTitle(CharSequence title) {
        mTitle.setText(title);
        mTitle.setVisibility(View.VISIBLE);
    }

    @Override
    public void setTitle(int titleId) {
        // Resolves the id and goes through setTitle(CharSequence), so the title view is made
        // visible as well.
        setTitle(getContext().getString(titleId));
    }

    public void setTitleVisibility(int visibility) {
        mTitle.setVisibility(visibility);
    }
}
