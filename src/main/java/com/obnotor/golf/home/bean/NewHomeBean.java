/*
 * Maps the whole home response into one object. Each top-level field carries one module's data,
 * and keySort lists module keys in display order, so a screen can walk keySort and pick the
 * matching field. Most modules are lists of small beans nested here, a few reuse shared types, and
 * some are single objects rather than lists. Fields missing from the response stay null, and
 * getters return the held list itself, so callers check for null and any change they make is
 * shared.
 */
package com.obnotor.golf.home.bean;

import com.obnotor.golf.launch.bean.DialogBean;
import com.obnotor.golf.scoring.bean.ListBean;
import com.obnotor.golf.mine.bean.CustomServiceBean;
import java.util.List;

/**
 * 新首页数据（new/index_v3）：keySort给出模块的顺序，其余每个字段是一个模块的数据
 */
public class NewHomeBean {
    /**
     * Keys are plain strings; how a key maps to a field is decided by the code that walks this
     * list, not here.
     */
    private List<String> keySort;// 模块顺序
    /**
     * banner, logo, special, site, shop and mall all use HomeBaseBean, so a single image-and-link
     * renderer can serve each of them.
     */
    private List<HomeBaseBean> banner;// 1轮播图
    /**
     * FirstGuidBean extends HomeBaseBean, so logo data in that type can be read with the same
     * getters.
     */
    private List<HomeBaseBean> logo;// 2 Logo位
    private List<HomeBaseBean> special;// 3专场
    private List<HomeBaseBean> site;// 4广告位
    private List<HomeBaseBean> shop;// 5商城模块
    private List<HomeBaseBean> mall;// 6积分商城
    /**
     * A single HomeBaseBean rather than a list, kept beside mall; check it for null before reading
     * its activityEndTime.
     */
    private HomeBaseBean otherData;// 积分商城的活动（倒计时）
    /**
     * One list backs two module numbers, so both modules read the same data.
     */
    private List<HomeBaseBean> tourHome;// 7、25单图模块
    /**
     * Like the fields above it, this holds HomeBaseBean items, whose activityEndTime stays 0 when
     * unset because it is a primitive long.
     */
    private List<HomeBaseBean> recommendHome;// 8精选推荐
    /**
     * Each entry is a QuickBean with a user id, display name, avatar url and settle item string.
     */
    private List<QuickBean> quickBean;// 9快捷支付
    /**
     * homeHot and homeLocal share homeHotBean, so one course item layout fits both lists.
     */
    private List<homeHotBean> homeHot;// 10热门球场
    private List<HomeShopBean> homeShop;// 11精选商城
    private List<homeHotBean> homeLocal;// 12本地球场
    /**
     * Each travel entry holds only a line id and a picture.
     */
    private List<TravelBean> travelBean;// 13热门旅游
    /**
     * Coach entries carry the caddie fields plus a score string; see HomeCoachBean.
     */
    private List<HomeCoachBean> homeCoachBean;// 14预约教练
    /**
     * homeTeam, homeCaddie and homeMatch use beans declared in their own files in this package,
     * not classes nested here.
     */
    private List<HomeTeamBean> homeTeam;// 15热门球队
    private List<HomeCaddieBean> homeCaddie;// 16热门球童
    private List<HomeMatchBean> homeMatch;// 17热门赛事
    /**
     * Each entry carries a booSelect flag inside the bean, so selection state goes wherever that
     * bean object goes.
     */
    private List<HomeListBean> homeList;// 18首页list
    /**
     * Plain strings, one per notice. AutoVerticalScrollTextViewUtil takes an
     * ArrayList<CharSequence>, so this list must be copied into one rather than passed directly.
     */
    private List<String> homeNotice;// 19平台公告
    /**
     * homeScoring and homeMineScoring share ListBean from the scoring package, so one game row
     * type covers both.
     */
    private List<ListBean> homeScoring;// 20热门球局
    private List<ListBean> homeMineScoring;// 21我的球局
    /**
     * Each entry is an image url and a link string.
     */
    private List<initLimitedTimeActivitiesBean> initLimitedTimeActivities;// 22限时活动
    /**
     * Each merchant carries a shopHomePageUrl string alongside its display fields.
     */
    private List<homePopularMserchantsBean> homePopularMserchants;// 23人气商家
    private List<initShopRecommendBean> initShopRecommend;// 24商城推荐
    /**
     * A single object rather than a list; check it for null before reading it.
     */
    private initHomeTrendsBean initHomeTrends;// 26热门动态
    /**
     * Same item type as initLimitedTimeActivities but kept in its own field, so the two lists are
     * filled and read independently.
     */
    private List<initLimitedTimeActivitiesBean> initLimitedTimeActivitiesList;// 27限时活动列表
    /**
     * Entries are DialogBean from the launch package.
     */
    private List<DialogBean> efActivity;// 启动弹窗/浮层活动
    /**
     * A single object holding working hours, a phone and a support string; see PlatformParams.
     */
    private PlatformParams platformWorktimeAndPhone;// 平台客服
    /**
     * A list of CustomServiceBean from the mine package, separate from the single platform contact
     * above.
     */
    private List<CustomServiceBean> customServices;// 客服电话
    private SkinBean skin;// 换肤（节日皮肤），没有时为null

