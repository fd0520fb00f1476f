/*
 * Binds a card row from a CardBean: the name, people count, issued number and end time, three
 * images and two rule texts, and a row click that starts the card detail screen. setCard, or
 * setVariable with id 12, sets dirty bit 0x1, and invalidateAll sets 0x2. executeBindings builds
 * the strings under mask 0x3 and attaches the click listener only under 0x2. Several views are
 * given the whole bean through BindingAdapters, so their content comes from those adapters rather
 * than from fields read here. The click handler reads the card field when the click happens and
 * does nothing while it is null.
 */
package com.dallavex.chuanbei.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.bean.CardBean;
import com.dallavex.chuanbei.data.ExtraMap;
import com.dallavex.chuanbei.util.BindingAdapters;
import com.dallavex.chuanbei.util.FormatUtils;
import com.dallavex.chuanbei.util.Navigator;

public class CardItemBinding extends ViewDataBinding implements OnClickListener.Listener  {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private CardBean card;
    /**
     * Bit 0x1 marks a new card and 0x2 a full rebind. The initial -1 keeps the binding pending
     * until its first pass.
     */
    private long dirtyFlags = -1L;

    // views
    public final ImageView cardImage;
    public final TextView nameText;
    public final TextView statusText;
    private final RelativeLayout rootLayout;
    private final TextView peopleText;
    public final TextView numberText;
    public final TextView tagText;
    // variables
    private final android.view.View.OnClickListener clickListener;
    public final ImageView iconImage;
    public final TextView endTimeText;

    public CardItemBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // Nine slots: root 0, number text 1, people 2, card image 3, name 4, tag 5, status 6, end
        // time 7 and icon 8.
        final Object[] bindings = mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds);
        this.cardImage = (ImageView) bindings[3];
        this.cardImage.setTag(null);
        this.nameText = (TextView) bindings[4];
        this.nameText.setTag(null);
        this.statusText = (TextView) bindings[6];
        this.statusText.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.peopleText = (TextView) bindings[2];
        this.peopleText.setTag(null);
        this.numberText = (TextView) bindings[1];
        this.numberText.setTag(null);
        this.tagText = (TextView) bindings[5];
        this.tagText.setTag(null);
        this.iconImage = (ImageView) bindings[8];
        this.iconImage.setTag(null);
        this.endTimeText = (TextView) bindings[7];
        this.endTimeText.setTag(null);
        setRootTag(view);
        // listeners
        clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 12 is accepted; any other id returns false without touching the card.
        switch (variableId) {
            case 12:
                setCard((CardBean) variable);
                variableSet = true;
                break;
            default:
                variableSet = false;
                break;

        }
        return variableSet;
    }

    public void setCard(CardBean card) {
        // The card is stored before the bit is set, so the rebind that follows reads it.
        this.card = card;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    public CardBean getCard() {
        return card;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // The flags are copied and cleared under the lock, so a setCard call made during the
            // pass sets new bits and triggers another pass.
            this.dirtyFlags = 0;
        }
        CardBean card = this.card;
        String peopleText = null;
        String numberText = null;
        String endTimeText = null;
        String nameText = null;
        // These defaults stand when card is null: people and number are 0, end_time is 0 and the
        // name is null.
        boolean unlimited = false;
        int number = 0;
        int people = 0;
        long end_time = 0;

        if ((dirtyFlags & 0x3L) != 0) {


            // With a null card, the strings below are still built from the defaults. The people
            // text is the escaped label followed by the count, so people 5 ends in "5" and a null
            // card ends in "0".
            if (card != null) {
                // read card.people
                people = card.people;
                // read card.number
                number = card.number;
                // read card.end_time
                end_time = card.end_time;
                // read card.name
                nameText = card.name;
            }


            // read ("\u529e\u5361\u4eba\u6570  ") + (card.people)
            peopleText = ("\u529e\u5361\u4eba\u6570  ") + (people);
            // read card.number == 0
            unlimited = number == 0;
            // read FormatUtils.formatDateWithRemaining(card.end_time)
            endTimeText = FormatUtils.formatDateWithRemaining(end_time);
            // number 0 counts as unlimited, and a null card also takes this branch. Example:
            // number 0 puts the fixed escaped text after the label, and number 200 puts "200".
            if ((dirtyFlags & 0x3L) != 0) {
                if (unlimited) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }


            // read ("\u53d1\u653e\u6570\u91cf  ") + (card.number == 0 ? "\u4e0d\u9650" : String.valueOf(card.number))
            numberText = "\u53d1\u653e\u6570\u91cf  " + (unlimited ? "\u4e0d\u9650" : String.valueOf(number));
        }
        // Only a full rebind attaches the listener. The constructor's invalidateAll sets 0x2 so
        // the first pass does it, and setCard alone never does.
        if ((dirtyFlags & 0x2L) != 0) {

            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The image, rule and status adapters receive the card itself, which is null when no
            // card has been set.
            BindingAdapters.bindCardImage(this.cardImage, card);
            TextViewBindingAdapter.setText(this.nameText, nameText);
            BindingAdapters.bindCardRule(this.statusText, card);
            TextViewBindingAdapter.setText(this.peopleText, peopleText);
            TextViewBindingAdapter.setText(this.numberText, numberText);
            BindingAdapters.bindCardRule(this.tagText, card);
            BindingAdapters.bindCardStatus(this.iconImage, card);
            // The end time text comes from FormatUtils.formatDateWithRemaining applied to the raw
            // end_time long, which is 0 for a null card.
            TextViewBindingAdapter.setText(this.endTimeText, endTimeText);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg0) {
        CardBean card = this.card;
        // The target class is read before the null check but is used only when a card exists.
        Class cardDetailClass = Navigator.cardDetailClass;
        if (card != null) {
            // Starts that activity with a single extra named "id" carrying card.id, built through
            // ExtraMap.getExtra.
            Navigator.startActivityWithExtras(cardDetailClass, ExtraMap.getExtra("id", card.id));
        }
    }

    public static CardItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CardItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (CardItemBinding) DataBindingUtil.inflate(inflater, R.layout.item_card, root, attachToRoot, bindingComponent);
    }

    public static CardItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static CardItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_card, null, false), bindingComponent);
    }

    public static CardItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CardItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag does not name this layout, or that has no tag, throws here instead of
        // being bound.
        if (!"layout/item_card_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CardItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): card
        flag 1 (0x2L): null
        flag 2 (0x4L): card.number == 0 is false
        flag 3 (0x8L): card.number == 0 is true
    flag mapping end*/
}
