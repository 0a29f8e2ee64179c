/*
 * Holds one home page response: each content section as its own list of beans, plus a floating
 * dialog, a background picture, service contacts, logos, a keySort list of strings and a nested
 * PlatformParams block. The int constants are indexes into strList, so strList[constant] gives the
 * section's key; for example strList[intSites] is strList[1], which is "sites". Every key in
 * strList is spelled like the field for that section, so a key can be matched to its list by name.
 * The class only stores and returns values and does no checking or copying of the lists it is
 * given.
 */
package com.obnotor.golf.home.bean;

import com.obnotor.golf.ballteam.bean.MyTeamBean;
import com.obnotor.golf.business.bean.BusinessBean;
import com.obnotor.golf.caddie.bean.CaddieListBean;
import com.obnotor.golf.course.bean.CourseListBean;
import com.obnotor.golf.launch.bean.DialogBean;
import com.obnotor.golf.match.bean.MatchHomeListBean;
import com.obnotor.golf.mine.bean.CustomServiceBean;
import com.obnotor.golf.shop.bean.ShopLimitSaleBean;
import com.obnotor.golf.tourism.bean.TourismBean;

import java.util.List;

public class HomeResponseBean {
    /**
     * Index of "fixedBanner", the last of the 11 entries in strList (positions 0 to 10); the value
     * is kept with the other indexes, not in counting order.
     */
    public static final int fixedBanners = 10;
    public static final int intHotGoodsList = 0;
    public static final int intSites = 1;
    public static final int intQiuTong = 2;
    public static final int intCoach = 3;
    public static final int intShop = 4;
    public static final int intClub = 5;
    public static final int intRecommendGoods = 6;

    /**
     * Position i must hold the key for the constant whose value is i, for example
     * strList[intQiuTong] is strList[2], which is "qiuTong". Inserting or reordering entries
     * shifts every later key off its constant, so a new section goes at the end with a constant
     * equal to its new position. banners, logos, customServices, efActivity, bgpic and
     * platformWorktimeAndPhone have no key here. The array is public and not final, so any caller
     * can replace it or change its entries.
     */
    public static String[] strList = {"hotGoodsList",  "sites", "qiuTong", "coach", "shop", "club", "recommendGoods",
            "recommendTravelLine", "recommendMatch", "recommendTeam",  "fixedBanner"};

    /**
     * Indexes 7 to 9 are declared after the array but still follow its order: strList[7] is
     * "recommendTravelLine", strList[8] is "recommendMatch" and strList[9] is "recommendTeam".
     */
    public static final int intRecommendTravelLine = 7;// 旅游出行
    public static final int intRecommendMatch = 8;// 赛事活动
    public static final int intRecommendTeam = 9;// 热门球队
    private List<BannerBean> banners;// 首页banner轮播
    private List<CourseListBean> sites;// 球场
    private List<CaddieListBean> qiuTong;// 球童
    private List<CaddieListBean> coach;// 教练
    private List<BusinessBean> shop;// 球店
    private List<ProductHomeBean> recommendGoods;// 精品推荐
    private List<ShopLimitSaleBean> hotGoodsList;// 热卖商品
    private List<BusinessBean> club;// 会所
    private List<TourismBean> recommendTravelLine;// 旅游
    private DialogBean efActivity;// 浮层活动
    private List<MatchHomeListBean> recommendMatch;// 赛事活动
    private List<MyTeamBean> recommendTeam;// 热门球队
    private List<CustomServiceBean> customServices;// 客服电话
    /**
     * Logo entries of type FirstGuidBean, the element type that GuideFragment.newInstance accepts.
     */
    private List<FirstGuidBean> logos;
    private String bgpic;
    /**
     * Uses the same BannerBean type as banners but is a separate list with its own key,
     * strList[fixedBanners], which is "fixedBanner".
     */
    private List<BannerBean> fixedBanner;
    /**
     * Stored as given; nothing in this class checks its strings against strList or removes
     * duplicates.
     */
    private List<String> keySort;
    /**
     * Working time and phone settings, returned as they were set and null until a value is set.
     */
    private PlatformParams platformWorktimeAndPhone;

    public PlatformParams getPlatformWorktimeAndPhone() {
        return platformWorktimeAndPhone;
    }

    public void setPlatformWorktimeAndPhone(PlatformParams platformWorktimeAndPhone) {
        this.platformWorktimeAndPhone = platformWorktimeAndPhone;
    }

