package com.iflytek.aiui.player.common.error

/**
 * Error codes are plain Ints grouped by area. Values are not unique across groups:
 * ERROR_TME_CODE_PARAMS and ERROR_RPC_TIMEOUT are both 1001, so a code alone cannot tell which
 * group raised it.
 */
object ErrorDef {

    //<editor-fold desc="通用">
    const val ERROR_PARAM=10001
    //</editor-fold>

    //<editor-fold desc="无效操作">
    /**
     *@description 无效操作，对于当前状态机不支持的操作。
     */
    const val ERROR_INVALID_OPERATION=10002

    /**
     *@description 没有找到数据
     */
    const val ERROR_NO_DATA_FOUND=10013

    //</editor-fold>

    //<editor-fold desc="播放器错误">
    const val ERROR_MEDIA_PLAYER_ERROR=2001
    //</editor-fold>

    //<editor-fold desc="RPC 调用错误">
    /**
     *@description rpc调用超时了
     */
    const val ERROR_RPC_TIMEOUT=1001

    /**
     *@description rpc网络异常等错误，被取消了，需要重新调用。
     */
    const val ERROR_RPC_RESET=1002
    //</editor-fold>

    //<editor-fold desc="咪咕版源code">
    /**
     *@description 咪咕音乐源未找到
     */
    const val ERROR_MIGU_SOURCE_NOT_FOUND=4001
    //</editor-fold>

    //<editor-fold desc="企唐版源CODE">
    const val ERROR_QT_SOURCE_FAILED=3001
    //</editor-fold>

    //<editor-fold desc="酷狗绑定时的CODE">
    /**
     *@description 酷狗账号登录失败
     */
    const val ERROR_KUGOU_BIND_FAILED=5001
    /**
     *@description 酷狗登出帐号失败
     */
    const val ERROR_KUGOU_UNBIND_FAILED=5003
    //</editor-fold>

    //<editor-fold desc="URL">
    /**
     *@description 获取url失败
     */
    const val ERROR_RETRIEVE_URL_FAILED=5002

    /**
     *@description 获取的url为空
     */
    const val ERROR_RETRIEVE_URL_EMPTY=5004
    //</editor-fold>

    //<editor-fold desc="其它">
    /**
     *@description json解析失败
     */
    const val ERROR_JSON_PARSING=5006
    /**
     *@description  网络问题
     */
    const val ERROR_NETWORK=5005

    /**
     *@description  网络无法连接
     */
    const val ERROR_NETWORK_DISCONNECTED=2002
    //</editor-fold>

    //<editor-fold desc="咪咕版CODE">
    //<editor-fold desc="<code类>">
    const val ERROR_TME_CODE_PARAMS=1001
    const val ERROR_TME_CODE_GET_FILE_FAILED=101
    const val ERROR_TME_CODE_NO_COPYRIGHT=103
    const val ERROR_TME_CODE_SYSTEM=1007

    /**
     * 1230 to 1234 form one contiguous block.
     */
    const val ERROR_TME_CODE_INVALID_AMOUNT=1230
    const val ERROR_TME_CODE_INSUFFICIENT_AMOUNT=1231
    const val ERROR_TME_CODE_INVALID_RIGHT=1232
    const val ERROR_TME_CODE_CREATE_CARD_FAILED=1233
    const val ERROR_TME_CODE_UNBOUNDED_DEVICE=1234
    //</editor-fold>

    //<editor-fold desc="<咪咕错误CODE>">
    const val ERROR_TME_UNDEFINED = 200000 //未定义错误

    /**
     * The 200000 range is split by hundreds: 2000xx general, 2001xx passcode, 2002xx recharge,
     * 2003xx QR code, 2004xx verification code.
     */
    const val ERROR_TME_PARAMS = 200001 //参数错误	参数格式或是否有参数丢失

    const val ERROR_TME_SYSTEM_BUSY = 200002 //系统繁忙	各项未定义的系统错误

    const val ERROR_TME_AUTH_EXPIRED = 200003 //认证过期	认证过期返回登录页面, 登录方式为空

    const val ERROR_TME_DEV_NOT_ACTIVE = 200004 //设备未激活	设备未激活

    const val ERROR_TME_API_UNSUPPORTED = 200005 //接口不支持	接口不支持

    const val ERROR_TME_SYSTEM_ERROR = 200006 //系统错误	系统erro

    const val ERROR_TME_API_UNAUTHED = 200007 //接口未授权	接口未授权

    const val ERROR_TME_KUCODE_EXPIRED = 200100 //口令已过期	口令已过期

    const val ERROR_TME_KUCODE_NOT_STARTED = 200101 //口令 尚未生效	口令 尚未生效

    const val ERROR_TME_KUCODE_USED = 200102 //口令 已被使用	口令 已被使用

    const val ERROR_TME_KUCODE_NOT_EXISTED = 200103 //口令 不存在	口令 不存在

    const val ERROR_TME_NO_RECHARGE_LEFT = 200200 //无剩余充值额	无剩余充值额

    const val ERROR_TME_QRCODE_NOT_SCANNED = 200300 //二维码未被扫描	二维码未被扫描

    const val ERROR_TME_QRCODE_NOT_CONFIRMED = 200301 // 二维码未确认	二维码未被确认

    /**
     * After this timeout the QR code is permanently invalid, so polling it again cannot succeed.
     */
    const val ERROR_TME_QRCODE_TIMEOUT = 200302 //二维码取值超时	超过二维码存活期,二维码永久失效

    const val ERROR_TME_QRCODE_SCAN_FAILED = 200303 //二维码扫描发生错误	微信服务器端扫描错误

    const val ERROR_TME_VERIFY_CODE_EXPIRED = 200401 //验证码过期	验证码过期

    const val ERROR_TME_VERIFY_CODE_INVALID = 200402 //验证码无效	验证码无效

    //</editor-fold>
    //</editor-fold>
}
