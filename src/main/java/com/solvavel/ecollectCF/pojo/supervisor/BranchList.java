package com.solvavel.ecollectCF.pojo.supervisor;

/**
 * A branch of the supervisor search; sent and shown by branchName.
 */
public class BranchList {

    private String id;
    private String branchName;
    private String branchCode;

    public void setId(String id) {
        this.id = id;
    }

    public String getBranchName() {
        return branchName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public void setBranchCode(String branchCode) {
        this.branchCode = branchCode;
    }

    /** The label its spinner shows. */
    @Override
    public String toString() {
        return branchName;
    }
}
