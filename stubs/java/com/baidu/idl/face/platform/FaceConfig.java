// Stand-in for the Baidu face SDK (proprietary, not served by any registry): only the members this app calls.
package com.baidu.idl.face.platform;

import java.util.List;

/**
 * Liveness and quality settings.
 */
public class FaceConfig {

    /**
     * Nothing in this stub reads these settings back, so they change no detection or liveness
     * step, unlike the Baidu face SDK, which applies its FaceConfig thresholds and liveness
     * actions to its checks.
     */
    private List<LivenessTypeEnum> livenessTypeList;
    private boolean livenessRandom;
    private int livenessRandomCount;
    private float blurnessValue;
    private float brightnessValue;
    private int cropFaceValue;
    private int headPitchValue;
    private int headRollValue;
    private int headYawValue;
    private int minFaceSize;
    private float notFaceValue;
    private float occlusionValue;
    private boolean checkFaceQuality;
    private int faceDecodeNumberOfThreads;
    private boolean sound;

    public void setLivenessTypeList(List<LivenessTypeEnum> livenessTypeList) {
        this.livenessTypeList = livenessTypeList;
    }

    public void setLivenessRandom(boolean livenessRandom) {
        this.livenessRandom = livenessRandom;
    }

    public void setLivenessRandomCount(int livenessRandomCount) {
        this.livenessRandomCount = livenessRandomCount;
    }

    public void setBlurnessValue(Float blurnessValue) {
        this.blurnessValue = blurnessValue;
    }

    public void setBrightnessValue(Float brightnessValue) {
        this.brightnessValue = brightnessValue;
    }

    public void setCropFaceValue(Integer cropFaceValue) {
        this.cropFaceValue = cropFaceValue;
    }

    public void setHeadPitchValue(Integer headPitchValue) {
        this.headPitchValue = headPitchValue;
    }

    public void setHeadRollValue(Integer headRollValue) {
        this.headRollValue = headRollValue;
    }

    public void setHeadYawValue(Integer headYawValue) {
        this.headYawValue = headYawValue;
    }

    public void setMinFaceSize(Integer minFaceSize) {
        this.minFaceSize = minFaceSize;
    }

    public void setNotFaceValue(Float notFaceValue) {
        this.notFaceValue = notFaceValue;
    }

    public void setOcclusionValue(Float occlusionValue) {
        this.occlusionValue = occlusionValue;
    }

    public void setCheckFaceQuality(boolean checkFaceQuality) {
        this.checkFaceQuality = checkFaceQuality;
    }

    public void setFaceDecodeNumberOfThreads(Integer faceDecodeNumberOfThreads) {
        this.faceDecodeNumberOfThreads = faceDecodeNumberOfThreads;
    }

    public void setSound(boolean sound) {
        this.sound = sound;
    }
}
