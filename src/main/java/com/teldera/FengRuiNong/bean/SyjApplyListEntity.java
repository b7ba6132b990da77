/*
 * A plain holder of twenty text fields, each with a getter and setter that read or replace it with
 * no checks or conversion, so the object carries whatever values a caller puts in.
 */
package com.teldera.FengRuiNong.bean;

/**
 * The fields are public, so code can read or write them directly and bypass the accessors. Both
 * routes reach the same storage.
 */
public class SyjApplyListEntity {

    /**
     * Nothing in the class sets a default, so every field stays null until it is assigned.
     */
    public String id;
    public String seq;
    public String vsubmitway;
    public String vpaperid;
    public String vpapertype;
    public String vreceivingway;
    public String vaskforcontent;
    public String vaskforpurpose;
    /**
     * From here to vlinkman the fields describe the requesting party: name, postal and contact
     * details, company, type, legal person and its code, representative and contact person.
     */
    public String vclientname;
    public String vpostaladdress;
    /**
     * Held as a String, so a code with leading zeros keeps them. A numeric type would drop them.
     */
    public String vpostalcode;
    /**
     * Kept as text so prefixes such as a plus sign or leading zero survive unchanged.
     */
    public String vtelnumber;
    public String vemail;
    public String vfaxnumber;
    public String vclientcompany;
    public String vclienttype;
    public String vlegalperson;
    public String vlegalpersoncode;
    public String vrepresentative;
    public String vlinkman;

    /**
     * Each getter returns the stored reference as it is, so an unset field comes back as null.
     */
    public String getId() {
        return id;
    }

    /**
     * Each setter stores the argument without trimming or validation, so null and empty strings
     * are both accepted and kept.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getSeq() {
        return seq;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    public String getVsubmitway() {
        return vsubmitway;
    }

    public void setVsubmitway(String vsubmitway) {
        this.vsubmitway = vsubmitway;
    }

    public String getVpaperid() {
        return vpaperid;
    }

    public void setVpaperid(String vpaperid) {
        this.vpaperid = vpaperid;
    }

    public String getVpapertype() {
        return vpapertype;
    }

    public void setVpapertype(String vpapertype) {
        this.vpapertype = vpapertype;
    }

    public String getVreceivingway() {
        return vreceivingway;
    }

    public void setVreceivingway(String vreceivingway) {
        this.vreceivingway = vreceivingway;
    }

    public String getVaskforcontent() {
        return vaskforcontent;
    }

    public void setVaskforcontent(String vaskforcontent) {
        this.vaskforcontent = vaskforcontent;
    }

    public String getVaskforpurpose() {
        return vaskforpurpose;
    }

    public void setVaskforpurpose(String vaskforpurpose) {
        this.vaskforpurpose = vaskforpurpose;
    }

    public String getVclientname() {
        return vclientname;
    }

    public void setVclientname(String vclientname) {
        this.vclientname = vclientname;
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

    public String getVtelnumber() {
        return vtelnumber;
    }

    public void setVtelnumber(String vtelnumber) {
        this.vtelnumber = vtelnumber;
    }

    public String getVemail() {
        return vemail;
    }

    public void setVemail(String vemail) {
        this.vemail = vemail;
    }

    public String getVfaxnumber() {
        return vfaxnumber;
    }

    public void setVfaxnumber(String vfaxnumber) {
        this.vfaxnumber = vfaxnumber;
    }

    public String getVclientcompany() {
        return vclientcompany;
    }

    public void setVclientcompany(String vclientcompany) {
        this.vclientcompany = vclientcompany;
    }

    public String getVclienttype() {
        return vclienttype;
    }

    public void setVclienttype(String vclienttype) {
        this.vclienttype = vclienttype;
    }

    public String getVlegalperson() {
        return vlegalperson;
    }

    public void setVlegalperson(String vlegalperson) {
        this.vlegalperson = vlegalperson;
    }

    public String getVlegalpersoncode() {
        return vlegalpersoncode;
    }

    public void setVlegalpersoncode(String vlegalpersoncode) {
        this.vlegalpersoncode = vlegalpersoncode;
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
}
