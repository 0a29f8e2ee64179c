/*
 * Binds an image message row. initBaseHolder looks up views and sets the type to 1 for incoming or
 * 2 for outgoing. init sizes the image view from the image dimensions, loads the picture unless
 * the message is a burn message, and routes taps through a click-area view. Burn messages, as the
 * local message database reports them, show a mask container instead of the picture; initBurnMsg
 * switches between mask and picture and reloads the picture when the mask is hidden. The last
 * bound message is kept so getBubbleView can return the mask container for burn rows.
 */
package com.solrenor.imlib.chatting.holder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.solrenor.imlib.R;
import com.solrenor.imlib.chatting.IMLibChattingHelper;
import com.solrenor.imlib.chatting.base.IMImageView;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECImageMessageBody;
import com.yuntongxun.plugin.common.SDKCoreHelper;
import com.yuntongxun.plugin.common.common.BackwardSupportUtil;
import com.yuntongxun.plugin.common.common.utils.DemoUtils;
import com.yuntongxun.plugin.common.common.utils.DensityUtil;
import com.yuntongxun.plugin.common.common.utils.LogUtil;
import com.solrenor.imlib.common.IMUserData;
import com.yuntongxun.plugin.im.dao.dbtools.DBECMessageTools;
import com.yuntongxun.plugin.im.ui.MessagePageAble;
import com.yuntongxun.plugin.im.ui.chatting.model.ViewHolderTag;

import java.io.File;

public class IMImageRowViewHolder extends IMBaseHolder {

    private static final String TAG = "IMImageRowViewHolder";
    public ImageView chattingContentIv;
    public ImageView maskView;
    public View maskViewContainer;
    public View chatting_click_area;

    /**
     * The message from the latest init call; getBubbleView reads it.
     */
    private ECMessage mMessage;
    public TextView uploadingText;

    public IMImageRowViewHolder(int _type) {
        super(_type);
    }

    public IMBaseHolder initBaseHolder(View view, boolean ischatting) {
        super.initIMBaseHolder(view);
        chattingTime = (TextView) view.findViewById(R.id.chatting_time_tv);
        chattingContentIv = (ImageView) view.findViewById(R.id.chatting_content_iv);
        checkBox = (CheckBox) view.findViewById(R.id.chatting_checkbox);
        chattingMaskView = view.findViewById(R.id.chatting_maskview);
        chatting_click_area = view.findViewById(R.id.chatting_click_area);

        // Incoming rows use the download progress bar. Outgoing rows use the upload bar plus an
        // upload text view.
        if (ischatting) {
            chattingUser = (TextView) view.findViewById(R.id.chatting_user_tv);
            progressBar =  (ProgressBar) view.findViewById(R.id.downloading_pb);
            // incoming image message
            type = 1;
        } else {
            progressBar = (ProgressBar) view.findViewById(R.id.uploading_pb);
            uploadingText = (TextView)view.findViewById(R.id.uploading_tv);
            chattingUser = (TextView) view.findViewById(R.id.chatting_user_tv);
            // outgoing image message
            type = 2;
        }

        maskView = (ImageView) view.findViewById(R.id.chatting_content_mask_iv);
         maskViewContainer = view.findViewById(R.id.ll_mask);

        return this;
    }

    /**
     * Returns the mask container only for burn or opened-burn messages. Every other row, and a row
     * not yet bound, returns null.
     */
    @Override
    public View getBubbleView() {
        if (mMessage != null) {
            IMUserData.messagType type = DBECMessageTools.getInstance().getMessageType(mMessage.getMsgId());
            if (type == IMUserData.messagType.BurnMsg || type == IMUserData.messagType.BurnMsg_OPEN) {
                return maskViewContainer;
            }
        }
        return null;
    }

