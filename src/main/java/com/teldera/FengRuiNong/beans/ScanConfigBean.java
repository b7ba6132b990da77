/*
 * Holds two boolean flags, CropIdCard and CropPortrait, fixed by the constructor and changeable
 * later through setters. The fields start with capitals but are ordinary private booleans.
 */
package com.teldera.FengRuiNong.beans;

public class ScanConfigBean {
    private boolean CropIdCard;
    private boolean CropPortrait;

    public ScanConfigBean(boolean cropIdCard, boolean cropPortrait) {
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
