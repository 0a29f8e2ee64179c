package com.yuntongxun.ecsdk;

import java.util.EnumMap;
import java.util.Map;

/**
 * Stand-in for the IM cloud SDK (no network): call settings (ring tones, codecs, caller info),
 * kept as given; no call is ever made.
 */
public class ECVoIPSetupManager {

    public enum Codec {Codec_iLBC, Codec_G729, Codec_PCMU, Codec_PCMA, Codec_H264, Codec_SILK8K, Codec_AMR, Codec_VP8, Codec_SILK16K, Codec_OPUS48, Codec_OPUS16, Codec_OPUS8}

    private final Map<Codec, Boolean> codecs = new EnumMap<>(Codec.class);
    private String inComingRing;
    private String outGoingRing;
    private String busyRing;
    private String hangUpRing;
    private VoIPCallUserInfo userInfo;

    public void setInComingRingUrl(boolean enabled, String url) { inComingRing = enabled ? url : null; }
    public void setOutGoingRingUrl(boolean enabled, String url) { outGoingRing = enabled ? url : null; }
    public void setBusyRingTone(boolean enabled, String url) { busyRing = enabled ? url : null; }
    public void setHangUpRingUrl(boolean enabled, String url) { hangUpRing = enabled ? url : null; }
    public void setCodecEnabled(Codec codec, boolean enabled) { codecs.put(codec, enabled); }
    public boolean getCondecEnabled(Codec codec) { return !Boolean.FALSE.equals(codecs.get(codec)); }
    public void setVoIPCallUserInfo(VoIPCallUserInfo info) { userInfo = info; }
    public VoIPCallUserInfo getVoIPCallUserInfo() { return userInfo; }
}
