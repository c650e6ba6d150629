package com.fenmelor.calmevik.newui.sports.device;

/**
 * 健康测量值上传成功事件
 */
public class HealthMeasureUploadSuccessEvent {
}