    public List<String> getKeySort() {
        return keySort;
    }

    public void setKeySort(List<String> keySort) {
        this.keySort = keySort;
    }

    public List<HomeBaseBean> getBanner() {
        return banner;
    }

    public void setBanner(List<HomeBaseBean> banner) {
        this.banner = banner;
    }

    public List<HomeBaseBean> getLogo() {
        return logo;
    }

    public void setLogo(List<HomeBaseBean> logo) {
        this.logo = logo;
    }

    public List<HomeBaseBean> getSpecial() {
        return special;
    }

    public void setSpecial(List<HomeBaseBean> special) {
        this.special = special;
    }

    public List<HomeBaseBean> getSite() {
        return site;
    }

    public void setSite(List<HomeBaseBean> site) {
        this.site = site;
    }

    public List<HomeBaseBean> getShop() {
        return shop;
    }

    public void setShop(List<HomeBaseBean> shop) {
        this.shop = shop;
    }

    public List<HomeBaseBean> getMall() {
        return mall;
    }

    public void setMall(List<HomeBaseBean> mall) {
        this.mall = mall;
    }

    public HomeBaseBean getOtherData() {
        return otherData;
    }

    public void setOtherData(HomeBaseBean otherData) {
        this.otherData = otherData;
    }

    public List<HomeBaseBean> getTourHome() {
        return tourHome;
    }

    public void setTourHome(List<HomeBaseBean> tourHome) {
        this.tourHome = tourHome;
    }

    public List<HomeBaseBean> getRecommendHome() {
        return recommendHome;
    }

    public void setRecommendHome(List<HomeBaseBean> recommendHome) {
        this.recommendHome = recommendHome;
    }

    public List<QuickBean> getQuickBean() {
        return quickBean;
    }

    public void setQuickBean(List<QuickBean> quickBean) {
        this.quickBean = quickBean;
    }

    public List<homeHotBean> getHomeHot() {
        return homeHot;
    }

    public void setHomeHot(List<homeHotBean> homeHot) {
        this.homeHot = homeHot;
    }

    public List<HomeShopBean> getHomeShop() {
        return homeShop;
    }

    public void setHomeShop(List<HomeShopBean> homeShop) {
        this.homeShop = homeShop;
    }

    public List<homeHotBean> getHomeLocal() {
        return homeLocal;
    }

    public void setHomeLocal(List<homeHotBean> homeLocal) {
        this.homeLocal = homeLocal;
    }

    public List<TravelBean> getTravelBean() {
        return travelBean;
    }

    public void setTravelBean(List<TravelBean> travelBean) {
        this.travelBean = travelBean;
    }

    public List<HomeCoachBean> getHomeCoachBean() {
        return homeCoachBean;
    }

    public void setHomeCoachBean(List<HomeCoachBean> homeCoachBean) {
        this.homeCoachBean = homeCoachBean;
    }

    public List<HomeTeamBean> getHomeTeam() {
        return homeTeam;
    }

    public void setHomeTeam(List<HomeTeamBean> homeTeam) {
        this.homeTeam = homeTeam;
    }

    public List<HomeCaddieBean> getHomeCaddie() {
        return homeCaddie;
    }

    public void setHomeCaddie(List<HomeCaddieBean> homeCaddie) {
        this.homeCaddie = homeCaddie;
    }

    public List<HomeMatchBean> getHomeMatch() {
        return homeMatch;
    }

    public void setHomeMatch(List<HomeMatchBean> homeMatch) {
        this.homeMatch = homeMatch;
    }

    public List<HomeListBean> getHomeList() {
        return homeList;
    }

    public void setHomeList(List<HomeListBean> homeList) {
        this.homeList = homeList;
    }

    public List<String> getHomeNotice() {
        return homeNotice;
    }

    public void setHomeNotice(List<String> homeNotice) {
        this.homeNotice = homeNotice;
    }

