/*
 * Describes one job offer in a nested shape: the outer object holds a DataBean, which pairs the
 * hiring company with the job itself. The two parts are separate objects, so either may be null
 * while the other is set. Every value is a String, including the coordinates and the company size.
 * Display code can read them as they are, but they must be converted before any numeric use.
 */
package com.teldera.FengRuiNong.beans;

/**
 * One job offer and its company.
 */
public class JobInfoBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Groups the company and the job. A caller walks getData, then getCompany or getJobArr, and
     * must check each level for null because no level has a default.
     */
    public static class DataBean {
        private CompanyBean company;
        private JobArrBean jobArr;

        public CompanyBean getCompany() {
            return company;
        }

        public void setCompany(CompanyBean company) {
            this.company = company;
        }

        public JobArrBean getJobArr() {
            return jobArr;
        }

        public void setJobArr(JobArrBean jobArr) {
            this.jobArr = jobArr;
        }

        /**
         * The company side of the offer: its address, size, description, name, head picture and
         * location.
         */
        public static class CompanyBean {
            private String company_address;
            private String company_size;
            private String company_dec;
            private String name;
            private String company_headimg;
            /**
             * Latitude and longitude are held as text. Turning them into a map point needs both
             * parsed, and a null or malformed value will fail that parse.
             */
            private String latitude;
            private String longitude;

            public String getCompany_address() {
                return company_address;
            }

            public void setCompany_address(String company_address) {
                this.company_address = company_address;
            }

            public String getCompany_size() {
                return company_size;
            }

            public void setCompany_size(String company_size) {
                this.company_size = company_size;
            }

            public String getCompany_dec() {
                return company_dec;
            }

            public void setCompany_dec(String company_dec) {
                this.company_dec = company_dec;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getCompany_headimg() {
                return company_headimg;
            }

            public void setCompany_headimg(String company_headimg) {
                this.company_headimg = company_headimg;
            }

            public String getLatitude() {
                return latitude;
            }

            public void setLatitude(String latitude) {
                this.latitude = latitude;
            }

            public String getLongitude() {
                return longitude;
            }

            public void setLongitude(String longitude) {
                this.longitude = longitude;
            }
        }

        /**
         * The job side of the offer. It has its own company_address, separate from the one in
         * CompanyBean, and nothing here keeps the two equal. A view should read the field that
         * belongs to the object it is showing.
         */
        public static class JobArrBean {
            private String job;
            private String pay;
            private String company_address;
            private String jy;
            private String education;
            private String headimg;
            /**
             * phone_name and phone are independent strings, so either can be set while the other
             * is null.
             */
            private String phone_name;
            private String other_requirements;
            private String baoming;
            private String phone;

            public String getJob() {
                return job;
            }

            public void setJob(String job) {
                this.job = job;
            }

            public String getPay() {
                return pay;
            }

            public void setPay(String pay) {
                this.pay = pay;
            }

            public String getCompany_address() {
                return company_address;
            }

            public void setCompany_address(String company_address) {
                this.company_address = company_address;
            }

            public String getJy() {
                return jy;
            }

            public void setJy(String jy) {
                this.jy = jy;
            }

            public String getEducation() {
                return education;
            }

            public void setEducation(String education) {
                this.education = education;
            }

            public String getHeadimg() {
                return headimg;
            }

            public void setHeadimg(String headimg) {
                this.headimg = headimg;
            }

            public String getPhone_name() {
                return phone_name;
            }

            public void setPhone_name(String phone_name) {
                this.phone_name = phone_name;
            }

            public String getOther_requirements() {
                return other_requirements;
            }

            public void setOther_requirements(String other_requirements) {
                this.other_requirements = other_requirements;
            }

            public String getBaoming() {
                return baoming;
            }

            public void setBaoming(String baoming) {
                this.baoming = baoming;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }
        }
    }
}
