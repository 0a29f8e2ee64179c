/*
 * A ViewPager page that shows one photo with zoom support. The PhotoItem travels through the
 * fragment arguments from newInstance to onCreate. onCreateView inflates the layout once, loads
 * the photo path with Glide while a progress bar shows, and caches the root view. Tapping the
 * photo closes the host activity; a long press asks for confirmation and then saves the photo
 * through DownloadUrl.
 */
package com.obnotor.golf.photopreview.activity;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.jalsarex.rootlibs.image.GlideApp;
import com.jalsarex.rootlibs.widget.common.CommonNoticeDialog;
import com.obnotor.golf.R;
import com.obnotor.golf.common.config.PhotoPickerConfig;
import com.obnotor.golf.photopreview.bean.PhotoItem;
import com.obnotor.golf.photopreview.util.PhotoViewAttacher;
import com.obnotor.golf.photopreview.view.PhotoView;
import com.obnotor.golf.util.DownloadUrl;

/**
 * 功能描述：显示图片的Fragment，用于ImagePagerActivity中ViewPager适配
 */
public class ImageDetailFragment extends Fragment {
    /*图片存储路径*/
    private String SAVE_PATH = "/customter";
    private PhotoView mImageView;
    private ProgressBar progressBar;
    private PhotoItem photoItem;
    protected View mRootView;

    /**
     * Use this instead of the constructor. The item goes into the arguments Bundle, which the
     * system keeps when it recreates the fragment, so onCreate can read it back.
     */
    public static ImageDetailFragment newInstance(PhotoItem photoItem) {
        final ImageDetailFragment f = new ImageDetailFragment();
        final Bundle args = new Bundle();
        args.putSerializable("photoItem", photoItem);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads back the item stored by newInstance; without arguments photoItem stays null.
        if (getArguments() != null) {
            photoItem = (PhotoItem) getArguments().getSerializable("photoItem");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The view is built only on the first call. When the pager destroys and recreates this
        // page's view while the fragment instance lives on, the cached mRootView is returned and
        // no new Glide load starts.
        if (mRootView == null) {
            // attachToRoot is false because the ViewPager adds the returned view to the container
            // itself.
            mRootView = inflater.inflate(R.layout.layout_photo_detail, container, false);
            mImageView = (PhotoView) mRootView.findViewById(R.id.iv_photo_detail);
            progressBar = (ProgressBar) mRootView.findViewById(R.id.pb_photo_detail);
            mImageView.setMaxScale(5.0f); // 设置最大放大倍数
            getActivity().findViewById(R.id.rl_common_title);
            getActivity().findViewById(R.id.rl_photo_checked);
            // A single tap anywhere on the photo finishes the host activity, closing the whole
            // preview.
            mImageView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View view, float x, float y) {
                    getActivity().finish();
                }
            });

            mImageView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    /*长按保存图片至相册*/
                    CommonNoticeDialog dialog = new CommonNoticeDialog(getActivity());
                    dialog.setTitle("提示");
                    dialog.setMessage("您确定要保存该图片么？");
                    dialog.setNegText("取消");
                    dialog.setPosiText("确定");
                    // Only the positive button saves: it closes the dialog first, then hands the
                    // current photo's path to DownloadUrl.returnBitMap with null as the last
                    // argument.
                    dialog.setPositiveBtnListener((dialogx, which) -> {
                        dialogx.dismiss();
                        DownloadUrl.returnBitMap(getContext(), photoItem.getPhotoPath(), null);
                        Toast.makeText(getActivity(), "图片保存成功", Toast.LENGTH_SHORT).show();
                    });
                    dialog.setCancelBtnListener((dialogx, which) -> {
                        dialogx.dismiss();
                    });
                    dialog.show();
                    return false;
                }
            });

            String imgUrl = photoItem.getPhotoPath();
            // The spinner is hidden in onResourceReady and onLoadFailed.
            progressBar.setVisibility(View.VISIBLE);
            // Glide is bound to this fragment, so the request follows its lifecycle; error()
            // supplies the drawable shown on failure.
            GlideApp.with(this)
                    .load(imgUrl)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            progressBar.setVisibility(View.GONE);
                            //返回false 可以显示错误图
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // Returning false lets Glide place the drawable into mImageView
                            // itself; returning true would mean the listener had handled the
                            // target.
                            progressBar.setVisibility(View.GONE);
                            return false;
                        }
                    })
                    .error(PhotoPickerConfig.IMG_LOAD_ERROR_DEFAULT)
                    .into(mImageView);
        }
        return mRootView;
    }
}