    public List<ListBean> getHomeScoring() {
        return homeScoring;
    }

    public void setHomeScoring(List<ListBean> homeScoring) {
        this.homeScoring = homeScoring;
    }

    public List<ListBean> getHomeMineScoring() {
        return homeMineScoring;
    }

    public void setHomeMineScoring(List<ListBean> homeMineScoring) {
        this.homeMineScoring = homeMineScoring;
    }

    public List<initLimitedTimeActivitiesBean> getInitLimitedTimeActivities() {
        return initLimitedTimeActivities;
    }

    public void setInitLimitedTimeActivities(List<initLimitedTimeActivitiesBean> initLimitedTimeActivities) {
        this.initLimitedTimeActivities = initLimitedTimeActivities;
    }

    public List<homePopularMserchantsBean> getHomePopularMserchants() {
        return homePopularMserchants;
    }

    public void setHomePopularMserchants(List<homePopularMserchantsBean> homePopularMserchants) {
        this.homePopularMserchants = homePopularMserchants;
    }

    public List<initShopRecommendBean> getInitShopRecommend() {
        return initShopRecommend;
    }

    public void setInitShopRecommend(List<initShopRecommendBean> initShopRecommend) {
        this.initShopRecommend = initShopRecommend;
    }

    public initHomeTrendsBean getInitHomeTrends() {
        return initHomeTrends;
    }

    public void setInitHomeTrends(initHomeTrendsBean initHomeTrends) {
        this.initHomeTrends = initHomeTrends;
    }

    public List<initLimitedTimeActivitiesBean> getInitLimitedTimeActivitiesList() {
        return initLimitedTimeActivitiesList;
    }

    public void setInitLimitedTimeActivitiesList(List<initLimitedTimeActivitiesBean> initLimitedTimeActivitiesList) {
        this.initLimitedTimeActivitiesList = initLimitedTimeActivitiesList;
    }

    public List<DialogBean> getEfActivity() {
        return efActivity;
    }

    public void setEfActivity(List<DialogBean> efActivity) {
        this.efActivity = efActivity;
    }

    public PlatformParams getPlatformWorktimeAndPhone() {
        return platformWorktimeAndPhone;
    }

    public void setPlatformWorktimeAndPhone(PlatformParams platformWorktimeAndPhone) {
        this.platformWorktimeAndPhone = platformWorktimeAndPhone;
    }

    public List<CustomServiceBean> getCustomServices() {
        return customServices;
    }

    public void setCustomServices(List<CustomServiceBean> customServices) {
        this.customServices = customServices;
    }

    public SkinBean getSkin() {
        return skin;
    }

    public void setSkin(SkinBean skin) {
        this.skin = skin;
    }

    /**
     * 快捷支付的商家
     */
    public static class QuickBean {
        /**
         * userId is the only key field; the other three strings are shown or passed on as
         * received.
         */
        private String userId;
        private String nickName;
        private String headPortraitUrl;
        private String settleItem;// 结算项目（地址）

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getHeadPortraitUrl() {
            return headPortraitUrl;
        }

        public void setHeadPortraitUrl(String headPortraitUrl) {
            this.headPortraitUrl = headPortraitUrl;
        }

        public String getSettleItem() {
            return settleItem;
        }

        public void setSettleItem(String settleItem) {
            this.settleItem = settleItem;
        }
    }

    /**
     * 热门/本地球场
     */
    public static class homeHotBean {
        private String siteID;
        private String siteName;
        private String picUrl;
        /**
         * minPrice, stars and score are strings, so a price label or star row must parse them and
         * needs a fallback for empty or null values.
         */
        private String minPrice;
        private String stars;
        private String score;

        public String getSiteID() {
            return siteID;
        }

        public void setSiteID(String siteID) {
            this.siteID = siteID;
        }

        public String getSiteName() {
            return siteName;
        }

        public void setSiteName(String siteName) {
            this.siteName = siteName;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getMinPrice() {
            return minPrice;
        }

        public void setMinPrice(String minPrice) {
            this.minPrice = minPrice;
        }

        public String getStars() {
            return stars;
        }

        public void setStars(String stars) {
            this.stars = stars;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }
    }

    /**
     * 精选商城的商品
     */
    public static class HomeShopBean {
        /**
         * goods_id keeps its underscore, so its accessors are getGoods_id and setGoods_id.
         */
        private String goods_id;
        private String name;
        private String thumbnail;
        /**
         * price is a string shown as given; parse it before any arithmetic.
         */
        private String price;

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }

    /**
     * 热门旅游线路
     */
    public static class TravelBean {
        private String lineId;
        private String picture;

