/*
 * Holds two independent boolean flags, one for cropping the ID card and one for cropping the
 * portrait, each with its own getter and setter.
 */
package com.teldera.FengRuiNong.bean;

public class ScanConfigBean {
    private boolean CropIdCard;
    private boolean CropPortrait;

    /**
     * This is the only constructor, so every instance starts with both flags set explicitly; the
     * explicit super() call adds nothing beyond the implicit one.
     */
    public ScanConfigBean(boolean cropIdCard , boolean cropPortrait) {
        super();
        CropIdCard = cropIdCard;
        CropPortrait = cropPortrait;
    }

    public boolean isCropIdCard() {
        return CropIdCard;
    }

    public void setCropIdCard(boolean cropIdCard) {
        CropIdCard = cropIdCard;
    }

    public boolean isCropPortrait() {
        return CropPortrait;
    }

    public void setCropPortrait(boolean cropPortrait) {
        CropPortrait = cropPortrait;
    }
}
