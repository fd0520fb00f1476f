/*
 * Static DataBinding adapters that layouts call by attribute name to fill views from bean fields
 * and to wire click handlers. Display adapters load images through ImageLoader, choose card status
 * badges and rule text, and size the home grid and the banner. Click adapters either flip the
 * bound bean's selected or flag fields, or post events on the default EventBus and open other
 * screens. Home grid entries are filtered through UserSession, so UserSession.auth must be set
 * before bindHomeAuth can build anything. Branch switching writes AppPreference before it posts
 * its refresh event.
 */
package com.dallavex.chuanbei.util;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.YCApplication;
import com.dallavex.chuanbei.bean.AccountBean;
import com.dallavex.chuanbei.bean.AdBean;
import com.dallavex.chuanbei.bean.AdConfig;
import com.dallavex.chuanbei.bean.AdListBean;
import com.dallavex.chuanbei.bean.AuthGroupBean;
import com.dallavex.chuanbei.bean.AuthItemBean;
import com.dallavex.chuanbei.bean.CardBean;
import com.dallavex.chuanbei.bean.CountBean;
import com.dallavex.chuanbei.bean.HomeAuthBean;
import com.dallavex.chuanbei.bean.MemberBean;
import com.dallavex.chuanbei.bean.OrderBean;
import com.dallavex.chuanbei.bean.RuleBean;
import com.dallavex.chuanbei.bean.SmsPackageBean;
import com.dallavex.chuanbei.bean.StoreBean;
import com.dallavex.chuanbei.bean.TagBean;
import com.dallavex.chuanbei.data.AppPreference;
import com.dallavex.chuanbei.data.ExtraMap;
import com.dallavex.chuanbei.ui.activity.StoreSetActivity;
import com.dallavex.chuanbei.ui.activity.article.ArticleListActivity;
import com.dallavex.chuanbei.ui.activity.auth.AccountListActivity;
import com.dallavex.chuanbei.ui.activity.auth.AuthEditActivity;
import com.dallavex.chuanbei.ui.activity.card.CardListActivity;
import com.dallavex.chuanbei.ui.activity.finance.BillListActivity;
import com.dallavex.chuanbei.ui.activity.member.MemberActivity;
import com.dallavex.chuanbei.ui.activity.member.MemberAnalysisActivity;
import com.dallavex.chuanbei.ui.activity.sms.SmsListActivity;
import com.dallavex.chuanbei.ui.activity.tag.TagListActivity;
import com.dallavex.chuanbei.ui.view.RiseNumTextView;
import com.youth.banner.Banner;
import com.dallavex.chuanbei.adapter.AuthListAdapter;
import com.api.ActivityNavigator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

/**
 * DataBinding BindingAdapter 集
 */
public class BindingAdapters {

    /**
     * Binds the loadImage attribute; default_image is the placeholder handed to the loader for
     * this url.
     */
    @BindingAdapter("loadImage")
    public static void bindImage(ImageView imageView, String url) {
        ImageLoader.getInstance().loadImageWithWifiCheck(url, imageView, R.mipmap.default_image);
    }
    @BindingAdapter("loadCardImage")
    public static void bindCardImage(ImageView imageView, CardBean cardBean) {
        int color;
        // A missing or malformed color string makes parseColor throw, and the catch falls back to
        // white so the card still gets a background.
        try {
            color = Color.parseColor(cardBean.color);
        } catch (Exception e) {
            e.printStackTrace();
            color = Color.WHITE;
        }
        // The background is set before the load, so the card color shows behind or in place of the
        // image; white is the loader placeholder.
        imageView.setBackgroundColor(color);
        ImageLoader.getInstance().loadImageWithWifiCheck(cardBean.image, imageView, Color.WHITE);
    }
    @BindingAdapter("cardStatus")
    public static void bindCardStatus(ImageView statusIv,CardBean cardBean) {
        // Hiding first clears a badge left by an earlier bean on a reused view. The branches below
        // are checked in priority order, and only the first match shows a badge.
        statusIv.setVisibility(View.GONE);
        if(cardBean.status==-1){
            statusIv.setVisibility(View.VISIBLE);
            statusIv.setImageResource(R.mipmap.card_forbidden);
        }else if(cardBean.status==0){
            statusIv.setVisibility(View.VISIBLE);
            statusIv.setImageResource(R.mipmap.card_disable);
        }else if(cardBean.end_time>0&&cardBean.end_time<System.currentTimeMillis()/1000){
            statusIv.setVisibility(View.VISIBLE);
            statusIv.setImageResource(R.mipmap.card_overdue);
        }else if(cardBean.number>0&&cardBean.people>=cardBean.number){
            statusIv.setVisibility(View.VISIBLE);
            statusIv.setImageResource(R.mipmap.card_none);
        }
    }