        public String getLineId() {
            return lineId;
        }

        public void setLineId(String lineId) {
            this.lineId = lineId;
        }

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }
    }

    /**
     * 预约教练
     */
    public static class HomeCoachBean {
        /**
         * Same fields as HomeCaddieBean plus score, but a separate type, so a change to one does
         * not carry over to the other.
         */
        private String userId;
        private String nickName;
        private String headPortraitUrl;
        private String ballAge;
        private String score;
        private String qiuHuiId;
        private String qiuHuiName;
        private String usePay;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getHeadPortraitUrl() {
            return headPortraitUrl;
        }

        public void setHeadPortraitUrl(String headPortraitUrl) {
            this.headPortraitUrl = headPortraitUrl;
        }

        public String getBallAge() {
            return ballAge;
        }

        public void setBallAge(String ballAge) {
            this.ballAge = ballAge;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getQiuHuiId() {
            return qiuHuiId;
        }

        public void setQiuHuiId(String qiuHuiId) {
            this.qiuHuiId = qiuHuiId;
        }

        public String getQiuHuiName() {
            return qiuHuiName;
        }

        public void setQiuHuiName(String qiuHuiName) {
            this.qiuHuiName = qiuHuiName;
        }

        public String getUsePay() {
            return usePay;
        }

        public void setUsePay(String usePay) {
            this.usePay = usePay;
        }
    }

    /**
     * 首页list的一个分类
     */
    public static class HomeListBean {
        private String key;
        private String title;
        private String subTitle;
        /**
         * Defaults to false. Setting one entry does not clear the others, so keeping a single
         * selection is the caller's job.
         */
        private boolean booSelect;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public boolean isBooSelect() {
            return booSelect;
        }

        public void setBooSelect(boolean booSelect) {
            this.booSelect = booSelect;
        }
    }

    /**
     * 限时活动
     */
    public static class initLimitedTimeActivitiesBean {
        /**
         * Same two field names as HomeBaseBean but a separate type, so it cannot be passed where
         * HomeBaseBean is expected.
         */
        private String url;
        private String linkUrl;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }
    }

    /**
     * 人气商家
     */
    public static class homePopularMserchantsBean {
        private String userId;
        private String nickName;
        private String headPortraitUrl;
        /**
         * popularity is a string; parse it before sorting by it.
         */
        private String popularity;
        private String shopHomePageUrl;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getHeadPortraitUrl() {
            return headPortraitUrl;
        }

        public void setHeadPortraitUrl(String headPortraitUrl) {
            this.headPortraitUrl = headPortraitUrl;
        }

        public String getPopularity() {
            return popularity;
        }

        public void setPopularity(String popularity) {
            this.popularity = popularity;
        }

        public String getShopHomePageUrl() {
            return shopHomePageUrl;
        }

        public void setShopHomePageUrl(String shopHomePageUrl) {
            this.shopHomePageUrl = shopHomePageUrl;
        }
    }

    /**
     * 商城推荐
     */
    public static class initShopRecommendBean {
        /**
         * Same shape as initLimitedTimeActivitiesBean yet a distinct type; neither converts to the
         * other.
         */
        private String url;
        private String linkUrl;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }
    }

    /**
     * 平台客服的工作时间和电话
     */
    public static class PlatformParams {
        /**
         * sTime and xTime are kept as received strings, and their accessors capitalise the first
         * letter: getSTime and getXTime.
         */
        private String sTime;
        private String xTime;
        private String phone;
        /**
         * support is a string like the rest, so compare it as text.
         */
        private String support;

        public String getSTime() {
            return sTime;
        }

        public void setSTime(String sTime) {
            this.sTime = sTime;
        }

        public String getXTime() {
            return xTime;
        }

        public void setXTime(String xTime) {
            this.xTime = xTime;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getSupport() {
            return support;
        }

        public void setSupport(String support) {
            this.support = support;
        }
    }

    /**
     * 换肤：皮肤包地址和圈子标签的文字颜色
     */
    public static class SkinBean {
        private String androidUrl;// 皮肤包（zip）地址
        /**
         * Color.parseColor throws IllegalArgumentException on a malformed value, so guard the call
         * when applying this colour.
         */
        private String tabTitleColor;// 如#FFFFFF

        public String getAndroidUrl() {
            return androidUrl;
        }

        public void setAndroidUrl(String androidUrl) {
            this.androidUrl = androidUrl;
        }

        public String getTabTitleColor() {
            return tabTitleColor;
        }

        public void setTabTitleColor(String tabTitleColor) {
            this.tabTitleColor = tabTitleColor;
        }
    }
}
