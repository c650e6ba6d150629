/*
 * Wraps MMKV key-value stores that hold the signed-in user's data: the user object, token, phone,
 * login fields, chosen robot, socket addresses and OTA state. One lazily created instance is
 * reached through getInstance, while nickname and avatar are passed through to CommonUserManager.
 * clearUserInfo wipes the user store and the shared multi-process store, after which isLogin
 * reports false and the getters reading mmkv fall back to their defaults.
 */
package com.calmevik.galaxy.util;

import com.google.gson.Gson;
import com.calmevik.common.util.CommonUserManager;
import com.calmevik.galaxy.network.result.ChatgptChatSpeakerListResult;
import com.calmevik.galaxy.network.result.UserInfoResult;
import com.tencent.mmkv.MMKV;

public class DidoUserManager {

    /**
     * The holder class is initialized on the first getInstance call and the JVM runs that
     * initialization once, so the instance is built lazily and only once across threads.
     */
    private static class LazyHolder {
        private static final DidoUserManager instance = new DidoUserManager();
    }

    public static DidoUserManager getInstance() {
        return DidoUserManager.LazyHolder.instance;
    }

    private MMKV mmkv;//用户信息

    private MMKV calmevik;

    //永久保存的缓存
    private MMKV unClearMMKV ;

    /**
     * Opens the three stores by id, so MMKV must be initialized before the first getInstance call.
     * calmevik is opened in multi-process mode so that other processes of the app can share it.
     */
    public DidoUserManager() {
        mmkv = MMKV.mmkvWithID("calmevik_ai_users");
        calmevik = MMKV.mmkvWithID("calmevik_ai", MMKV.MULTI_PROCESS_MODE);
        unClearMMKV = MMKV.mmkvWithID("calmevik_ai_un_clear");

    }


    /**
     * 保存用户信息
     *
     * @param userInfoBean UserInfoResult.DataDTO
     * @return true 成功
     */
    public boolean saveUser(UserInfoResult.DataDTO userInfoBean) {
        // encode reports whether the write succeeded, and that result is returned as is.
        if (mmkv.encode("user", userInfoBean)) {
            return true;
        }
        return false;
    }

    /**
     * 获取用户信息
     *
     * @return UserInfoResult.DataDTO
     */
    public UserInfoResult.DataDTO getUser() {
        // Returns null when no user has been saved, for example after clearUserInfo.
        return mmkv.decodeParcelable("user", UserInfoResult.DataDTO.class, null);
    }

    /**
     * 清空用户信息
     */
    public void clearUserInfo() {
        // unClearMMKV is left untouched, so values kept there survive logout. The nickname and
        // avatar held by CommonUserManager are not cleared here either.
        mmkv.clearAll();
        calmevik.clearAll();
    }


    /**
     * 判断用户是否已经登陆
     *
     * @return boolean
     */
    public boolean isLogin() {
        // getUToken defaults to an empty string, so a missing token counts as logged out, the same
        // as a saved empty one.
        return !(getUToken() == null || "".equals(getUToken()));
    }


    /**
     * Within this class only putLoginMessage can write this key, when it is called with
     * Constant.IDENTIFY_TOKEN.
     */
    public String getUToken() {
        return mmkv.getString(Constant.IDENTIFY_TOKEN, "");
    }

    public String getPhone() {
        return mmkv.getString(Constant.IDENTIFY_PHONE_NUMBER, "");
    }


    public String getNickName() {
        return CommonUserManager.getInstance().getNickName();
    }

    public String getAvatarUrl() {
        return CommonUserManager.getInstance().getAvatarUrl();
    }

    /**
     * 保存 nickName
     * */
    public void setNickName(String nickName) {
        CommonUserManager.getInstance().setNickName(nickName);
    }

    /**
     * 保存 avatarUrl
     * */
    public void setAvatarUrl(String avatarUrl) {
        CommonUserManager.getInstance().setAvatarUrl(avatarUrl);
    }

