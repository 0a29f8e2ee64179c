/*
 * Holds app-wide state in static fields and offers Android helpers for APK downloads, TabLayout
 * indicator spacing, day-relative date labels and small conversions. init runs loadEnvironment,
 * which fills the version name, device name and device token, the logged-in user and the cached
 * location, but only those still empty or null, so repeat calls are cheap. Location flows in
 * through updateCurrLocation, which writes both the static field and an ACache JSON entry;
 * loadEnvironment reads that entry back on a later start. Day labels depend on getDayIndex turning
 * a Calendar into whole local days since the epoch.
 */
package com.obnotor.golf.common.utils;

import android.app.DownloadManager;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Environment;
import android.support.design.widget.TabLayout;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalsarex.rootlibs.bean.BaseSiftTxt;
import com.jalsarex.rootlibs.utils.ACache;
import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.jalsarex.rootlibs.utils.DateUtil;
import com.jalsarex.rootlibs.utils.DisplayUtil;
import com.jalsarex.rootlibs.utils.FileUtil;
import com.jalsarex.rootlibs.utils.GlobalUtils;
import com.jalsarex.rootlibs.utils.JSONUtil;
import com.jalsarex.rootlibs.utils.LogUtils;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.common.bean.LocationBean;
import com.obnotor.golf.common.bean.SimpleListOptionBean;
import com.obnotor.golf.common.config.BaseConfig;
import com.obnotor.golf.course.bean.CityBean;
import com.obnotor.golf.mine.bean.UserLoginBean;
import com.obnotor.golf.mine.manager.UserManager;

