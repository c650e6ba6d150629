package com.fenmelor.calmevik.appV2.calmevikAi;

/**
 * 机器人消息UI类型
 */
public enum CalmevikAiRobotUiType {
    // 识图回复消息
    QUESTION_IMAGE,
    /**
     * Constant order sets ordinal(), so reordering changes any ordinal that is stored or compared.
     */
    PERSONAL_MEMORY_LIST,
    PERSONAL_MEMORY_CREATE,
    PERSONAL_MEMORY_MANAGE,
    PERSONAL_MEMORY_UPDATE,
    PERSONAL_MEMORY_DELETE,
    // 音乐推荐结果
    MUSIC,
    // 睡眠模式
    SLEEP,
    // 定时任务成功
    TODO_SUCCESS,
    // 定时任务失败
    TODO_FAILED,
    // 思考过程消息
    THINKING_STATUS,
    // 深度思考结果
    THINKING_RESULT,
    // 提问次数用完提示
    TEXT_QUOTA_EXCEEDED,
    // 无网络时回复
    NO_NETWORK_ERROR,
}
