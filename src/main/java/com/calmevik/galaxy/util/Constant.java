/*
 * Holds app-wide constants shared by the network layer, view models and screens: base URLs that
 * request code appends paths to, keys for extras and stored values, server status codes compared
 * with response codes, and integer codes for in-app messages. Nearly all fields are static final
 * with constant values, so Java inlines them into the classes that read them, and changing one
 * means rebuilding those classes.
 */
package com.calmevik.galaxy.util;

public class Constant {

    public static final String MY_TEST_TOKEN = "";

    /**
     * Not final, so unlike the other fields it is read at runtime and any class can reassign it.
     */
    public static String SERVICE_TEL = "4000000000";


    public static final String KEY_CROPPED_URL = "croppedUrl";//请求参数，裁剪图片

    public static final String KEY_TYPE_ID_ARR = "type_id_arr";//底模类型数组

    public static final String KEY_RATIO_ID = "ratio_id";//图片规格


    public static final String COMMON_BASE_URL = "https://test-sso-server.vendor.example/sso/";

    /**
     * Request paths are appended directly, as in DrawingRecordViewModel, so this value must keep
     * its trailing slash.
     */
    public static final String GALAXY_BASE_URL = "http://app.vendor.example/mystery/";

    public static final String URL_BASE_SSE = "http://cg.vendor.example/api/";

    public static final String URL_SSE_IP = "203.0.113.20";

    /**
     * Private prefix for the three page URLs below; since every part is a constant, those
     * concatenations are compile-time constants too.
     */
    private static final String URL_BOX = "http://203.0.113.10/";

    public static final String URL_USER_AGREEMENT = URL_BOX + "UserAgreement.html";

    public static final String URL_APP_DOWNLOAD = URL_BOX + "galaxy/index.html";

    public static final String URL_PRIVACY_POLICY = URL_BOX + "PrivacyPolicy.html";

    public static final String SAVE_PIC_DIR = "Galaxy/";



    /**
     * These flags are compile-time constants, so branches guarded by them are fixed when the app
     * is built.
     */
    public static final boolean isTest =false;

    /**海外开关 false为国内版本*/
    public static final boolean isHidden = false;

    /**Debug日志开关*/
    public static final boolean isDebug = false;

    /**
     * 网络返回信息
     */
    public static final Integer NETWORK_RESULT_OK = 200;
    /**
     * These are boxed Integer values, so callers compare them with equals, as
     * GalaxyCreativeDrawViewModel does with NETWORK_RESULT_OK. With == two Integer objects outside
     * the small cached range are compared by reference. 401 and 500 also appear below as plain
     * ints.
     */
    public static final Integer NETWORK_RESULT_401 = 401;
    public static final Integer NETWORK_RESULT_500 = 500;
    public static final Integer NETWORK_RESULT_NO_DATA = 300;


    /**
     * Identifiers for share targets; each value equals its field name.
     */
    public static final String QQ = "QQ";
    public static final String QQ_ZONE = "QQ_ZONE";
    public static final String WE_CHAT = "WE_CHAT";
    public static final String WE_CHAT_CIRCLE = "WE_CHAT_CIRCLE";
    public static final String WEI_BO = "WEI_BO";


    /*
     * 第三方微信APP_ID
     * */
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";

    public static final int THUMB_SIZE = 150;


    public static final String PROMPT = "prompt";

    /**
     * Same string as PROMPT, so the two keys read and write the same entry and are
     * interchangeable.
     */
    public static final String KEY_PROMPT = "prompt";

    public static final String IDENTIFY_STYLE_ID = "styleId";

    public static final String KEY_HEIGHT = "key_height";

    public static final String KEY_WIDTH = "key_width";

    public static final String KEY_PATH = "path";

    public static final String TYPE_SAVE = "save";

    public static final String TYPE_SHARE = "share";


    public static final String RECORD_ITEM_ID = "item_id";

    public static final String KEY_GENERATE_PATH = "GeneratePath";



    /**
     * 讯飞
     */

    public static final String IFLYTEK_APP_ID = "YOUR_IFLYTEK_APP_ID";

    public static final String IDENTIFY_URL = "URL";

    public static final String IDENTIFY_EMAIL = "email";

    public static final String IDENTIFY_AVATAR_URL = "avatar_url";

    public static final String IDENTIFY_TOKEN = "satoken";