    @BindingAdapter("loadSpImage")
    public static void bindSpImage(ImageView imageView, String url) {
        ImageLoader.getInstance().loadOriginalImage(url, imageView, R.mipmap.default_image);
    }
    @BindingAdapter("cardRule")
    public static void bindCardRule(TextView textView,CardBean bean) {
        // One adapter serves two text views, told apart by view id: sale_tv gets the sale default
        // and sale rules, and any other id gets the manjian default.
        if(textView.getId()==R.id.sale_tv){
            textView.setText("本卡暂无折扣，可添加折扣活动");
        }else {
            textView.setText("本卡暂无满减，可添加满减活动");

        }
        // Each matching rule overwrites the default text, so among several rules with the same
        // ident the last one in the list wins. A null or empty rule list keeps the default.
        if((bean.rule!=null)&&(bean.rule.size()!=0)){
            for (RuleBean ruleBean:bean.rule){
                if(ruleBean.ident.equals("sale")&&textView.getId()==R.id.sale_tv){
                    textView.setText(ruleBean.desc);
                }else if(ruleBean.ident.equals("manjian")&&textView.getId()==R.id.manjian_tv){
                    textView.setText(ruleBean.desc);
                }
            }
        }
    }
    @BindingAdapter("selectBranch")
    public static void bindBranchSelect(View view, final StoreBean storeBean) {
        // Only a real change of branch unbinds the push alias, stores the new branch and store
        // details, and posts the integer 1 on the default EventBus. The current activity is
        // finished in either case.
        view.setOnClickListener(v -> {
            // 切换到其他门店时更新本地门店信息并通知刷新
            if (!AppPreference.getBranchId().equals(storeBean.id)) {
                PushAliasManager.getInstance().unbindAlias();
                AppPreference.setBranchId(storeBean.id);
                AppPreference.setStoreId(storeBean.store_id);
                AppPreference.setStoreName(storeBean.name);
                AppPreference.setStoreImg(storeBean.image);
                AppPreference.setStoreAddress(storeBean.address);
                EventBus.getDefault().post(1);
            }
            YCApplication.getInstance().getCurrentActivity().finish();
        });
    }

