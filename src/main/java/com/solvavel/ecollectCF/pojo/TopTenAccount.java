/*
 * Holds one account row of a paged listing. Gson fills the private fields from the server reply,
 * and list screens read them through the getters. id and firstName have setters but no getters, so
 * values written to them are never read back through this class.
 */
package com.solvavel.ecollectCF.pojo;

import java.io.Serializable;

/**
 * One row of an account listing page, as the server sends it (Gson keys are the field names).
 */
public class TopTenAccount implements Serializable {

    /**
     * Changing this value makes rows serialized before the change unreadable.
     * TopTenAccountPagination holds a list of these rows and is serializable in the same way.
     */
    private static final long serialVersionUID = 1L;

    private String id;
    private String accountNo;
    private String customerName;
    private String firstName;
    private String area;
    /**
     * pos and bucket are primitives, so a key missing from the reply leaves them at 0 rather than
     * null.
     */
    private double pos;
    private String ptpDate;
    private double bucket;
    /**
     * Raw JSON text of the account; this class never parses it.
     */
    private String accountJson;

    public void setId(String id) {
        this.id = id;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public double getPos() {
        return pos;
    }

    public void setPos(double pos) {
        this.pos = pos;
    }

    public String getPtpDate() {
        return ptpDate;
    }

    public void setPtpDate(String ptpDate) {
        this.ptpDate = ptpDate;
    }

    public double getBucket() {
        return bucket;
    }

    public void setBucket(double bucket) {
        this.bucket = bucket;
    }

    public String getAccountJson() {
        return accountJson;
    }

    public void setAccountJson(String accountJson) {
        this.accountJson = accountJson;
    }
}
