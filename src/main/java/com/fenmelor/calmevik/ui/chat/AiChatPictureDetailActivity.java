/*
 * Declares AiChatPictureDetailActivity as a plain class with no members.
 */
package com.fenmelor.calmevik.ui.chat;

public class AiChatPictureDetailActivity {
}
