/*
 * Holds the user's page data as a tree of plain holders: MeBean wraps one DataBean, which carries
 * the profile as an InfoBean, a list of module keys and a status string. Every getter returns the
 * stored reference and every setter replaces it without checks, so any level can be null until it
 * is set.
 */
package com.teldera.FengRuiNong.beans;

import java.util.List;

/**
 * The user's page: profile, points and which modules to show.
 */
public class MeBean {
    /**
     * Null until setData is called, so readers must check it before going down to user_info or
     * module.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private InfoBean user_info;
        private List<String> module;  // keys of the work modules open to the user
        private String module_status;

        public InfoBean getUser_info() {
            return user_info;
        }

        public void setUser_info(InfoBean user_info) {
            this.user_info = user_info;
        }

        /**
         * Returns the list itself, not a copy, so a caller that adds to it changes this bean.
         */
        public List<String> getModule() {
            return module;
        }

        public void setModule(List<String> module) {
            this.module = module;
        }

        public String getModule_status() {
            return module_status;
        }

        public void setModule_status(String module_status) {
            this.module_status = module_status;
        }

        public static class InfoBean {
            private String headimg;
            /**
             * Points are kept as text, so a caller that needs a number must parse it and deal with
             * null or non-digit text.
             */
            private String integrate;
            private String nickname;

            public String getHeadimg() {
                return headimg;
            }

            public void setHeadimg(String headimg) {
                this.headimg = headimg;
            }

            public String getIntegrate() {
                return integrate;
            }

            public void setIntegrate(String integrate) {
                this.integrate = integrate;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }
        }
    }
}
