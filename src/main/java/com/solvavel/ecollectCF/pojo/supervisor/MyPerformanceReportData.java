/*
 * Read-only holder of one person's performance figures. There is no setter or constructor, so the
 * private fields are only set reflectively, as a JSON mapper does. Screens read them back through
 * the getters.
 */
package com.solvavel.ecollectCF.pojo.supervisor;

/**
 * Performance figures of one person, as text (TextView.setText takes them as they are).
 */
public class MyPerformanceReportData {

    /**
     * Every figure is a String, so a key absent from the reply leaves its getter returning null
     * and not 0.
     */
    private String totalAccountAllocation;
    private String casesVisited;
    private String ptpGenerated;
    private String posAllocated;
    private String totalCollection;
    private String totalPOSResolved;
    private String resolved;
    private String centerVisited;
    private String attendanceOfAccountPresent;
    /**
     * Kept as the server's text, so any percent sign or rounding appears exactly as it was sent.
     */
    private String attendanceOfAccountTotalPercent;

    public String getTotalAccountAllocation() {
        return totalAccountAllocation;
    }

    public String getCasesVisited() {
        return casesVisited;
    }

    public String getPtpGenerated() {
        return ptpGenerated;
    }

    public String getPosAllocated() {
        return posAllocated;
    }

    public String getTotalCollection() {
        return totalCollection;
    }

    public String getTotalPOSResolved() {
        return totalPOSResolved;
    }

    public String getResolved() {
        return resolved;
    }

    public String getCenterVisited() {
        return centerVisited;
    }

    public String getAttendanceOfAccountPresent() {
        return attendanceOfAccountPresent;
    }

    public String getAttendanceOfAccountTotalPercent() {
        return attendanceOfAccountTotalPercent;
    }
}
