package com.teldera.FengRuiNong.bean;

/**
 * One recommended video: its name, cover picture and winnow flag ("0" = not a selected one).
 */
public class RecVideoEntity {
    private String video_name;
    private String imgurl;
    private String winnow;

    public String getVideo_name() {
        return video_name;
    }

    public void setVideo_name(String video_name) {
        this.video_name = video_name;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getWinnow() {
        return winnow;
    }

    public void setWinnow(String winnow) {
        this.winnow = winnow;
    }
}
