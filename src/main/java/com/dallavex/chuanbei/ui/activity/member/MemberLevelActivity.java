/*
 * Lets the user view and edit membership levels, kept in preferences as two comma-separated
 * strings: one of threshold numbers and one of level names. initView splits both into parallel
 * arrays, and the adapter shows one row per entry, with row i labelled 等级 i+1. Tapping a row's
 * name or value area opens one shared edit dialog. On a valid OK the array slot and the row text
 * are updated in place, and saveLevels writes both arrays back and posts an event. The arrays must
 * stay the same length, because rows are counted from levelNums but also index levelNames.
 */
package com.dallavex.chuanbei.ui.activity.member;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallavex.annotation.apt.Router;
import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.base.DataBindingActivity;
import com.dallavex.chuanbei.data.AppPreference;
import com.dallavex.chuanbei.databinding.ActivityMemberLevelBinding;
import com.dallavex.chuanbei.ui.dialog.EditDialog;
import com.dallavex.chuanbei.util.ToastUtil;

import org.apache.commons.lang3.StringUtils;
import org.simple.eventbus.EventBus;

@Router
public class MemberLevelActivity extends DataBindingActivity<ActivityMemberLevelBinding> {

    /**
     * Parallel to levelNums: index i holds the name of level i+1.
     */
    private String[] levelNames;
    /**
     * Threshold values kept as text, expected to parse as ints in strictly increasing order; the
     * value dialog checks each edit against its neighbours.
     */
    private String[] levelNums;
    private EditDialog levelDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_member_level;
    }

    @Override
    public void initView() {
        setTitle("会员等级设置");

        levelNums = StringUtils.split(AppPreference.getLevelNum(), ',');
        levelNames = StringUtils.split(AppPreference.getLevelName(), ',');

        // One dialog is shared by every row and by both kinds of edit. Each tap resets its title,
        // text, input type and OK listener before showing it, so no earlier row's listener stays
        // attached.
        levelDialog = new EditDialog(context);

        viewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        viewBinding.recyclerView.setAdapter(new LevelAdapter());
    }

    /**
     * Persists both arrays by joining them with commas, the reverse of the split in initView. It
     * then posts 1 under the tag member_level so subscribers can react to the changed levels.
     */
    private void saveLevels() {
        AppPreference.setLevelNum(StringUtils.join(levelNums, ','));
        AppPreference.setLevelName(StringUtils.join(levelNames, ','));
        EventBus.getDefault().post(1, "member_level");
    }

    class LevelAdapter extends RecyclerView.Adapter<LevelViewHolder> {

        @Override
        public LevelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new LevelViewHolder(LayoutInflater.from(context).inflate(R.layout.item_level, parent, false));
        }

        @Override
        public void onBindViewHolder(LevelViewHolder holder, final int position) {
            holder.levelTv.setText("等级" + (position + 1));
            holder.nameTv.setText(levelNames[position]);
            holder.valueTv.setText(levelNums[position]);

            holder.levelNameView.setOnClickListener(v -> {
                levelDialog.setTitleText("设置等级名称");
                levelDialog.editText.setText(levelNames[position]);
                levelDialog.editText.setInputType(InputType.TYPE_CLASS_TEXT);
                // Empty input only closes the dialog and keeps the old name; any non-empty text is
                // stored, shown and saved.
                levelDialog.setOkClickListener(v2 -> {
                    if (!StringUtils.isEmpty(levelDialog.editText.getText().toString())) {
                        levelNames[position] = levelDialog.editText.getText().toString();
                        holder.nameTv.setText(levelNames[position]);
                        saveLevels();
                    }
                    levelDialog.dismiss();
                });
                levelDialog.show();
            });

            holder.levelValueView.setOnClickListener(v -> {
                levelDialog.setTitleText("设置等级数值");
                levelDialog.editText.setText(levelNums[position]);
                // The phone input type gives a digit keyboard but still allows characters such as
                // + or *, so the text is parsed defensively below.
                levelDialog.editText.setInputType(InputType.TYPE_CLASS_PHONE);
                levelDialog.setOkClickListener(v2 -> {
                    if (!StringUtils.isEmpty(levelDialog.editText.getText().toString())) {
                        int num;
                        // Non-numeric text or a value outside the int range throws here. The toast
                        // is shown, and the return leaves the dialog open for correction.
                        try {
                            num = Integer.parseInt(levelDialog.editText.getText().toString());
                        } catch (NumberFormatException e) {
                            ToastUtil.showToast("请输入有效数值");
                            return;
                        }
                        // The neighbour checks keep thresholds strictly increasing. With levels
                        // 100,200,300, editing the middle row accepts only 101 through 299, so 100
                        // or 300 is rejected. The first row has no lower bound and the last row
                        // has no upper bound.
                        if (position > 0 && num <= Integer.parseInt(levelNums[position - 1])) {
                            ToastUtil.showToast("数值必须大于上一等级");
                            return;
                        }
                        if (position < levelNums.length - 1 && num >= Integer.parseInt(levelNums[position + 1])) {
                            ToastUtil.showToast("数值必须小于下一等级");
                            return;
                        }
                        // The typed text is stored, not the parsed num, so the exact input is what
                        // gets persisted and shown.
                        levelNums[position] = levelDialog.editText.getText().toString();
                        holder.valueTv.setText(levelNums[position]);
                        saveLevels();
                    }
                    levelDialog.dismiss();
                });
                levelDialog.show();
            });
        }

        @Override
        public int getItemCount() {
            // The row count comes from levelNums, giving one row per stored threshold.
            return levelNums.length;
        }
    }

    class LevelViewHolder extends RecyclerView.ViewHolder {

        private View levelNameView;
        private View levelValueView;
        private TextView levelTv;
        private TextView nameTv;
        private TextView valueTv;

        public LevelViewHolder(View itemView) {
            super(itemView);
            levelNameView = itemView.findViewById(R.id.level_name_view);
            levelValueView = itemView.findViewById(R.id.level_value_view);
            levelTv = (TextView) itemView.findViewById(R.id.level_tv);
            nameTv = (TextView) itemView.findViewById(R.id.name_tv);
            valueTv = (TextView) itemView.findViewById(R.id.value_tv);
        }
    }
}
