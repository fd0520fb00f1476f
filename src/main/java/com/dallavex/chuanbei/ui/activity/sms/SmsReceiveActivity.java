/*
 * Lets the user gather SMS recipients from typed phone numbers, tags picked in TagListActivity and
 * members picked in MemberActivity, and shows the earlier recipients from
 * SmsHistoryActivity.historyNumbers. Typed numbers live in the static receiverNumbers list, which
 * stays index-aligned with the numberViews and labelViews rows; each row's edit and delete
 * handlers look up the row's current position when clicked. A "sms_receive" event on the default
 * EventBus, registered for the activity's lifetime, reruns refreshSelection, which rebuilds the
 * tag chips, the selectedMobiles string and the wrapped member and history texts. When the user
 * presses back, blank entries are removed from receiverNumbers.
 */
package com.dallavex.chuanbei.ui.activity.sms;

import android.databinding.ObservableBoolean;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dallavex.annotation.apt.Router;
import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.base.DataBindingActivity;
import com.dallavex.chuanbei.bean.MemberBean;
import com.dallavex.chuanbei.bean.TagBean;
import com.dallavex.chuanbei.databinding.SmsReceiveBinding;
import com.dallavex.chuanbei.ui.activity.member.MemberActivity;
import com.dallavex.chuanbei.ui.activity.tag.TagListActivity;
import com.dallavex.chuanbei.ui.dialog.EditDialog;
import com.dallavex.chuanbei.util.DisplayUtils;
import com.dallavex.chuanbei.util.LogUtils;
import com.dallavex.chuanbei.util.ToastUtil;

import org.apache.commons.lang3.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import rx.Observable;

/**
 * desc :选择收件人
 */
@Router
public class SmsReceiveActivity extends DataBindingActivity<SmsReceiveBinding> implements View.OnClickListener {
    /**
     * Static, so the switch position survives between visits to this screen.
     */
    public static ObservableBoolean switchOn = new ObservableBoolean(false);

    /**
     * One entry per number row, in row order; a row added with the plus button holds "" until it
     * is edited.
     */
    public static List<String> receiverNumbers = new ArrayList<>();

    /**
     * Rebuilt by each refreshSelection call as the comma-joined mobiles of the selected members,
     * for example "a,b,c", or "" when no member is selected.
     */
    public static String selectedMobiles;

    /**
     * Zero-based position of the row being edited; editReceiver sets it and onDialogConfirm uses
     * it for both receiverNumbers and numberViews.
     */
    private int editIndex;
    private EditDialog editDialog;
    private List<TextView> numberViews = new ArrayList<>();
    private List<TextView> labelViews = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscriber(tag = "sms_receive")
    public void onEvent(Integer event) {
        refreshSelection();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sms_receive;
    }

