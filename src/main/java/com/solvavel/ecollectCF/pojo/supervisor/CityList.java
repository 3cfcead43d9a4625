package com.solvavel.ecollectCF.pojo.supervisor;

/**
 * A city of the supervisor search; sent and shown by name.
 */
public class CityList {

    private String id;
    private String name;

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
