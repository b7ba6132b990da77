/*
 * Keeps the details of one complaint or report and its answer as six public text fields that
 * getters and setters pass through unchanged. Unlike the other lookup results, it has no flag
 * field, so success cannot be tested by a flag here.
 */
package com.teldera.FengRuiNong.bean;

/**
 * Details of one complaint / report and its answer (findComplain).
 */
public class SyjReportInfoEntity {

    public String reportTitle;
    public String reportContent;
    public String informer;
    /**
     * regDate and finishDate are unparsed strings. Either one is null if nothing set it.
     */
    public String regDate;
    public String message;
    public String finishDate;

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

    public String getInformer() {
        return informer;
    }

    public void setInformer(String informer) {
        this.informer = informer;
    }

    public String getRegDate() {
        return regDate;
    }

    public void setRegDate(String regDate) {
        this.regDate = regDate;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getFinishDate() {
        return finishDate;
    }

    public void setFinishDate(String finishDate) {
        this.finishDate = finishDate;
    }
}