    @Override
    public void initView() {
        setTitle("选择收件人");
        viewBinding.setSwitchOn(switchOn);
        viewBinding.setOnClickListener(this);
        editDialog = new EditDialog(context);
        editDialog.editText.setInputType(InputType.TYPE_CLASS_PHONE);
        editDialog.setOkClickListener(this::onDialogConfirm);
        // Recreates one row per number kept in the static list from an earlier visit, so the rows
        // line up with the list by index.
        for(String mobile : receiverNumbers){
            addReceiverRow(mobile);
        }
        refreshSelection();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.switch_view:
                switchOn.set(switchOn.get()?false:true);
                break;
            case R.id.select_tag_tv:
                TagListActivity.start(context,true);
                break;
            case R.id.select_member_tv:
                MemberActivity.start(context,true);
                break;
            case R.id.operator_img:
                // The row and the list entry are added together, with "" in the list, so the
                // indices of the two stay aligned.
                addReceiverRow("");
                receiverNumbers.add("");
                break;
            default:
                break;
        }
    }

    final void onDialogConfirm(View v){
        // Only the length is checked: exactly 11 characters is accepted. A 10-character entry
        // shows the toast and leaves the dialog open.
        if(editDialog.editText.getText().length()!=11){
            ToastUtil.showToast("请输入11位手机号码");
        }else {
            receiverNumbers.set(editIndex,editDialog.editText.getText().toString());
            numberViews.get(editIndex).setText(editDialog.editText.getText());
            editDialog.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        // The entries are copied and the list is cleared so that only the non-empty ones are added
        // back; for example, ["a", "", "b"] becomes ["a", "b"]. With no scheduler involved, the
        // Observable runs synchronously, so this finishes before super.onBackPressed.
        List<String> dataList = new ArrayList<>();
        dataList.addAll(receiverNumbers);
        receiverNumbers.clear();
        // 只保留非空号码
        Observable.from(dataList).filter(SmsReceiveActivity::isNotEmpty).subscribe(SmsReceiveActivity::addReceiver);
        super.onBackPressed();
    }

    /**
     * Returns a boxed Boolean so it can serve as the filter function in onBackPressed.
     */
    static Boolean isNotEmpty(String mobile){
        return !StringUtils.isEmpty(mobile);
    }

    static void addReceiver(String mobile){
        receiverNumbers.add(mobile);
    }

    private void addReceiverRow(String mobile){
        // The row is inflated without attaching it to the container, so the container's layout
        // params apply, and it is then added explicitly below.
        View layout = LayoutInflater.from(context).inflate(R.layout.item_test_mobile, viewBinding.numberContainer,false);
        TextView mobile_tv = (TextView) layout.findViewById(R.id.mobile_tv);
        TextView number_tv = (TextView) layout.findViewById(R.id.number_tv);
        number_tv.setText(mobile);
        labelViews.add(mobile_tv);
        numberViews.add(number_tv);
        viewBinding.numberContainer.addView(layout);

        // The label uses the row count after the add, so the third row reads "手机3".
        mobile_tv.setText("手机"+numberViews.size());
        layout.findViewById(R.id.operator_img).setOnClickListener(v -> removeReceiverRow(number_tv,mobile_tv,layout,v));
        // 删除行后位置会变化，按点击时的位置编辑
        number_tv.setOnClickListener(v -> editReceiver(numberViews.indexOf(number_tv)+1,v));
    }

    final void removeReceiverRow(TextView number_tv,TextView mobile_tv,View layout,View v) {
        // The position comes from numberViews, so it reflects earlier deletions; the bounds check
        // skips the list removal when the row has no matching entry.
        int position = numberViews.indexOf(number_tv);
        if(position>=0 && position<receiverNumbers.size()){
            receiverNumbers.remove(position);
        }
        numberViews.remove(number_tv);
        labelViews.remove(mobile_tv);
        // The remaining rows are renumbered from 1, so the labels stay consecutive after a middle
        // row is removed.
        for(int index=1;index<=labelViews.size();index++){
            labelViews.get(index-1).setText("手机"+index);
        }
        viewBinding.numberContainer.removeView(layout);
    }

    final void editReceiver(int index,View v) {
        // The handler passes a 1-based index, which is turned back into a zero-based index here.
        editIndex = index-1;
        editDialog.editText.setText(numberViews.get(editIndex).getText());
        editDialog.show();
    }

    private void refreshSelection(){
        // Tag chips are rebuilt from scratch on every call from the static map filled by
        // TagListActivity.
        if(TagListActivity.selectedTags.size()>0){
            viewBinding.tagContainer.setVisibility(View.VISIBLE);
            viewBinding.noTagText.setVisibility(View.GONE);
            viewBinding.tagContainer.removeAllViews();
            for (TagBean tag : TagListActivity.selectedTags.values()) {
                TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.view_tag_textview, null);
                textView.setText(tag.name);
                textView.setTextSize(12);
                viewBinding.tagContainer.addView(textView);
            }
        }else {
            viewBinding.tagContainer.setVisibility(View.GONE);
            viewBinding.noTagText.setVisibility(View.VISIBLE);
        }
        selectedMobiles = "";
        TextPaint Mpaint = viewBinding.memberText.getPaint();
        int maxWidth = DisplayUtils.getScreenWidth(context)- DisplayUtils.dpToPx(context,24);
        // With more than one member the mobiles are comma-joined and wrapped; with exactly one,
        // the single mobile is shown without a comma.
        if(MemberActivity.selectedMembers.size()>1){
            String line = "";
            String receivedString = "";
            int index = -1;
            // 按屏幕宽度把号码拆成多行
            for(MemberBean member : MemberActivity.selectedMembers.values()){
                index++;
                String text = "";
                // The last member gets no trailing comma, so selectedMobiles ends without a
                // separator.
                if(index == MemberActivity.selectedMembers.size()-1){
                    text = member.mobile;
                }else {
                    text = member.mobile+",";
                }
                selectedMobiles+=text;
                // Same overflow rule as in SmsHistoryActivity: when the next piece would pass
                // maxWidth, the current line is flushed and a new line starts with that piece.
                if(Mpaint.measureText(line + text) > maxWidth){
                    if(StringUtils.isEmpty(receivedString)){
                        receivedString+= line;
                    }else {
                        receivedString+= "\n"+line;
                    }
                }else {
                    line+=text;
                    continue;
                }
                line = text;
            }
            if(StringUtils.isEmpty(receivedString)){
                receivedString+=line;
            }else {
                receivedString+="\n"+line;
            }
            viewBinding.memberText.setText(receivedString);
        }else if(MemberActivity.selectedMembers.size()>0){
            for(MemberBean member : MemberActivity.selectedMembers.values()){
                // The map holds exactly one member here, so this loop runs once.
                selectedMobiles = member.mobile;
            }
            viewBinding.memberText.setText(selectedMobiles);
        }else {
            viewBinding.memberText.setText("未选择任何会员");
        }
        LogUtils.logInfo(selectedMobiles);

        // The history section is hidden entirely when there are no earlier recipients; otherwise
        // those recipients are wrapped with the same width rule.
        if(SmsHistoryActivity.historyNumbers.size()>0){
            viewBinding.historyLayout.setVisibility(View.VISIBLE);
            TextPaint Hpaint = viewBinding.historyText.getPaint();
            String line = "";
            String receivedString = "";
            int index = -1;
            for(String s : SmsHistoryActivity.historyNumbers){
                index++;
                if(index != SmsHistoryActivity.historyNumbers.size()-1){
                    s = s+",";
                }
                if(Hpaint.measureText(line + s) > maxWidth){
                    if(StringUtils.isEmpty(receivedString)){
                        receivedString+= line;
                    }else {
                        receivedString+= "\n"+line;
                    }
                }else {
                    line+=s;
                    continue;
                }
                line = s;
            }
            if(StringUtils.isEmpty(receivedString)){
                receivedString+=line;
            }else {
                receivedString+="\n"+line;
            }
            viewBinding.historyText.setText(receivedString);
        }else {
            viewBinding.historyLayout.setVisibility(View.GONE);
        }
    }
}
