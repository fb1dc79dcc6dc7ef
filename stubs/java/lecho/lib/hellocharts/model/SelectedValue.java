// Stand-in for hellocharts (the served 1.5.8 lacks members this app calls): only the members this app calls.
package lecho.lib.hellocharts.model;

/** Which value is selected: line index (first) and point index in it (second). */
public class SelectedValue {

    private int firstIndex;
    private int secondIndex;
    private SelectedValueType type = SelectedValueType.NONE;

    public SelectedValue() {
        clear();
    }

    public SelectedValue(int firstIndex, int secondIndex, SelectedValueType type) {
        set(firstIndex, secondIndex, type);
    }

    public void set(int firstIndex, int secondIndex, SelectedValueType type) {
        this.firstIndex = firstIndex;
        this.secondIndex = secondIndex;
        this.type = type == null ? SelectedValueType.NONE : type;
    }

    public void set(SelectedValue value) {
        set(value.firstIndex, value.secondIndex, value.type);
    }

    public boolean isSet() {
        return firstIndex >= 0 && secondIndex >= 0;
    }

    public void clear() {
        set(Integer.MIN_VALUE, Integer.MIN_VALUE, SelectedValueType.NONE);
    }

    public int getFirstIndex() {
        return firstIndex;
    }

    public int getSecondIndex() {
        return secondIndex;
    }

    public SelectedValueType getType() {
        return type;
    }

    @Override
    public String toString() {
        return "SelectedValue [firstIndex=" + firstIndex + ", secondIndex=" + secondIndex + ", type=" + type + "]";
    }

    public enum SelectedValueType {
        NONE, LINE, COLUMN
    }
}
