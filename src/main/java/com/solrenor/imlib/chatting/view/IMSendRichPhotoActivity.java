/*
 * Lets the user write a caption of up to 150 characters and choose one photo, then hands both back
 * to the calling activity. Tapping the grid's first cell launches a photo picker. onActivityResult
 * turns the picker's result, or the file at mFilePath for request 3023, into one CircleImageInfo
 * that replaces any earlier choice. That list is shared with the grid adapter, which is refreshed
 * afterwards. The top bar's send button checks that both caption and photo are present, saves the
 * path to preferences and finishes with result code 9 carrying path and text. Back presses go
 * through doQuitEdit, which asks for confirmation once anything was entered.
 */
package com.solrenor.imlib.chatting.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.solrenor.imlib.R;
import com.solrenor.imlib.chatting.base.IMBaseECSuperActivity;
import com.solrenor.imlib.chatting.weight.IMTopBar;
import com.solrenor.imlib.circle.IMNewCircleImageGridAdapter;
import com.yuntongxun.plugin.biaoqingmm.CCPEditText;
import com.yuntongxun.plugin.common.common.dialog.ECAlertDialog;
import com.yuntongxun.plugin.common.common.dialog.ECProgressDialog;
import com.yuntongxun.plugin.common.common.utils.DemoUtils;
import com.yuntongxun.plugin.common.common.utils.ECPreferenceSettings;
import com.yuntongxun.plugin.common.common.utils.ECPreferences;
import com.yuntongxun.plugin.common.common.utils.FileAccessor;
import com.yuntongxun.plugin.common.common.utils.FileUtils;
import com.yuntongxun.plugin.common.common.utils.ToastUtil;
import com.yuntongxun.plugin.common.presentercore.presenter.BasePresenter;
import com.yuntongxun.plugin.im.ui.circle.model.CircleImageInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class IMSendRichPhotoActivity extends IMBaseECSuperActivity implements AdapterView.OnItemClickListener, View.OnClickListener {

    /**
     * Extra keys under which the caption and the chosen image path are returned to the caller.
     */
    public static final String CONTENT = "content";
    public static final String PATH = "path";

    private static final int REUPLOAD_FILE = 3;
    private static final int SEND_SPORT_NEWS = 1;
    private static final int UPLOAD_FILE = 0;
    private TextView countWords;
    private GridView imageGridView;
    private IMNewCircleImageGridAdapter mAdapter;
    /**
     * Backs the grid adapter directly, so changes appear after notifyDataSetChanged;
     * onActivityResult keeps it to at most one entry.
     */
    private ArrayList<CircleImageInfo> mSelectedPhoto = new ArrayList();
    private List<String> mUploadImageSuccessUrls = new ArrayList();
    private List<String> mUploadImageFailPaths = new ArrayList();
    private String mType;
    private String mFilePath;
    private ECProgressDialog mPostingdialog;
    private CCPEditText shareContent;

    /**
     * Caption limit shared by the input filter and the remaining-characters counter.
     */
    private int shareContentTotalCount = 150;
    private int maxSelectPhoto = 9;
    /**
     * Index for the next CircleImageInfo; it is reset to 0 whenever the selection is cleared, so
     * it is 1 after each accepted photo.
     */
    private int selectIndex = 0;
    private View textRight;
    private boolean isAllFileUploadSuccess = true;
    private int reUploadCounts = 0;
    /**
     * Path of the most recently accepted photo; this is the value sent back and stored in
     * preferences.
     */
    private String path;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passes this activity as the bar's click listener, which is how the back and send buttons
        // reach onClick.
        getTopBarView().setTopBarToStatus(1,
                R.drawable.ytx_topbar_back_bt, -1, null,
                getString(R.string.chatting_send), getString(R.string.ytx_str_graphic_editor),
                null, this);
        initView();
    }

    private void initView() {

        shareContent = (CCPEditText) findViewById(R.id.shareContent);
        shareContent.addTextChangedListener(mShareContentTextWatcher);
        // The length filter stops input past 150 characters, so typed text cannot push the counter
        // below zero.
        InputFilter[] filters = {new InputFilter.LengthFilter(shareContentTotalCount)};
        shareContent.setFilters(filters);

        countWords = (TextView) findViewById(R.id.countWords);
        // Starts at the full limit because the field is empty.
        countWords.setText(shareContentTotalCount + "");

        textRight = findViewById(R.id.text_right);

        imageGridView = (GridView) findViewById(R.id.imageGridView);
        imageGridView.setOnItemClickListener(this);

        mAdapter = new IMNewCircleImageGridAdapter(this, mSelectedPhoto, maxSelectPhoto);
        imageGridView.setAdapter(mAdapter);

    }

    private TextWatcher mShareContentTextWatcher = new TextWatcher() {

        private int editStart;

        private int editEnd;

        private CharSequence temp;

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int before, int cout) {
            temp = charSequence;
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int cout) {
            temp = charSequence;
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Shows characters left, e.g. 20 typed characters give 150 - 20 = 130.
            int res = shareContentTotalCount - editable.length();
            countWords.setText(res + "");
        }
    };


    @Override
    public int getLayoutId() {
        return R.layout.activity_new_circle_log;
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.text_left || v.getId() == R.id.btn_left) {
            hideSoftKeyboard();
            doQuitEdit();
        } else if (v.getId() == R.id.text_right) { //发帖
            hideSoftKeyboard();
            // Nothing is sent while the trimmed caption is empty or no photo is chosen, though the
            // keyboard has already been hidden.
            if (checkSendCondition()) return;

            try {
                // The path is saved to preferences before the result intent is built, so both
                // carry the same value.
                ECPreferences.savePreference(ECPreferenceSettings.SETTINGS_CROPIMAGE_OUTPUTPATH,
                        path, true);
                ECPreferences.savePreference(ECPreferenceSettings.SETTINGS_PREVIEW_SELECTED,
                        true, true);
                Intent intent = new Intent();
                intent.putExtra(PATH,path);
                intent.putExtra(CONTENT,shareContent.getText().toString());
                // Returns result code 9; any exception is only printed, and the activity finishes
                // either way.
                setResult(9,intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            finish();
        }
    }

    /**
     * 检查是否不满足发送条件
     *
     * @return 内容为空或未选择图片时返回 true
     */
    private boolean checkSendCondition() {
        // Whitespace-only text counts as empty here, unlike doQuitEdit, which checks the untrimmed
        // text.
        return TextUtils.isEmpty(shareContent.getText().toString().trim()) || mSelectedPhoto.size() <= 0;
    }

    private void doSendFcNews() { //暂时不用
        ToastUtil.showMessage("doSendFcNews");
    }

    private void doQuitEdit() {
        // Closes at once only when nothing was typed and no photo chosen; otherwise the activity
        // finishes only from the confirm dialog's click listener.
        if (TextUtils.isEmpty(shareContent.getText()) && mSelectedPhoto.size() <= 0) {
            finish();
        } else {
            ECAlertDialog buildAlert = ECAlertDialog.buildAlert(IMSendRichPhotoActivity.this,
                    getString(R.string.confirm_quit_edit), new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {
                            finish();
                        }
                    });
            buildAlert.setTitle(R.string.app_tip);
            buildAlert.show();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only the first cell opens the picker, and only while fewer than 9 photos are held; the
        // picker may return up to the free slots, e.g. 9 - 0 = 9 when none is selected.
        if (position == 0) {
            if (mSelectedPhoto.size() >= 9) return;

            Intent intent = new Intent();
            intent.setClassName(this, "com.solrenor.imlib.photo.activity.IMPhotoPickerActivity");
            intent.putExtra("is_show_camera", true);
            intent.putExtra("select_mode", 0);
            intent.putExtra("max_num", maxSelectPhoto - mSelectedPhoto.size());
            startActivityForResult(intent, 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (data != null) {
                // Each returned path clears the previous selection, so picking a, b and c leaves
                // only c, at index 0, with path set to c.
                List<String> photos = data.getStringArrayListExtra("picker_result");

                for (String path : photos) {
                    this.path = path;
                    CircleImageInfo info = new CircleImageInfo(path, "", selectIndex);
                    if (mSelectedPhoto.size()>0){
                        mSelectedPhoto.clear();
                        selectIndex = 0;
                    }
                    mSelectedPhoto.add(info);
                    selectIndex += 1;
                    mAdapter.notifyDataSetChanged();
                }
            }

        } else if (requestCode == 3023) {
            // If the file is missing, the selection stays as it was.
            if (new File(mFilePath).exists()) {
                int degree = DemoUtils.getBitmapDegrees(mFilePath);
                // The cache name is an md5 of the current time plus the source path, so repeated
                // captures of the same path get separate files.
                String cachePath = DemoUtils.md5(System.currentTimeMillis() + mFilePath);
                String cacheFileName = cachePath + ".jpg";
                File file = FileAccessor.getImagePathName();
                String dir = file.getAbsolutePath();
                // Copies the whole source file into the image directory before any rotation.
                byte[] fileData = com.yuntongxun.plugin.common.common.utils.FileUtils.readFlieToByte(mFilePath, 0, com.yuntongxun.plugin.common.common.utils.FileUtils.decodeFileLength(mFilePath));
                com.yuntongxun.plugin.common.common.utils.FileUtils.copyFile(dir, cachePath, ".jpg", fileData);

                if (degree != 0 ) {

                    // A nonzero degree rewrites the copy rotated under the same name; if that
                    // fails, the method returns and the selection is left unchanged.
                    if (!DemoUtils.rotateCreateBitmap(dir + File.separator + cacheFileName, degree, Bitmap.CompressFormat.JPEG, dir, cacheFileName)) {
                        return;
                    }
                }
                // From here on the copy, not the source file, is what gets selected and sent.
                mFilePath = dir + File.separator + cacheFileName;
                path = mFilePath;
                CircleImageInfo info = new CircleImageInfo(path, "", selectIndex);
                if (mSelectedPhoto.size()>0){
                    mSelectedPhoto.clear();
                    selectIndex = 0;
                }
                mSelectedPhoto.add(info);
                selectIndex += 1;
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    private void showPostingdialog() {
        // The dialog is built once and reused; dismissPostingdialog sets the field to null, so the
        // next call after a dismiss builds a fresh one.
        if (mPostingdialog == null) {
            mPostingdialog = new ECProgressDialog(this, "正在发送");
            mPostingdialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Back while posting dismisses the dialog and re-enables the send button
                    // instead of leaving the screen.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        dismissPostingdialog();
                        textRight.setEnabled(true);
                        return true;
                    }
                    return false;
                }
            });
        }
        mPostingdialog.show();
    }

    private void dismissPostingdialog() {
        // A dialog that exists but is not showing is kept for reuse.
        if (mPostingdialog != null && mPostingdialog.isShowing()) {
            mPostingdialog.dismiss();
            mPostingdialog = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Sends the hardware back key through the same confirmation as the top bar's back buttons
        // and consumes it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            doQuitEdit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }
}
