/*
 * Holds one consultation request as ten public string fields with matching getters and setters, so
 * a value can be set directly or through its accessor with the same effect. Nothing is validated
 * or formatted here: phone, ID card number, email and postal code are kept as raw text, and each
 * starts out null.
 */
package com.teldera.FengRuiNong.bean;

/**
 * Function: 咨询实体类
 */
public class AdviseEntity {
    //序号id
    public String id;
    //序号seq
    public String seq;
    //咨询人姓名
    public String vclientname;
    //咨询人手机号
    public String vtelnumber;
    //咨询人身份证号
    public String vidcardno;
    //咨询人email
    public String vemail;
    //咨询人地址
    public String vpostaladdress;
    //咨询人邮编
    public String vpostalcode;
    //咨询标题
    public String vadvtitle;
    //咨询内容
    public String vadvcontent;

    /**
     * Getters and setters follow the field declaration order and only read or store the reference.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSeq() {
        return seq;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    public String getVclientname() {
        return vclientname;
    }

    public void setVclientname(String vclientname) {
        this.vclientname = vclientname;
    }

    public String getVtelnumber() {
        return vtelnumber;
    }

    /**
     * The phone number is stored as text, so leading zeros and separators are kept as given.
     */
    public void setVtelnumber(String vtelnumber) {
        this.vtelnumber = vtelnumber;
    }

    public String getVidcardno() {
        return vidcardno;
    }

    public void setVidcardno(String vidcardno) {
        this.vidcardno = vidcardno;
    }

    public String getVemail() {
        return vemail;
    }

    public void setVemail(String vemail) {
        this.vemail = vemail;
    }

    public String getVpostaladdress() {
        return vpostaladdress;
    }

    public void setVpostaladdress(String vpostaladdress) {
        this.vpostaladdress = vpostaladdress;
    }

    public String getVpostalcode() {
        return vpostalcode;
    }

    public void setVpostalcode(String vpostalcode) {
        this.vpostalcode = vpostalcode;
    }

    public String getVadvtitle() {
        return vadvtitle;
    }

    public void setVadvtitle(String vadvtitle) {
        this.vadvtitle = vadvtitle;
    }

    public String getVadvcontent() {
        return vadvcontent;
    }

    /**
     * Last accessor; the class keeps Object's equals, hashCode and toString.
     */
    public void setVadvcontent(String vadvcontent) {
        this.vadvcontent = vadvcontent;
    }
}
