/*
 * Gathers every field of one complaint or report as text and performs no checks of its own.
 * Because the form is filled over several steps, one instance has to be handed from step to step.
 * A field set in an earlier step keeps its value until a later setter overwrites it. Nothing here
 * resets or validates anything, so a field no step touched is still null when the form is sent.
 */
package com.teldera.FengRuiNong.bean;

/**
 * Complaint / report form filled over the three report steps and sent by HttpSend.putComplain.
 * Step one sets the type, title and content, step two the party and product, step three the
 * informer.
 */
public class SyjReportEntity {

    /**
     * Stored as text; any code or label mapping happens outside this class.
     */
    public String reportType;
    public String reportTitle;
    public String reportContent;
    /**
     * partyName, linkTel and partyAddr describe the party being reported. They are separate from
     * the informer's own tel and addr further down, so the two sets must not be mixed up when
     * filling the form.
     */
    public String partyName;
    public String linkTel;
    public String partyAddr;
    /**
     * Product details run from approvalNo through validityDate. All are plain strings with no
     * format enforced.
     */
    public String approvalNo;
    public String batchNo;
    public String producer;
    public String productName;
    public String salesCompany;
    public String specModel;
    /**
     * A date kept as text. It is not parsed here, so any format the form supplies is passed along
     * as is.
     */
    public String validityDate;
    /**
     * The informer block begins here and runs to addr.
     */
    public String informer;
    /**
     * isAnon and isSecrecy are strings, not booleans, so whatever value the form puts in them is
     * sent as it stands.
     */
    public String isAnon;
    public String isSecrecy;
    public String tel;
    /**
     * certType and certNo belong together as a pair. Neither one is checked against the other.
     */
    public String certType;
    public String certNo;
    public String email;
    public String postCode;
    /**
     * The informer's address, which is different from partyAddr above.
     */
    public String addr;

    public String getReportType() {
        return reportType;
    }

    public void setReportType(String reportType) {
        this.reportType = reportType;
    }

    public String getReportTitle() {
        return reportTitle;
    }

    public void setReportTitle(String reportTitle) {
        this.reportTitle = reportTitle;
    }

    public String getReportContent() {
        return reportContent;
    }

    public void setReportContent(String reportContent) {
        this.reportContent = reportContent;
    }

    public String getPartyName() {
        return partyName;
    }

    public void setPartyName(String partyName) {
        this.partyName = partyName;
    }

    public String getLinkTel() {
        return linkTel;
    }

    public void setLinkTel(String linkTel) {
        this.linkTel = linkTel;
    }

    public String getPartyAddr() {
        return partyAddr;
    }

    public void setPartyAddr(String partyAddr) {
        this.partyAddr = partyAddr;
    }

    public String getApprovalNo() {
        return approvalNo;
    }

    public void setApprovalNo(String approvalNo) {
        this.approvalNo = approvalNo;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public String getProducer() {
        return producer;
    }

    public void setProducer(String producer) {
        this.producer = producer;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getSalesCompany() {
        return salesCompany;
    }

    public void setSalesCompany(String salesCompany) {
        this.salesCompany = salesCompany;
    }

    public String getSpecModel() {
        return specModel;
    }

    public void setSpecModel(String specModel) {
        this.specModel = specModel;
    }

    public String getValidityDate() {
        return validityDate;
    }

    public void setValidityDate(String validityDate) {
        this.validityDate = validityDate;
    }

    public String getInformer() {
        return informer;
    }

    public void setInformer(String informer) {
        this.informer = informer;
    }

    public String getIsAnon() {
        return isAnon;
    }

    public void setIsAnon(String isAnon) {
        this.isAnon = isAnon;
    }

    public String getIsSecrecy() {
        return isSecrecy;
    }

    public void setIsSecrecy(String isSecrecy) {
        this.isSecrecy = isSecrecy;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getCertType() {
        return certType;
    }

    public void setCertType(String certType) {
        this.certType = certType;
    }

    public String getCertNo() {
        return certNo;
    }

    public void setCertNo(String certNo) {
        this.certNo = certNo;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPostCode() {
        return postCode;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }
}
