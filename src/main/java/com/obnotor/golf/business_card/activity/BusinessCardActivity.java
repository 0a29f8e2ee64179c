/*
 * Fills a card screen from the signed-in user's stored info and shows a QR image of the user's
 * page link. onCreate first sets up the title and back button and stops if no user is stored.
 * Otherwise it fills the views and calls qrCode, which has ZXing encode the text into a bit matrix
 * and copies each module into an ARGB pixel array.
 */
package com.obnotor.golf.business_card.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.jalsarex.rootlibs.image.GlideApp;
import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.common.config.BaseConfig;
import com.obnotor.golf.mine.bean.UserInfoBean;
import com.obnotor.golf.mine.manager.UserInfoManager;

/**
 * 我的名片: the signed-in user's picture, name, phone and club, and a QR code of the user's home
 * page link (the same link the detail screen shares, with the user as sharer).
 */
public class BusinessCardActivity extends ObnoTorActivity {
    /**
     * The layout must hold every view id looked up in onCreate, or findViewById returns null
     * there.
     */
    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_business_card;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initGoBack();
        settitle("我的名片");
        UserInfoBean userInfo = UserInfoManager.sharedInstance().getCurrentLoginUserInfo(this);
        // With no signed-in user, the screen keeps only its title and back button.
        if (userInfo == null) {
            return;
        }
        ImageView ivHead = (ImageView) findViewById(R.id.iv_card_head);
        // The default head image shows while loading and when loading fails.
        GlideApp.with(this).load(userInfo.getHeadPortraitUrl()).placeholder(R.mipmap.ic_head).error(R.mipmap.ic_head).into(ivHead);
        ((TextView) findViewById(R.id.tv_card_name)).setText(userInfo.getNickName());
        ((TextView) findViewById(R.id.tv_card_phone)).setText("电话:" + userInfo.getPhone());
        ((TextView) findViewById(R.id.tv_card_club)).setText(userInfo.getQiuHuiName());
        // qrCode may return null, which leaves the QR view empty.
        String link = "http://" + BaseConfig.ip + "/dingchang/coachDetails.html?userId=" + userInfo.getUserId()
                + "&shareID=" + userInfo.getUserId();
        ((ImageView) findViewById(R.id.iv_card_qrcode)).setImageBitmap(qrCode(link, 480));
    }

    /**
     * The link as a black-on-white QR code of size x size pixels; null when it cannot be encoded.
     */
    static Bitmap qrCode(String text, int size) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
            int[] pixels = new int[size * size];
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    // Pixels are stored row by row: with size 480, x 3 and y 2 land at index 963.
                    pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            // The bitmap is built from size * size ints, 230400 for the 480 used above.
            return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
        } catch (WriterException e) {
            // An encoding failure is only logged, and the caller gets null.
            e.printStackTrace();
            return null;
        }
    }
}
