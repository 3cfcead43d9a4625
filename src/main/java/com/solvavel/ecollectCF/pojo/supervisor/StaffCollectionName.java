package com.solvavel.ecollectCF.pojo.supervisor;

/**
 * A collection staff member; sent by id, shown by first and last name.
 */
public class StaffCollectionName {

    private String id;
    private String firstName;
    private String lastName;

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

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    /** The label its spinner shows. */
    @Override
    public String toString() {
        return firstName + " " + lastName;
    }
}
