package com.solvavel.ecollectCF.pojo.supervisor;

/**
 * An agent of the chosen agency; sent by id, shown by name.
 */
public class AgentNameBasedOnAgency {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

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
