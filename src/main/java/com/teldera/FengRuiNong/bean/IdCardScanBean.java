/*
 * Carries the text fields of one identity-card scan result plus a request id, each with a getter
 * and setter that store the value unchanged.
 */
package com.teldera.FengRuiNong.bean;

public class IdCardScanBean {

    /**
     * The fields start with a capital letter, so a field-name-based mapper such as Gson reads and
     * writes keys like Name and IdNum, while the getters follow the usual bean naming; renaming a
     * field to lower case would change the expected keys.
     */
    private String Name;
    private String Sex;
    private String Nation;
    private String Birth;
    private String Address;
    private String IdNum;
    private String Authority;
    private String ValidDate;
    private String AdvancedInfo;
    private String RequestId;

    public String getName() {
        return Name;
    }

    /**
     * The parameter is lower case and the field is capitalised, so this unqualified assignment
     * reaches the field; renaming the parameter to Name would make the line assign the parameter
     * to itself.
     */
    public void setName(String name) {
        Name = name;
    }

    public String getSex() {
        return Sex;
    }

    public void setSex(String sex) {
        Sex = sex;
    }

    public String getNation() {
        return Nation;
    }

    public void setNation(String nation) {
        Nation = nation;
    }

    public String getBirth() {
        return Birth;
    }

    public void setBirth(String birth) {
        Birth = birth;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getIdNum() {
        return IdNum;
    }

    public void setIdNum(String idNum) {
        IdNum = idNum;
    }

    public String getAuthority() {
        return Authority;
    }

    public void setAuthority(String authority) {
        Authority = authority;
    }

    public String getValidDate() {
        return ValidDate;
    }

    public void setValidDate(String validDate) {
        ValidDate = validDate;
    }

    public String getAdvancedInfo() {
        return AdvancedInfo;
    }

    public void setAdvancedInfo(String advancedInfo) {
        AdvancedInfo = advancedInfo;
    }

    public String getRequestId() {
        return RequestId;
    }

    public void setRequestId(String requestId) {
        RequestId = requestId;
    }
}
