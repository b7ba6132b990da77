package com.teldera.FengRuiNong.beans;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * Items of the scoring form. The fields from selectIndex on are the form's state while the
 * user fills it in.
 */
public class AppraisalBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String title;
        private List<String> options;
        private String cate_id;
        private String cate_name;
        private int selectIndex = -1;  // chosen option, -1 while none is chosen
        private boolean appraisal;  // true once an option is chosen; only then the value counts
        private int value;
        private transient List<LocalMedia> selectList;  // picture picked for the item (local, not sent)
        private String image;  // url of the uploaded picture

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<String> getOptions() {
            return options;
        }

        public void setOptions(List<String> options) {
            this.options = options;
        }

        public String getCate_id() {
            return cate_id;
        }

        public void setCate_id(String cate_id) {
            this.cate_id = cate_id;
        }

        public String getCate_name() {
            return cate_name;
        }

        public void setCate_name(String cate_name) {
            this.cate_name = cate_name;
        }

        public int getSelectIndex() {
            return selectIndex;
        }

        public void setSelectIndex(int selectIndex) {
            this.selectIndex = selectIndex;
        }

        public boolean isAppraisal() {
            return appraisal;
        }

        public void setAppraisal(boolean appraisal) {
            this.appraisal = appraisal;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }

        public List<LocalMedia> getSelectList() {
            return selectList;
        }

        public void setSelectList(List<LocalMedia> selectList) {
            this.selectList = selectList;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }
}
