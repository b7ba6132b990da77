/*
 * Carries one report record as a flat set of string fields, with a getter and setter pair for
 * every field. All fields are also public, so code may read or write them directly or through the
 * accessors, and both reach the same field. Every value is a String, including those that look
 * like dates, flags, numbers or codes, so nothing is parsed or checked here. Fields start as null
 * and stay null until assigned.
 */
package com.teldera.FengRuiNong.adapter;

public class SyjReportListEntity {
    /**
     * id and seq are both kept as text, and nothing here compares them or keeps them in step.
     */
    public String id;
    public String seq;
    public String reporttype;
    public String informer;
    public String tel;
    public String partyname;
    public String partyaddr;
    public String postcode;
    public String linktel;
    /**
     * isanon and issecrecy are strings rather than booleans, so the meaning of their text is
     * decided outside this class.
     */
    public String isanon;
    public String productname;
    public String specmodel;
    /**
     * Kept as the given text; no date parsing or range check happens here.
     */
    public String validitydate;
    public String issecrecy;
    public String approvalno;
    public String batchno;
    public String producer;
    public String salescompany;
    public String reportsou;
    public String reporttitle;
    public String reportcontent;
    public String certtype;
    public String certno;
    public String reportcategory;
    public String ccant;
    public String addr;
    public String email;
    /**
     * equals and hashCode come from Object, so two records holding the same values still compare
     * unequal.
     */
    public String randcode;

    /**
     * Accessors are ordered alphabetically by field name, not in the order the fields are
     * declared.
     */
    public String getAddr() {
        return addr;
    }

    /**
     * Setters store the reference they are given, null included, with no trimming or validation.
     */
    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getApprovalno() {
        return approvalno;
    }

    public void setApprovalno(String approvalno) {
        this.approvalno = approvalno;
    }

    public String getBatchno() {
        return batchno;
    }

    public void setBatchno(String batchno) {
        this.batchno = batchno;
    }

    public String getCcant() {
        return ccant;
    }

    public void setCcant(String ccant) {
        this.ccant = ccant;
    }

    /**
     * certno and certtype are set independently; nothing here checks that a number fits its type.
     */
    public String getCertno() {
        return certno;
    }

    public void setCertno(String certno) {
        this.certno = certno;
    }

    public String getCerttype() {
        return certtype;
    }

    public void setCerttype(String certtype) {
        this.certtype = certtype;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInformer() {
        return informer;
    }

    public void setInformer(String informer) {
        this.informer = informer;
    }

    /**
     * Returns the raw string, or null if the field was never set, with no default.
     */
    public String getIsanon() {
        return isanon;
    }

    public void setIsanon(String isanon) {
        this.isanon = isanon;
    }

    public String getIssecrecy() {
        return issecrecy;
    }

    public void setIssecrecy(String issecrecy) {
        this.issecrecy = issecrecy;
    }

    public String getLinktel() {
        return linktel;
    }

    public void setLinktel(String linktel) {
        this.linktel = linktel;
    }

    public String getPartyaddr() {
        return partyaddr;
    }

    public void setPartyaddr(String partyaddr) {
        this.partyaddr = partyaddr;
    }

    public String getPartyname() {
        return partyname;
    }

    public void setPartyname(String partyname) {
        this.partyname = partyname;
    }

    /**
     * The postcode is kept as a string, so leading zeros survive.
     */
    public String getPostcode() {
        return postcode;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public String getProducer() {
        return producer;
    }

    public void setProducer(String producer) {
        this.producer = producer;
    }

    public String getProductname() {
        return productname;
    }

    public void setProductname(String productname) {
        this.productname = productname;
    }

    public String getRandcode() {
        return randcode;
    }

    public void setRandcode(String randcode) {
        this.randcode = randcode;
    }

    public String getReportcategory() {
        return reportcategory;
    }

    public void setReportcategory(String reportcategory) {
        this.reportcategory = reportcategory;
    }

    public String getReportcontent() {
        return reportcontent;
    }

    public void setReportcontent(String reportcontent) {
        this.reportcontent = reportcontent;
    }

    public String getReportsou() {
        return reportsou;
    }

    public void setReportsou(String reportsou) {
        this.reportsou = reportsou;
    }

    public String getReporttitle() {
        return reporttitle;
    }

    public void setReporttitle(String reporttitle) {
        this.reporttitle = reporttitle;
    }

    public String getReporttype() {
        return reporttype;
    }

    public void setReporttype(String reporttype) {
        this.reporttype = reporttype;
    }

    public String getSalescompany() {
        return salescompany;
    }

    public void setSalescompany(String salescompany) {
        this.salescompany = salescompany;
    }

    public String getSeq() {
        return seq;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    public String getSpecmodel() {
        return specmodel;
    }

    public void setSpecmodel(String specmodel) {
        this.specmodel = specmodel;
    }

    /**
     * tel and linktel are separate fields with no link between them.
     */
    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    /**
     * Returns the stored text in whatever format the setter received.
     */
    public String getValiditydate() {
        return validitydate;
    }

    public void setValiditydate(String validitydate) {
        this.validitydate = validitydate;
    }


}
