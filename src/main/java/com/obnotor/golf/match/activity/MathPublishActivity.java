/*
 * Lets the user write a post of up to 300 characters, attach media for a match, and hand the text,
 * the picked media and the match id to the presenter. The "photo" extra picks the mode: "1" opens
 * a multi-image gallery, "2" opens a single-video gallery, and "3" hides the media grid and opens
 * no gallery. The gallery opens once when the screen starts and again each time the grid's add
 * tile is tapped. Its result, sent back under request code 188, replaces selectList, which the
 * grid shows and the publish button sends. When the presenter reports success through
 * onMatchPublishContent, an event is posted and the screen closes.
 */
package com.obnotor.golf.match.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.common.bean.EventNoticeBean;
import com.obnotor.golf.common.utils.EventBusUtil;
import com.obnotor.golf.match.presenter.impl.MatchPublishPresenterImpl;
import com.obnotor.golf.match.view.MatchPublishView;
import com.obnotor.golf.moments.adapter.FullyGridLayoutManager;
import com.obnotor.golf.moments.adapter.GridImageAdapter;

import java.util.ArrayList;
import java.util.List;

/****
 *
 * @desc 发表动态
 */
public class MathPublishActivity extends ObnoTorActivity<MatchPublishView, MatchPublishPresenterImpl> implements MatchPublishView {

