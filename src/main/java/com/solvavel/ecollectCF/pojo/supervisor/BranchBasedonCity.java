package com.solvavel.ecollectCF.pojo.supervisor;

/**
 * A branch of the chosen city, as the city-based branch list sends it.
 */
public class BranchBasedonCity {

    private String id;
    private String name;
    private String code;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
