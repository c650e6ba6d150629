package com.fenmelor.calmevik.service;

/**
 * 语音唤醒服务, the name under which BaseActivity and the wake-up settings start and bind it. The
 * wake-up engine, its foreground notification and its binder (OnlyWakeupService.MyBinder) are
 * those of AIChatWakeupService.
 */
public class OnlyWakeupService extends AIChatWakeupService {
}
