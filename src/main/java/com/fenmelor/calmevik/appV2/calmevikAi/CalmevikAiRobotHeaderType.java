/*
 * The four header kinds a CalmevikAiRobotHeaderModel fixes at construction.
 */
package com.fenmelor.calmevik.appV2.calmevikAi;

public enum CalmevikAiRobotHeaderType {
    HOME,
    PRIVATE_DIALOGUE,
    RECOMMEND_QUESTION,
    NONE
}
