package com.solrenor.imlib.chatting.base;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.solrenor.imlib.chatting.view.IMECImageGralleryPagerActivity;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECImageMessageBody;

import java.io.File;

/**
 * One page of the picture gallery: the message's picture, whole (its local file when downloaded,
 * else its address). A tap closes the gallery, a long press offers the picture's menu.
 */
public class IMImageGalleryFragment extends Fragment implements IMECImageGralleryPagerActivity.OnImageViewCallBack {

    private static final String ARG_MESSAGE = "rx_message";
    private ImageView mImageView;
    private int mImageWidth;
    private int mImageHeight;

    public static IMImageGalleryFragment newInstance(ECMessage message) {
        IMImageGalleryFragment fragment = new IMImageGalleryFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_MESSAGE, message);
        fragment.setArguments(args);
        return fragment;
    }

    private ECMessage getMessage() {
        return getArguments() == null ? null : (ECMessage) getArguments().getParcelable(ARG_MESSAGE);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mImageView = new ImageView(getContext());
        mImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        mImageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        final ECMessage message = getMessage();
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() instanceof IMECImageGralleryPagerActivity) {
                    ((IMECImageGralleryPagerActivity) getActivity()).onFinish();
                } else if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
        mImageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (getActivity() instanceof IMECImageGralleryPagerActivity) {
                    ((IMECImageGralleryPagerActivity) getActivity()).handleLongClickEvent(message);
                    return true;
                }
                return false;
            }
        });
        if (message != null && message.getBody() instanceof ECImageMessageBody) {
            ECImageMessageBody body = (ECImageMessageBody) message.getBody();
            Object source = body.getRemoteUrl();
            if (!TextUtils.isEmpty(body.getLocalUrl()) && new File(body.getLocalUrl()).exists()) {
                source = new File(body.getLocalUrl());
            }
            Glide.with(this).load(source).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    mImageWidth = resource.getIntrinsicWidth();
                    mImageHeight = resource.getIntrinsicHeight();
                    return false;
                }
            }).into(mImageView);
        }
        return mImageView;
    }

    @Override
    public int getImageWidth() {
        return mImageWidth;
    }

    @Override
    public int getImageHeight() {
        return mImageHeight;
    }
}
