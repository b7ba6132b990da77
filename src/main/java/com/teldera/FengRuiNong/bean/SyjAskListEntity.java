/*
 * A plain holder of ten text fields with matching getters and setters, none of which check or
 * change the values passed through them.
 */
package com.teldera.FengRuiNong.bean;

public class SyjAskListEntity {

    /**
     * All fields are public and start as null, so callers can use the accessors or the fields
     * directly with the same effect.
     */
    public String id;
    public String seq;
    public String vclientname;
    public String vtelnumber;
    /**
     * Kept as a String, so any leading zeros or letter characters in the number are preserved.
     */
    public String vidcardno;
    public String vemail;
    public String vpostaladdress;
    public String vpostalcode;
    /**
     * The title and content fields that follow are free text stored exactly as set.
     */
    public String vcslttitle;
    public String vcsltcontent;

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

    public String getVcslttitle() {
        return vcslttitle;
    }

    public void setVcslttitle(String vcslttitle) {
        this.vcslttitle = vcslttitle;
    }

    public String getVcsltcontent() {
        return vcsltcontent;
    }

    public void setVcsltcontent(String vcsltcontent) {
        this.vcsltcontent = vcsltcontent;
    }
}
