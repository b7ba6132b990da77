package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the PictureSelector library, 2.x API (no registry serves that API here): the
 * settings of one gallery pick, ended by forResult, which opens the system's content picker
 * (ACTION_GET_CONTENT) for the kind chosen in openGallery. The result comes back to the activity
 * or fragment's onActivityResult with the request code; PictureSelector.obtainMultipleResult reads
 * it using the settings kept here (selection mode, maximum count, pre-selected items, GIFs,
 * compression).
 *
 * The settings of the library's own gallery screen (theme, grid, previews, zoom, sounds, camera
 * button, crop, Glide sizes, recording and listing limits) have no counterpart in the system
 * picker; they are accepted and have no effect.
 */
public class PictureSelectionModel {

    private final PictureSelector selector;
    final int chooseMode;
    int selectionMode = PictureConfig.MULTIPLE;
    int maxSelectNum = 9;
    boolean isGif = true;
    boolean isCompress;
    final List<LocalMedia> selectionData = new ArrayList<>();

    PictureSelectionModel(PictureSelector selector, int chooseMode) {
        this.selector = selector;
        this.chooseMode = chooseMode;
    }

    public PictureSelectionModel theme(int themeStyleId) {
        return this;
    }

    public PictureSelectionModel imageEngine(ImageEngine engine) {
        PictureSelector.sImageEngine = engine;
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel minSelectNum(int minSelectNum) {
        return this;
    }

    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        return this;
    }

    /**
     * PictureConfig.SINGLE or PictureConfig.MULTIPLE.
     */
    public PictureSelectionModel selectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
        return this;
    }

    public PictureSelectionModel isPreviewImage(boolean enable) {
        return this;
    }

    public PictureSelectionModel isPreviewVideo(boolean enable) {
        return this;
    }

    public PictureSelectionModel videoMaxSecond(int videoMaxSecond) {
        return this;
    }

    public PictureSelectionModel recordVideoSecond(int recordVideoSecond) {
        return this;
    }

    public PictureSelectionModel isEnablePreviewAudio(boolean enable) {
        return this;
    }

    public PictureSelectionModel isCamera(boolean isCamera) {
        return this;
    }

    public PictureSelectionModel isZoomAnim(boolean zoomAnim) {
        return this;
    }

    public PictureSelectionModel isEnableCrop(boolean enableCrop) {
        return this;
    }

    /**
     * Marks the picked files as compressed; their compressPath is the picked file itself.
     */
    public PictureSelectionModel isCompress(boolean isCompress) {
        this.isCompress = isCompress;
        return this;
    }

    public PictureSelectionModel synOrAsy(boolean synOrAsy) {
        return this;
    }

    public PictureSelectionModel glideOverride(int width, int height) {
        return this;
    }

    public PictureSelectionModel hideBottomControls(boolean hideBottomControls) {
        return this;
    }

    /**
     * false leaves GIF images out of the result.
     */
    public PictureSelectionModel isGif(boolean isGif) {
        this.isGif = isGif;
        return this;
    }

    public PictureSelectionModel isOpenClickSound(boolean openClickSound) {
        return this;
    }

    /**
     * Items already chosen; in multiple mode the result keeps them ahead of the new picks.
     */
    public PictureSelectionModel selectionData(List<LocalMedia> selectionData) {
        this.selectionData.clear();
        if (selectionData != null) {
            this.selectionData.addAll(selectionData);
        }
        return this;
    }

    public PictureSelectionModel minimumCompressSize(int size) {
        return this;
    }

    /**
     * Opens the system picker; its result reaches onActivityResult with requestCode.
     */
    public void forResult(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (chooseMode == PictureMimeType.ofImage()) {
            intent.setType("image/*");
        } else if (chooseMode == PictureMimeType.ofVideo()) {
            intent.setType("video/*");
        } else if (chooseMode == PictureMimeType.ofAudio()) {
            intent.setType("audio/*");
        } else {
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
        }
        if (selectionMode == PictureConfig.MULTIPLE && maxSelectNum > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        PictureSelector.sPending = this;
        Fragment fragment = selector.getFragment();
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
            return;
        }
        Activity activity = selector.getActivity();
        if (activity != null) {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    // The same settings under the names of the library's older 2.x releases, which the older
    // screens call.

    public PictureSelectionModel previewImage(boolean enable) {
        return isPreviewImage(enable);
    }

    public PictureSelectionModel previewVideo(boolean enable) {
        return isPreviewVideo(enable);
    }

    public PictureSelectionModel enablePreviewAudio(boolean enable) {
        return isEnablePreviewAudio(enable);
    }

    public PictureSelectionModel enableCrop(boolean enableCrop) {
        return isEnableCrop(enableCrop);
    }

    public PictureSelectionModel compress(boolean isCompress) {
        return isCompress(isCompress);
    }

    public PictureSelectionModel freeStyleCropEnabled(boolean enable) {
        return this;
    }

    public PictureSelectionModel circleDimmedLayer(boolean enable) {
        return this;
    }

    public PictureSelectionModel showCropFrame(boolean enable) {
        return this;
    }

    public PictureSelectionModel showCropGrid(boolean enable) {
        return this;
    }

    public PictureSelectionModel openClickSound(boolean openClickSound) {
        return isOpenClickSound(openClickSound);
    }

    public PictureSelectionModel selectionMedia(List<LocalMedia> selectionMedia) {
        return selectionData(selectionMedia);
    }
}
