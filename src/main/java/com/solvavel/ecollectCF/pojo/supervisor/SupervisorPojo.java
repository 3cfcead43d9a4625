/*
 * Write-only search filter. A screen sets each criterion it has, plus a skip and take pair for
 * paging, and the whole object is then turned into JSON for the request. Nothing here reads a
 * value back, and setters may be called in any order.
 */
package com.solvavel.ecollectCF.pojo.supervisor;

/**
 * The supervisor's account search filter, sent as JSON with a page (skip rows, take rows).
 */
public class SupervisorPojo {

    private String productGroup;
    private String bucket;
    private String month;
    private String branch;
    private String city;
    private String agencyName;
    private String staffName;
    private String agentName;
    private String userId;
    /**
     * skip is the number of matching rows to pass over and take is the page size. For example,
     * page 3 with 10 rows a page is skip 20, take 10. Both stay 0 if never set.
     */
    private int skip;
    private int take;

    public void setProductGroup(String productGroup) {
        this.productGroup = productGroup;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setAgencyName(String agencyName) {
        this.agencyName = agencyName;
    }

    public void setStaffName(String staffName) {
        this.staffName = staffName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setSkip(int skip) {
        this.skip = skip;
    }

    public void setTake(int take) {
        this.take = take;
    }
}
