/* Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview): a small working replacement written from the project's calls. */
package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Options picker with up to three wheels. With setPicker the columns are linked (the second
 * column lists the children of the first one's choice, and so on); returnData hands the three
 * chosen indexes to OnOptionsSelectListener.
 */
public class OptionsPickerView<T> extends BasePickerView {
    private final WheelView[] wheels = new WheelView[3];
    private List<T> items1;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;
    private List<T> nItems2;
    private List<T> nItems3;
    private boolean linked = true;
    private final int[] selected = new int[3];

    public OptionsPickerView(PickerOptions options) {
        super(options);
        selected[0] = options.option1;
        selected[1] = options.option2;
        selected[2] = options.option3;
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        linked = true;
        items1 = options1Items;
        items2 = options2Items;
        items3 = options3Items;
        setUpWheels(1 + (options2Items != null ? 1 : 0) + (options3Items != null ? 1 : 0));
        refresh();
    }

    /** Three independent columns. */
    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        linked = false;
        items1 = options1Items;
        nItems2 = options2Items;
        nItems3 = options3Items;
        setUpWheels(1 + (options2Items != null ? 1 : 0) + (options3Items != null ? 1 : 0));
        refresh();
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2) {
        setSelectOptions(option1, option2, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        selected[0] = option1;
        selected[1] = option2;
        selected[2] = option3;
        refresh();
    }

    private void setUpWheels(int count) {
        String[] labels = {mPickerOptions.label1, mPickerOptions.label2, mPickerOptions.label3};
        boolean[] cyclic = {mPickerOptions.cyclic1, mPickerOptions.cyclic2, mPickerOptions.cyclic3};
        for (int i = 0; i < count; i++) {
            if (wheels[i] == null) {
                final int column = i;
                WheelView w = obtainWheel("options" + (i + 1), i);
                w.setLabel(label(labels[i]));
                w.setCyclic(cyclic[i]);
                w.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {
                        selected[column] = index;
                        if (linked && column < 2) {
                            if (mPickerOptions.restoreItem) {
                                selected[column + 1] = 0;
                                if (column == 0) {
                                    selected[2] = 0;
                                }
                            }
                            refresh();
                        }
                    }
                });
                wheels[i] = w;
            }
        }
    }

    private void refresh() {
        List<?> c1 = items1;
        List<?> c2 = null;
        List<?> c3 = null;
        if (linked) {
            int i1 = clamp(selected[0], c1);
            if (items2 != null && i1 >= 0 && i1 < items2.size()) {
                c2 = items2.get(i1);
            }
            int i2 = clamp(selected[1], c2);
            if (items3 != null && i1 >= 0 && i1 < items3.size()) {
                List<List<T>> forFirst = items3.get(i1);
                if (forFirst != null && i2 >= 0 && i2 < forFirst.size()) {
                    c3 = forFirst.get(i2);
                }
            }
        } else {
            c2 = nItems2;
            c3 = nItems3;
        }
        List<?>[] columns = {c1, c2, c3};
        for (int i = 0; i < 3; i++) {
            if (wheels[i] == null) {
                continue;
            }
            selected[i] = Math.max(0, clamp(selected[i], columns[i]));
            wheels[i].setItems(texts(columns[i]));
            wheels[i].setCurrentItem(selected[i]);
        }
    }

    private static int clamp(int index, List<?> list) {
        if (list == null || list.isEmpty()) {
            return 0;
        }
        return Math.max(0, Math.min(index, list.size() - 1));
    }

    private static List<String> texts(List<?> list) {
        List<String> out = new ArrayList<>();
        if (list != null) {
            for (Object o : list) {
                out.add(text(o));
            }
        }
        return out;
    }

    /** An item's text: its getPickerViewText() where it has one, else toString(). */
    private static String text(Object o) {
        if (o == null) {
            return "";
        }
        try {
            Method m = o.getClass().getMethod("getPickerViewText");
            Object r = m.invoke(o);
            if (r != null) {
                return r.toString();
            }
        } catch (Exception ignored) {
            // no picker text method: fall back to toString
        }
        return o.toString();
    }

    @Override
    public void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(
                    wheels[0] == null ? 0 : wheels[0].getCurrentItem(),
                    wheels[1] == null ? 0 : wheels[1].getCurrentItem(),
                    wheels[2] == null ? 0 : wheels[2].getCurrentItem(),
                    clickView);
        }
    }
}