    public List<BannerBean> getFixedBanner() {
        return fixedBanner;
    }

    public void setFixedBanner(List<BannerBean> fixedBanner) {
        this.fixedBanner = fixedBanner;
    }

    public String getBgpic() {
        return bgpic;
    }

    public void setBgpic(String bgpic) {
        this.bgpic = bgpic;
    }

    public List<FirstGuidBean> getLogos() {
        return logos;
    }

    public void setLogos(List<FirstGuidBean> logos) {
        this.logos = logos;
    }

    public DialogBean getEfActivity() {
        return efActivity;
    }

    public void setEfActivity(DialogBean efActivity) {
        this.efActivity = efActivity;
    }

    public List<MatchHomeListBean> getRecommendMatch() {
        return recommendMatch;
    }

    public void setRecommendMatch(List<MatchHomeListBean> recommendMatch) {
        this.recommendMatch = recommendMatch;
    }

    public List<MyTeamBean> getRecommendTeam() {
        return recommendTeam;
    }

    public void setRecommendTeam(List<MyTeamBean> recommendTeam) {
        this.recommendTeam = recommendTeam;
    }

    public List<CaddieListBean> getQiuTong() {
        return qiuTong;
    }

    public void setQiuTong(List<CaddieListBean> qiuTong) {
        this.qiuTong = qiuTong;
    }

    public List<CaddieListBean> getCoach() {
        return coach;
    }

    public void setCoach(List<CaddieListBean> coach) {
        this.coach = coach;
    }

    public List<BusinessBean> getShop() {
        return shop;
    }

    public void setShop(List<BusinessBean> shop) {
        this.shop = shop;
    }

    public List<BusinessBean> getClub() {
        return club;
    }

    public void setClub(List<BusinessBean> club) {
        this.club = club;
    }


    public List<BannerBean> getBanners() {
        return banners;
    }

    public void setBanners(List<BannerBean> banners) {
        this.banners = banners;
    }

    public List<CourseListBean> getSites() {
        return sites;
    }

    public void setSites(List<CourseListBean> sites) {
        this.sites = sites;
    }



    public List<ProductHomeBean> getRecommendGoods() {
        return recommendGoods;
    }

    public void setRecommendGoods(List<ProductHomeBean> recommendGoods) {
        this.recommendGoods = recommendGoods;
    }

    public List<ShopLimitSaleBean> getHotGoodsList() {
        return hotGoodsList;
    }

    public void setHotGoodsList(List<ShopLimitSaleBean> hotGoodsList) {
        this.hotGoodsList = hotGoodsList;
    }


    public List<TourismBean> getRecommendTravelLine() {
        return recommendTravelLine;
    }

    public void setRecommendTravelLine(List<TourismBean> recommendTravelLine) {
        this.recommendTravelLine = recommendTravelLine;
    }


    public List<String> getKeySort() {
        return keySort;
    }

    public void setKeySort(List<String> keySort) {
        this.keySort = keySort;
    }

    public List<CustomServiceBean> getCustomServices() {
        return customServices;
    }

    public void setCustomServices(List<CustomServiceBean> customServices) {
        this.customServices = customServices;
    }

    /**
     * This is an inner class, not a static one, so in plain Java each instance needs an enclosing
     * HomeResponseBean, for example outer.new PlatformParams().
     */
    public class PlatformParams {

        private int id;
        /**
         * sTime and xTime are kept as raw strings, and this class does not parse them or check
         * their format.
         */
        private String sTime;
        private String xTime;
        /**
         * A fractional hour count is possible here because the field is a double, for example 1.5.
         */
        private double beforeHours;
        /**
         * createTime and modifyTime are longs that are stored and returned without conversion.
         */
        private long createTime;
        private long modifyTime;
        private int createUser;
        private int modifyUser;
        private String phone;
        private String support;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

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

        public double getBeforeHours() {
            return beforeHours;
        }

        public void setBeforeHours(double beforeHours) {
            this.beforeHours = beforeHours;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public long getModifyTime() {
            return modifyTime;
        }

        public void setModifyTime(long modifyTime) {
            this.modifyTime = modifyTime;
        }

        public int getCreateUser() {
            return createUser;
        }

        public void setCreateUser(int createUser) {
            this.createUser = createUser;
        }

        public int getModifyUser() {
            return modifyUser;
        }

        public void setModifyUser(int modifyUser) {
            this.modifyUser = modifyUser;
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
}
