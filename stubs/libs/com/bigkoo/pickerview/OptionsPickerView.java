// Stand-in for Android-PickerView 3.x's OptionsPickerView (com.bigkoo.pickerview): one to three option wheels; with
// linkage the second column is the list under the first choice and the third the list under the first two.
// Submit reports the three indexes (0 for a missing column) to OnOptionsSelectListener.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.model.IPickerViewData;
import com.bigkoo.pickerview.view.BasePickerView;

import java.util.List;

/**
 * Shows the one to three option columns as Android NumberPicker wheels inside the base picker
 * view, unlike Android-PickerView 3.x, which draws them with its own WheelView. With linkage on,
 * moving the first or second wheel refills the columns after it from the nested option lists.
 * Submit reports the three wheel indexes, with 0 for any column that has no list.
 */
public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener optionsSelectListener;
    private final boolean linkage;
    private final boolean[] cyclic;
    private final int[] selectOptions;
    private final NumberPicker wheel1;
    private final NumberPicker wheel2;
    private final NumberPicker wheel3;
    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder extends BasePickerView.Builder<OptionsPickerView.Builder> {
        private final OnOptionsSelectListener optionsSelectListener;
        private boolean linkage = true;
        private boolean[] cyclic = new boolean[3];
        private int[] selectOptions = new int[3];

        public Builder(Context context, OnOptionsSelectListener listener) {
            super(context);
            this.optionsSelectListener = listener;
        }

        public Builder setContentTextSize(int contentTextSize) {
            this.contentSize = contentTextSize;
            return this;
        }

        public Builder setLinkage(boolean linkage) {
            this.linkage = linkage;
            return this;
        }

        public Builder setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
            this.cyclic = new boolean[]{cyclic1, cyclic2, cyclic3};
            return this;
        }

        public Builder setSelectOptions(int option1, int option2, int option3) {
            this.selectOptions = new int[]{option1, option2, option3};
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }

    private OptionsPickerView(Builder builder) {
        super(builder);
        optionsSelectListener = builder.optionsSelectListener;
        linkage = builder.linkage;
        cyclic = builder.cyclic;
        selectOptions = builder.selectOptions;
        wheel1 = addWheel();
        wheel2 = addWheel();
        wheel3 = addWheel();
        wheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (linkage) {
                    fillColumns23(newVal, 0, 0);
                }
            }
        });
        wheel2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (linkage) {
                    fillColumns23(wheel1.getValue(), newVal, 0);
                }
            }
        });
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        wheel2.setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        wheel3.setVisibility(options3Items == null ? View.GONE : View.VISIBLE);
        fill(wheel1, options1Items, selectOptions[0], cyclic[0]);
        fillColumns23(wheel1.getValue(), selectOptions[1], selectOptions[2]);
    }

    private void fillColumns23(int option1, int option2, int option3) {
        int index1 = linkage ? option1 : 0;
        if (options2Items != null) {
            fill(wheel2, options2Items.get(index1), option2, cyclic[1]);
        }
        if (options3Items != null) {
            fill(wheel3, options3Items.get(index1).get(linkage ? wheel2.getValue() : 0), option3, cyclic[2]);
        }
    }

    private static void fill(NumberPicker wheel, List<?> items, int selected, boolean cyclic) {
        String[] texts = new String[Math.max(items.size(), 1)];
        texts[0] = "";
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setValue(selected);
        wheel.setWrapSelectorWheel(cyclic);
    }

    @Override
    protected void returnData(View clicked) {
        optionsSelectListener.onOptionsSelect(wheel1.getValue(),
                options2Items == null ? 0 : wheel2.getValue(),
                options3Items == null ? 0 : wheel3.getValue(), clicked);
    }
}