import java.io.File;
import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ObnoTorUtils {

    /**
     * Empty until loadEnvironment runs with a non-null context; empty means "not loaded yet", so a
     * failed lookup that leaves it empty is retried on the next call.
     */
    public static String VERSION_NAME = "";

    public static String DEVICE_NAME = "";

    public static String DEVICE_TOKEN = "";

    /**
     * Set only through loadUserData; null means no user is logged in.
     */
    public static UserLoginBean CURR_USER = null;//用户信息

    /**
     * Starts as an empty bean, and loadEnvironment replaces it while its city is empty; it becomes
     * null when no location is cached, so getCurrLocation can return null.
     */
    private static LocationBean CURR_LOC = new LocationBean();//当前定位信息

    /**
     * 获取网络数据加载报错信息
     *
     * @param e
     * @param primaryErr
     * @return
     */
    public static String getErrMsg(Object e, String primaryErr) {
        // Returns the given fallback text made non-null by StringUtil; the error object does not
        // affect the result.
        return StringUtil.getNotNullStr(primaryErr);
    }

    /**
     * 通用工具类封装初始化
     *
     * @param context
     */
    public static void init(Context context) {
        //初始化环境
        loadEnvironment(context);
    }

    /**
     * 加载环境变量
     *
     * @param context
     */
    public static void loadEnvironment(Context context) {
        // A null context leaves every static field untouched, including the user and location.
        if (context == null) {
            return;
        }
        // Each call fills whichever of version name, device name and device token is still
        // empty.
        if (StringUtil.isEmpty(VERSION_NAME)) {
            VERSION_NAME = GlobalUtils.getVersionName(context);
        }
        if (StringUtil.isEmpty(DEVICE_NAME)) {
            // Brand and model are joined with no separator.
            DEVICE_NAME = GlobalUtils.getPhoneBrand(context) + GlobalUtils.getPhoneModel(context);
        }
        if (StringUtil.isEmpty(DEVICE_TOKEN)) {
            DEVICE_TOKEN = GlobalUtils.getDeviceId(context);
        }
        if (CURR_USER == null) {
            // Goes through loadUserData, so a null from UserManager keeps CURR_USER null and it is
            // retried on the next call.
            loadUserData(UserManager.sharedInstance().getCurrentLoginUser(context));
        }
        if (CURR_LOC == null || StringUtil.isEmpty(CURR_LOC.getCity())) {
            // Reads the JSON stored by updateCurrLocation; returns null when nothing is cached.
            CURR_LOC = getLoadLocalLoc(context);
        }
    }

    /**
     * 执行apk下载
     *
     * @param context
     * @param url
     * @param fileName
     * @param desc
     * @return
     */
    public static long startDownApk(Context context, String url, String fileName, String desc) {
        // Returns -1 for a null context or empty url or file name; otherwise the value is the id
        // from DownloadManager.enqueue.
        if (context == null || StringUtil.isEmpty(url) || StringUtil.isEmpty(fileName)) {
            return -1;
        }
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        Uri uri = Uri.parse(url);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        File dirFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        if (dirFile != null && !dirFile.exists()) {//判断文件目录是否存在
            dirFile.mkdirs();
        }
        // Builds the same path that setDestinationInExternalPublicDir targets below, so an earlier
        // file with this name is removed before the new download is queued.
        File file = new File(dirFile.getAbsolutePath() + "/" + fileName);
        if (file.exists()) {
            file.delete();//删除旧文件
        }
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        if (!StringUtil.isEmpty(desc)) {
            request.setDescription(desc);
        }
        // The notification shows while the download runs and stays after it completes.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.allowScanningByMediaScanner();
        request.setVisibleInDownloadsUi(true);
        return downloadManager.enqueue(request);
    }

    /**
     * 获取apk名称
     *
     * @param mainName
     * @param prfx
     * @return
     */
    public static String getAPKName(String mainName, String prfx) {
        // An empty main name is replaced by a random name from FileUtil with an "APK" prefix
        // argument.
        mainName = StringUtil.isEmpty(mainName) ? FileUtil.getRandomFileName("APK") : mainName;
        // Dots in the second part become underscores, e.g. ("golf", "1.2.3") gives
        // "golf_1_2_3.apk"; a null second part gives "golf_.apk".
        return mainName + "_" + StringUtil.getNotNullStr(prfx).replace(".", "_") + ".apk";
    }

    /**
     * 将字符串数组转换成为实体对象
     *
     * @param arrs
     * @return
     */
    public static List<BaseSiftTxt> convertArrOptions(String[] arrs) {
        // Null or empty input returns null, not an empty list.
        if (arrs != null && arrs.length > 0) {
            List<BaseSiftTxt> res = new ArrayList<BaseSiftTxt>();
            for (int i = 0; i < arrs.length; i++) {
                // Copies the loop index because the anonymous class can only capture an
                // effectively final local.
                int index = i;
                res.add(new BaseSiftTxt() {
                    @Override
                    public String getSift() {
                        // Reads the array when getSift is called, so later writes to that array
                        // show up in the returned items.
                        return arrs[index];
                    }
                });
            }
            return res;
        }
        return null;
    }

    /**
     * 设置TabLayout的指示器左右间距
     *
     * @param tabs
     * @param leftDip
     * @param rightDip
     */
    public static void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        // getDeclaredField looks only at the exact runtime class, so a TabLayout subclass throws
        // NoSuchFieldException, which the catch below only prints.
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayout.getDeclaredField("mTabStrip");
            tabStrip.setAccessible(true);
            LinearLayout llTab = (LinearLayout) tabStrip.get(tabs);
            // Converts dp to pixels using the system display metrics rather than a Context.
            int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
            int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

            for (int i = 0; i < llTab.getChildCount(); i++) {
                View child = llTab.getChildAt(i);
                child.setPadding(0, 0, 0, 0);
                // Width 0 with weight 1 makes every tab share the strip width equally, with the
                // given margins on each side.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
                params.leftMargin = left;
                params.rightMargin = right;
                child.setLayoutParams(params);
                child.invalidate();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 动态设置TabLayout的指示器宽度
     *
     * @param tabLayout
     */
    public static void setIndicatorWidth(TabLayout tabLayout, Context context) {
        // Posted so it runs after layout, when the text views already have real widths.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    //拿到tabLayout的mTabStrip属性
                    LinearLayout mTabStrip = (LinearLayout) tabLayout.getChildAt(0);
                    // Both spacings are 5dp; dp30 is used as the left gap between tabs and dp40 at
                    // the outer edges.
                    int dp30 = DisplayUtil.dp2px(context, 5);
                    int dp40 = DisplayUtil.dp2px(context, 5);

                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);

                        //拿到tabView的mTextView属性  tab的字数不固定一定用反射取mTextView
                        Field mTextViewField = tabView.getClass().getDeclaredField("mTextView");
                        mTextViewField.setAccessible(true);

                        TextView mTextView = (TextView) mTextViewField.get(tabView);

                        tabView.setPadding(0, 0, 0, 0);

                        //因为我想要的效果是   字多宽线就多宽，所以测量mTextView的宽度
                        int width = mTextView.getWidth();
                        if (width == 0) {
                            // A 0,0 measure spec is UNSPECIFIED, so the text is measured at its
                            // natural width when it has not been laid out yet.
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }
                        //设置tab左右间距为5dp,注意这样一来tab的宽度可不是一开始的宽度了
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();//这里我用的LinearLayout写的布局 是LinearLayout可以不加上一句
                        // The tab is exactly as wide as its text, which gives an indicator as wide
                        // as the text.
                        params.width = width;
                        // First tab gets only an outer left margin, the last also an outer right
                        // margin; a single tab takes the first branch and gets no right margin.
                        if (i == 0) {
                            params.leftMargin = dp40;
                            params.rightMargin = 0;
                        } else if (i == mTabStrip.getChildCount() - 1) {
                            params.leftMargin = dp30;
                            params.rightMargin = dp40;
                        } else {
                            params.leftMargin = dp30;
                            params.rightMargin = 0;
                        }
                        tabView.setLayoutParams(params);
                        tabView.invalidate();
                    }
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 载入用户数据
     *
     * @param user
     */
    public static void loadUserData(UserLoginBean user) {
        // CURR_USER always ends up equal to the argument, so passing null logs the user out of
        // this cache.
        if (user != null) {
            CURR_USER = user;
        } else {
            CURR_USER = null;
        }
    }

    /**
     * 获取当前定位
     *
     * @return
     */
    public static LocationBean getCurrLocation() {
        return CURR_LOC;
    }

    /**
     * 获取当前城市
     *
     * @return
     */
    public static CityBean getCurrCity(Context context) {
        // A new bean is built on each call; changing it does not change CURR_LOC.
        CityBean currCity = new CityBean();
        if (CURR_LOC == null) {
            currCity.setName("");
        } else {
            currCity.setName(CURR_LOC.getCity());
            // Marked as positioned only when a location exists; with none the name is empty and
            // the flag is left at the bean's default.
            currCity.setPosi(true);
        }
        return currCity;
    }

    /**
     * 获取加载缓存中的位置信息
     *
     * @param context
     * @return
     */
    private static LocationBean getLoadLocalLoc(Context context) {
        if (context != null) {
            String locStr = ACache.get(context).get(BaseConfig.CACHE_LOCATION);
            if (!StringUtil.isEmpty(locStr)) {
                return JSONUtil.jsonToObject(locStr, LocationBean.class);
            }
        }
        return null;
    }

    /**
     * 更新当前地址
     *
     * @param loc
     */
    public static void updateCurrLocation(Context context, LocationBean loc) {
        // A null location is ignored, so neither the static field nor the cache is cleared.
        if (loc != null) {
            CURR_LOC = loc;
            if (context != null) {
                LogUtils.d("定位：" + JSONUtil.objectToJSON(loc));
                // Persists the location so loadEnvironment can restore it after a restart.
                ACache.get(context).put(BaseConfig.CACHE_LOCATION, JSONUtil.objectToJSON(loc));
            }
        }
    }

    /**
     * double类型保留两位小数
     *
     * @param value
     * @return
     */
    public static String getFormatDouble(double value) {
        // Always two decimals with at least one integer digit, e.g. 3.14159 gives "3.14" and 0.5
        // gives "0.50"; DecimalFormat uses the default locale's decimal separator.
        DecimalFormat df = new DecimalFormat("#0.00");
        return df.format(value);
    }

    /**
     * 获取特殊状态下的日期
     *
     * @param context
     * @param date
     * @return
     */
    public static String getSpecialDateStr(Context context, Date date) {
        String weekDesc = "";
        // Maps day differences -2 to 2 to the day after tomorrow, tomorrow, today, yesterday and
        // the day before yesterday; any other difference, or a null date (difference 0, so today),
        // gives the matching label or an empty string.
        switch (getDiffDays(date)) {
            case -2:
                weekDesc = "后天";
                break;
            case -1:
                weekDesc = "明天";
                break;
            case 0:
                weekDesc = "今天";
                break;
            case 1:
                weekDesc = "昨天";
                break;
            case 2:
                weekDesc = "前天";
                break;
        }
        return weekDesc;
    }

    /**
     * 获取天气状态下的时间
     *
     * @param context
     * @param date
     * @return
     */
    public static String getWeatherDateStr(Context context, Date date) {
        String weekDesc = "";
        switch (getDiffDays(date)) {
            case -2:
                // Takes characters 5 up to the length of the "yyyy-MM-dd" form (10) from the
                // default rendering; where that rendering starts with yyyy-MM-dd this leaves
                // "MM-dd".
                weekDesc = DateUtil.date2Str(date).substring(5, DateUtil.date2Str(date, "yyyy-MM-dd").length());
                break;
            case -1:
                weekDesc = "明天";
                break;
            case 0:
                weekDesc = "今天";
                break;
        }
        return weekDesc;
    }

    /**
     * 获取特殊状态下的日期
     *
     * @param context
     * @param date
     * @return
     */
    public static String getSpecialDateStrs(Context context, Date date) {
        String weekDesc = "";
        // Uses getDiffDayss, so a null date counts as -1 and is labelled tomorrow, unlike
        // getSpecialDateStr.
        switch (getDiffDayss(date)) {
            case -2:
                weekDesc = "后天";
                break;
            case -1:
                weekDesc = "明天";
                break;
            case 0:
                weekDesc = "今天";
                break;
            case 1:
                weekDesc = "昨天";
                break;
            case 2:
                weekDesc = "前天";
                break;
        }
        return weekDesc;
    }

    /**
     * 获取日期直接的间隔天数
     *
     * @param date
     * @return -2 后天
     * -1 明天
     * 0 今天
     * 1 昨天
     * 2 前天。。。
     */
    public static int getDiffDays(Date date) {
        // A positive result means the date is in the past: with today the 15th, a date on the 16th
        // gives -1. Whole calendar days in the local time zone are counted, across month and
        // year boundaries.
        if (date == null) {
            return 0;
        }
        Calendar current = Calendar.getInstance();
        Calendar today = Calendar.getInstance();
        // Both calendars are read in the default time zone, so the two day indexes are comparable.
        int currentDay = getDayIndex(current);
        today.setTime(date);
        int todayDay = getDayIndex(today);
        return currentDay - todayDay;
    }

    /**
     * 获取日期直接的间隔天数
     *
     * @param date
     * @return -2 后天
     * -1 明天
     * 0 今天
     * 1 昨天
     * 2 前天。。。
     */
    public static int getDiffDayss(Date date) {
        if (date == null) {
            return -1;
        }
        Calendar current = Calendar.getInstance();
        // The current day must be read before setTime, because the same Calendar is then reused
        // for the given date.
        int currentDay = getDayIndex(current);
        current.setTime(date);
        int todayDay = getDayIndex(current);
        return currentDay - todayDay;
    }

    private static int getDayIndex(Calendar calendar) {
        // Adds the zone and daylight offsets so the division by 86,400,000 ms counts local
        // calendar days; e.g. 23:30 and 00:30 local on consecutive days get indexes one apart.
        long localMillis = calendar.getTimeInMillis() + calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET);
        return (int) (localMillis / (24L * 60 * 60 * 1000));
    }

    /**
     * 获取星期描述
     *
     * @param context
     * @param date
     * @return
     */
    public static String getWeekDesc(Context context, Date date) {
        // Returns null for a null context or date.
        if (context == null || date == null) {
            return null;
        }
        String weeekDesc = null;
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            int dayNum = calendar.get(Calendar.DAY_OF_WEEK);
            // Calendar numbers weekdays from 1 for Sunday to 7 for Saturday; each maps to its
            // string resource.
            switch (dayNum) {
                case 1:
                    weeekDesc = context.getString(R.string.common_sunday);
                    break;
                case 2:
                    weeekDesc = context.getString(R.string.common_monday);
                    break;
                case 3:
                    weeekDesc = context.getString(R.string.common_tuesday);
                    break;
                case 4:
                    weeekDesc = context.getString(R.string.common_wednesday);
                    break;
                case 5:
                    weeekDesc = context.getString(R.string.common_thursday);
                    break;
                case 6:
                    weeekDesc = context.getString(R.string.common_friday);
                    break;
                case 7:
                    weeekDesc = context.getString(R.string.common_saturday);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return weeekDesc;
    }

    /**
     * 将字符串数组转换成对应的集合
     *
     * @param options
     * @return
     */
    public static List<SimpleListOptionBean> convert2OptionBeans(String[] options) {
        List<SimpleListOptionBean> _options = null;
        // Null or empty input returns null, not an empty list.
        if (!CollectionUtil.isEmpty(options)) {
            _options = new ArrayList<>();
            for (String option : options) {
                _options.add(new SimpleListOptionBean(option));
            }
        }
        return _options;
    }

    public static RequestBody convertToRequestBody(String param) {
        // Wraps the text as a text/plain OkHttp body.
        return RequestBody.create(MediaType.parse("text/plain"), param);
    }

}
