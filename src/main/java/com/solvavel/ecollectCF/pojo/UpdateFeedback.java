package com.solvavel.ecollectCF.pojo;

/**
 * A feedback waiting in the offline queue; the queue keeps its JSON text.
 */
public class UpdateFeedback {
}
