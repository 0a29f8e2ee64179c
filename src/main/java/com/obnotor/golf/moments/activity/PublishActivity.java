/*
 * Screen for composing and publishing a moments post: up to 300 characters of text plus, depending
 * on the "photo" intent extra, up to nine images ("1"), one video ("2"), nothing extra ("3"), or a
 * shared link card built from the "name" and "ivurl" extras ("4"). Media come from PictureSelector
 * once storage and camera permissions pass, and return through onActivityResult into selectList
 * and the grid adapter. Images are compressed with Luban when they return; the video is compressed
 * with VideoCompress only when the post is sent. The presenter first loads the user's ongoing
 * wishes into onLoadWishData, and a wish handed over through MomentConfig.publishbean in onResume
 * becomes hopeBean, which the submit paths attach as a map when present. Submitting goes through
 * the presenter, and its success callbacks onPublishContent or contentDynamic close the screen.
 */
package com.obnotor.golf.moments.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.jalsarex.rootlibs.adapter.CommonlyAdapter;
import com.jalsarex.rootlibs.adapter.ViewHolderHelper;
import com.jalsarex.rootlibs.image.GlideApp;
import com.jalsarex.rootlibs.permission.RequestPermissionListener;
import com.jalsarex.rootlibs.utils.JSONUtil;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.vincent.videocompressor.VideoCompress;
import com.yanzhenjie.alertdialog.AlertDialog;
import com.obnotor.golf.R;
import com.obnotor.golf.caddie.bean.UnrealizedHopeBean;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.common.bean.EventNoticeBean;
import com.obnotor.golf.common.utils.EventBusUtil;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.common.widget.NoScrollListView;
import com.obnotor.golf.mallhome.activity.MallHomeWebActivity;
import com.obnotor.golf.moments.MomentConfig;
import com.obnotor.golf.moments.adapter.FullyGridLayoutManager;
import com.obnotor.golf.moments.adapter.GridImageAdapter;
import com.obnotor.golf.moments.presenter.impl.MyPublishPresenterImpl;
import com.obnotor.golf.moments.view.MyPublishView;
import com.obnotor.golf.photopreview.bean.PhotoItem;
import com.obnotor.golf.shop.bean.CollectionBean;
import com.yuntongxun.plugin.common.common.utils.TextUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class PublishActivity extends ObnoTorActivity<MyPublishView, MyPublishPresenterImpl> implements MyPublishView {

    @BindView(R.id.city)
    TextView cityTv;
    @BindView(R.id.tv_common_btn)
    TextView tv_common_btn;
    @BindView(R.id.ed_content)
    EditText ed_publish_content;
    @BindView(R.id.gv_photo)
    RecyclerView imageGv;
    @BindView(R.id.tv_tip)
    TextView tip;

    @BindView(R.id.iv_video)
    ImageView iv_video;
    @BindView(R.id.tv_nema)
    TextView tvNema;
    @BindView(R.id.iv_url)
    ImageView ivUrl;
    @BindView(R.id.ll_video_fl)
    FrameLayout ll_video_fl;
    @BindView(R.id.status_counter)
    TextView tvCounts;
    @BindView(R.id.btn_publish_hope)
    Button btnHope;
    @BindView(R.id.ll_publish_hope)
    LinearLayout ll_publish_hope;
    @BindView(R.id.lv_hope)
    NoScrollListView lv_hope;
    @BindView(R.id.ll_url)
    LinearLayout llUrl;
    /**
     * Publishing mode read from the "photo" extra and compared against "1" to "4" throughout, so
     * it must be non-null once initData has run.
     */
    String type;
    /**
     * Latest full text seen by onTextChanged; afterTextChanged uses its length to enforce the
     * 300-character limit.
     */
    CharSequence lastText;
    String path;
    String videoUrl;
    List<UnrealizedHopeBean> hopeBeanLists;
    CommonlyAdapter commonlyAdapter;
    /**
     * Wish attached to the post; it stays null unless onResume picks one up from
     * MomentConfig.publishbean, and while it is null every submit passes null instead of a map.
     */
    UnrealizedHopeBean hopeBean;
    List<PhotoItem> images = new ArrayList<PhotoItem>();
    Map<String, String> map = new HashMap<>();
    /**
     * Set in onLoadWishData to 1, 2 or 3 from the number of ongoing wishes.
     */
    int btnType = 1;
    long startTime;
    long endTime;
    /**
     * Request code that makes onActivityResult rerun the permission and picker flow, whatever the
     * result code.
     */
    int SETTING_CODE = 4625;

    @Override
    protected void createPresenter() {
        // The presenter is typed to MyPublishView, which this activity implements with
        // onLoadWishData, onPublishContent and contentDynamic.
        presenter = new MyPublishPresenterImpl();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initGoBack();
        // All view setup and the wish request happen in initData; for modes "1" and "2" the picker
        // may open straight away from here.
        initData();
    }

    private GridImageAdapter adapter;
    /**
     * Media returned by the picker; it is replaced wholesale on each pick and handed to the grid
     * adapter, whose list is what the submit check and the uploads read.
     */
    private List<LocalMedia> selectList = new ArrayList<>();

    /**
     * Tapping the add tile reruns initView for the current mode, which for "1" and "2" asks for
     * permissions again and reopens the picker; for "3" and "4" it only resets visibility.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            initView(type);
        }
    };

    private void initData() {
        settitle("发布动态");
        tv_common_btn.setVisibility(View.VISIBLE);
        tv_common_btn.setText("发布");
        // Three-column vertical grid for the selected media.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        imageGv.setLayoutManager(manager);
        adapter = new GridImageAdapter(PublishActivity.this, onAddPicClickListener, "2");
        adapter.setList(selectList);
        imageGv.setAdapter(adapter);
        // A tapped tile opens a preview chosen by media kind: images open the external preview
        // over the whole list at the tapped position, while video and audio play that item's path.
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Guards the get below when nothing has been picked yet.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    switch (PictureMimeType.pictureToVideo(media.getPictureType())) {
                        case PictureConfig.TYPE_IMAGE:
                            PictureSelector.create(PublishActivity.this).themeStyle(R.style.picture_default_style).openExternalPreview(position, selectList);
                            break;
                        case PictureConfig.TYPE_VIDEO:
                            PictureSelector.create(PublishActivity.this).externalPictureVideo(media.getPath());
                            break;
                        case PictureConfig.TYPE_AUDIO:
                            PictureSelector.create(PublishActivity.this).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }
        });
        type = getIntent().getStringExtra("photo");
        // Filled only by onLoadWishData and onResume; it is created here so that addAll in
        // onLoadWishData has a list to add to.
        hopeBeanLists = new ArrayList<>();
        // City label taken from the current location, falling back to a fixed city name when no
        // location is known.
        if (ObnoTorUtils.getCurrLocation() != null) {
            cityTv.setText(ObnoTorUtils.getCurrLocation().getCity());
        } else {
            cityTv.setText("天津市");
        }
        // Sets up the layout for the mode; for "1" and "2" this immediately starts the permission
        // request and the picker.
        initView(type);

        ed_publish_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Remaining-character counter, 300 minus the current length: 280 typed characters
                // show 20, and a 301st character briefly shows -1 until afterTextChanged trims it.
                tvCounts.setText(String.valueOf(300 - s.length()));
                lastText = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                int statrt = ed_publish_content.getSelectionStart();
                int end = ed_publish_content.getSelectionEnd();

                // Over the limit, the character just before the selection start is deleted. With
                // 301 characters and the cursor at the end, start and end are both 301, start
                // drops to 300, delete(300, 301) removes the last character, and the cursor is put
                // back at 300. setText fires the watcher again with the shortened text, which then
                // passes the check.
                int len = lastText.length();
                if (len > 300) {
                    statrt--;
                    s.delete(statrt, end);
                    ed_publish_content.setText(s);
                    ed_publish_content.setSelection(statrt);
                    toast("最多输入300字");
                }
            }
        });

//      初始化进行中的愿望
        try {
            // Loads the ongoing wishes; the result arrives in onLoadWishData. Exceptions are
            // swallowed, so a failure here leaves the wish list empty and commonlyAdapter null.
            presenter.getPublish("1");
        } catch (Exception e) {

        }

    }

    /**
     * 初始化界面
     */
    private void initView(String type) {
        // Modes "1" and "2" take the same path because initAuthority itself branches on type for
        // images versus video. Mode "3" hides every media area. Mode "4" shows the link card from
        // the "name" and "ivurl" extras, with ic_apks as both placeholder and error image.
        if (type.equals("1")) {
            initAuthority();
            llUrl.setVisibility(View.GONE);
        } else if (type.equals("2")) {//视频
            initAuthority();
            llUrl.setVisibility(View.GONE);
        } else if (type.equals("3")) {
            imageGv.setVisibility(View.GONE);
            ll_video_fl.setVisibility(View.GONE);
            llUrl.setVisibility(View.GONE);
        } else if (type.equals("4")) {//分享
            llUrl.setVisibility(View.VISIBLE);
            imageGv.setVisibility(View.GONE);
            ll_video_fl.setVisibility(View.GONE);
            tvNema.setText(getIntent().getStringExtra("name"));
            GlideApp.with(PublishActivity.this).load(getIntent().getStringExtra("ivurl")).placeholder(R.mipmap.ic_apks).error(R.mipmap.ic_apks).into(ivUrl);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Picker results are handled only on RESULT_OK, so a cancelled picker leaves the previous
        // selection in place.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // Compressed images are written under the app's folder on external storage.
                    final String targetAppRootDir = Environment.getExternalStorageDirectory().getAbsolutePath()
                            + File.separator + "/Android/data/com.obnotor.golf/";

                    // Only images are compressed here. Luban skips files under 100 KB, and the
                    // filter rejects empty paths and GIFs, so those keep their original paths.
                    // onSuccess rewrites the path on the LocalMedia object itself, so any later
                    // read of that object sees the compressed file; errors leave the original
                    // path.
                    if (type.equals("1")) {
                        for (LocalMedia media : selectList) {
                            Luban.with(this).load(media.getPath()).ignoreBy(100).setTargetDir(targetAppRootDir)
                                    .filter(new CompressionPredicate() {
                                        @Override
                                        public boolean apply(String path) {
                                            return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                                        }
                                    }).setCompressListener(new OnCompressListener() {
                                @Override
                                public void onStart() {
                                }

                                @Override
                                public void onSuccess(File file) {
                                    media.setPath(file.getPath());
                                }

                                @Override
                                public void onError(Throwable e) {
                                }
                            }).launch();
                        }
                    }
                    // The grid is pointed at the newly returned list, replacing any earlier
                    // selection.
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
        // This is checked outside the RESULT_OK branch, so returning with this code reruns the
        // permission flow even when the result was a cancel.
        if (requestCode == SETTING_CODE) {
            initAuthority();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Resolves a content URI to a file path through MediaStore's DATA column, reading the first
     * row; a null cursor falls back to the URI's own path component.
     */
    private String getVideoPathFromUri(Uri uri) {
        String[] projection = {MediaStore.Video.Media.DATA};
        Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
        if (cursor != null) {
            int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(columnIndex);
        } else {
            return uri.getPath();
        }
    }

    private void initAuthority() {

        // Storage read, storage write and camera are requested together under one group key.
        String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest
                .permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

        requestPermission("xiangjixiangce", permissions, new RequestPermissionListener() {
            @Override
            public void onPass(String[] permissionGroups) {
                // Mode "1" opens a multi-select image gallery limited to nine items, matching the
                // adapter's maximum. Both galleries report back with CHOOSE_REQUEST to
                // onActivityResult.
                if (type.equals("1")) {
                    adapter.setSelectMax(9);
                    PictureSelector.create(PublishActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .theme(R.style.picture_default_style)//主题样式
                            .maxSelectNum(9)// 最大图片选择数量
                            .minSelectNum(1)// 最小选择数量
                            .imageSpanCount(4)// 每行显示个数
                            .selectionMode(PictureConfig.MULTIPLE)// 多选
                            .previewImage(true)// 是否可预览图片
                            .isCamera(true)// 是否显示拍照按钮
                            .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                            .compress(false)// 是否压缩
                            .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                            .isGif(true)// 是否显示gif图片
                            .minimumCompressSize(100)// 小于100kb的图片不压缩
                            .synOrAsy(true)//同步true或异步false 压缩 默认同步
                            .forResult(PictureConfig.CHOOSE_REQUEST);
                } else {
                    // Every other mode that reaches here gets a single-select video gallery
                    // limited to clips of 1 to 61 seconds, with in-app recording of 15 seconds,
                    // and the adapter's maximum set to one.
                    adapter.setSelectMax(1);
                    PictureSelector.create(PublishActivity.this)//activity版本
                            .openGallery(PictureMimeType.ofVideo())
                            .theme(R.style.picture_default_style) // 主题样式
                            .imageSpanCount(4)// 每行显示个数
                            .selectionMode(PictureConfig.SINGLE)// 单选PictureConfig.SINGLE 多选MULTIPLE
                            .previewVideo(true)// 是否可预览视频
                            .enablePreviewAudio(true) // 是否可播放音频
                            .isCamera(true)
                            .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                            .isZoomAnim(false)// 图片列表点击 缩放效果 默认true
                            .videoMaxSecond(61)
                            .videoMinSecond(1)
                            .recordVideoSecond(15)//视频秒数录制 默认60s
                            .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
                }
            }

            @Override
            public void onUnPass(String[] permissionGroups) {

                // On denial, a non-cancelable dialog offers two choices: the positive button opens
                // MallHomeWebActivity with type "12", and the negative one only closes the dialog.
                AlertDialog.newBuilder(PublishActivity.this)
                        .setCancelable(false)
                        .setTitle(R.string.permission_title_permission_failed)
                        .setMessage(R.string.permission_message_permission_failed)
                        .setPositiveButton(R.string.permission_setting, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                startActivity(new Intent(PublishActivity.this, MallHomeWebActivity.class).putExtra("type","12"));
                                dialog.dismiss();
                            }
                        })
                        .setNegativeButton(R.string.permission_cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .show();

            }
        }, "开启存储、相机权限后，用于图片上传功能使用！");
        // These lines run outside the listener callbacks, so the grid is shown and the video frame
        // hidden whether or not permissions pass.
        ll_video_fl.setVisibility(View.GONE);
        imageGv.setVisibility(View.VISIBLE);
    }

    /**
     * 根据文件路径返回文件大小
     *
     * @param path 文件路径
     * @return String
     */
    private String getFileSize(String path) {
        // Size in megabytes from the byte length divided by 1024 twice, as a float: 1,572,864
        // bytes gives "1.5MB". A missing file gives "0 MB", written with a space, unlike the other
        // branch.
        File file = new File(path);
        if (!file.exists()) {
            return "0 MB";
        } else {
            float size = (float) file.length() / 1024 / 1024;
            return size + "MB";
        }
    }

    @OnClick({R.id.btn_publish_hope, R.id.rl_left, R.id.iv_video, R.id.tv_common_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                baseFinish();
                break;
            case R.id.tv_common_btn:
                // Every mode needs non-empty text; the picker modes ("1", "2") also need at least
                // one selected item before anything is submitted.
                if (StringUtil.isEmpty(ed_publish_content.getText().toString())) {
                    toast("输入的内容不能为空");
                } else {
                    if (adapter.getselelctList().size() == 0 && (type.equals("1") || type.equals("2"))) {
                        toast("请选择图片或视频 ");
                        return;
                    } else {
                        // Both branches route the same way by mode and differ only in the last
                        // argument: null without a wish, otherwise hopeBean converted by
                        // JSONUtil.obj2Map. Video goes through video_press, which submits only
                        // after compression succeeds. Sharing sends the name, image URL and url
                        // extras through contentDynamic. Other modes submit the text and the
                        // grid's list through getCommitReply.
                        if (hopeBean == null) {
                            if (type.equals("2")) {
                                video_press();
                            } else if (type.equals("4")) {
                                presenter.contentDynamic(ed_publish_content.getText().toString(), getIntent().getStringExtra("name"), getIntent().getStringExtra("ivurl"), getIntent().getStringExtra("url"), null);//分享
                            } else {
                                presenter.getCommitReply(ed_publish_content.getText().toString(), adapter.getselelctList(), null);
                            }
                        } else {
                            if (type.equals("2")) {
                                video_press();
                            } else if (type.equals("4")) {
                                presenter.contentDynamic(ed_publish_content.getText().toString(), getIntent().getStringExtra("name"), getIntent().getStringExtra("ivurl"), getIntent().getStringExtra("url"), JSONUtil.obj2Map(hopeBean));//分享
                            } else {
                                presenter.getCommitReply(ed_publish_content.getText().toString(), adapter.getselelctList(), JSONUtil.obj2Map(hopeBean));
                            }
                        }
                    }
                }
                break;
            case R.id.btn_publish_hope:
                // Ongoing wishes are capped at three. commonlyAdapter only exists after
                // onLoadWishData has run; until then no wish is known, so the tap goes through.
                if (commonlyAdapter == null || commonlyAdapter.getCount() != 3) {
                    startActivity(new Intent(PublishActivity.this, PromiseActivity.class));
                } else {
                    toast("您的进行中的愿望已达到上限");
                }
                break;
            case R.id.iv_video:
                // Does nothing while videoUrl is null or empty; otherwise it starts the player
                // with that URL, TRANSITION set and an empty suolueTU.
                if (TextUtil.isEmpty(videoUrl)) {
                    return;
                }
                Intent intent = new Intent(PublishActivity.this, VideoPlayActivity.class);
                intent.putExtra("TRANSITION", true);
                intent.putExtra("videoUrl", videoUrl);
                intent.putExtra("suolueTU", "");
                startActivity(intent);
                break;
        }
    }

    /**
     * Locale for the video timestamp: the first entry of the locale list on API 24 and above, and
     * the deprecated single locale field below that.
     */
    private Locale getLocale() {
        Configuration config = getResources().getConfiguration();
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? getSystemLocale(config) : getSystemLocaleLegacy(config);
    }

    @SuppressWarnings("deprecation")
    public static Locale getSystemLocaleLegacy(Configuration config) {
        return config.locale;
    }

    @TargetApi(Build.VERSION_CODES.N)
    public static Locale getSystemLocale(Configuration config) {
        return config.getLocales().get(0);
    }

    /**
     * 视频压缩发布
     */
    public void video_press() {
        // The file name is VID_ followed by the date and time to the second in yyyyMMdd_HHmmss
        // form. Two presses in the same second therefore target the same file, which is deleted
        // first.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", getLocale()).format(new Date());
        String destPath = Environment.getExternalStorageDirectory().getAbsolutePath()
                + File.separator + "/Android/data/com.obnotor.golf/" + File.separator + "VID_" + timeStamp + ".mp4";
        File file = new File(destPath);
        // mkdir creates only the last directory, so this step relies on the parent of that
        // directory already existing.
        if (!file.getParentFile().exists())
            file.getParentFile().mkdir();
        if (file.exists()) {
            file.delete();
        }
        // The first selected item is taken as the video source, and its path is resolved through
        // getVideoPathFromUri.
        String videoUrl = getVideoPathFromUri(Uri.parse(selectList.get(0).getPath()));
        try {

            // Low-quality compression; the progress indicator shows from onStart until onSuccess
            // or onFail.
            VideoCompress.compressVideoLow(videoUrl, destPath, new VideoCompress.CompressListener() {
                @Override
                public void onStart() {
                    showProgress();
                }

                @Override
                public void onSuccess() {
                    hideProgress();
                    // The item is repointed at the compressed output before submitting, so the
                    // post carries the new file; hopeBean is mapped into the request when it is
                    // present.
                    selectList.get(0).setPath(destPath);
                    if (hopeBean == null) {
                        presenter.getCommitReply(ed_publish_content.getText().toString(), adapter.getselelctList(), null);
                    } else {
                        presenter.getCommitReply(ed_publish_content.getText().toString(), adapter.getselelctList(), JSONUtil.obj2Map(hopeBean));
                    }
                }

                @Override
                public void onFail() {
                    // A failed compression shows the upload-failed toast, and nothing is
                    // submitted.
                    toast("上传失败");
                    hideProgress();
                }

                @Override
                public void onProgress(float percent) {
                }
            });

        } catch (Exception e) {
            // An exception thrown while starting compression is only logged; no toast and no
            // submission follow.
            Log.e("VideoCompressor", "Error occurred: " + e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_publish;
    }

    /**
     * New wishes are appended to hopeBeanLists, and the button text and tip then follow the total:
     * an empty list shows the make-a-wish text and the tip, any other list shows the three-wish
     * limit text and hides the tip. For example, two wishes give btnType 2, and three or more give
     * 3. A fresh adapter is built and set on each call, and its count is what the btn_publish_hope
     * check compares with 3.
     */
    @Override
    public void onLoadWishData(List<UnrealizedHopeBean> loadMoreStringArrayList) {
        hopeBeanLists.addAll(loadMoreStringArrayList);

        if (hopeBeanLists == null || hopeBeanLists.size() == 0) {
            btnType = 1;
            btnHope.setText("+许下新愿望");
            tip.setVisibility(View.VISIBLE);
        } else {
            btnType = hopeBeanLists.size() > 2 ? 3 : 2;
            btnHope.setText("进行中的愿望最多有三个");
            tip.setVisibility(View.GONE);
        }
        commonlyAdapter = new CommonlyAdapter<UnrealizedHopeBean>(hopeBeanLists, PublishActivity.this, R.layout.item_wish) {
            @Override
            public void convert(ViewHolderHelper helper, final UnrealizedHopeBean item, int position) {
                // Rows with a null item are left as they were bound.
                if (item == null) {
                    return;
                }
                helper.getView(R.id.ll_time).setVisibility(View.GONE);
                TextView name = helper.getView(R.id.tv_wish_name);
                TextView ted = helper.getView(R.id.wish_tip);
                ted.setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_wish_address, item.getReserved2());
                // hopeType "1" labels a ball-game wish and "2" a gift wish, each with its own tip
                // text and icon; any other value sets neither.
                String hopeType = item.getHopeType();
                if (!TextUtils.isEmpty(hopeType) && hopeType.equals("1")) {
                    name.setText("一个打球的愿望");
                    ted.setText(context.getResources().getText(R.string.ball_park_tip));
                    name.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.icon_ball), null, null, null);
                } else if (!TextUtils.isEmpty(hopeType) && hopeType.equals("2")) {
                    name.setText("一个礼物的愿望");
                    ted.setText(context.getResources().getText(R.string.gift_wish_tip));
                    name.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.icon_gift_wish), null, null, null);
                }

                ImageView imageView = helper.getView(R.id.img_wish);
                ImageView progressView = helper.getView(R.id.img_pro);

                // The scale is shown as a percentage with two decimals. Below 1, the overlay is (1
                // - scale) × 240 pixels tall and anchored to the bottom: 0.25 gives 180 pixels and
                // "已实现：25.00%". At exactly 1 the overlay is hidden, and a null scale leaves both
                // the overlay and the text untouched.
                if (item.getScale() != null) {
                    if (item.getScale() != 1) {
                        double progressHeight = (1 - item.getScale()) * 240; // 根据百分比计算高度
                        // 获取进度 ImageView 的布局参数
                        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                (int) progressHeight // 设置高度
                        );

                        // 设置布局参数从底部开始填充
                        lp.gravity = Gravity.BOTTOM; // 设置gravity为底部
                        progressView.setLayoutParams(lp); // 更新布局参数
                        progressView.setVisibility(View.VISIBLE); // 显示进度 ImageView
                    } else {
                        progressView.setVisibility(View.GONE); // 隐藏进度 ImageView
                    }
                    helper.setText(R.id.tv_wish_progress, "已实现：" + String.format("%.2f", item.getScale() * 100) + "%");
                }

                GlideApp.with(context).load(item.getReserved1()).placeholder(R.mipmap.bg_default).error(R.mipmap.bg_default).into(imageView);

                // Tapping the row opens HelpHopeActivity for that wish's HopeId.
                helper.getView(R.id.ll_hope).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(context, HelpHopeActivity.class).putExtra("HopeId", item.getHopeId()));
                    }
                });
            }
        };
        lv_hope.setAdapter(commonlyAdapter);
    }

    @Override
    public void onPublishContent(CollectionBean collectionBean) {
        // After a successful post, the picker's cache files are deleted, a PUBLISH_SUC broadcast
        // and an event notice through EventBusUtil go out, and then the screen closes.
        toast("发布成功");
        PictureFileUtils.deleteCacheDirFile(this);
        Intent intent = new Intent();
        intent.setAction("PUBLISH_SUC");
        sendBroadcast(intent);
        EventBusUtil.post(new EventNoticeBean(16679));
        this.finish();
    }

    /**
     * A successful share closes the screen with only a toast; unlike onPublishContent, it sends no
     * broadcast or event and keeps the picker cache.
     */
    @Override
    public void contentDynamic(String collectionBean) {
        toast("分享成功");
        this.finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // MomentConfig.publishbean works as a static hand-off: a wish left there is appended to
        // the list and becomes hopeBean, but only once commonlyAdapter exists, that is, after
        // onLoadWishData has run. It is cleared on every resume, so each hand-off is read at most
        // once, and one that arrives before the wish list loads is dropped.
        if (MomentConfig.publishbean != null && commonlyAdapter != null) {
            hopeBeanLists.add(MomentConfig.publishbean);
            commonlyAdapter.notifyDataSetChanged();
            hopeBean = MomentConfig.publishbean;
        }
        MomentConfig.publishbean = null;
    }

}
