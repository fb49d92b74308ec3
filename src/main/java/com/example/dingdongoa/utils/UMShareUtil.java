/*
 * Opens the Umeng share panel for a web link, offering WeChat, WeChat Moments, WeChat favourites,
 * QQ and Qzone. The app name is the title, the launcher icon the thumbnail and the caller's text
 * the description. The activity is kept in a static field so the shared static listener can show a
 * toast on success or failure; start and cancel do nothing.
 */
package com.example.dingdongoa.utils;

import android.app.Activity;
import android.widget.Toast;

import com.example.dingdongoa.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class UMShareUtil {

    /**
     * Overwritten by every shareContent call, so the toasts always go to the activity of the most
     * recent share.
     */
    private static Activity mActivity;

    public static void shareContent(Activity activity, String url ,String text) {
        mActivity = activity;
        //显示消息图标
        UMImage image = new UMImage(mActivity, R.mipmap.ic_launcher);

        //实例化一个UMWeb ，url跳转链接，title标题，thumb 图片，decription是内容
        UMWeb web = new UMWeb(url);
        web.setTitle(mActivity.getResources().getString(R.string.app_name));
        web.setThumb(image);
        web.setDescription(text);

        // 创建自定义分享组件
        new ShareAction(mActivity)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE,SHARE_MEDIA.WEIXIN_FAVORITE,SHARE_MEDIA.QQ,SHARE_MEDIA.QZONE)
                .withMedia(web)// 设置分享的内容
                .setCallback(shareListener)//回调监听器
                .open();
    }

    private static UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(mActivity, "分享成功", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(mActivity, "分享失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };
}
