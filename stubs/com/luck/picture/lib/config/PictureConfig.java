package com.luck.picture.lib.config;

/**
 * Stand-in for the PictureSelector library, 2.x API (no registry serves that API here): the
 * request code and selection-mode constants the app uses.
 */
public final class PictureConfig {

    /** Default request code of a gallery pick. */
    public static final int CHOOSE_REQUEST = 188;

    /** One item may be picked. */
    public static final int SINGLE = 1;
    /** Several items may be picked. */
    public static final int MULTIPLE = 2;

    private PictureConfig() {
    }
}
