package com.obnotor.golf.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.obnotor.golf.R;
import com.obnotor.golf.ballteam.activity.TeamHomeActivity;
import com.obnotor.golf.business.activity.BusinessStoreActivity;
import com.obnotor.golf.caddie.activity.CaddieAppointDetailActivity;
import com.obnotor.golf.caddie.activity.CaddieHomeNewestActivity;
import com.obnotor.golf.chart.common.IMContants;
import com.obnotor.golf.coach.activity.CoachHomeNewestActivity;
import com.obnotor.golf.coach.activity.CoachInvitationActivity;
import com.obnotor.golf.coach.activity.CurriculumActivity;
import com.obnotor.golf.course.activity.CourseDetailActivity;
import com.obnotor.golf.course.activity.SiteNewHomeActivity;
import com.obnotor.golf.detail.activity.BusinessDetailActivity;
import com.obnotor.golf.home.activity.WebActivity;
import com.obnotor.golf.mallhome.activity.MallHomeWebActivity;
import com.obnotor.golf.match.activity.MatchDetailActivity;
import com.obnotor.golf.match.activity.MatchHomeActivity;
import com.obnotor.golf.match.activity.MatchPersonApplyActivity;
import com.obnotor.golf.match.activity.MatchTeamApplyActivity;
import com.obnotor.golf.mine.activity.CaddieJoinClubFailActivity;
import com.obnotor.golf.mine.activity.CourseVIPApproveActivity;
import com.obnotor.golf.mine.activity.RegisterTipActivity;
import com.obnotor.golf.mine.activity.WorkDetailActivity;
import com.obnotor.golf.mine.activity.WorkTabActivity;
import com.obnotor.golf.mine.activity.login.LoginActivity;
import com.obnotor.golf.moments.activity.CommentDetailActivity;
import com.obnotor.golf.moments.activity.HelpHopeActivity;
import com.obnotor.golf.shop.activity.ShopHomeActivity;
import com.obnotor.golf.store.activity.StoreHomeListActivity;
import com.obnotor.golf.tourism.activity.TourismNewHomeActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 通用操作：打开链接(应用内 ifungolf:// 链接和网页)、拨号、联系客服、验证码复制等
 */
public class CommonUtil {

    private static final String TAG = "CommonUtil";

    public static final String SCHEME = "ifungolf";

    /**
     * ifungolf://HOST?参数 打开的界面；界面从 getIntent().getData() 读参数
     */
    private static final Map<String, Class<? extends Activity>> ROUTES = new HashMap<>();

    static {
        // Keys must match the parsed URI host exactly, case included. A host that is neither here
        // nor one of the special cases opens nothing and is only logged.
        ROUTES.put("siteHome", SiteNewHomeActivity.class);
        ROUTES.put("caddieNewHome", CaddieHomeNewestActivity.class);
        ROUTES.put("coachNewHome", CoachHomeNewestActivity.class);
        ROUTES.put("matchHome", MatchHomeActivity.class);
        ROUTES.put("teamHome", TeamHomeActivity.class);
        ROUTES.put("mallHome", ShopHomeActivity.class);
        ROUTES.put("tourHome", TourismNewHomeActivity.class);
        ROUTES.put("shopperHome", BusinessStoreActivity.class);
        ROUTES.put("newPopularShopperHome", StoreHomeListActivity.class);
        ROUTES.put("siteDetailPage", CourseDetailActivity.class);
        ROUTES.put("matchDetail", MatchDetailActivity.class);
        ROUTES.put("businessDetail", BusinessDetailActivity.class);
        ROUTES.put("merchantDetail", WebActivity.class);
        ROUTES.put("personOldHomePage", CaddieAppointDetailActivity.class);
        ROUTES.put("courseDetailPage", CurriculumActivity.class);
        ROUTES.put("coachTeamInvite", CoachInvitationActivity.class);
        ROUTES.put("workList", WorkTabActivity.class);
        ROUTES.put("siteBillDetail", WorkDetailActivity.class);
        ROUTES.put("wishDetail", HelpHopeActivity.class);
        ROUTES.put("trendDetail", CommentDetailActivity.class);
        ROUTES.put("caddieJoinClubFail", CaddieJoinClubFailActivity.class);
        ROUTES.put("clubVipVerifySubmit", CourseVIPApproveActivity.class);
        ROUTES.put("logout", LoginActivity.class);
    }

    /**
     * 打开一个链接：网页(http/https)在应用内网页打开；ifungolf://HOST?参数 打开对应界面；
     * 空链接、"null"和不认识的链接什么也不做
     */
    public static void startIntentUrl(Context context, String url) {
        // The literal text "null" is treated like an empty link, so a value built by concatenating
        // a null is ignored as well.
        if (context == null || TextUtils.isEmpty(url) || "null".equals(url)) {
            return;
        }
        Intent intent = null;
        if (url.startsWith("http://") || url.startsWith("https://")) {
            intent = new Intent(context, RegisterTipActivity.class).putExtra("url", url);
        } else if (url.startsWith(SCHEME + "://")) {
            Uri uri = Uri.parse(url);
            String host = uri.getHost();
            // mallNewHome and competitionJoin are checked before the table, so a ROUTES entry with
            // either name would never be reached.
            if ("mallNewHome".equals(host)) {
                // page之后的全部是商城网页地址(可带自己的参数)
                int page = url.indexOf("page=");
                // The first "page=" anywhere in the link is used. A link ending in page=a?b=1
                // yields the extra a?b=1 with its own query kept intact, and a link without page=
                // gives a null extra.
                intent = new Intent(context, MallHomeWebActivity.class)
                        .putExtra("url", page < 0 ? null : url.substring(page + "page=".length()));
            } else if ("competitionJoin".equals(host)) {
                // 1个人报名 2球队报名
                String type = uri.getQueryParameter("competitionType");
                // Any competitionType other than 1 or 2, including a missing one, leaves intent
                // null, and the link is only logged.
                if ("1".equals(type)) {
                    intent = new Intent(context, MatchPersonApplyActivity.class);
                } else if ("2".equals(type)) {
                    intent = new Intent(context, MatchTeamApplyActivity.class);
                }
                if (intent != null) {
                    // Concatenating with "" turns a missing matchId into the text "null" rather
                    // than a null extra.
                    intent.putExtra("matchId", "" + uri.getQueryParameter("matchId"));
                }
            } else if (ROUTES.containsKey(host)) {
                // The whole URI is set as the intent data, so the target screen reads its own
                // query parameters.
                intent = new Intent(context, ROUTES.get(host)).setData(uri);
            }
        }
        if (intent == null) {
            Log.w(TAG, "no screen for link " + url);
            return;
        }
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK;
        // without it the platform throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 从非界面(应用)上下文打开链接
     */
    public static void startFunctionUrl(Context context, String url) {
        // Going through the application context always takes the new-task branch in
        // startIntentUrl.
        startIntentUrl(context.getApplicationContext(), url);
    }

    /**
     * 打开拨号界面(不直接拨出)
     */
    public static void setCall(Context context, String phone) {
        if (context == null || TextUtils.isEmpty(phone)) {
            return;
        }
        // ACTION_DIAL only fills the number into the dialer, so no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // On a device with no dialer, startActivity throws, and the failure becomes a short toast.
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(context, "无法拨打电话", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 联系客服：拨平台客服电话
     */
    public static void setCustomerService(Context context) {
        // The number comes from IMContants.Phone_Service with argument 1. An empty result makes
        // setCall do nothing.
        setCall(context, IMContants.Phone_Service(context, 1));
    }

    /**
     * 短信里读到的验证码复制到剪贴板
     */
    public static void getCode(Context context, String code) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // This replaces the whole clipboard content; the label "code" is only metadata.
        clipboard.setPrimaryClip(ClipData.newPlainText("code", code));
        Toast.makeText(context, "验证码已复制", Toast.LENGTH_SHORT).show();
    }

    /**
     * 应用是否在后台(本进程不在前台)
     */
    public static boolean isBackground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        // A null process list is reported as being in the background.
        if (processes == null) {
            return true;
        }
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            // Only the process whose name equals the package name counts. If no process matches,
            // the method falls through and reports background.
            if (info.processName.equals(context.getPackageName())) {
                // Any importance other than IMPORTANCE_FOREGROUND, including visible, counts as
                // background.
                return info.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return true;
    }

    /**
     * 按名字找mipmap资源，没有返回0
     */
    public static int getMipmapResource(String name) {
        try {
            // Reads the static int field of R.mipmap by reflection. An unknown name, a null name
            // or any reflection failure returns 0, which is not a valid resource id.
            return R.mipmap.class.getField(name).getInt(null);
        } catch (Exception e) {
            return 0;
        }
    }
}