    @BindingAdapter("homeAuth")
    public static void bindHomeAuth(GridView gv, CountBean item) {
        // Without loaded permissions nothing is built, and the grid keeps whatever adapter it
        // already had.
        if (UserSession.auth == null){ return; }
        List<HomeAuthBean> auths = new ArrayList<>();
        // Entries are registered under their permission keys. The filtering below looks them up
        // through homeAuthKeys, so a new entry needs both a map entry here and a key in that
        // array.
        Map<String, HomeAuthBean> map = new HashMap<>();
        HomeAuthBean member = new HomeAuthBean();
        member.auth = "Member_Lists";
        member.name = "会员";
        member.icon = gv.getContext().getResources().getDrawable(R.mipmap.home_member);
        member.target = MemberActivity.class;
        map.put(member.auth, member);

        HomeAuthBean card = new HomeAuthBean();
        card.auth = "Card_Lists";
        card.name = "会员卡";
        card.icon = gv.getContext().getResources().getDrawable(R.mipmap.home_card);
        card.target = CardListActivity.class;
        map.put(card.auth, card);

        HomeAuthBean sms = new HomeAuthBean();
        sms.auth = "Sms_Lists";
        sms.name = "短信营销";
        sms.icon = gv.getContext().getResources().getDrawable(R.mipmap.home_sms);
        sms.target = SmsListActivity.class;
        map.put(sms.auth, sms);

        HomeAuthBean statis = new HomeAuthBean();
        statis.auth = "Analysis_Member";
        statis.name = "数据分析";
        statis.icon = gv.getContext().getResources().getDrawable(R.mipmap.home_statis);
        statis.target = MemberAnalysisActivity.class;
        map.put(statis.auth, statis);

        HomeAuthBean payInfo = new HomeAuthBean();
        payInfo.auth = "Bill_Lists";
        payInfo.name = "财务账单";
        payInfo.icon = gv.getContext().getResources().getDrawable(R.mipmap.home_bill);
        payInfo.target = BillListActivity.class;
        map.put(payInfo.auth, payInfo);

        HomeAuthBean tagLists = new HomeAuthBean();
        tagLists.auth = "Tag_Lists";
        tagLists.name = "标签管理";
        tagLists.icon = gv.getContext().getResources().getDrawable(R.mipmap.home_tag);
        tagLists.target = TagListActivity.class;
        map.put(tagLists.auth, tagLists);

        HomeAuthBean accountLists = new HomeAuthBean();
        accountLists.auth = "Account_Lists";
        accountLists.name = "子账号";
        accountLists.icon = gv.getContext().getResources().getDrawable(R.mipmap.home_account);
        accountLists.target = AccountListActivity.class;
        map.put(accountLists.auth, accountLists);

        HomeAuthBean branchSet = new HomeAuthBean();
        branchSet.auth = "All_Auth";
        branchSet.name = "门店设置";
        branchSet.icon = gv.getContext().getResources().getDrawable(R.mipmap.home_set);
        branchSet.target = StoreSetActivity.class;
        map.put(branchSet.auth, branchSet);

        HomeAuthBean article = new HomeAuthBean();
        article.auth = "Article";
        article.name = "推广文章";
        article.icon = gv.getContext().getResources().getDrawable(R.mipmap.home_article);
        article.target = ArticleListActivity.class;


        // Restricted users get only the entries whose key passes UserSession.hasAuth, in
        // homeAuthKeys order. Users with is_all get all seven keyed entries plus the store
        // settings entry, which makes eight items.
        if (!UserSession.auth.is_all) {
            for (String key : homeAuthKeys) {
                if (UserSession.hasAuth(key)) {
                    auths.add(map.get(key));
                }
            }
        } else {
            for (String key : homeAuthKeys) {
                auths.add(map.get(key));
            }
            auths.add(map.get("All_Auth"));
        }

        // Height steps by item count: more than 8 items gives 300dp, 5 to 8 gives 200dp, 1 to 4
        // gives 100dp and none gives 0dp. E.g. an is_all user's 8 items give 200dp.
        if (auths.size() > 8) {
            gv.getLayoutParams().height = DisplayUtils.dpToPx(gv.getContext(), 300);
        } else if (auths.size() > 4) {
            gv.getLayoutParams().height = DisplayUtils.dpToPx(gv.getContext(), 200);
        } else if (auths.size() > 0) {
            gv.getLayoutParams().height = DisplayUtils.dpToPx(gv.getContext(), 100);
        } else {
            gv.getLayoutParams().height = DisplayUtils.dpToPx(gv.getContext(), 0);
        }

        // A fresh adapter is made on every bind, so the grid always reflects the permissions
        // current at that moment.
        AuthListAdapter authListAdapter = new AuthListAdapter();
        authListAdapter.setItems(auths);
        gv.setAdapter(authListAdapter);
    }
    /**
     * The order of these keys is the tile order on the home grid, and each key must have an entry
     * in the map built in bindHomeAuth.
     */
    private static String[] homeAuthKeys = {"Member_Lists", "Card_Lists", "Sms_Lists", "Analysis_Member",
            "Bill_Lists","Tag_Lists", "Account_Lists"};

    @BindingAdapter("selected")
    public static void bindSelected(View v, boolean flag) {
        v.setSelected(flag);
    }

    @BindingAdapter("authItem")
    public static void bindAuthItem(View v, final AuthItemBean item) {
        // Mandatory items are forced to selected at bind time, and the click handler below never
        // clears them.
        if (item.must) {
            item.selected.set(true);
        }
        v.setOnClickListener(view -> {
            // 必选权限不可取消
            if (!item.must) {
                item.selected.set(!item.selected.get());
            }
        });
    }

    @BindingAdapter("authGroup")
    public static void bindAuthGroup(View v, final AuthGroupBean item) {
        // Opens the edit screen with the group's id passed as the extra "id".
        v.setOnClickListener(view -> ActivityNavigator.navigate(AuthEditActivity.class, ExtraMap.getExtra("id", item.id)));
    }

    @BindingAdapter("accountItem")
    public static void bindAccountItem(View v, final AccountBean item) {
        // Posts the bound account under the tag accountItem, so only subscribers registered for
        // that tag receive it.
        v.setOnClickListener(view -> EventBus.getDefault().post(item, "accountItem"));
    }

