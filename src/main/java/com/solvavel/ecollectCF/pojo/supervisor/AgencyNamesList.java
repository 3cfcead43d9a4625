package com.solvavel.ecollectCF.pojo.supervisor;

/**
 * An agency of the supervisor search; sent by id, shown by firstName.
 */
public class AgencyNamesList {

    private String id;
    private String firstName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    /** The label its spinner shows. */
    @Override
    public String toString() {
        return firstName;
    }
}