    /**
     * 保存机器人tag
     * */
    public void setTTSRobotTag(int robotTag) {
        mmkv.putInt("TTS_Robot_Tag", robotTag);
    }

    /**
     * 获取机器人Tag
     * */
    public int getTTSRobotTag() {
        return  mmkv.getInt("TTS_Robot_Tag",0);
    }

    /**
     * 记录登录信息
     * */
    public void putLoginMessage(String key,String mail){
        // Writes under any key the caller gives in the user store, so a key such as "user" or
        // "otaNum" would overwrite those entries.
        mmkv.putString(key, mail);
    }

    /**
     * 获取登录信息
     * */
    public String getLoginMessage(String key,String defValue){
        return mmkv.getString(key,defValue);
    }

    /********************************************************************************************************/

    /**
     *跳转到新首页前，首先加载一个可以对话的机器人
     * */
    public boolean isFirstShowRobot(){
        // Defaults to true until isFirstShowRobotSet writes false, and returns to true after
        // clearUserInfo.
        return mmkv.getBoolean("isFirstShowRobot",true);
    }
    
    /**
     *跳转到新首页后第一个对话的机器人选好后就把记录改成false
     * */
    public void isFirstShowRobotSet(){
        mmkv.putBoolean("isFirstShowRobot",false);
    }

    /**
     * 记录对话框中，选择的机器人的对话内容接口地址，用于将其他socket断开
     */
    public void setSocketAIChatSpeakerHelloUrl(String socketAIChatSpeakerUrl) {
        mmkv.putString("socketAIChatSpeakerHelloUrl", socketAIChatSpeakerUrl);
    }

    /**
     * 记录对话框中，选择的机器人的对话内容接口地址，用于将其他socket断开
     */
    public String getSocketAIChatSpeakerHelloUrl() {
        return mmkv.getString("socketAIChatSpeakerHelloUrl", "");
    }


    /**
     * 记录对话框中，会员开通接口地址，用于将其他socket断开
     */
    public void setSocketAIMemberUrl(String socketAIMemberUrl) {
        mmkv.putString("SocketAIMemberUrl", socketAIMemberUrl);
    }

    /**
     * 记录对话框中，会员开通接口地址，用于将其他socket断开
     */
    public String getSocketAIMemberUrl() {
        return mmkv.getString("SocketAIMemberUrl", "");
    }


    /**
     * 异常退出，内容报错接口地址，用于将其他socket断开
     */
    public void setSocketAIAbnormalExitUrl(String socketAIAbnormalExitUrl) {
        mmkv.putString("AbnormalExitUrl", socketAIAbnormalExitUrl);
    }

    /**
     * 异常退出，内容报错接口地址，用于将其他socket断开
     */
    public String getSocketAIAbnormalExitUrl() {
        return mmkv.getString("AbnormalExitUrl", "");
    }

    /**
     * 记录OTA状态
     */
    public void setOtaNum(String otaNum) {
        mmkv.putString("otaNum", otaNum);
    }

    public String getOtaNum() {
        // Defaults to the string "0" when no OTA state has been recorded.
        return mmkv.getString("otaNum", "0");
    }


    /**
     *记录上一次选择的ChatGPT聊天对象DataBean
     * */
    public void setSocketAIChatSpeakerBean(ChatgptChatSpeakerListResult.DataBean socketAIChatSpeakerBean) {
        Gson gson = new Gson();
        // Stored as JSON text rather than as a Parcelable; passing null stores the text "null".
        String dataBeanString = gson.toJson(socketAIChatSpeakerBean);
        mmkv.putString("SocketAIChatSpeakerBean", dataBeanString);
    }

    public ChatgptChatSpeakerListResult.DataBean getSocketAIChatSpeakerBean() {
        // With nothing stored, "{}" makes Gson return a DataBean with default field values instead
        // of null, while a stored "null" gives back null.
        String dataBeanString = mmkv.getString("SocketAIChatSpeakerBean", "{}");
        Gson gson = new Gson();
        return gson.fromJson(dataBeanString, ChatgptChatSpeakerListResult.DataBean.class);
    }

}