    @BindingAdapter("riseTv")
    public static void bindRiseNum(RiseNumTextView v, float num) {
        // A value with a fractional part goes to the view as a float and a whole value as an int;
        // e.g. 12.5 stays 12.5, while 12.0 becomes 12. The animation starts only after the value
        // is set.
        if(num-(int)Math.floor(num)>0){
            v.setValue(num);
        } else {
            v.setValue((int) Math.floor(num));
        }
        v.startRise();
    }

    @BindingAdapter("smsPackage")
    public static void bindSmsPackage(View v, final SmsPackageBean item) {
        // Packages with num 0 are disabled. A click only ever sets selected to true, never false,
        // and then posts the package on the default EventBus.
        v.setEnabled(item.num != 0);
        v.setOnClickListener(view -> {
            item.selected.set(true);
            EventBus.getDefault().post(item);
        });
    }

    @BindingAdapter("checkTag")
    public static void bindCheckTag(View v, final TagBean item) {
        v.setOnClickListener(view -> {
            // 选择模式下切换选中状态，否则打开标签详情
            if (TagListActivity.selectMode.get()) {
                item.selected.set(!item.selected.get());
                // Posts the new selected state under the tag tag_select.
                EventBus.getDefault().post(item.selected.get(), "tag_select");
            } else {
                Navigator.startActivityWithExtras(Navigator.tagInfoClass, ExtraMap.getExtra("id", item.id));
            }
        });
    }

    @BindingAdapter("checkMember")
    public static void bindCheckMember(View v, final MemberBean item) {
        v.setOnClickListener(view -> {
            // 选择模式下切换选中状态，否则打开会员详情
            if (MemberActivity.editMode.get()) {
                item.selected.set(!item.selected.get());
                // Posts the new selected state under the tag member_select.
                EventBus.getDefault().post(item.selected.get(), "member_select");
            } else {
                Navigator.startActivityWithExtras(Navigator.memberDetailClass, ExtraMap.getExtra("id", item.id));
            }
        });
    }

    @BindingAdapter("bindBanner")
    public static void bindBanner(Banner v, final AdListBean item) {
        // A null list leaves the banner untouched.
        if (item == null){return;}
        AdConfig config = item.config;
        // Height follows the configured aspect ratio using integer math; e.g. a 1080px screen and
        // a 750x300 config give 1080*300/750 = 432px. A width of zero or less keeps the layout
        // height and skips the division.
        if(config.width > 0){
            v.getLayoutParams().height = DisplayUtils.getScreenWidth(v.getContext()) * config.height / config.width;
        }
        // Images and titles are built as parallel lists in item.list order, so banner position n
        // maps back to item.list.get(n) in the click listener.
        List<String> images = new ArrayList<String>();
        for (AdBean adBean:item.list) {
            images.add(adBean.resource);
        }
        final List<String> titles  = new ArrayList<String>();
        for (AdBean adBean:item.list) {
            titles.add(adBean.title);
        }
        //设置图片集合
        v.setImages(images);
        //设置标题集合
         v.setBannerTitles(titles);
        // Each slide stays on screen for 5000 ms.
        v.setDelayTime(5000);
        // The loader casts each path to String, which matches the resource strings added above,
        // and hands it to the shared ImageLoader with a white placeholder.
        v.setImageLoader(new com.dallavex.chuanbei.util.ImageLoader(){
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                LogUtils.logError(path+"");
                ImageLoader.getInstance().loadImageWithWifiCheck((String)path,imageView,Color.WHITE);
            }
        });
        // A click parses the event of the ad at that position as a Uri and passes it to UriRouter.
        v.setOnBannerListener(position -> UriRouter.handleUri(v.getContext(), Uri.parse(item.list.get(position).event)));
        //banner设置方法全部调用完毕时最后调用
        v.start();
    }

    @BindingAdapter("expandView")
    public static void bindExpandView(View v, final OrderBean orderBean) {
        // XOR with 1 flips the low bit, so 0 becomes 1 and 1 becomes 0.
        v.setOnClickListener(view -> orderBean.flag.set(orderBean.flag.get() ^ 1));
    }

    @BindingAdapter("switchId")
    public static void bindSwitchId(View v, final OrderBean orderBean) {
        v.setOnClickListener(view -> orderBean.flag.set(orderBean.flag.get() ^ 1));
    }
}
