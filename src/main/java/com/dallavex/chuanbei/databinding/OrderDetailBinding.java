/*
 * Binds one order onto the order detail screen and sends two taps to other activities. setOrder
 * stores the order, sets dirty bit 0x1 and requests a rebind. invalidateAll, which the constructor
 * calls, sets bit 0x2, and only a pass with that bit attaches the two click listeners.
 * executeBindings takes and clears the bits under the lock, reads the order's fields, derives
 * display text and visibility, and writes them to the views. During a pass it ORs higher marker
 * bits into a local copy to record which null checks passed, so nested fields are read only when
 * their parent exists.
 */
package com.dallavex.chuanbei.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.bean.ExtendBean;
import com.dallavex.chuanbei.bean.OrderBean;
import com.dallavex.chuanbei.bean.RefundBean;
import com.dallavex.chuanbei.bean.RuleBean;
import com.dallavex.chuanbei.bean.UserInfoBean;
import com.dallavex.chuanbei.data.ExtraMap;
import com.dallavex.chuanbei.util.BindingAdapters;
import com.dallavex.chuanbei.util.FormatUtils;
import com.dallavex.chuanbei.util.Navigator;

import java.util.List;

/**
 * Implements the callback Listener so the two OnClickListener objects built in the constructor
 * forward taps to _internalCallbackOnClick with source ids 1 and 2.
 */
