/*
 * Holds the text fields of one identity card scan as plain Strings with getters and setters and no
 * checks. The fields start with a capital letter while the accessors use the usual getName and
 * setName form. Any mapping that matches by field name therefore sees the capitalised names. Unset
 * fields stay null.
 */
package com.teldera.FengRuiNong.beans;

public class IdCardScanBean {

    /**
     * Capitalised field names differ from the lowercase setter parameters, so the setters assign
     * without this and there is no name clash.
     */
    private String Name;
    private String Sex;
    private String Nation;
    private String Birth;
    private String Address;
    /**
     * Stored exactly as given, with no check on length or check digit.
     */
    private String IdNum;
    private String Authority;
    private String ValidDate;
    private String AdvancedInfo;
    /**
     * Kept with the card fields so that one scan result keeps its request identifier.
     */
    private String RequestId;

    public String getName() {
        return Name;
    }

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
