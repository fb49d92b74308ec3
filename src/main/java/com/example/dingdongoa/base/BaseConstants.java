/*
 * Gathers constants used across the app: a server base address, the package file name, string tags
 * for page refresh notices, request codes for picking images, files and projects, paired function
 * IDs and display names for twelve work functions, and three string keys.
 */
package com.example.dingdongoa.base;

public class BaseConstants {
    public static final String BASE_URL = " http://oa.admin.example/";


    public static final String APK_NAME = "DingDongOA.apk";

    /**
     * Each tag is a different string, so code that compares against one of them responds to that
     * notice alone.
     */
    public static final String WORKFRAGMENT_UPDATECOUNT = "WorkFragment_UpdateCount"; //工作Fragment更新每个item的交易数量
    public static final String WORKFRAGMENT_UPDATESIGN = "WorkFragment_UpdateSign"; //工作Fragment更新签到
    public static final String INFORMFRAGMENT_READ = "InformFragment_Read"; //通知Fragment刷新已阅的布局
    public static final String MESSAGE_READ = "Message_Read"; //消息已阅
    public static final String MESSAGE_REMOVE = "Message_Remove"; //消息删除
    public static final String MATTERFRAGMENT_REMOVE = "MatterFragment_Remove"; //事情Fragment刷新抄送布局
    public static final String CCMENOREADMATTER_REMOVE = "CcMeNoReadMatter_Remove"; //抄送页面刷新抄送布局
    public static final String INFORMFRAGMENT_NEWMESSAGE = "InformFragment_newMessage"; //通知Fragment刷新未读消息的数量
    public static final String MATTERFRAGMENT_NEWMESSAGE = "MatterFragment_newMessage"; //事情Fragment刷新未读消息的数量

    /**
     * Upper limit on the number of images chosen in one pick.
     */
    public static final int SELECT_IMAGE_MAX_COUNT = 9; //可选择图片的最大数量
    /**
     * The three request codes 10004, 10005 and 11000 differ from each other, so a result can be
     * matched to the request that opened it.
     */
    public static final int REQUEST_CODE_SELECT = 10004; //图片系统关联码
    public static final int FILE_CODE_SELECT = 10005; //文件系统关联码
    public static final int PROJECT_SELECT = 11000; //选取项目


    /**
     * The number after FUNCTIONID matches the function number in the comment, but the value stops
     * following it after nine: FUNCTIONID9 is 1000009, while FUNCTIONID10 is 1000016, not 1000010.
     */
    public static final int FUNCTIONID1 = 1000001; //功能ID，Integer 类型，包括：1报销/2合同/3项目/4请假/5外出/6用印/7加班/8出差/9借款/10考勤统计/11补卡/12考勤


    public static final int FUNCTIONID2 = 1000002; //功能ID，Integer 类型，包括：1报销/2合同/3项目/4请假/5外出/6用印/7加班/8出差/9借款/10考勤统计/11补卡/12考勤
    public static final int FUNCTIONID3 = 1000003; //功能ID，Integer 类型，包括：1报销/2合同/3项目/4请假/5外出/6用印/7加班/8出差/9借款/10考勤统计/11补卡/12考勤
    public static final int FUNCTIONID4 = 1000004; //功能ID，Integer 类型，包括：1报销/2合同/3项目/4请假/5外出/6用印/7加班/8出差/9借款/10考勤统计/11补卡/12考勤
    public static final int FUNCTIONID5 = 1000005; //功能ID，Integer 类型，包括：1报销/2合同/3项目/4请假/5外出/6用印/7加班/8出差/9借款/10考勤统计/11补卡/12考勤
    public static final int FUNCTIONID6 = 1000006; //功能ID，Integer 类型，包括：1报销/2合同/3项目/4请假/5外出/6用印/7加班/8出差/9借款/10考勤统计/11补卡/12考勤
    public static final int FUNCTIONID7 = 1000007; //功能ID，Integer 类型，包括：1报销/2合同/3项目/4请假/5外出/6用印/7加班/8出差/9借款/10考勤统计/11补卡/12考勤
    public static final int FUNCTIONID8 = 1000008; //功能ID，Integer 类型，包括：1报销/2合同/3项目/4请假/5外出/6用印/7加班/8出差/9借款/10考勤统计/11补卡/12考勤
    public static final int FUNCTIONID9 = 1000009; //功能ID，Integer 类型，包括：1报销/2合同/3项目/4请假/5外出/6用印/7加班/8出差/9借款/10考勤统计/11补卡/12考勤
    /**
     * Functions 10 to 12 have the values 1000016, 1000017 and 1000018, which leaves a gap after
     * 1000009.
     */
    public static final int FUNCTIONID10 = 1000016; //功能ID，Integer 类型，包括：1报销/2合同/3项目/4请假/5外出/6用印/7加班/8出差/9借款/10考勤统计/11补卡/12考勤
    public static final int FUNCTIONID11 = 1000017; //功能ID，Integer 类型，包括：1报销/2合同/3项目/4请假/5外出/6用印/7加班/8出差/9借款/10考勤统计/11补卡/12考勤
    public static final int FUNCTIONID12 = 1000018; //功能ID，Integer 类型，包括：1报销/2合同/3项目/4请假/5外出/6用印/7加班/8出差/9借款/10考勤统计/11补卡/12考勤


    /**
     * Names pair with IDs by their number suffix; for example, FUNCTIONNAME4 goes with
     * FUNCTIONID4, whose value is 1000004.
     */
    public static final String FUNCTIONNAME1 = "报销";
    public static final String FUNCTIONNAME2 = "合同";
    public static final String FUNCTIONNAME3 = "项目";
    public static final String FUNCTIONNAME4 = "请假";
    public static final String FUNCTIONNAME5 = "外出";
    public static final String FUNCTIONNAME6 = "用印";
    public static final String FUNCTIONNAME7 = "加班";
    public static final String FUNCTIONNAME8 = "出差";
    public static final String FUNCTIONNAME9 = "借款";
    public static final String FUNCTIONNAME10 = "考勤统计";
    public static final String FUNCTIONNAME11 = "补卡";
    public static final String FUNCTIONNAME12 = "考勤打卡";

    /**
     * The three strings below are keys. TONEN holds the text Token, and the other two name the
     * start and end of work time.
     */
    public static final String TONEN = "Token";
    public static final String ONWORKTIME = "onWorkTime";
    public static final String OFFWORKTIME = "offWorkTime";
}
