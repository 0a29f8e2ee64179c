/*
 * A full-screen pager over a list of photos, running in one of three modes chosen from the
 * launching intent. A non-empty "type" extra gives a plain gallery built from URL strings.
 * Otherwise the photo and checked lists arrive as PhotoAibum extras, and the isDelete flag picks
 * between two modes: a picker, where the checkbox toggles selection up to a maximum count, and a
 * delete mode with a delete button. initDatas must run before initView, because the title buttons,
 * checkbox visibility and adapter all read the fields it sets. setPageSelected keeps the title,
 * current photo, checkbox and pager position in step.
 */
package com.obnotor.golf.photopreview.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import com.jalsarex.rootlibs.activity.RootActivity;
import com.jalsarex.rootlibs.permission.RequestPermissionListener;
import com.jalsarex.rootlibs.widget.common.CommonNoticeDialog;
import com.yanzhenjie.alertdialog.AlertDialog;
import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.common.config.PhotoPickerConfig;
import com.obnotor.golf.mallhome.activity.MallHomeWebActivity;
import com.obnotor.golf.photopreview.PhotoPickerConstants;
import com.obnotor.golf.photopreview.adapter.ImagePagerAdapter;
import com.obnotor.golf.photopreview.bean.PhotoAibum;
import com.obnotor.golf.photopreview.bean.PhotoItem;
import com.obnotor.golf.photopreview.widget.HackyViewPager;
import com.obnotor.golf.photopreview.widget.ZoomOutPageTransformer;
import com.obnotor.golf.util.DownloadUrl;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：显示单个图片，相册，多个图片，ViewPager，带缩放拖动操作
 */
public class ImagePagerActivity extends ObnoTorActivity implements PhotoPickerConstants {
    long firstClickTime;
    HackyViewPager photoPreviewVP;
    CheckBox photoCheckedCB;
    private ImagePagerAdapter adapter;

