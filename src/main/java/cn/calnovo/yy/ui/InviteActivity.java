/*
 * Shows the user's invite code and invited count and offers ways to share an invite. onCreate
 * fetches inviteinfo and keeps the code and link in mCode and mUrl, which the copy, WeChat and QQ
 * actions read later. WeChat friend and moments shares go through the WeChat SDK as a webpage
 * message, QQ and QZone both open QQ's plain-text send screen, and each share that starts reports
 * shareAct.
 */
package cn.calnovo.yy.ui;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import cn.calnovo.yy.R;
import cn.calnovo.yy.common.ApiService;
import cn.calnovo.yy.support.BaseActivity;
import cn.calnovo.yy.util.MapUtil;
import cn.calnovo.yy.util.T;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

/**
 * Invite code and invited count from inviteinfo; shares the invite link to WeChat (friend,
 * moments) through the WeChat SDK and to QQ / QZone through a send intent, then reports shareAct.
 */
public class InviteActivity extends BaseActivity {
    /**
     * 微信开放平台 AppID
     */
    private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * Used by both share paths: WeChat puts title and description on the webpage card, while QQ
     * joins the title with the code and link into one text.
     */
    private static final String SHARE_TITLE = "邀请你一起骑行";
    private static final String SHARE_DESC = "注册时填写我的邀请码，一起领取骑行优惠券";

    @BindView(R.id.tv_invite_code)
    TextView mTvInviteCode;
    @BindView(R.id.tv_invite_conut)
    TextView mTvInviteCount;

    /**
     * Empty strings rather than null, so actions taken before inviteinfo answers use empty values.
     */
    private String mCode = "";
    private String mUrl = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite);
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        ApiService.inviteinfo(new ApiService.PostHttpCallback() {
            @Override
            public void onSuccess(Object object) {
                // The reply is read as a map with keys code, url and count; when getStringInt
                // yields 3 the count reads 已邀请 3 人.
                Map<String, Object> map = (Map<String, Object>) object;
                mCode = MapUtil.getString(map.get("code"));
                mUrl = MapUtil.getString(map.get("url"));
                mTvInviteCode.setText(mCode);
                mTvInviteCount.setText("已邀请 " + MapUtil.getStringInt(map.get("count")) + " 人");
            }
        });
    }

    /**
     * Returning true consumes the long press; the clipboard gets mCode as it stands at that
     * moment.
     */
    @OnLongClick(R.id.tv_invite_code)
    public boolean longClickCode() {
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("code", mCode));
        T.showToastShort(this, "邀请码已复制");
        return true;
    }

    @OnClick(R.id.tv_back)
    public void clickBack() {
        // Uses onBackPressed rather than finish, so the activity's normal back handling applies.
        onBackPressed();
    }

    @OnClick(R.id.tv_offer)
    public void clickOffer() {
        startActivity(new Intent(this, CouponActivity.class));
    }

    @OnClick(R.id.tv_share_weixin)
    public void clickShareWeixin() {
        shareWeixin(SendMessageToWX.Req.WXSceneSession);
    }

    @OnClick(R.id.tv_share_pengyou)
    public void clickSharePengyou() {
        shareWeixin(SendMessageToWX.Req.WXSceneTimeline);
    }

    @OnClick(R.id.tv_share_qq)
    public void clickShareQQ() {
        shareQQ();
    }

    /**
     * QQ空间
     */
    @OnClick(R.id.tv_share_kongjian)
    public void onClickShare() {
        // Runs the same QQ send screen as the QQ button; QZone is not targeted separately.
        shareQQ();
    }

    /**
     * 微信分享网页
     *
     * @param scene WXSceneSession 好友，WXSceneTimeline 朋友圈
     */
    private void shareWeixin(int scene) {
        // The API object is created and registered on every share, and registration comes before
        // sendReq.
        IWXAPI api = WXAPIFactory.createWXAPI(this, WX_APP_ID);
        api.registerApp(WX_APP_ID);
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = mUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = SHARE_TITLE;
        msg.description = SHARE_DESC;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The tag joins "webpage" with the current milliseconds, so each request carries a
        // different transaction value.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene;
        // A false from sendReq is reported as WeChat missing and skips shareAct, so only requests
        // WeChat accepted are reported.
        if (!api.sendReq(req)) {
            T.showToastShort(this, "您的手机没有安装微信");
            return;
        }
        shareAct();
    }

    /**
     * QQ 与 QQ空间都交给 QQ 的发送界面
     */
    private void shareQQ() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // With code AB12 the text is the title, then ，邀请码：AB12, a space and mUrl.
        intent.putExtra(Intent.EXTRA_TEXT, SHARE_TITLE + "，邀请码：" + mCode + " " + mUrl);
        // Limiting the intent to QQ's package makes startActivity throw ActivityNotFoundException
        // when QQ is absent; that is caught to show a toast and skip shareAct.
        intent.setPackage("com.tencent.mobileqq");
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            T.showToastShort(this, "您的手机没有安装QQ");
            return;
        }
        shareAct();
    }

    private void shareAct() {
        // The reply is ignored; the report follows as soon as the share screen has been opened.
        ApiService.shareAct(new ApiService.PostHttpCallback(false) {
            @Override
            public void onSuccess(Object object) {
            }
        });
    }
}
