/*
 * Shows a QR code that encodes a match-scoring page link for the logged-in user and match, and
 * collects joining players for the screen that started it. The starting players arrive in the
 * "resultDate" extra and back a horizontal RecyclerView. That list grows as join events arrive on
 * the main thread from the event bus. The next-step button hands the same list back as the
 * activity result, while back closes without one.
 */
package com.obnotor.golf.scoring.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.common.bean.EventNoticeBean;
import com.obnotor.golf.common.utils.EventBusUtil;
import com.obnotor.golf.mine.bean.UserInfoBean;
import com.obnotor.golf.mine.manager.UserInfoManager;
import com.obnotor.golf.scoring.adapter.GolfersScoringAdapter;
import com.obnotor.golf.scoring.bean.PersonnelBean;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has no presenter: nothing is sent from here, and the players go back to the caller through
 * setResult.
 */
public class WeChatScoringActivity extends ObnoTorActivity {

    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.rv_personnel)
    RecyclerView rvPersonnel;
    GolfersScoringAdapter golfersScoringAdapter;
    /**
     * Replaced in onCreate by the list from the "resultDate" extra before the adapter is built, so
     * this empty list is never shown.
     */
    List<PersonnelBean> list = new ArrayList<>();
    UserInfoBean userInfo;
    @BindView(R.id.rl_common_title)
    LinearLayout rlCommonTitle;
    private int width;
    private int height;
    /**
     * Empty when the intent has no "id" extra; read only by the QR link.
     */
    String matchId = "";

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_wechat_scoring;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate, because requestWindowFeature has to run before content is
        // added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        super.onCreate(savedInstanceState);
        // Top padding equal to the status-bar height keeps the title bar below the translucent
        // status bar.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusHeight = getResources().getDimensionPixelSize(resourceId);
        rlCommonTitle.setPadding(0, statusHeight, 0, 0);

        userInfo = UserInfoManager.sharedInstance().getCurrentLoginUserInfo(activity);
        if(getIntent().getStringExtra("id")!=null){
            matchId = getIntent().getStringExtra("id");
        }
        // The adapter is built on this same list object, so later additions appear after
        // notifyDataSetChanged and the next-step button returns the caller's players plus any new
        // ones.
        list=(List<PersonnelBean>) getIntent().getSerializableExtra("resultDate");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvPersonnel.setLayoutManager(layoutManager);
        golfersScoringAdapter=new GolfersScoringAdapter(this,R.layout.item_wechat_scoring,list);
        rvPersonnel.setAdapter(golfersScoringAdapter);
        try {
            // A missing avatar goes as "null", as before.
            String Url = "http://app.example/wx/matchScore.html?userId=" + userInfo.getUserId()
                    +"&matchId="+matchId+"&type=2&headimgurl="
                    +URLEncoder.encode(String.valueOf(userInfo.getHeadPortraitUrl()),"utf-8")
                    +"&nickname="+URLEncoder.encode(userInfo.getNickName(),"utf-8");
            // If UTF-8 encoding throws, no QR image is drawn, but registration below still
            // happens.
            createQRcodeImage(Url);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Registered after the adapter and list are in place; paired with the unregister in
        // onDestroy.
        EventBusUtil.register(this);

    }

    /**
     * Runs on the main thread and handles only typeId 16452. msg must carry a joinMatch object
     * with headPortraitUrl, realname and openId, plus a top-level type; otherwise a JSONException
     * is logged and the event is dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventNoticeBean messageEvent) {
        if (messageEvent != null) {
            if (messageEvent.getTypeId() == 16452) {
                try {
                    JSONObject dataJson = new JSONObject(messageEvent.getMsg());
                    JSONObject joinMatch=new JSONObject(dataJson.get("joinMatch").toString());
                    String  headPortraitUrl= joinMatch.get("headPortraitUrl").toString();
                    String  realname= joinMatch.get("realname").toString();
                    String  openId= joinMatch.get("openId").toString();
                    String type = dataJson.get("type").toString();
                    String golfersId=null;
                    if (joinMatch.has("golfersId")) {
                        golfersId = joinMatch.get("golfersId").toString();
                    }
                    // Joined players get identity "2" and rule "0"; no match id or ttId is set
                    // here.
                    PersonnelBean personnelBean=new PersonnelBean();
                    personnelBean.setIdentity("2");
                    personnelBean.setRule("0");
                    personnelBean.setOpenId(openId);
                    personnelBean.setName(realname);
                    personnelBean.setUrl(headPortraitUrl);
                    if (golfersId!=null) {
                        personnelBean.setGolfersId(golfersId);
                    }
                    // The openId check covers both the players passed in and those added since.
                    for (int i = 0; i <list.size(); i++) {
                        if (openId.equals(list.get(i).getOpenId())) {
                            toast("打球人员已存在");
                            return;
                        }
                    }
                    // Only type "2" adds the player; other types just refresh the list.
                    if (type.equals("2")) {
                        list.add(personnelBean);
                    }
                    golfersScoringAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }



    /**
     * Copies characters 0–255 unchanged and writes every other character as its UTF-8 bytes in %XX
     * upper-case hex; 'é' stays as it is, while '中' becomes "%E4%B8%AD".
     */
    public static String toUtf8String(String s){
        StringBuffer sb = new StringBuffer();
        for (int i=0;i<s.length();i++){
            char c = s.charAt(i);
            if(c >= 0 && c <= 255){
                sb.append(c);
            }else{
                byte[] b;
                try{
                    b = String.valueOf(c).getBytes("utf-8");
                }
                catch(Exception ex){
                    System.out.println(ex);
                    b = new byte[0];
                }

                for(int j = 0; j < b.length; j++){
                    int k = b[j];
                    // Undoes Java's signed bytes, so -28 becomes 228 and prints as E4.
                    if(k < 0) k += 256;
                    sb.append("%" + Integer.toHexString(k).toUpperCase());
                }
            }
        }

        return sb.toString();
    }
    /**
     * A null or empty address, or a WriterException, leaves ivQrCode unchanged.
     */
    public void createQRcodeImage(String address) {
        // 根据屏幕大小设置二维码大小
        width = getResources().getDimensionPixelSize(R.dimen.dp_210);
        height = getResources().getDimensionPixelSize(R.dimen.dp_210);
        try {
            //根据地址生成二维码并显示到imageview
            if (address == null) {
                return;
            }
            if("".equals(address) || address.length() < 1) {
                return;
            }
            //判断二维码的信息，把地址信息转换成二维码
            Hashtable<EncodeHintType, String> hsts = new Hashtable<>();
            hsts.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // The matrix is width × height cells, copied row by row into pixels at y * width + x
            // as opaque black or white.
            BitMatrix matrix = new QRCodeWriter().encode(address, BarcodeFormat.QR_CODE, width, height, hsts);
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (matrix.get(x, y)) {
                        pixels[y * width + x] = 0xff000000;
                    } else {
                        pixels[y * width + x] = 0xffffffff;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width,height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels,0,width,0,0,width,height);
            // If the logo cannot be decoded, addLogo returns the bare QR bitmap.
            Bitmap logo= BitmapFactory.decodeResource(getResources(), R.mipmap.ic_apks);
            Bitmap bit=addLogo(bitmap, logo);
            ivQrCode.setImageBitmap(bit);

        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null for a null or zero-sized QR, the QR itself for a null or zero-sized logo,
     * otherwise a new bitmap with the logo centred, or null if drawing throws.
     */
    private static Bitmap addLogo(Bitmap bitmap, Bitmap logo) {
        Bitmap result = null;
        if (bitmap == null) {
            return null;
        }

        if (logo == null) {
            return bitmap;
        }

        int srcWidth = bitmap.getWidth();
        int srcheight = bitmap.getHeight();
        int logoWidth = logo.getWidth();
        int logoHeight = logo.getHeight();

        if (srcWidth == 0 || srcheight == 0) {
            return null;
        }

        if (logoWidth == 0 || logoHeight == 0) {
            return bitmap;
        }

        //logo大小为二维码整体大小的1/8
        float logoDrawSize = 1.0f * srcWidth / 8;
        //计算缩放比例
        float scaleFactor = logoDrawSize / logoWidth;
        // A new bitmap, so the QR passed in is left untouched.
        Bitmap newb = Bitmap.createBitmap(srcWidth, srcheight,
                Bitmap.Config.ARGB_8888);
        try {
            Canvas canvas = new Canvas(newb);
            canvas.drawBitmap(bitmap, 0, 0, null);
            // Scaling about the centre before drawing the logo centred at its own size keeps it
            // centred: a 630 px QR and 192 px logo are drawn at 219 and shrink by 78.75 / 192 to a
            // 78.75 px square around 315. Height uses the width's factor, so the aspect ratio is
            // kept.
            canvas.scale(scaleFactor, scaleFactor, srcWidth / 2, srcheight / 2);
            canvas.drawBitmap(logo, (srcWidth - logoWidth) / 2, (srcheight - logoHeight) / 2, null);
            //最后保存所有的图层信息
            canvas.save();
            canvas.restore();
            result = newb;
        } catch (Exception e) {
            e.getStackTrace();
        }

        return result;
    }
    /**
     * 根据手机的分辨率从dp的单位转为px(像素)
     */
    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel: 5 dp at
        // density 1.5 is 7.5, plus 0.5 gives 8.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }


    @OnClick({R.id.iv_common_back, R.id.tv_next_step})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_common_back:
                finish();
                break;
            case R.id.tv_next_step:
                // Returns the list under the same "resultDate" key it arrived with, marked
                // RESULT_OK; the back button finishes without calling setResult.
                Intent intent=new Intent();
                intent.putExtra("resultDate", (Serializable) list);
                setResult(RESULT_OK,intent);
                finish();
                break;
        }
    }
}
