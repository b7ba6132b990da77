/*
 * Holds one application form as eighteen public string fields covering the applicant, their
 * identity papers and contact details, the legal person, representative and contact person, and
 * the request's purpose, content, submit way and receiving way. Each field has a getter and setter
 * that store or return it unchanged, and the public fields can also be written directly. toString
 * lists every field by name in declaration order, so one call prints the whole form on one line.
 */
package com.teldera.FengRuiNong.bean;

/**
 * Function: 申请书实体类
 */
public class ApplyEntity {

    // 申请人种类
    public String vclientType;

    // 申请人姓名
    public String vclientName;

    // 申请人公司名称
    public String vclientCompany;

    // 证件类别
    public String vpaperType;

    // 证件号码
    public String vpaperId;

    // 电话号码（或手机号码）
    public String vtelNumber;

    // 传真号码
    public String vfaxNumber;

    // 电子邮箱
    public String vemail;

    // 通信地址
    public String vpostalAddress;

    // 邮政编码
    public String vpostalCode;

    // 法人名字
    public String vlegalPerson;

    // 法人执照号码
    public String vlegalPersonCode;

    // 代理人(代表人)
    public String vrepresentative;

    // 联系人
    public String vlinkman;

    // 信提出目的
    public String vaskforPurpose;

    // 信提出内容
    public String vaskforContent;

    // 提出方式
    public String vsubmitWay;

    // 收取方式
    public String vreceivingWay;

    /**
     * Accessors run in field declaration order; each getter returns the stored reference, or null
     * if it was never set.
     */
    public String getVclientType() {
        return vclientType;
    }

    /**
     * Setters accept any string, null included, and type values such as this one are not checked
     * against a fixed set here.
     */
    public void setVclientType(String vclientType) {
        this.vclientType = vclientType;
    }

    public String getVclientName() {
        return vclientName;
    }

    public void setVclientName(String vclientName) {
        this.vclientName = vclientName;
    }

    public String getVclientCompany() {
        return vclientCompany;
    }

    public void setVclientCompany(String vclientCompany) {
        this.vclientCompany = vclientCompany;
    }

    public String getVpaperType() {
        return vpaperType;
    }

    /**
     * The paper type is free text; nothing here ties it to the format of vpaperId.
     */
    public void setVpaperType(String vpaperType) {
        this.vpaperType = vpaperType;
    }

    public String getVpaperId() {
        return vpaperId;
    }

    public void setVpaperId(String vpaperId) {
        this.vpaperId = vpaperId;
    }

    /**
     * The phone number stays a string, so leading zeros and plus signs are kept.
     */
    public String getVtelNumber() {
        return vtelNumber;
    }

    public void setVtelNumber(String vtelNumber) {
        this.vtelNumber = vtelNumber;
    }

    public String getVfaxNumber() {
        return vfaxNumber;
    }

    public void setVfaxNumber(String vfaxNumber) {
        this.vfaxNumber = vfaxNumber;
    }

    public String getVemail() {
        return vemail;
    }

    public void setVemail(String vemail) {
        this.vemail = vemail;
    }

    public String getVpostalAddress() {
        return vpostalAddress;
    }

    public void setVpostalAddress(String vpostalAddress) {
        this.vpostalAddress = vpostalAddress;
    }

    public String getVpostalCode() {
        return vpostalCode;
    }

    public void setVpostalCode(String vpostalCode) {
        this.vpostalCode = vpostalCode;
    }

    public String getVlegalPerson() {
        return vlegalPerson;
    }

    public void setVlegalPerson(String vlegalPerson) {
        this.vlegalPerson = vlegalPerson;
    }

    public String getVlegalPersonCode() {
        return vlegalPersonCode;
    }

    public void setVlegalPersonCode(String vlegalPersonCode) {
        this.vlegalPersonCode = vlegalPersonCode;
    }

    public String getVrepresentative() {
        return vrepresentative;
    }

    public void setVrepresentative(String vrepresentative) {
        this.vrepresentative = vrepresentative;
    }

    public String getVlinkman() {
        return vlinkman;
    }

    public void setVlinkman(String vlinkman) {
        this.vlinkman = vlinkman;
    }

    public String getVaskforPurpose() {
        return vaskforPurpose;
    }

    public void setVaskforPurpose(String vaskforPurpose) {
        this.vaskforPurpose = vaskforPurpose;
    }

    public String getVaskforContent() {
        return vaskforContent;
    }

    public void setVaskforContent(String vaskforContent) {
        this.vaskforContent = vaskforContent;
    }

    public String getVsubmitWay() {
        return vsubmitWay;
    }

    /**
     * Submit and receiving ways are plain text like the other fields; no enum backs them.
     */
    public void setVsubmitWay(String vsubmitWay) {
        this.vsubmitWay = vsubmitWay;
    }

    public String getVreceivingWay() {
        return vreceivingWay;
    }

    public void setVreceivingWay(String vreceivingWay) {
        this.vreceivingWay = vreceivingWay;
    }

    /**
     * Builds one line of the form ApplyEntity [vclientType=..., vclientName=..., ...] with all
     * eighteen fields in declaration order, and a null field prints as the word null. For example,
     * a form with only vclientName set to A gives ApplyEntity [vclientType=null, vclientName=A,
     * vclientCompany=null, ...].
     */
    @Override
    public String toString() {
        return "ApplyEntity [vclientType=" + vclientType + ", vclientName="
                + vclientName + ", vclientCompany=" + vclientCompany
                + ", vpaperType=" + vpaperType + ", vpaperId=" + vpaperId
                + ", vtelNumber=" + vtelNumber + ", vfaxNumber=" + vfaxNumber
                + ", vemail=" + vemail + ", vpostalAddress=" + vpostalAddress
                + ", vpostalCode=" + vpostalCode + ", vlegalPerson="
                + vlegalPerson + ", vlegalPersonCode=" + vlegalPersonCode
                + ", vrepresentative=" + vrepresentative + ", vlinkman="
                + vlinkman + ", vaskforPurpose=" + vaskforPurpose
                + ", vaskforContent=" + vaskforContent + ", vsubmitWay="
                + vsubmitWay + ", vreceivingWay=" + vreceivingWay + "]";
    }
}