    /**
     * These three fields are assigned directly by MathPublishActivity_ViewBinding, so they cannot
     * be private.
     */
    @BindView(R.id.ed_content) EditText ed_publish_content;
    @BindView(R.id.gv_photo) RecyclerView imageGv;
    @BindView(R.id.status_counter) TextView tvCounts;
    /**
     * Mode taken from the "photo" extra and compared against "1", "2" and "3"; it must be non-null
     * because equals is called on it.
     */
    private String type;
    private String competitionId;
    /**
     * Set in onTextChanged, which runs before afterTextChanged, so afterTextChanged always sees
     * the length of the latest edit.
     */
    private CharSequence lastText;   //当前输入内容
    private GridImageAdapter adapter;
    /**
     * Shared by the grid adapter, the gallery preselection and the publish click. onActivityResult
     * replaces the reference instead of filling it, so the adapter is given the new list each
     * time.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initGoBack();
        // Both extras are read before initData because it branches on the mode and the publish
        // click reads the match id from the field.
        type = getIntent().getStringExtra("photo");
        competitionId = getIntent().getStringExtra("MatchId");
        initData();
    }

    private void initData() {
        settitle("发布动态");
        // Text-only mode: the grid is hidden, and initView does nothing for "3", so no gallery
        // opens.
        if (type.equals("3")) {
            imageGv.setVisibility(View.GONE);
        }
        enableRightButton("发布", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String  content =  ed_publish_content.getText().toString();
                // Sends whatever selectList holds at the moment of the click, including an empty
                // list.
                presenter.getMatchCommitReply(content,selectList,competitionId);

            }
        }, true);

        // Three columns per row.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        imageGv.setLayoutManager(manager);
        adapter = new GridImageAdapter(this, onAddPicClickListener, "2");
        adapter.setList(selectList);
        imageGv.setAdapter(adapter);
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Taps are ignored while nothing is selected.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    String pictureType = media.getPictureType();
                    // Per the case comments, 1 means image, 2 video and 3 audio; any other value
                    // falls through and opens no preview.
                    switch (PictureMimeType.pictureToVideo(pictureType)) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(MathPublishActivity.this).themeStyle(R.style.picture_default_style).openExternalPreview(position, selectList);
                            break;
                        case 2:
                            // 预览视频
                            PictureSelector.create(MathPublishActivity.this).externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            // 预览音频
                            PictureSelector.create(MathPublishActivity.this).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }
        });
        // Opens the gallery as soon as the screen starts in modes "1" and "2".
        initView(type);
        // 控制发布内容字数
        ed_publish_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //s就是输入框中的内容
                // 获取输入字符串的长度
                tvCounts.setText(String.valueOf(300 - s.length()));
                lastText = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                //当超出长度限制时，将输入框中的内容重新设置
                int cursorPosition = ed_publish_content.getSelectionStart();
                int selectionEnd = ed_publish_content.getSelectionEnd();
                // Example: typing one character at the end of 300 gives length 301 and a cursor at
                // 301, so the range 300 to 301 is deleted and the cursor is set back to 300.
                if (lastText.length() > 300) {
                    //我们需要重新设置编辑框中的内容
                    s.delete(cursorPosition - 1, selectionEnd);
                    // setText runs the watcher again, but the length is now 300, so no second trim
                    // happens.
                    ed_publish_content.setText(s);
                    ed_publish_content.setSelection(cursorPosition - 1);
                    toast("最多输入300字");
                }
            }
        });
    }

    /**
     * A field initializer runs before onCreate, so the adapter built in initData gets a non-null
     * listener.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Reopens the gallery in the current mode with the current picks passed in.
            initView(type);
        }
    };

    private void initView(String s) {
        if (s.equals("1")) {
            // The grid limit matches the gallery's maximum of 9 images.
            adapter.setSelectMax(9);
            PictureSelector.create(activity)
                    .openGallery(PictureMimeType.ofImage())
                    .theme(R.style.picture_default_style)
                    .maxSelectNum(9)// 最大图片选择数量 int
                    .minSelectNum(1)// 最小选择数量 int
                    .imageSpanCount(4)// 每行显示个数 int
                    .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                    .previewImage(true)// 是否可预览图片 true or false
                    .enablePreviewAudio(true) // 是否可播放音频 true or false
                    .isCamera(true)// 是否显示拍照按钮 true or false
                    .imageFormat(".png")// 拍照保存图片格式后缀,默认jpeg
                    .isZoomAnim(false) // 图片列表点击 缩放效果 默认true
                    .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                    .enableCrop(false)// 是否裁剪 true or false
                    .compress(true)// 是否压缩 true or false
                    .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .withAspectRatio(4, 3)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                    .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示 true or false
                    .isGif(true)// 是否显示gif图片 true or false
                    .freeStyleCropEnabled(false)// 裁剪框是否可拖拽 true or false
                    .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                    .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                    .selectionMedia(selectList)// 是否传入已选图片 List<LocalMedia> list
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .synOrAsy(true)//同步true或异步false 压缩 默认同步
                    .forResult(188);
        } else if (s.equals("2")) {
            // Video mode allows exactly one item, both in the grid and in the gallery.
            adapter.setSelectMax(1);
            PictureSelector.create(activity)
                    .openGallery(PictureMimeType.ofVideo())
                    .theme(R.style.picture_default_style)
                    .maxSelectNum(1)// 最大图片选择数量 int
                    .minSelectNum(1)// 最小选择数量 int
                    .imageSpanCount(4)// 每行显示个数 int
                    .selectionMode(PictureConfig.SINGLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                    .previewVideo(true)// 是否可预览视频 true or false
                    .enablePreviewAudio(true) // 是否可播放音频 true or false
                    .isCamera(true)// 是否显示拍照按钮 true or false
                    .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                    .isZoomAnim(false) // 图片列表点击 缩放效果 默认true
                    .enableCrop(false)// 是否裁剪 true or false
                    .compress(true)// 是否压缩 true or false
                    .selectionMedia(selectList)// 是否传入已选图片 List<LocalMedia> list
                    .synOrAsy(true)//同步true或异步false 压缩 默认同步
                    .videoMaxSecond(15)// 显示多少秒以内的视频or音频也可适用 int   
                    .videoMinSecond(1)// 显示多少秒以上的视频 int
                    .recordVideoSecond(15)//视频秒数录制 默认60s int
                    .forResult(188);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled; a cancelled gallery leaves selectList and the grid as they
        // were.
        switch (resultCode) {
            case RESULT_OK:
                if (requestCode == 188) {
                    // Replaces the whole selection with what the gallery returned.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();

                }
                break;
        }
        // Called for every result so the base class still receives it.
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected void createPresenter() {

        presenter = new MatchPublishPresenterImpl();
    }

    @Override
    protected int attachLayoutRes() {
        // This layout must contain the three ids bound above.
        return R.layout.activity_math_publish;
    }

    @Override
    public void onMatchPublishContent() {
        // Posts a notice event on the event bus, then closes the screen.
        EventBusUtil.post(new EventNoticeBean(262168));
        baseFinish();
    }
}
