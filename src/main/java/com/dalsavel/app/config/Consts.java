package com.dalsavel.app.config;

import com.dalsavel.app.entity.SubjectObj;

import java.util.List;

/**
 * 运行期全局状态
 */
public class Consts {
    /** 登录令牌，未登录为 null */
    public static String Token = null;
    /** 护眼模式 */
    public static boolean EYE_CARE = false;
    /** 夜间模式 */
    public static boolean NIGHT_MODE = false;
    /** 首页下发的单元分组（同步写作） */
    public static List<SubjectObj> units = null;
}
