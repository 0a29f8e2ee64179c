/*
 * Collects a golf club membership certification: the club, a member type loaded for that club, the
 * member's name, phone, card number, validity dates and counts, and a photo of each side of the
 * card. Submission runs in two stages: submit validates the form, stores it in param and asks the
 * presenter to upload both photos; the urls then delivered to getImgUrls complete param before it
 * is saved. The presenter answers through the VipSubmitView callbacks, with member types arriving
 * in clubMemberType and the save outcome in one of the two saveMemberApprove overloads.
 */
package com.obnotor.golf.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.jalsarex.rootlibs.image.GlideApp;
import com.jalsarex.rootlibs.utils.DateUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.common.net.bean.RootResponseModel;
import com.obnotor.golf.course.activity.SearchClubActivity;
import com.obnotor.golf.course.bean.ClubBean;
import com.obnotor.golf.mine.bean.ApproveCourseVIPParamBean;
import com.obnotor.golf.mine.bean.SiteVipAuthenticationBean;
import com.obnotor.golf.mine.bean.SiteVipTypeBean;
import com.obnotor.golf.mine.bean.VipCertificationBean;
import com.obnotor.golf.mine.presenter.impl.VipSubmitPresneterImpl;
import com.obnotor.golf.mine.view.VipSubmitView;
import com.obnotor.golf.util.MobileCheckUtil;
import com.obnotor.golf.view.ClearEditText;
import com.obnotor.golf.view.CommonItem;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 球场会员认证：选择球会和会员类型，填写姓名、电话、会员卡号、有效期和次数，上传会员卡正反面照片后提交。
 * 从认证状态页重新认证时，"bean"（SiteVipAuthenticationBean）带上次填的内容
 */
public class CourseVIPApproveActivity extends ObnoTorActivity<VipSubmitView, VipSubmitPresneterImpl> implements VipSubmitView {

    /**
     * Distinct request codes let onActivityResult tell the club search apart from the two photo
     * pickers.
     */
    private static final int REQ_CLUB = 0x2001, REQ_CARD_FACE = 0x2002, REQ_CARD_BACK = 0x2003;

    @BindView(R.id.tv_coursevip_club)
    CommonItem clubTv;
    @BindView(R.id.et_coursevip_realname)
    ClearEditText realNameEt;
    @BindView(R.id.et_coursevip_phone)
    ClearEditText phoneEt;
    @BindView(R.id.et_coursevip_card)
    ClearEditText cardEt;
    @BindView(R.id.iv_coursevip_cardface)
    ImageView cardFaceIv;
    @BindView(R.id.iv_coursevip_cardback)
    ImageView cardBackIv;
    @BindView(R.id.et_coursevip_cardNo)
    ClearEditText cardNo;
    @BindView(R.id.text_start_time)
    CommonItem startTv;
    @BindView(R.id.text_end_time)
    CommonItem endTv;
    @BindView(R.id.item_site_vip_id)
    CommonItem siteVipTv;
    @BindView(R.id.et_salary_numberNo)
    ClearEditText salaryEt;
    @BindView(R.id.et_carry_numberNo)
    ClearEditText carryEt;

