// Stand-in for PickerView's OptionsPickerView (com.bigkoo.pickerview.view): up to three linked option wheels; confirming reports the chosen indexes.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final NumberPicker wheel1;
    private final NumberPicker wheel2;
    private final NumberPicker wheel3;
    private List<T> options1Items = Collections.emptyList();
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        wheel1 = addWheel();
        wheel2 = addWheel();
        wheel3 = addWheel();
        wheel1.setOnValueChangedListener((picker, oldValue, newValue) -> fillWheel2(wheel2.getValue()));
        wheel2.setOnValueChangedListener((picker, oldValue, newValue) -> fillWheel3(wheel3.getValue()));
    }

    /** The first wheel's items; the second shows options2Items[first], the third options3Items[first][second]. */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        fill(wheel1, options1Items, 0);
        fillWheel2(0);
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2) {
        setSelectOptions(option1, option2, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        fill(wheel1, options1Items, option1);
        fillWheel2(option2);
        fillWheel3(option3);
    }

    @Override
    protected void onSubmit(View v) {
        int option2 = wheel2.getVisibility() == View.VISIBLE ? wheel2.getValue() : 0;
        int option3 = wheel3.getVisibility() == View.VISIBLE ? wheel3.getValue() : 0;
        options.optionsSelectListener.onOptionsSelect(wheel1.getValue(), option2, option3, v);
    }

    private void fillWheel2(int selected) {
        int first = wheel1.getValue();
        fill(wheel2, options2Items == null || first >= options2Items.size() ? null : options2Items.get(first), selected);
        fillWheel3(wheel3.getValue());
    }

    private void fillWheel3(int selected) {
        int first = wheel1.getValue(), second = wheel2.getValue();
        List<T> items = null;
        if (options3Items != null && first < options3Items.size() && second < options3Items.get(first).size()) {
            items = options3Items.get(first).get(second);
        }
        fill(wheel3, items, selected);
    }

    /** Shows [items] on [wheel] (hidden when there are none) and turns it to [selected]. */
    private void fill(NumberPicker wheel, List<T> items, int selected) {
        if (items == null || items.isEmpty()) {
            wheel.setVisibility(View.GONE);
            wheel.setDisplayedValues(null);
            wheel.setMinValue(0);
            wheel.setMaxValue(0);
            return;
        }
        String[] labels = new String[items.size()];
        // Labels always come from String.valueOf here, whereas PickerView shows
        // getPickerViewText() for items that implement IPickerViewData.
        for (int i = 0; i < labels.length; i++) labels[i] = String.valueOf(items.get(i));
        wheel.setVisibility(View.VISIBLE);
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        wheel.setValue(Math.max(0, Math.min(selected, labels.length - 1)));
    }
}
