/*
 * Holds integer codes, one for each server business call: to-do items, messages, notices,
 * approvals, contracts, projects, payments and sign-in. The values run without gaps from 500001 to
 * 500024, so each code is distinct and a comparison matches exactly one entry.
 */
package com.example.dingdongoa.base;

//业务逻辑接口的常量
public class BaseApiConstants {

    public static final int TODOLIST = 500001;//获取待办列表
    public static final int PASSORREFUSEISAGREE = 500002;//同意/拒绝
    public static final int VALIDATEREFUSE = 500003;//拒绝情况下的验证
    public static final int GETNEWSLIST = 500004;//获取消息列表
    public static final int MARKSREAD = 500005;//消息已读
    public static final int DELETENEWS = 500006;//消息删除
    public static final int GETNEWSINFO = 500007;//消息详情
    public static final int GETNOTICELIS = 500008;//获取通知列表
    public static final int NOTICE_MARKSREAD = 500009;//通知已读

    //工作模块
    public static final int GETAPPROVELIST = 500010; //获取审批列表
    /**
     * A new code has to differ from every other code here, or two calls would share one code.
     */
    public static final int GETFILTERCONDITIONS = 500011; //工作-获取审批筛选条件
    public static final int MARKEDREAD = 500012; //标记已读
    public static final int GETMOBILECONTRACTINFO = 500013; //合同信息获取
    public static final int GETMOBILEPROJECTINFO = 500014; //项目信息获取
    public static final int GETMOBILEPAYMENTINFO = 500015; //回款信息获取
    public static final int GETPROJECTDICT = 500016; //关联项目的信息获取
    public static final int GETTYPEDICT = 500017; //类型字典获取
    public static final int GETAPPROVEPROCESS = 500018; //审批流获取
    public static final int SUBMITPROJECTINFO = 500019; //项目信息提交
    public static final int SUBMITCONTRACTINFO = 500020; //合同信息提交
    public static final int SUBMITPAYMENTINFO = 500021; //回款信息提交
    public static final int SIGNMAIN = 500022; //签到一级列表
    public static final int SIGNSIGN = 500023; //签到签退
    public static final int SIGNUPDATE = 500024; //签到数据更新
}