    private List<PhotoItem> listPhotos;// 所有图片
    private List<PhotoItem> listChecked;// 被选中的图片对象
    private PhotoItem photoItem;// 当前显示图片对象
    private int pagerPosition;// 当前显示的图片索引
    /**
     * Set in initDatas as maxCheckedNum minus the checked count, for example 9 - 3 = 6. Each check
     * subtracts one and each uncheck adds one.
     */
    private int maxChecked;// 剩余可选图片数量
    private int maxCheckedNum;// 最多选中图片数量
    private boolean isDeletePage;//是否是删除页面
    /**
     * Raw "type" extra; a non-empty value means URL gallery mode, which also hides the checkbox.
     */
    String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: initDatas fills the lists and mode flags that initView, and initTitle
        // within it, read.
        initDatas();
        initView();
        // After recreation, the page saved in onSaveInstanceState replaces the start index taken
        // from the intent.
        if (savedInstanceState != null) {
            pagerPosition = savedInstanceState.getInt(PhotoPickerConstants.INTENT_PHOTO_BIG_INDEX);
        }
        // Needs a non-empty listPhotos, since it indexes into it.
        setPageSelected(pagerPosition);
        floatingDragger.floatingView.setVisibility(View.GONE);
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(PhotoPickerConstants.INTENT_PHOTO_BIG_INDEX, photoPreviewVP.getCurrentItem());
    }

    /**
     * 初始化title
     */
    private void initTitle() {
        // The title back button returns the results with isFinish false, the same as the hardware
        // back key.
        initGoBack(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intentBack(false);
            }
        });
        // Gallery and picker modes get a save button; delete mode gets a delete icon instead.
        if (!isDeletePage) {
            enableRightButton(getString(R.string.common_save), new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    //权限集合
                    String[] permissions =
                            {
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.CAMERA,
                            };

                    // Storage and camera permissions are requested under that key, with the
                    // rationale text passed last; the save dialog opens only after onPass reports
                    // them granted.
                    requestPermission("xiangjixiangce", permissions, new RequestPermissionListener() {
                        @Override
                        public void onPass(String[] permissions) {
                            /*保存图片至相册*/
                            CommonNoticeDialog dialog = new CommonNoticeDialog(ImagePagerActivity.this);
                            dialog.setTitle("提示");
                            dialog.setMessage("您确定要保存该图片么？");
                            dialog.setNegText("取消");
                            dialog.setPosiText("确定");
                            dialog.setPositiveBtnListener((dialogx, which) -> {
                                dialogx.dismiss();
                                // Saves the photo shown when the dialog was confirmed; photoItem
                                // tracks the current page through setPageSelected.
                                DownloadUrl.returnBitMap(ImagePagerActivity.this, photoItem.getPhotoPath(), null);
                                Toast.makeText(ImagePagerActivity.this, "图片保存成功", Toast.LENGTH_SHORT).show();
                            });
                            dialog.setCancelBtnListener((dialogx, which) -> {
                                dialogx.dismiss();
                            });
                            dialog.show();
                        }

                        @Override
                        public void onUnPass(String[] permissions) {
                            // On refusal, a non-cancelable dialog offers two buttons: one opens
                            // MallHomeWebActivity with "type" set to "12", and the other just
                            // dismisses.
                            AlertDialog.newBuilder(ImagePagerActivity.this)
                                    .setCancelable(false)
                                    .setTitle(R.string.permission_title_permission_failed)
                                    .setMessage(R.string.permission_message_permission_failed)
                                    .setPositiveButton(R.string.permission_setting, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            Intent intent = new Intent(ImagePagerActivity.this, MallHomeWebActivity.class).putExtra("type", "12");
                                            startActivity(intent);
                                            dialog.dismiss();
                                        }
                                    }).setNegativeButton(R.string.permission_cancel, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).show();
                        }
                    }, "开启存储、相机权限后，用于图片、视频存储功能使用！");
                }
            }, true);
        } else {
            enableRightImage(PhotoPickerConfig.IMG_ICON_DELETE, new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The same index is removed from both lists, so delete mode relies on the
                    // checked list holding the same photos in the same order as listPhotos.
                    listChecked.remove(pagerPosition);
                    listPhotos.remove(pagerPosition);
                    if (listPhotos.size() > 0) {
                        // Tells the pager the list has shrunk before a page is selected again.
                        adapter.notifyDataSetChanged();
                        // Example: with 4 photos, deleting index 3 leaves 3; 3 >= 3, so index
                        // 2, now the last photo, is shown.
                        if (pagerPosition >= listPhotos.size()) {
                            setPageSelected(listPhotos.size() - 1);
                        } else {
                            setPageSelected(pagerPosition);
                        }
                    } else {
                        // When the last photo is deleted, the screen closes and returns only the
                        // echoed INTENT_PHOTO_ISVIEWCURR flag, without the photo lists.
                        Intent resultIntent = new Intent();
                        resultIntent.putExtra(INTENT_PHOTO_ISVIEWCURR, getIntent().getBooleanExtra(INTENT_PHOTO_ISVIEWCURR, false));
                        setResult(Activity.RESULT_OK, resultIntent);
                        finish();
                    }
                }
            });
            photoCheckedCB.setVisibility(View.GONE);
        }
    }

    private void initView() {
        photoPreviewVP = (HackyViewPager) findViewById(R.id.vp_photo_preview);
        photoCheckedCB = (CheckBox) findViewById(R.id.cb_photo_checked);
        photoPreviewVP.setActivity(this);
        initTitle();

        // The checkbox appears only for picker launches other than the delete page; a non-empty
        // "type" extra means a plain URL gallery.
        photoCheckedCB.setVisibility((TextUtils.isEmpty(type) && !isDeletePage)?View.VISIBLE:View.GONE);
        // The bounds are set to the drawable's minimum size because setCompoundDrawables, unlike
        // its WithIntrinsicBounds variant, draws nothing without bounds.
        Drawable drawable = getResources().getDrawable(PhotoPickerConfig.IMG_CHECKBOX);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        photoCheckedCB.setCompoundDrawables(null, null, drawable, null);
        adapter = new ImagePagerAdapter(getSupportFragmentManager(), listPhotos);
        photoPreviewVP.setPageTransformer(true, new ZoomOutPageTransformer());
        photoPreviewVP.setAdapter(adapter);
        photoPreviewVP.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int position) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int position) {
                // Each swipe goes through setPageSelected, so the title, checkbox and photoItem
                // follow the visible page.
                setPageSelected(position);
            }
        });
        photoCheckedCB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /* 勾选checkbox */
                CheckBox cb = (CheckBox) v;
                boolean isChecked = cb.isChecked();
                // isChecked already holds the new state after the click, so false means the user
                // just unchecked this photo.
                if (!isChecked) {
                    maxChecked++;
                    photoItem.setSelect(false);
                    // Removes the first entry with the same photo ID, matching by ID rather than
                    // by object. The break also stops the for-each before it would resume on a
                    // list changed under it.
                    for (PhotoItem el : listChecked) {
                        if (el.getPhotoID().equals(photoItem.getPhotoID())) {
                            listChecked.remove(el);
                            break;
                        }
                    }
                } else {
                    // With no slots left, the click is undone and a toast shows the maximum; for
                    // example, a maximum of 9 with 9 checked gives maxChecked 0.
                    if (maxChecked <= 0) {
                        cb.setChecked(false);
                        Toast.makeText(RootActivity.activity, getString(R.string.photos_select_out, maxCheckedNum), Toast.LENGTH_SHORT).show();
                    } else {
                        maxChecked--;
                        photoItem.setSelect(true);
                        // An empty list takes the photo directly, because the loop below would not
                        // run at all.
                        if (listChecked != null && listChecked.size() == 0) {
                            listChecked.add(photoItem);
                        } else {
                            // Adds the photo only if no entry has its ID. For example, with A and
                            // B checked and C current, i=0 and i=1 both miss, i=1 is the last
                            // index so C is added, and the next pass finds C and breaks.
                            for (int i = 0; i < listChecked.size(); i++) {
                                if (listChecked.get(i).getPhotoID().equals(photoItem.getPhotoID())) {
                                    break;
                                }
                                if (i == listChecked.size() - 1) {
                                    listChecked.add(photoItem);
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    private void setPageSelected(int index) {
        // The title shows index + 1 over the adapter's count; for example, index 0 of 5 fills in 1
        // and 5.
        settitle(getString(R.string.photos_viewpager_indicator, index + 1, photoPreviewVP.getAdapter().getCount()));
        photoItem = listPhotos.get(index);
        photoCheckedCB.setChecked(photoItem.isSelect());
        pagerPosition = index;
        // Moves the pager as well, which matters when this is called from onCreate or after a
        // deletion rather than from a swipe.
        photoPreviewVP.setCurrentItem(pagerPosition);
    }

    @SuppressWarnings("unchecked")
    private void initDatas() {

        type = getIntent().getStringExtra("type");

        //判断来源
        if (!TextUtils.isEmpty(type)) {
            // URL mode: each string becomes a PhotoItem holding only a path, and the start page
            // comes from the "position" extra, defaulting to 0.
            ArrayList<String> strings = getIntent().getStringArrayListExtra("urls");
            if ( listPhotos!=null){
                listPhotos.clear();
            }else {
                listPhotos = new ArrayList<>();
            }
            for (String string : strings) {
                PhotoItem item = new PhotoItem();
                item.setPhotoPath(string);
                listPhotos.add(item);
            }
            pagerPosition = getIntent().getIntExtra("position",0);

        }else {
            // Picker mode: the lists arrive wrapped in PhotoAibum, and a missing extra leaves that
            // list null.
            PhotoAibum albumAll = (PhotoAibum) getIntent().getSerializableExtra(INTENT_PHOTO_ALL);

            if (null != albumAll) {
                listPhotos = albumAll.getPhotoList();
            }

            PhotoAibum albumListChecked = (PhotoAibum) getIntent().getSerializableExtra(INTENT_PHOTO_CHECKED);
            if (null != albumListChecked) {
                listChecked = albumListChecked.getPhotoList();
            }
            // Without an INTENT_PHOTO_MAX_NUM extra, the limit falls back to
            // PhotoPickerConfig.MAXCHECKED_PHOTO_DEFAULT; the remaining slots are that limit minus
            // the photos already checked.
            maxCheckedNum = getIntent().getIntExtra(INTENT_PHOTO_MAX_NUM, PhotoPickerConfig.MAXCHECKED_PHOTO_DEFAULT);
            maxChecked = maxCheckedNum - listChecked.size();
            pagerPosition = getIntent().getIntExtra(INTENT_PHOTO_BIG_INDEX, 0);
            // isDeletePage is read from the intent only in picker mode, so URL mode always keeps
            // it false.
            isDeletePage = getIntent().getBooleanExtra(INTENT_PHOTO_ISDELETE, false);
        }
    }

    /**
     * Packs both lists back into PhotoAibum extras along with the isFinish flag, echoes the
     * isRefresh and isClear flags from the launching intent, then finishes with RESULT_OK.
     */
    private void intentBack(boolean isFinish) {
        Intent resultIntent = new Intent();
        resultIntent.putExtra(INTENT_PHOTO_ALL, new PhotoAibum(listPhotos));
        resultIntent.putExtra(INTENT_PHOTO_CHECKED, new PhotoAibum(listChecked));
        resultIntent.putExtra(INTENT_PHOTO_ISFINISH, isFinish);
        resultIntent.putExtra(PhotoPickerConstants.INTENT_PHOTO_DETAIL_AFTER_CAMERA, getIntent().getBooleanExtra(PhotoPickerConstants.INTENT_PHOTO_DETAIL_AFTER_CAMERA, false));
        resultIntent.putExtra(PhotoPickerConstants.INTENT_PHOTO_ISVIEWCURR, getIntent().getBooleanExtra(PhotoPickerConstants.INTENT_PHOTO_ISVIEWCURR, false));
        setResult(Activity.RESULT_OK, resultIntent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back sets the result through intentBack before super handles the key, so the caller
        // receives the lists on a hardware back press.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            intentBack(false);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_photo_detail;
    }
}
