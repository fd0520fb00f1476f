package com.dallavex.chuanbei.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Parcelable;
import android.view.View;
import android.widget.Toast;

import com.api.ApiRequests;
import com.dallavex.annotation.apt.Router;
import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.api.ApiClient;
import com.dallavex.chuanbei.base.DataBindingActivity;
import com.dallavex.chuanbei.base.HttpResultSubscriber;
import com.dallavex.chuanbei.databinding.AboutBinding;
import com.dallavex.chuanbei.util.FormatUtils;
import com.dallavex.chuanbei.util.Navigator;
import com.dallavex.chuanbei.util.VersionUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Router
public class AboutActivity extends DataBindingActivity<AboutBinding> implements View.OnClickListener {

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void initView() {
        setTitle("关于我们");

        // The version name comes from VersionUtil at runtime, so the label always matches the
        // installed build.
        viewBinding.versionTv.setText("传贝" + VersionUtil.getVersionName(context) + "版本");

        // The layout reads this listener from the binding, which sends taps on the evaluate,
        // agreement and configure rows to onClick.
        viewBinding.setClickListener(this);


        // The end year of the range comes from FormatUtils.yearOffsetYear with an offset of 0.
        viewBinding.copyrightTv.setText("Copyright©2016-" + FormatUtils.yearOffsetYear(0) + " Example Co., Ltd.");
    }

    @Override
    public void onClick(View v) {
        // Ids that match no case fall through to default and are ignored.
        switch (v.getId()) {
            case R.id.evaluate_view:
                openMarket(context);
                break;

            case R.id.agreement_view:
                openStorePage();
                break;

            case R.id.configure_view:
                Navigator.startActivity(ConfigActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Asks the package manager which activities handle the market URI and builds one explicit
     * intent per handling package, skipping com.android.vending (matched case-insensitively). If
     * nothing resolves, or only that package does, it shows a toast and stops. For example, with
     * market apps A, B and com.android.vending installed, A becomes the chooser's target, B is
     * passed as an initial intent, and the third is dropped.
     */
    public void openMarket(Context context) {
        List<Intent> otherApp = new ArrayList<>();

        Uri marketUri = Uri.parse("market://details?id=com.dallavex.chuanbei");
        Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
        List<ResolveInfo> resolveInfos = context.getPackageManager().queryIntentActivities(marketIntent, 0);
        if (resolveInfos.isEmpty()) {
            Toast.makeText(context, "您未安装合适的应用市场软件", Toast.LENGTH_SHORT).show();

            return;
        }

        for (ResolveInfo info : resolveInfos) {
            // A new intent is built on each pass so that setPackage on one entry does not change
            // the others.
            Intent intent = new Intent(Intent.ACTION_VIEW, marketUri);
            if (!info.activityInfo.packageName.equalsIgnoreCase("com.android.vending")) {
                intent.setPackage(info.activityInfo.packageName);

                otherApp.add(intent);
            }
        }

        if (otherApp.size() == 0) {
            Toast.makeText(context, "您未安装合适的应用市场软件", Toast.LENGTH_SHORT).show();
        } else {
            // The first intent is taken out of the list so it does not appear twice, once as the
            // target and once among EXTRA_INITIAL_INTENTS.
            Intent dest = otherApp.remove(0);
            Intent chooser = Intent.createChooser(dest, "选择要使用的应用");
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, otherApp.toArray(new Parcelable[]{}));
            context.startActivity(chooser);
        }

    }

    /**
     * Sends type=store through ApiClient.identity to get a key, then casts the success payload to
     * String and opens it in WebViewActivity with the flag true. Errors reach an empty handler, so
     * a failed request gives the user no feedback.
     */
    private void openStorePage() {

        Map<String, Object> params = new HashMap<>();
        params.put("type", "store");

        ApiRequests.getStoreKey(ApiClient.identity(params))
                   .subscribe(new HttpResultSubscriber() {
                       @Override
                       public void _onError(String msg) {

                       }

                       @Override
                       public void onSuccess(Object o) {
                           openWebPage((String)o);
                       }

                       public void openWebPage(String key) {
                           WebViewActivity.start(AboutActivity.this.context , key ,true);
                       }
                   });
    }

}