    /**
     * A tap on the mask is forwarded to the click area, so both reach the page's listener with the
     * same tag.
     */
    public void initOnclickListener(final MessagePageAble page, final ViewHolderTag tag) {
        chatting_click_area.setTag(tag);
        View.OnClickListener oClickListener = page.getOnClickListener();
        chatting_click_area.setOnClickListener(oClickListener);

        View.OnLongClickListener oLongClickLis = page.getOnLongClickListener();
        chatting_click_area.setOnLongClickListener(oLongClickLis);

        maskViewContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.d(TAG, "maskViewContainer.onClick " + " performClick of chatting_click_area ");
                chatting_click_area.performClick();
            }
        });
    }

    /**
     * The order matters: size the view first, then load the picture for non-burn messages, then
     * wire the listeners with the tag (message, 3, position).
     */
    public void init(final MessagePageAble page, ECMessage message, int position) {
        this.mMessage = message;
        initBaseImageRowView(message);
        boolean isBurnMessage = DBECMessageTools.getInstance().isBurnMessage(message);
        // burn messages are not loaded here
        if (!isBurnMessage) {
            showImageView2(page.getCurrentActivity(), message);
        }
        ViewHolderTag tag = ViewHolderTag.createTag(message, 3, position);
        initOnclickListener(page, tag);
    }

    public void initBaseImageRowView(ECMessage message) {
        Log.e("receiver", "image = " + message);
        if (type == 1 && message.getSessionId().startsWith("g")) {
            chattingUser.setVisibility(View.VISIBLE);
            chattingUser.setText(message.getForm());
        }

        ECImageMessageBody imageBody = (ECImageMessageBody) message.getBody();
        int width = 0;
        int height = 0;
        if (imageBody != null) {
            width = imageBody.getWidth();
        }
        if (imageBody != null) {
            height = imageBody.getHeight();
        }

        String userData = message.getUserData();
        if (width == 0 && height == 0 && !TextUtils.isEmpty(userData)) {
            int thubInx = userData.indexOf("THUMBNAIL://");
            int outWidthInx = userData.indexOf("outWidth://");
            int outHeightInx = userData.indexOf(",outHeight://");
            if (outWidthInx != -1 && outHeightInx != -1 && thubInx != -1) {
                width = DemoUtils.getInt(userData.substring(outWidthInx + "outWidth://".length(), outHeightInx), -1);
                height = DemoUtils.getInt(userData.substring(outHeightInx + ",outHeight://".length(), thubInx - 1), -1);
            }
        }

        // 判断图片大小，如果大于指定的最大尺寸，则图片大小按照任一大边等比缩放，如果小于指定的最小尺寸，则取最小尺寸
        int maxImageVolume = 150;
        int minImageVolume = 75;
        // The bounds are 150 and 75 scaled by screen density; at density 2 they become 300 and 150
        // pixels.
        float density = DensityUtil.getDensity(SDKCoreHelper.getContext());

        float maxSize = maxImageVolume;
        float minSize = minImageVolume;

        maxSize *= density;
        minSize *= density;

        float scale = 1.0f;
        // If either side reaches the maximum, the longer side is scaled to exactly the maximum and
        // the aspect ratio is kept. For example, 800x600 at density 2 gives scale 300/800 = 0.375,
        // so the size becomes 300x225.
        if (width >= maxSize || height >= maxSize) {
            if (height > width) {
                scale = maxSize / height;
            } else {
                scale = maxSize / width;
            }

            width *= scale;
            height *= scale;
        }

        // Each side is then raised to the minimum on its own, which can change the aspect ratio.
        // At density 2, 300x100 becomes 300x150, and -1 becomes 150.
        if (width < minSize) {
            LogUtil.d(TAG, "pic to small width is " + width);
            width = (int) minSize;
        }

        if (height < minSize) {
            LogUtil.d(TAG, "pic to small height is" + height);
            height = (int) minSize;
        }
        onLayoutParamsInset(width, height);
    }

    protected void onLayoutParamsInset(int width, int height) {
        chattingContentIv.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
        // The content view ends up with the computed width and height in pixels, in LinearLayout
        // params.
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(width, height);
        chattingContentIv.setLayoutParams(params1);
    }

    /**
     * Loads the local thumbnail or the remote image into the content view.
     */
    public boolean showImageView1(Context context, ECMessage message) {
        ECImageMessageBody body = (ECImageMessageBody) message.getBody();
        // An incoming message with empty user data loads the remote image with a 0.2 thumbnail and
        // returns true; this is the only path that returns true. Any other incoming message first
        // shows a decoded local file or thumbnail, or requests a thumbnail download if neither
        // path exists, and then loads the remote image. An outgoing message loads its local file.
        if (message.getDirection() == ECMessage.Direction.RECEIVE) {
            if(TextUtils.isEmpty(message.getUserData())){
                LogUtil.d(TAG, "ImageRxRow userData empty,load default..." );
                // -> oldImg,load Origin first
                Glide.with(context).load(body.getRemoteUrl()).thumbnail(0.2f).into(chattingContentIv);
                return true;
            }

            String localUrl = body.getLocalUrl();
            if(TextUtils.isEmpty(localUrl)){
                // -> newImg,load thum first
                localUrl = body.getThumbnailFileUrl();
            }
            LogUtil.d(TAG, "localurl is " + localUrl);
            if (!TextUtils.isEmpty(localUrl)) {
                Bitmap bmp = BitmapFactory.decodeFile(localUrl);
                if (bmp != null) {
                    LogUtil.d(TAG, "BitmapFactory.decodeFile(localurl) not null ");
                    chattingContentIv.setImageBitmap(bmp);
                }
            } else {
                LogUtil.d(TAG, "localurl.null re downLoadImageThum  ");
                IMLibChattingHelper.getInstance().downLoadImageThum(message);
            }
            Glide.with(context).load(body.getRemoteUrl()).thumbnail(0.1f).into(chattingContentIv);
        } else {
            Glide.with(context).load(body.getLocalUrl()).thumbnail(0.1f).into(chattingContentIv);
        }
        return false;
    }

    /**
     * Returns false on every path, and a null body loads nothing.
     */
    public boolean showImageView2(Context context, ECMessage message) {
        ECImageMessageBody body = (ECImageMessageBody) message.getBody();
        if (null == body) {
            return false;
        }
        //接收功能
        if (message.getDirection() == ECMessage.Direction.RECEIVE) {
            // For incoming messages, the full local file is preferred, then the thumbnail path;
            // the remote URL is passed as the second source.
            String localUrl = null;
            if(TextUtils.isEmpty(body.getLocalUrl())) {
                localUrl = body.getThumbnailFileUrl();
            } else {
                localUrl = body.getLocalUrl();
            }
            LogUtil.d(TAG, "localUrl is " + localUrl + " exists " + (localUrl != null && new File(localUrl).exists()));
            doGlideImageView(context, localUrl, body.getRemoteUrl());
            return false;
        }
        //发送功能
        if (new File(body.getLocalUrl()).exists()) {
            doGlideImageView(context, null, body.getLocalUrl());
        } else if (!BackwardSupportUtil.isNullOrNil(body.getThumbnailFileUrl())) {
            doGlideImageView(context, body.getThumbnailFileUrl(), body.getRemoteUrl());
        } else {
            doGlideImageView(context, null, body.getLocalUrl());
        }
        return false;
    }

    /**
     * check need load thumbnail first or original pic if exists
     */
    private void doGlideImageView(Context context, String localUrlOrRelaThumb, String remoteUrl){
        // Nothing loads without a context. IMImageView receives both paths to work with, while a
        // plain ImageView loads only the second argument, with a 0.1 thumbnail.
        if(context != null){
            if(chattingContentIv instanceof IMImageView){
                ((IMImageView)chattingContentIv).displayMask(context, localUrlOrRelaThumb, remoteUrl);
            }else {
                Glide.with(context)
                        .load(remoteUrl)
                        .thumbnail(0.1f).into(chattingContentIv);
            }
        }
    }

    @Override
    public void initBurnMsg(ECMessage message) {
        super.initBurnMsg(message);

        // add burn image view
        IMUserData.messagType type = DBECMessageTools.getInstance().getMessageType(message.getMsgId());
        // Burn and opened-burn messages hide the picture behind the mask container. Any other type
        // hides the mask, shows the picture and reloads it using the SDK context.
        if (type == IMUserData.messagType.BurnMsg || type == IMUserData.messagType.BurnMsg_OPEN) {
            // tap to view burn image
            maskViewContainer.setVisibility(View.VISIBLE);
            chattingContentIv.setVisibility(View.GONE);

        } else {
            // recover image and hide burn mask view
            maskViewContainer.setVisibility(View.GONE);

            chattingContentIv.setVisibility(View.VISIBLE);

            showImageView2(SDKCoreHelper.getContext(), message);
        }
    }
}