    public static final String IDENTIFY_PHONE_NUMBER = "phone_number";

    public static final String IDENTIFY_NICKNAME = "nickname";

    public static final String IDENTIFY_TITLE = "title";

    public static final String IDENTIFY_REGION_CODE = "regionCode";

    public static final String IDENTIFY_RECEIVE_MEMBER = "receiveMember";

    public static final String IDENTIFY_LANG = "lang";

    public static final String IDENTIFY_OS = "osType";

    public static final String IDENTIFY_APP_VERSION = "appVersion";


    /**
     * 消息代码
     */

    public static final int AI_CHAT_PAY_SUCCESS = 8000;

    /**
     * Codes in this message group are all distinct, so a receiver can switch on them; new codes
     * should stay distinct from these.
     */
    public static final int AI_CHAT_DELETE_PIC_SUCCESS = 8001;

    public static final int AI_CHAT_SHARE_SUCCESS = 8003;

    public static final int AI_DRAW_SUCCESS = 8050;

    public static final int AI_COURSE_UPDATE_LOVE_STATE = 90001;

    public static final int AI_COURSE_DETAILS_BACK = 90004;

    public static final int ART_GALLERY_UPDATE_LOVE_STATE = 90002;

    public static final int ART_GALLERY_DETAILS_BACK = 90003;

    public static final int ART_GALLERY_DELETE = 90005;

    public static final int UPDATE_ADDRESS = 7001;
    public static final int UPDATE_ORDER_LIST = 7002;

    public static final int PUBLISH_ART_GALLERY_SUCCESS = 90000;


    public static final int SET_USER_SUCCESS = 6001;

    public static final int SET_LOGOUT = 6002;

    public static final int APP_ORDER_LOGOUT_OTHER_DEVICE_LOGIN = 4012;



    /**
     * AI对话状态码
     */
    public static final Integer NETWORK_RESULT_ASK_AI_CHAT_FAILURE = 402;
    /**
     * Several of these repeat the plain status codes below: 400, 403 and 404 also appear as
     * BAD_REQUEST, FORBIDDEN and NOT_FOUND. One response code can therefore match constants from
     * both groups.
     */
    public static final Integer NETWORK_RESULT_ASK_AI_CHAT_MORE_FAILURE = 429;
    public static final Integer NETWORK_RESULT_ASK_AI_CHAT_NO_NUM = 403;
    public static final Integer NETWORK_RESULT_ASK_AI_CHAT_ERROR = 413;
    public static final Integer NETWORK_RESULT_ASK_AI_CHAT_ILLEGAL_WORDS_ERROR = 400;
    public static final Integer NETWORK_RESULT_SSE_FAILURE = 404;


    /**
     * 网络请求状态标志
     */
    public static final int BAD_REQUEST = 400;//请求错误
    /**
     * Plain int counterparts of common HTTP statuses, unlike the boxed Integer codes above.
     */
    public static final int UNAUTHORIZED = 401;//未授权
    public static final int FORBIDDEN = 403;//禁止访问
    public static final int NOT_FOUND = 404;//未找到
    public static final int CONFLICT = 409;//内容冲突
    public static final int SERVICE_ERROR = 500;//服务器错误


    /**
     * The stored key string, spelled as it stands, must stay unchanged or values saved earlier can
     * no longer be read back.
     */
    public static final String SHARE_PREFERENCE_SAVA_LANGUAGE = "sava_language";


    /*---------- key 常量 ----------*/
    public static final String KEY_IS_TXT2IMG = "is_txt2img";//是否为文生
    /**
     * Keys for passing values between screens; the string value, not the field name, is what is
     * stored.
     */
    public static final String KEY_CURRENT_UI_TYPE = "current_ui_type";//当前页面状态

    public static final String KEY_ROBOT_ID = "robot_id";//robot_id
    public static final String KEY_IMAGE_FIDELITY = "imageFidelity";//相似度



    public static final String KEY_ART_GALLERY_PUBLISH = "art_gallery_publish";//画廊发布提示

    public static final String KEY_AI_TUTORIAL_DATA = "ai_tutorial_data";//AI课程

    public static final String KEY_ART_GALLERY_DATA = "art_gallery_data";//画廊数据

    /*union-包名*/
    public static final String AUTHORITY = "com.fenmelor.calmevik.provider";



}