public class OrderDetailBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but receive no bound value go to slots 15 to 18 of the array
     * mapBindings fills; slots 0 to 14 hold the views that receive values.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.top_view, 15);
        sViewsWithIds.put(R.id.refund_container, 16);
        sViewsWithIds.put(R.id.print_img, 17);
        sViewsWithIds.put(R.id.container, 18);
    }

    // views
    public final android.widget.RelativeLayout container;
    /**
     * The digit suffix is the view's slot in the mapped array, e.g. mboundView10 comes from
     * bindings[10] and shows the discount text.
     */
    private final android.widget.RelativeLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView10;
    private final android.widget.TextView mboundView11;
    private final android.widget.TextView mboundView12;
    private final android.widget.LinearLayout mboundView13;
    private final de.hdodenhof.circleimageview.CircleImageView mboundView14;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView5;
    private final android.widget.TextView mboundView6;
    private final android.widget.TextView mboundView7;
    private final android.widget.TextView mboundView8;
    public final android.widget.TextView payTypeText;
    public final android.widget.ImageView printImage;
    public final android.widget.LinearLayout refundLayout;
    public final android.widget.LinearLayout topView;
    // variables
    private OrderBean mOrder;
    // listeners
    private final android.view.View.OnClickListener mRuleClickListener;
    /**
     * Both listeners are final and built once in the constructor; executeBindings attaches them
     * only on a pass with bit 0x2.
     */
    private final android.view.View.OnClickListener mMemberClickListener;

    public OrderDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fills 19 slots: tagged bound views land at their tag index and the rest at the index
        // sViewsWithIds gives their id, so every cast below depends on those fixed indices.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.container = (android.widget.RelativeLayout) bindings[18];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag after mapping; the id-mapped views at slots 15 to 18 are left as they
        // are.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (de.hdodenhof.circleimageview.CircleImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.payTypeText = (android.widget.TextView) bindings[9];
        this.payTypeText.setTag(null);
        this.printImage = (android.widget.ImageView) bindings[17];
        this.refundLayout = (android.widget.LinearLayout) bindings[16];
        this.topView = (android.widget.LinearLayout) bindings[15];
        // Stores this binding on the root view so the library can find it again from that view.
        setRootTag(root);
        // listeners
        mMemberClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        mRuleClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Runs last, after the field initializer has set the flags to all ones, and replaces them
        // with 0x2 so the first pass attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs, so a pending 0x1 is dropped; nothing is lost because
                // every order-driven block tests 0x3, which 0x2 alone satisfies.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value held before the
            // constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Variable id 12 is the only one this layout accepts; a value that is not an OrderBean
            // throws ClassCastException on the cast, and any other id returns false.
            case 12 :
                setOrder((OrderBean) variable);
                break;
            default :
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Assigns before setting the bit, so the pass that picks up 0x1 reads this order. Null is
     * accepted: status, title and id bind null, price and times go through the formatters as 0,
     * and remarks and avatar are hidden.
     */
    public void setOrder(OrderBean Order) {
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that variable 12 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public OrderBean getOrder() {
        return mOrder;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so edits inside an OrderBean after setOrder show up
        // only after another setOrder or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears under the lock, so a setOrder arriving during this pass sets fresh
        // bits and leads to another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // variable values
        final OrderBean order = mOrder;
        java.lang.String orderRemarks = null;
        ExtendBean orderExtend = null;
        UserInfoBean orderMember = null;
        java.lang.String orderTitle = null;
        double orderPrice = 0.0;
        long orderPayTime = 0L;
        java.lang.String orderPayTypeInfo = null;
        double orderMoney = 0.0;
        java.lang.String orderStatusInfo = null;
        long orderOrderTime = 0L;
        java.lang.String orderId = null;
        boolean orderMemberNotNull = false;
        java.lang.String payTimeText;
        java.lang.String orderTimeText;
        java.lang.String moneySymbolText;
        int remarksVisibility;
        java.lang.String memberAvatar;
        java.lang.String moneyText;
        java.lang.String priceText;
        boolean orderExtendNotNull;
        int avatarVisibility;
        // the higher dirty flag bits record which conditional branches must be evaluated below
        if ((dirtyFlags & 0x3L) != 0) {
            if (order != null) {
                orderRemarks = order.remarks;
                orderExtend = order.extend;
                orderMember = order.member;
                orderTitle = order.title;
                orderPrice = order.price;
                orderPayTime = order.pay_time;
                orderPayTypeInfo = order.pay_type_info;
                orderMoney = order.money;
                orderStatusInfo = order.status_info;
                orderOrderTime = order.order_time;
                orderId = order.id;
            }
            // isEmpty is true for both null and "", so missing remarks, or a null order, hide the
            // remarks view.
            final boolean remarksEmpty = org.apache.commons.lang3.StringUtils.isEmpty(orderRemarks);
            orderExtendNotNull = orderExtend != null;
            final boolean orderMemberNull = orderMember == null;
            orderMemberNotNull = orderMember != null;
            final java.lang.String priceString = FormatUtils.formatMoney(orderPrice);
            final java.lang.String payTimeString = FormatUtils.formatDateTimeSeconds(orderPayTime);
            final java.lang.String moneyString = FormatUtils.formatMoney(orderMoney);
            final java.lang.String orderTimeString = FormatUtils.formatDateTimeSeconds(orderOrderTime);
            // Each branch below ORs a marker bit into the local copy; later blocks test 0x8000,
            // 0x80000 and 0x200 before dereferencing extend or member, which keeps a null parent
            // from being read.
            if ((dirtyFlags & 0x3L) != 0) {
                if (remarksEmpty) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (orderExtendNotNull) {
                    // A non-null extend sets 0x8000 (read the rule list) and 0x80000 (read the
                    // refund list); a null one sets 0x4000 and 0x40000 instead.
                    dirtyFlags = 0x80000L | (0x8000L | dirtyFlags);
                } else {
                    dirtyFlags = 0x40000L | (0x4000L | dirtyFlags);
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (orderMemberNull) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (orderMemberNotNull) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            memberAvatar = orderMember != null ? orderMember.avatar : null;
            remarksVisibility = remarksEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
            avatarVisibility = orderMemberNull ? android.view.View.GONE : android.view.View.VISIBLE;
            // If formatMoney returns "12.50", price and money become "12.50元" and the top amount
            // "¥12.50"; both times get their label prefix in front of the formatted value.
            priceText = priceString + "元";
            payTimeText = "支付时间: " + payTimeString;
            moneySymbolText = "¥" + moneyString;
            moneyText = moneyString + "元";
            orderTimeText = "下单时间: " + orderTimeString;
        } else {
            // Reached only when neither 0x1 nor 0x2 is set; the view writes below are then skipped
            // as well, so these defaults are never shown.
            orderId = null;
            memberAvatar = null;
            orderStatusInfo = null;
            moneyText = null;
            orderExtendNotNull = false;
            payTimeText = null;
            avatarVisibility = 0;
            orderMember = null;
            orderRemarks = null;
            orderTimeText = null;
            orderPayTypeInfo = null;
            orderTitle = null;
            moneySymbolText = null;
            remarksVisibility = 0;
            orderExtend = null;
            priceText = null;
        }
        boolean extendRuleNotNull;
        List<RuleBean> extendRule;
        // Follows extend.rule only when the 0x8000 marker says extend was non-null in this pass.
        if ((dirtyFlags & 0x8000L) != 0) {
            extendRule = orderExtend != null ? orderExtend.rule : null;
            extendRuleNotNull = extendRule != null;
        } else {
            extendRuleNotNull = false;
            extendRule = null;
        }
        boolean memberIdNotNull;
        if ((dirtyFlags & 0x200L) != 0) {
            // The member's own id decides whether the member view is enabled, so a member with a
            // null id leaves it disabled.
            memberIdNotNull = (orderMember != null ? orderMember.id : null) != null;
        } else {
            memberIdNotNull = false;
        }
        boolean extendRefundNotNull;
        List<RefundBean> extendRefund;
        if ((dirtyFlags & 0x80000L) != 0) {
            extendRefund = orderExtend != null ? orderExtend.refund : null;
            extendRefundNotNull = extendRefund != null;
        } else {
            extendRefundNotNull = false;
            extendRefund = null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A nested result counts only when its parent exists, so a null member or extend
            // forces these checks to false.
            if (!orderMemberNotNull) {
                memberIdNotNull = false;
            }
            if (!orderExtendNotNull) {
                extendRuleNotNull = false;
            }
            if (!orderExtendNotNull) {
                extendRefundNotNull = false;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                // 0x80 records that the rule list exists, which lets the size check below call
                // size().
                if (extendRuleNotNull) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (extendRefundNotNull) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
        } else {
            extendRefundNotNull = false;
            memberIdNotNull = false;
            extendRuleNotNull = false;
        }
        boolean hasRules;
        if ((dirtyFlags & 0x80L) != 0) {
            if (orderExtend != null) {
                extendRule = orderExtend.rule;
            }
            // An empty rule list counts the same as a missing one: size 0 gives false, the
            // no-discount label and a disabled view.
            hasRules = (extendRule != null ? extendRule.size() : 0) > 0;
        } else {
            hasRules = false;
        }
        boolean hasRefunds;
        if ((dirtyFlags & 0x20000L) != 0) {
            if (orderExtend != null) {
                extendRefund = orderExtend.refund;
            }
            // Refunds follow the same rule: a non-empty list shows the refund container, and an
            // empty or missing one hides it.
            hasRefunds = (extendRefund != null ? extendRefund.size() : 0) > 0;
        } else {
            hasRefunds = false;
        }
        java.lang.String discountText;
        int refundVisibility;
        if ((dirtyFlags & 0x3L) != 0) {
            if (!extendRuleNotNull) {
                hasRules = false;
            }
            if (!extendRefundNotNull) {
                hasRefunds = false;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (hasRules) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (hasRefunds) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            // Example: extend with two rules and a null refund list sets 0x8000, 0x80000, 0x80 and
            // 0x10000. hasRules is then true (2 > 0), so the details label shows and the view is
            // enabled, while hasRefunds stays false and the refund container is GONE.
            discountText = hasRules ? "优惠详情" : "无优惠";
            refundVisibility = hasRefunds ? android.view.View.VISIBLE : android.view.View.GONE;
        } else {
            refundVisibility = 0;
            discountText = null;
            hasRules = false;
        }
        // The avatar view is hidden when member is null, yet bindSpImage still receives the null
        // avatar.
        if ((dirtyFlags & 0x3L) != 0) {
            // All view writes happen together on 0x1 or 0x2; the discount view's enabled state
            // follows hasRules, and the member view's follows memberIdNotNull.
            TextViewBindingAdapter.setText(this.mboundView1, orderStatusInfo);
            TextViewBindingAdapter.setText(this.mboundView10, discountText);
            this.mboundView10.setEnabled(hasRules);
            this.mboundView11.setEnabled(memberIdNotNull);
            TextViewBindingAdapter.setText(this.mboundView12, orderRemarks);
            this.mboundView12.setVisibility(remarksVisibility);
            this.mboundView13.setVisibility(refundVisibility);
            this.mboundView14.setVisibility(avatarVisibility);
            BindingAdapters.bindSpImage(this.mboundView14, memberAvatar);
            TextViewBindingAdapter.setText(this.mboundView2, moneySymbolText);
            TextViewBindingAdapter.setText(this.mboundView3, orderTitle);
            TextViewBindingAdapter.setText(this.mboundView4, orderTimeText);
            TextViewBindingAdapter.setText(this.mboundView5, payTimeText);
            TextViewBindingAdapter.setText(this.mboundView6, orderId);
            TextViewBindingAdapter.setText(this.mboundView7, priceText);
            TextViewBindingAdapter.setText(this.mboundView8, moneyText);
            TextViewBindingAdapter.setText(this.payTypeText, orderPayTypeInfo);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Attached only after invalidateAll; the callbacks read mOrder when tapped, so a later
            // setOrder needs no reattachment.
            this.mboundView10.setOnClickListener(mRuleClickListener);
            this.mboundView11.setOnClickListener(mMemberClickListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // Reads mOrder at tap time. With a null order or null extend the tap does nothing;
                // otherwise it opens yhsClass with extend.rule, passed as it is under key "rule".
                final com.dallavex.chuanbei.bean.OrderBean order = mOrder;
                final java.lang.Class yhsClass = Navigator.yhsClass;
                if (order != null) {
                    final com.dallavex.chuanbei.bean.ExtendBean orderExtend = order.extend;
                    if (orderExtend != null) {
                        Navigator.startActivityWithExtras(yhsClass, ExtraMap.getExtra("rule", orderExtend.rule));
                    }
                }
                break;
            }
            case 2: {
                final com.dallavex.chuanbei.bean.OrderBean order = mOrder;
                final java.lang.Class memberDetailClass = Navigator.memberDetailClass;
                // Passes order.member_id, while enablement was decided by member.id; a null order
                // makes the tap do nothing.
                if (order != null) {
                    Navigator.startActivityWithExtras(memberDetailClass, ExtraMap.getExtra("id", order.member_id));
                }
                break;
            }
            default:
                break;
        }
    }
    public static com.dallavex.chuanbei.databinding.OrderDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_order_detail into root, attaching it if asked, and
        // returns this binding type for it.
        return (com.dallavex.chuanbei.databinding.OrderDetailBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_order_detail, root, attachToRoot, bindingComponent);
    }
    public static com.dallavex.chuanbei.databinding.OrderDetailBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, then bind checks the root tag.
        return bind(inflater.inflate(R.layout.activity_order_detail, null, false), bindingComponent);
    }

    public static com.dallavex.chuanbei.databinding.OrderDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static com.dallavex.chuanbei.databinding.OrderDetailBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static com.dallavex.chuanbei.databinding.OrderDetailBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only the root of activity_order_detail carries this tag; any other view, including one
        // with a null tag, throws before a binding is built.
        if (!"layout/activity_order_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.dallavex.chuanbei.databinding.OrderDetailBinding(bindingComponent, view);
    }
    public static com.dallavex.chuanbei.databinding.OrderDetailBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