    /**
     * Club id as text; member types are only requested once it is set, and picking a different
     * club clears clubMemberTypeId.
     */
    private String clubId;
    private String clubMemberTypeId;
    private List<SiteVipTypeBean> vipTypes = new ArrayList<>();
    /**
     * The picked photos, kept until submit; both must be non-null before the form is sent.
     */
    private LocalMedia cardFace, cardBack;
    /**
     * Built by submit and held until the upload callback adds the image urls, so it has to outlive
     * the upload request.
     */
    private ApproveCourseVIPParamBean param;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initGoBack();
        settitle(getString(R.string.user_coursevip_title));
        // Fills the form from an earlier application when one is passed. The card photos are not
        // restored, so both must be picked again before submit passes.
        SiteVipAuthenticationBean last = (SiteVipAuthenticationBean) getIntent().getSerializableExtra("bean");
        if (last != null) {
            clubId = last.getClubId();
            clubMemberTypeId = last.getClubMemberTypeId();
            clubTv.rightText.setText(last.getClubName());
            realNameEt.setText(last.getRealname());
            phoneEt.setText(last.getPhoneNumber());
            cardNo.setText(last.getMemberCard());
            startTv.rightText.setText(last.getStartDate());
            endTv.rightText.setText(last.getEndDate());
            siteVipTv.rightText.setText(last.getClubMemberTypeName());
            salaryEt.setText(last.getMemberTreatmentTimes());
            carryEt.setText(last.getCarryingGuestsTimes());
        }
    }

    @OnClick({R.id.tv_coursevip_club, R.id.iv_coursevip_cardface, R.id.iv_coursevip_cardback, R.id.text_start_time,
            R.id.text_end_time, R.id.item_site_vip_id, R.id.tv_coursevip_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_coursevip_club:
                startActivityForResult(new Intent(this, SearchClubActivity.class), REQ_CLUB);
                break;
            case R.id.iv_coursevip_cardface:
                pickImage(REQ_CARD_FACE);
                break;
            case R.id.iv_coursevip_cardback:
                pickImage(REQ_CARD_BACK);
                break;
            case R.id.text_start_time:
                pickDate(startTv);
                break;
            case R.id.text_end_time:
                pickDate(endTv);
                break;
            case R.id.item_site_vip_id:
                // Member types depend on the club, so they are requested only after a club is
                // chosen; the picker is opened by clubMemberType when the types arrive.
                if (TextUtils.isEmpty(clubId)) {
                    toast("请先选择球会");
                    return;
                }
                presenter.clubMemberType(clubId);
                break;
            case R.id.tv_coursevip_submit:
                submit();
                break;
        }
    }

    private void pickImage(int requestCode) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .selectionMode(PictureConfig.SINGLE)
                .compress(true)
                .forResult(requestCode);
    }

    private void pickDate(final CommonItem item) {
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Dates are written as zero-padded yyyy-MM-dd, which is what lets submit compare
                // start and end as plain strings.
                item.rightText.setText(DateUtil.date2Str(date, "yyyy-MM-dd"));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .build();
        pvTime.show(item, false);
    }

    /**
     * Checks the form; the two card photos are uploaded first and the form is sent from getImgUrls.
     */
    private void submit() {
        // Checks run in form order and stop at the first failure, so only one prompt is shown at a
        // time.
        if (TextUtils.isEmpty(clubId)) {
            toast("请选择球会");
            return;
        }
        if (TextUtils.isEmpty(realNameEt.getText().toString().trim())) {
            toast("请输入真实姓名");
            return;
        }
        if (!MobileCheckUtil.isChinaPhoneLegal(phoneEt.getText().toString().trim())) {
            toast("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(cardNo.getText().toString().trim())) {
            toast("请输入会员卡号");
            return;
        }
        if (TextUtils.isEmpty(clubMemberTypeId)) {
            toast("请选择会员类型");
            return;
        }
        String start = startTv.rightText.getText().toString();
        String end = endTv.rightText.getText().toString();
        if (TextUtils.isEmpty(start) || TextUtils.isEmpty(end)) {
            toast("请选择会员有效期");
            return;
        }
        // Zero-padded yyyy-MM-dd strings sort the same as the dates they hold, so a string
        // comparison is enough: "-09-" sorts before "-10-" because '0' is lower than '1'.
        if (start.compareTo(end) > 0) {
            toast("开始日期不能晚于结束日期");
            return;
        }
        if (cardFace == null || cardBack == null) {
            toast("请上传会员卡正反面照片");
            return;
        }
        param = new ApproveCourseVIPParamBean();
        param.setClubId(clubId);
        param.setClubMemberTypeId(clubMemberTypeId);
        param.setRealName(realNameEt.getText().toString().trim());
        param.setPhoneNum(phoneEt.getText().toString().trim());
        param.setMemberCard(cardNo.getText().toString().trim());
        param.setStartDate(start);
        param.setEndDate(end);
        param.setMemberTreatmentTimes(salaryEt.getText().toString().trim());
        param.setCarryingGuestsTimes(carryEt.getText().toString().trim());
        // Face is added before back; getImgUrls relies on that order when it splits the returned
        // urls.
        List<LocalMedia> images = new ArrayList<>();
        images.add(cardFace);
        images.add(cardBack);
        presenter.uploadImages(images);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or a missing result leaves the form unchanged.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQ_CLUB) {
            ClubBean club = (ClubBean) data.getSerializableExtra("club");
            if (club == null) {
                return;
            }
            // A new club clears the member type, whose list belongs to the club.
            if (!String.valueOf(club.getClubId()).equals(clubId)) {
                clubMemberTypeId = null;
                siteVipTv.rightText.setText("");
            }
            clubId = String.valueOf(club.getClubId());
            clubTv.rightText.setText(club.getClubName());
        } else if (requestCode == REQ_CARD_FACE || requestCode == REQ_CARD_BACK) {
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            if (list == null || list.isEmpty()) {
                return;
            }
            LocalMedia media = list.get(0);
            // The compressed file is used for the preview when the picker produced one; otherwise
            // the original path is used.
            String path = TextUtils.isEmpty(media.getCompressPath()) ? media.getPath() : media.getCompressPath();
            if (requestCode == REQ_CARD_FACE) {
                // The whole LocalMedia is kept, since the upload is given the media objects and
                // not the preview path.
                cardFace = media;
                GlideApp.with(this).load(path).into(cardFaceIv);
            } else {
                cardBack = media;
                GlideApp.with(this).load(path).into(cardBackIv);
            }
        }
    }

    @Override
    public void getImgUrls(String url) {
        // The upload answers the urls comma-separated, in the order sent: face, then back.
        String[] urls = url == null ? new String[0] : url.split(",");
        // Example: "u1,u2" gives face u1 and back u2, while a single url or null gives fewer than
        // two parts and asks for a resubmit. A missing param also stops here, so nothing is saved
        // without a validated form.
        if (urls.length < 2 || param == null) {
            toast("图片上传失败，请重新提交");
            return;
        }
        param.setApproveImgUp(urls[0]);
        param.setApproveImgDown(urls[1]);
        presenter.saveMemberApprove(param);
    }

    @Override
    public void clubMemberType(final List<SiteVipTypeBean> types) {
        // The list is refilled in place because the picker's listener reads vipTypes by the index
        // the user picks.
        vipTypes.clear();
        if (types != null) {
            vipTypes.addAll(types);
        }
        if (vipTypes.isEmpty()) {
            toast("该球会暂无会员类型");
            return;
        }
        // names follows vipTypes order, so options1 indexes both lists alike: picking the second
        // name selects vipTypes.get(1).
        List<String> names = new ArrayList<>();
        for (SiteVipTypeBean type : vipTypes) {
            names.add(type.getName());
        }
        OptionsPickerView pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                clubMemberTypeId = vipTypes.get(options1).getId();
                siteVipTv.rightText.setText(vipTypes.get(options1).getName());
            }
        }).build();
        pickerView.setPicker(names);
        pickerView.show();
    }

    @Override
    public void saveMemberApprove(VipCertificationBean bean) {
        toast("提交成功，请等待审核");
        // RESULT_OK tells the caller that the application went in.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void saveMemberApprove(RootResponseModel response) {
        // On a failed save the page stays open with the form intact; submitting again builds a new
        // param and uploads both photos again.
        dialogShowMessage(0, "温馨提示", response.message, "确定");
    }

    @Override
    protected void createPresenter() {
        presenter = new VipSubmitPresneterImpl();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_mine_coursevip_approve;
    }
}
