/*
 * Names the device protocol's command keys as string constants, each made of a prefix word, a
 * comma and a number. The code only declares these strings, and nothing here parses, builds or
 * sends messages. Constants are grouped by the SET, SEND and GET prefixes. The same number can
 * appear under more than one prefix with a different meaning, so a key identifies a command only
 * together with its prefix.
 */
package com.obveria.transferprotocolsdk;

/**
 * 协议指令常量
 */
public class Protocols {

    // 设备重置
    public static final String SET11 = "SET,11";
    // 设备重启
    public static final String SET12 = "SET,12";
    // 设备激活
    public static final String SET44 = "SET,44";
    // 设置复位测量
    public static final String SET46 = "SET,46";
    // 同步时间
    public static final String SET10 = "SET,10";
    // 进入恢复模式
    public static final String SET13 = "SET,13";
    // 结束恢复模式
    public static final String SET14 = "SET,14";
    // 关闭心率监测
    public static final String SET15 = "SET,15";
    // 打开夜间模式
    public static final String SET30 = "SET,30";
    // 设备生命灯
    public static final String SET19 = "SET,19";
    // 单次测量
    public static final String SET20 = "SET,20";
    // 允许同步用户头像和名字
    public static final String SET21 = "SET,21";
    // 已登录46-进入恢復模式 45-退出恢復模式
    public static final String SET45 = "SET,45";
    // 進入恢復模式失敗(不可下发)
    public static final String SEND46 = "SEND,46";
    // 退出恢復模式失敗(不可下发)
    public static final String SEND45 = "SEND,45";

    // 通用BLE命令
    // 删除所有数据
    public static final String SEND22 = "SEND,22";
    // 删除当前测量
    public static final String SEND23 = "SEND,23";
    // 删除当前运动
    public static final String SEND24 = "SEND,24";
    // 锁定设备
    public static final String SEND16 = "SEND,16";
    // 解锁设备
    public static final String SEND17 = "SEND,17";
    // 寻找设备
    public static final String SEND18 = "SEND,18";
    // 同步所有数据
    public static final String SEND13 = "SEND,13";
    // 同步当前数据
    public static final String SEND14 = "SEND,14";
    // 开启生命灯
    public static final String SEND10 = "SEND,10";
    // 关闭生命灯
    public static final String SEND11 = "SEND,11";
    // 设备复位
    public static final String SEND12 = "SEND,12";
    // 中央复位
    public static final String SEND78 = "SEND,78";
    // 中央重启
    public static final String SEND79 = "SEND,79";
    // 删除开机时间
    public static final String SEND62 = "SEND,62";
    // 本地拍照失败响应
    public static final String SEND84 = "SEND,84";
    // 本地拍照成功响应
    public static final String SEND69 = "SEND,69";
    // 是否同步用户头像响应
    public static final String SEND82 = "SEND,82";
    // 是否同步用户名字响应
    public static final String SEND81 = "SEND,81";
    // 运动数据准备就绪（回应）
    public static final String SEND83 = "SEND,83";

    /**
     * This run has no descriptions here. Several of its numbers also occur under SEND or GET with
     * their own comments, such as SET,78 beside SEND,78 and GET,78, so none of these meanings
     * should be read across to them.
     */
    public static final String SET68 = "SET,68";
    public static final String SET72 = "SET,72";
    public static final String SET73 = "SET,73";
    public static final String SET74 = "SET,74";
    public static final String SET75 = "SET,75";
    public static final String SET76 = "SET,76";
    public static final String SET77 = "SET,77";
    public static final String SET78 = "SET,78";
    public static final String SET79 = "SET,79";
    public static final String SET80 = "SET,80";
    public static final String SET81 = "SET,81";
    public static final String SET82 = "SET,82";
    public static final String SET83 = "SET,83";
    public static final String SET84 = "SET,84";
    public static final String SET85 = "SET,85";
    public static final String SET87 = "SET,87";
    public static final String SET88 = "SET,88";
    public static final String SET89 = "SET,89";

    // 上传数据
    //        上传血压数据
    public static final String GET81 = "GET,81";
    /**
     * Unlike its neighbours, this GET key has no description of its own, so it should not be
     * assumed to share GET,81's meaning.
     */
    public static final String GET82 = "GET,82";
    //        闹钟信息回复
    public static final String GET80 = "GET,80";
    //        提醒服务
    public static final String GET64 = "GET,64";

    /**
     * No description is given for this GET key, and it falls between the documented GET,64 and
     * GET,72.
     */
    public static final String GET67 = "GET,67";

    //        编辑闹钟回复
    public static final String GET72 = "GET,72";
    //        查询闹钟回复
    public static final String GET73 = "GET,73";
    //        删除闹钟回复
    public static final String GET74 = "GET,74";
    //        关闭默认闹钟回复
    public static final String GET75 = "GET,75";
    //        开启默认闹钟回复
    public static final String GET76 = "GET,76";
    //        其他提醒设置状态回复
    public static final String GET77 = "GET,77";
    //        用户信息设置成功回复
    public static final String GET78 = "GET,78";
    //        用户信息查询回复
    public static final String GET79 = "GET,79";
    //        闹钟信息回复
    public static final String GET70 = "GET,70";
    //        用户头像回复
    public static final String GET71 = "GET,71";
    //        中央复位
    public static final String GET86 = "GET,86";
    //        中央重启
    public static final String GET85 = "GET,85";
    //        开机时间
    public static final String GET84 = "GET,84";
    //        本地拍照失败回复
    public static final String GET69 = "GET,69";
    //        sn号回复
    public static final String GET61 = "GET,61";
    //        五级膚質
    public static final String GET65 = "GET,65";
    /**
     * This key follows GET,65 but carries no description of its own.
     */
    public static final String GET66 = "GET,66";

    //   恢復模式下錶端返回數據測試指令
    public static final String SEND15 = "SEND,15";

    //         设备信息
    public static final String GET0 = "GET,0";
    //                获取体温校准系数指令和授权指令
    public static final String GET101 = "GET,101";
    //          BLE运动信息0b
    public static final String GET22 = "GET,22";
    //        手机端通知
    public static final String GET23 = "GET,23";

    /**
     * This key has no description of its own. It begins the GET,10 to GET,18 run, whose other keys
     * cover exercise and paired vital-sign readings.
     */
    public static final String GET10 = "GET,10";

    //        运动开始
    public static final String GET11 = "GET,11";

    //        运动结束
    public static final String GET12 = "GET,12";

    //        运动中
    public static final String GET13 = "GET,13";

    //        运动触发
    public static final String GET14 = "GET,14";

    //        心率（成对指令）
    public static final String GET15 = "GET,15";

    //        血氧(成对指令)
    public static final String GET16 = "GET,16";

    //        体温(成对指令)
    public static final String GET17 = "GET,17";

    //        血压（成对指令）
    public static final String GET18 = "GET,18";
}
