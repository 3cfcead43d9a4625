package com.solvavel.ecollectCF.pojo;

import java.io.Serializable;

/**
 * Element type of MyCaseResult's unused repossession result list; repossession results arrive as
 * MyCaseResultPojo.
 */
public class MyRepoSearchPojo implements Serializable {
}
