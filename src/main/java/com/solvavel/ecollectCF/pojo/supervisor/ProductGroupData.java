package com.solvavel.ecollectCF.pojo.supervisor;

/**
 * A product group of the supervisor search; sent and shown by name.
 */
public class ProductGroupData {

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

    /** The label its spinner shows. */
    @Override
    public String toString() {
        return name;
    }
}
