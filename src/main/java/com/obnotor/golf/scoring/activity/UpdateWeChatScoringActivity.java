/*
 * Shows a QR code that encodes a match-scoring page link for the logged-in user and the match
 * named by the "id" extra, and collects the players who join so they can be submitted to that
 * match. onCreate builds the link, renders it as a QR bitmap with a centred logo, asks the
 * presenter for match details and registers for event-bus messages. Join events, delivered on the
 * main thread, become PersonnelBean entries in list, which backs a horizontal RecyclerView. Join
 * events are dropped until the match details have arrived. The next-step button sends the list
 * through the presenter, and a successful insert closes the screen.
 */
package com.obnotor.golf.scoring.activity;

import android.content.Context;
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
import com.obnotor.golf.scoring.bean.IntentBean;
import com.obnotor.golf.scoring.bean.PersonnelBean;
import com.obnotor.golf.scoring.presenter.impl.UpdateWechatScoringImpl;
import com.obnotor.golf.scoring.presenter.view.UpdateWeChatScoringView;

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
 * Acts as its own UpdateWeChatScoringView, so the presenter's results come back through
 * getMatchDetail and getUpdateInsert below.
 */
public class UpdateWeChatScoringActivity extends ObnoTorActivity<UpdateWeChatScoringView, UpdateWechatScoringImpl> implements UpdateWeChatScoringView {

    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.rv_personnel)
    RecyclerView rvPersonnel;
    GolfersScoringAdapter golfersScoringAdapter;
    /**
     * Starts empty and is the same list object the adapter shows, so additions appear after
     * notifyDataSetChanged.
     */
    List<PersonnelBean> list = new ArrayList<>();
    UserInfoBean userInfo;
    @BindView(R.id.rl_common_title)
    LinearLayout rlCommonTitle;
    /**
     * Pixel size of the QR bitmap, reset from the dp_210 dimension on each createQRcodeImage call.
     */
    private int width;
    private int height;
    /**
     * Stays empty when the intent has no "id" extra; only the QR link reads it.
     */
    String matchId = "";
    /**
     * Match details from the presenter; null until getMatchDetail is called back.
     */
    IntentBean hotBeans;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_wechat_scoring;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The window feature and translucent-status flag are set before super.onCreate, since
        // requestWindowFeature has to run before any content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        super.onCreate(savedInstanceState);
        // Pads the title bar down by the system status-bar height so it is not drawn under the
        // translucent status bar.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusHeight = getResources().getDimensionPixelSize(resourceId);
        rlCommonTitle.setPadding(0, statusHeight, 0, 0);

        userInfo = UserInfoManager.sharedInstance().getCurrentLoginUserInfo(activity);
        if (getIntent().getStringExtra("id") != null) {
            matchId = getIntent().getStringExtra("id");
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvPersonnel.setLayoutManager(layoutManager);
        golfersScoringAdapter = new GolfersScoringAdapter(this, R.layout.item_wechat_scoring, list);
        rvPersonnel.setAdapter(golfersScoringAdapter);
        // Passes the raw extra, which can be null, while the link uses matchId, which falls back
        // to an empty string; the reply arrives later in getMatchDetail.
        presenter.getMatchDetail(getIntent().getStringExtra("id"));
        try {
            // The nickname is URL-encoded with the "utf-8" charset.
            // createQRcodeImage also encodes the QR content as utf-8.
            String Url = "http://app.example/wx/matchScore.html?userId=" + userInfo.getUserId()
                    + "&matchId=" + matchId + "&type=2&headimgurl=" + userInfo.getHeadPortraitUrl()
                    + "&nickname=" + URLEncoder.encode(userInfo.getNickName(), "utf-8");
            // If the nickname cannot be encoded, no QR image is drawn, but registration below
            // still happens.
            createQRcodeImage(Url);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Registered only after the adapter exists, so onEvent can refresh it; paired with the
        // unregister in onDestroy.
        EventBusUtil.register(this);
    }

    @Override
    protected void createPresenter() {
        super.createPresenter();
        presenter = new UpdateWechatScoringImpl();
    }

    /**
     * Runs on the main thread, so list and the adapter are only touched on the UI thread; events
     * of any other typeId are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventNoticeBean messageEvent) {
        if (messageEvent != null) {
            if (messageEvent.getTypeId() == 16452) {
                try {
                    // msg must hold a joinMatch object with headPortraitUrl, realname and openId,
                    // plus a top-level type; if any is missing a JSONException is logged and the
                    // event is dropped, while golfersId is optional.
                    JSONObject dataJson = new JSONObject(messageEvent.getMsg());
                    JSONObject joinMatch = new JSONObject(dataJson.get("joinMatch").toString());
                    String headPortraitUrl = joinMatch.get("headPortraitUrl").toString();
                    String realname = joinMatch.get("realname").toString();
                    String openId = joinMatch.get("openId").toString();
                    String type1 = dataJson.get("type").toString();
                    String golfersId = null;
                    if (joinMatch.has("golfersId")) {
                        golfersId = joinMatch.get("golfersId").toString();
                    }

                    // Each joined player gets identity "2" and rule "0".
                    PersonnelBean personnelBean = new PersonnelBean();
                    personnelBean.setIdentity("2");
                    personnelBean.setRule("0");
                    // Depends on hotBeans having arrived through getMatchDetail. The first
                    // platform's ttId is taken when the match has a platform.
                    if (hotBeans == null) {
                        return;
                    }
                    if (hotBeans.getPlatforms() != null && hotBeans.getPlatforms().size() > 0) {
                        personnelBean.setTtId(hotBeans.getPlatforms().get(0).getTtId());
                    }
                    // Taken straight from the extra, so it is null when the intent has none.
                    personnelBean.setMatchId(getIntent().getStringExtra("id"));
                    personnelBean.setOpenId(openId);
                    personnelBean.setUrl(headPortraitUrl);
                    personnelBean.setName(realname);
                    personnelBean.setUrl(headPortraitUrl);
                    if (golfersId != null) {
                        personnelBean.setGolfersId(golfersId);
                    }
                    // An openId already among the match's players or already added on this screen
                    // is rejected with a toast and nothing changes.
                    for (int i = 0; i < hotBeans.getPlayerList().size(); i++) {
                        if (openId.equals(hotBeans.getPlayerList().get(i).getOpenId())) {
                            toast("打球人员已存在");
                            return;
                        }
                    }
                    for (int i = 0; i < list.size(); i++) {
                        if (openId.equals(list.get(i).getOpenId())) {
                            toast("打球人员已存在");
                            return;
                        }
                    }
                    // Only type "2" adds the player; other types pass the duplicate checks but
                    // only refresh the adapter.
                    if (type1.equals("2")) {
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
    public void getMatchDetail(IntentBean hotBeans) {
        this.hotBeans = hotBeans;
    }

    @Override
    public void getUpdateInsert(IntentBean updatescoread) {
        toast("添加成功");
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    /**
     * Copies characters 0–255 unchanged and writes any other character as its UTF-8 bytes in %XX
     * upper-case hex; "a中" becomes "a%E4%B8%AD" because U+4E2D encodes to E4 B8 AD.
     */
    public static String toUtf8String(String s) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c >= 0 && c <= 255) {
                sb.append(c);
            } else {
                byte[] b;
                try {
                    b = String.valueOf(c).getBytes("utf-8");
                } catch (Exception ex) {
                    System.out.println(ex);
                    // On failure the character is dropped from the output.
                    b = new byte[0];
                }
                for (int j = 0; j < b.length; j++) {
                    // Java bytes are signed, so adding 256 turns -28 back into 228, printed as E4.
                    int k = b[j];
                    if (k < 0)
                        k += 256;
                    sb.append("%" + Integer.toHexString(k).toUpperCase());
                }
            }
        }
        return sb.toString();
    }

    /**
     * Builds a square QR bitmap and shows it in ivQrCode; a null or empty address, or a
     * WriterException, leaves the image view unchanged.
     */
    public void createQRcodeImage(String address) {
        width = getResources().getDimensionPixelSize(R.dimen.dp_210);
        height = getResources().getDimensionPixelSize(R.dimen.dp_210);
        try {
            if (address == null) {
                return;
            }
            if ("".equals(address) || address.length() < 1) {
                return;
            }
            Hashtable<EncodeHintType, String> hsts = new Hashtable<EncodeHintType, String>();
            hsts.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // The writer scales the code to the requested size, so matrix has exactly width ×
            // height cells to read below.
            BitMatrix matrix = new QRCodeWriter().encode(address, BarcodeFormat.QR_CODE, width, height, hsts);
            // Row-major ARGB buffer: cell (x, y) goes to y * width + x, opaque black for set
            // modules and opaque white otherwise; with width 630, cell (5, 2) lands at index 1265.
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
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            // If the logo cannot be decoded, addLogo returns the bare QR bitmap.
            Bitmap logo = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_apks);
            Bitmap bit = addLogo(bitmap, logo);
            ivQrCode.setImageBitmap(bit);
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws a copy of the QR onto a new ARGB_8888 bitmap with the logo scaled to one eighth of the
     * QR width at its centre. Returns null for a null or zero-sized QR, the QR itself for a null
     * or zero-sized logo, and null if drawing throws.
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
        float logoDrawSize = 1.0f * srcWidth / 8;
        float scaleFactor = logoDrawSize / logoWidth;
        Bitmap newb = Bitmap.createBitmap(srcWidth, srcheight, Bitmap.Config.ARGB_8888);
        try {
            Canvas canvas = new Canvas(newb);
            canvas.drawBitmap(bitmap, 0, 0, null);
            // Scaling about the centre and then drawing the logo centred at its own size keeps it
            // centred: for a 630 px QR and 192 px logo, the logo is drawn at 219, its centre 315
            // is the pivot, and the factor 78.75 / 192 shrinks it to 78.75 px. Height uses the
            // same factor, so the logo keeps its aspect ratio.
            canvas.scale(scaleFactor, scaleFactor, srcWidth / 2, srcheight / 2);
            canvas.drawBitmap(logo, (srcWidth - logoWidth) / 2, (srcheight - logoHeight) / 2, null);
            canvas.save();
            canvas.restore();
            result = newb;
        } catch (Exception e) {
            e.getStackTrace();
        }
        return result;
    }

    /**
     * Adding 0.5 before the int cast rounds positive results to the nearest pixel: 210 dp at
     * density 2.75 is 577.5, plus 0.5 gives 578.
     */
    public static int dip2px(Context context, float dpValue) {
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
                // Submission is blocked with a toast while no player has been added.
                if (list.size() == 0) {
                    toast("请添加打球人员");
                } else {
                    // Sends the match id, "3" and list.toString() as the player payload, so that
                    // text follows PersonnelBean.toString(); the reply arrives in getUpdateInsert.
                    presenter.getUpdateInsert(getIntent().getStringExtra("id"), "3", list.toString());
                }
                break;
        }
    }
}
